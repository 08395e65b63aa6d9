/*
 * A layout that inflates a set of status panels (loading, empty, error, network error) and shows
 * at most one of them, or hides itself and shows the caller's content view for NORMAL. The
 * constructors inflate the layout and bind every child view, so the layout must contain all the
 * looked-up ids. Clicks on the empty area, the error area, the network-error button and an
 * optional error button all go to onReloadData and then the listener's onLoadData; the separate
 * empty-page button calls onEmptyReload instead. The setters then customise texts, images, padding
 * and the empty button.
 */
package com.brivonex.doctor.sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivonex.doctor.sdk.R;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

/**
 * 加载状态的View.
 * <p/>
 * 初始化时请调用{@link LoadStatusView#initLoadView()}和
 * {@link LoadStatusView#setOnLoadData(OnLoadDataListener)}，通常在onCreate方法中调用
 * <p/>
 * 空页面和出错页面会监听View的点击事件，然后调用{@link OnLoadDataListener}
 * <p/>
 * 如果需要显示用户自定义的的页面，请将页面赋值给此View，并调用{@link #updateDataStatus(LoadStatus.DataStatus)}来更新状态
 * </p>
 */
public class LoadStatusView extends LinearLayout {

    /**
     * The context passed to the constructor; initView inflates the layout with it.
     */
    public Context mContext;
    //加载的整个容器
    public View mLoadContainerView;
    //正在加载页面
    public View mLoadingDataView;
    /**
     * The caller's content view; initLoadView does not set it, so it must be assigned before
     * updateDataStatus is called.
     */
    public View mNormalDataView;
    //联网错误，点击重新联网加载
    public View mErrorNetView;
    //加载错误（其他错误）
    public View mLoadErrorView;
    //对应显示空时候的按钮
    public TextView empty_reload_btn;
    //空数据
    public View mEmptyDataView;
    public TextView mTvEmtpyData;
    public TextView mTvEmtpyDataTitle;
    //加载的图标和错误图标
    public TextView aginButton;
    public TextView errorText;
    public TextView mErrorNetButton;
    public ImageView errorImage;
    public ImageView nullImage;
    public ImageView mIvLoading;
    /**
     * Set by setLoadingImage when a custom loading image is supplied.
     */
    public boolean isImageStyleLoading = false;//是否是图片样式loading

    /**
     * 加载数据不成功时，点击视图重新加载数据的回调
     * 前置条件：
     * <p/>
     * <ol>
     * <li>需要先调用{@link LoadStatusView#initLoadView()}方法</li>
     * </ol>
     * </p>
     */
    public OnLoadDataListener onLoadData;

    public LoadStatusView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Inflating adds the layout as children of this view before binding, because getView searches
     * only this view's tree and throws for any id it cannot find.
     */
    public final void initView() {
        inflate(mContext, R.layout.layout_loadstatus, this);
        initLoadView();
    }

    /**
     * 初始化数据加载、空、错误的View
     */
    public void initLoadView() {
        //初始化所有状态的View
        mLoadContainerView = getView(R.id.ll_load_data_status);
        mLoadingDataView = getView(R.id.ll_loading_data);
        mLoadErrorView = getView(R.id.ll_load_data_error);
        mEmptyDataView = getView(R.id.ll_empty_data);
        mTvEmtpyData = (TextView) getView(R.id.tv_empty_data_default);
        mTvEmtpyDataTitle = (TextView) getView(R.id.tv_empty_data);
        mErrorNetView = getView(R.id.ll_error_net);
        errorImage = (ImageView) getView(R.id.load_data_error_image);
        aginButton = (TextView) getView(R.id.failure_btn_reload);
        errorText = (TextView) getView(R.id.load_data_error_text);
        mIvLoading = (ImageView) getView(R.id.mIvLoading);
        // This button is looked up only inside the network-error container, through findViewById
        // instead of getView, so a missing id gives null here rather than an exception.
        mErrorNetButton = (TextView) mErrorNetView.findViewById(R.id.btn_refresh);
        nullImage = (ImageView) getView(R.id.iv_empty_icon);
        empty_reload_btn = getView(R.id.empty_reload_btn);
        // One shared listener sends empty-area, error-area and network-button clicks to
        // onReloadData, which does nothing while no listener is set.
        OnClickListener reloadListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadData();
            }
        };
        mEmptyDataView.setOnClickListener(reloadListener);
        mLoadErrorView.setOnClickListener(reloadListener);
        mErrorNetButton.setOnClickListener(reloadListener);
        // The empty-page button uses a separate callback, onEmptyReload, so the caller can tell it
        // apart from a plain reload.
        empty_reload_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoadData != null) {
                    onLoadData.onEmptyReload();
                }
            }
        });
    }

    /**
     * 更新View显示状态，注意要调用{@link #initLoadView()}
     *
     * @param status LoadStatus.DataStatus 的值
     */
    public void updateDataStatus(LoadStatus.DataStatus status) {
        // For NORMAL both this view and its status container are hidden and the content view is
        // shown.
        if (status == LoadStatus.DataStatus.NORMAL) {
            setVisibility(GONE);
            mLoadContainerView.setVisibility(GONE);
            mNormalDataView.setVisibility(VISIBLE);
        } else {
            // Any other status shows the container with exactly one panel; for ERROR, only
            // mLoadErrorView is visible while loading, empty and network error are gone.
            setVisibility(VISIBLE);
            mLoadContainerView.setVisibility(VISIBLE);
            mNormalDataView.setVisibility(GONE);
            mLoadingDataView.setVisibility(status == LoadStatus.DataStatus.LOADING ?
                    VISIBLE : GONE);
            mEmptyDataView.setVisibility(status == LoadStatus.DataStatus.EMPTY ?
                    VISIBLE : GONE);
            mLoadErrorView.setVisibility(status == LoadStatus.DataStatus.ERROR ?
                    VISIBLE : GONE);
            mErrorNetView.setVisibility(status == LoadStatus.DataStatus.NETERROR ?
                    VISIBLE : GONE);
        }
    }

    /**
     * 修改空数据提示信息
     *
     * @param msg 提示信息
     */
    public void updateEmptyDataMessage(String msg) {
        // Throws if the message view has not been bound, instead of failing later on a null
        // reference.
        if (mTvEmtpyData == null) {
            throw new IllegalArgumentException("You must to call " +
                    "initLoadView() before updateEmptyDataMessage()!");
        }
        mTvEmtpyData.setText(msg);
    }

    /**
     * 修改空数据提示标题
     *
     * @param msg 提示标题
     */
    public void updateEmptyTitleDataMessage(String msg) {
        if (mTvEmtpyDataTitle == null) {
            throw new IllegalArgumentException("You must to call " +
                    "initLoadView() before updateEmptyTitleDataMessage()!");
        }
        // Setting a title also makes the title view visible.
        mTvEmtpyDataTitle.setVisibility(VISIBLE);
        mTvEmtpyDataTitle.setText(msg);
    }

    /**
     * Looks up a child by id and casts it to whatever type the caller assigns it to; a missing id
     * throws with the id in hex, while a wrong type fails with ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("view 0x" + Integer.toHexString(id) + " doesn't exist");
        }

        return (T) view;
    }

    /**
     * Removes all padding from the empty panel and hides its message text, leaving the image
     * alone.
     */
    public void setEmptyImageNoPading() {
        mEmptyDataView.setPadding(0, 0, 0, 0);
        mTvEmtpyData.setVisibility(GONE);
    }

    /**
     * 加载失败的提示语。
     */
    public void setErrorText(String errorText) {
        if (this.errorText == null) {
            throw new IllegalArgumentException("You must to call " +
                    "initLoadView() before setErrorText()!");
        }
        this.errorText.setText(errorText);
    }

    /**
     * 失败重载按钮的提示语。
     */
    public void setErrorButton(String eButton) {
        if (this.aginButton == null) {
            throw new IllegalArgumentException("You must to call " +
                    "initLoadView() before setErrorButton()!");
        }
        // Sets the text, shows the button and routes its clicks through onReloadData, the same
        // path as clicking the error area.
        aginButton.setText(eButton);
        aginButton.setVisibility(View.VISIBLE);
        aginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onReloadData();
            }
        });
    }

    /**
     * 空托盘时的图片。
     */
    public void setEmptyImage(int resid) {
        if (this.nullImage == null) {
            throw new IllegalArgumentException("You must to call " +
                    "initLoadView() before setNullImage()!");
        }
        nullImage.setImageResource(resid);
    }

    public void setEmptyBackground(int resid) {
        mEmptyDataView.setBackgroundResource(resid);
    }

    /**
     * 设置空页面按钮是否隐藏
     */
    public void setEmptyButtonVisiable(int visiable) {
        // The empty-button setters silently do nothing when the button is null rather than
        // throwing like the other setters.
        if (empty_reload_btn != null) {
            empty_reload_btn.setVisibility(visiable);
        }
    }

    public void setEmptyButtonText(String text) {
        if (empty_reload_btn != null) {
            empty_reload_btn.setText(text);
        }
    }

    public void setEmptyButtonBackground(int resID) {
        if (empty_reload_btn != null) {
            empty_reload_btn.setBackgroundResource(resID);
        }
    }

    public void setEmptyButtonTextSize(float size) {
        if (empty_reload_btn != null) {
            empty_reload_btn.setTextSize(size);
        }
    }

    public void setEmptyButtonTextColor(int color) {
        if (empty_reload_btn != null) {
            empty_reload_btn.setTextColor(color);
        }
    }

    /**
     * 加载失败时的图片。
     */
    public void setErrorImage(int resid) {
        if (this.errorImage == null) {
            throw new IllegalArgumentException("You must to call " +
                    "initLoadView() before setErrorImage()!");
        }
        errorImage.setImageResource(resid);
    }

    public void setLoadingImage(int resid){
        // The flag is set before the null check, so it is true even when this method then throws.
        isImageStyleLoading = true;
        if(this.mIvLoading == null){
            throw new IllegalArgumentException("You must to call " +
                    "initLoadView() before setLoadingImage()!");
        }
        mIvLoading.setImageResource(resid);
        mIvLoading.setVisibility(View.VISIBLE);
    }

    /**
     * 加载失败后，重新调用初始化方法
     */
    public void onReloadData() {
        // Called from every reload click; a null listener means the click is ignored.
        if (null != onLoadData) {
            onLoadData.onLoadData();
        }
    }

    /**
     * Implemented by the page that owns the data; it is called back on the UI click thread.
     */
    public interface OnLoadDataListener {

        /**
         * 当view加载时候开始的回调
         */
        void onLoadData();

        /**
         * 空页面按钮点击时的回调
         */
        void onEmptyReload();

    }

    public void onEmptyReolad() {

    }

    public OnLoadDataListener getOnLoadData() {
        return onLoadData;
    }

    /**
     * Replacing the listener affects later clicks too, because the click handlers read this field
     * each time.
     */
    public void setOnLoadData(OnLoadDataListener onLoadData) {
        this.onLoadData = onLoadData;
    }

    /**
     * Unlike the no-argument version, this sets the given padding and leaves the empty message
     * text visible.
     */
    public void setEmptyImageNoPading(int left, int top, int right, int bottom) {
        mEmptyDataView.setPadding(left, top, right, bottom);
    }
}

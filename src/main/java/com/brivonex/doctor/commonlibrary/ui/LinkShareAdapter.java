/*
 * Adapter for a list of share links shown as check rows. Each toggle writes link_selected back
 * into the row's model and rebuilds the share text from every selected row. The result is sent to
 * both changedListener and onLinkSelectListener: the display text, the text appended to the post,
 * and a length count. needShareWeibo decides whether a row's state includes its link_canSelect
 * bit, and setShareEnabled changes it and redraws. On the first bind of the last row the adapter
 * calls notifyListner on that row once.
 */
package com.brivonex.doctor.commonlibrary.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.commonlibrary.entity.LinkShareModel;
import com.brivonex.doctor.commonlibrary.widgets.check.CheckTextView;
import com.brivonex.doctor.sdk.utils.StringUtils;

import java.util.List;

public class LinkShareAdapter extends BaseDoctorAdapter<LinkShareModel> {

    /**
     * Stays true until the last row is first bound, so the notifyListner call in getView happens
     * at most once per adapter.
     */
    public boolean isFirstOpen = true;
    public linkCheckChangedListener changedListener;


    /**
     * These values are stored in each model's link_selected and form bit 0 of the state passed to
     * CheckTextView.
     */
    public final static int UNSELECT = 0;
    public final static int SELECTED = 1;
    public boolean needShareWeibo;

    public interface linkCheckChangedListener {
        //文本长度，文本内容字符串（用以显示）
        void onCheckChanged(int textSize, String text, String mLinkShareStr, List<LinkShareModel> mLinkLists);
    }

    /**
     * The share screens' form of the same report: the toggled row, the text shown in the editor
     * (one "描述网页链接" per chosen link), the text appended to the post (描述 + url of each) and the
     * rows with their choice.
     */
    public interface OnLinkSelectListener {
        void onSelected(int position, String title, String extraText, List<LinkShareModel> newModels);
    }

    public OnLinkSelectListener onLinkSelectListener;

    public LinkShareAdapter(Context mContext, List<LinkShareModel> data) {
        super(mContext, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(mContext, R.layout.common_item_link_share, null);
        }
        CheckTextView mAddConsultUrlTv = (CheckTextView) ViewHolder.get(view, R.id.add_consult_url);

        LinkShareModel linkShareModel = getItem(position);
        mAddConsultUrlTv.setText(linkShareModel.getLink_name());
        setLinkSelectedState(needShareWeibo, linkShareModel, mAddConsultUrlTv);
        // A new listener is set on every bind, replacing the old one, so a recycled row always
        // reports the position it now shows.
        mAddConsultUrlTv.setOnCheckStateChangedListener(new CheckTextView.OnCheckStateChangedListener() {
            @Override
            public void onCheckStateChanged(boolean state) {
                if (state) {
                    mData.get(position).link_selected = SELECTED;
                } else {
                    mData.get(position).link_selected = UNSELECT;
                }
                //链接值以换行隔开
                StringBuilder sb = new StringBuilder();
                StringBuilder shareUrl = new StringBuilder();
                int textSize = 0;
                // Example with two selected rows, "Intro" (url u1) and "Faq" (url u2): sb becomes
                // "Intro网页链接\nFaq网页链接", shareUrl becomes "\nIntrou1\nFaqu2", and textSize = (5 +
                // 10) + (3 + 10) = 28. With nothing selected, both strings stay empty and textSize
                // stays 0.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).link_selected == SELECTED) {
                        // sb gets a newline only between entries, while shareUrl gets one before
                        // every entry, so its text always starts with a newline when any link is
                        // selected.
                        if (StringUtils.isNotEmpty(sb.toString())) {
                            sb.append("\n");
                        }
                        shareUrl.append("\n");
                        sb.append(mData.get(i).getLink_describe()).append("网页链接");
                        shareUrl.append(mData.get(i).getLink_describe()).append(mData.get(i).getLink_url());
                        //根据你点击的链接而变化
                        //注意（特殊字符的长度）
                        textSize = textSize + mData.get(i).getLink_describe().length() + 10;
                    }
                }
                // Both listeners get the same values. mData is the adapter's own list, so later
                // toggles change what the listeners were given.
                if (changedListener != null) {
                    changedListener.onCheckChanged(textSize, sb.toString(), shareUrl.toString(), mData);
                }
                if (onLinkSelectListener != null) {
                    onLinkSelectListener.onSelected(position, sb.toString(), shareUrl.toString(), mData);
                }
            }
        });
        //adapter处于刚加载到页面的时候，会调用getview获取其中的控件和数据绘制页面，在加载完毕时，将最后一个item
        if (mData.size() > 0 && position == mData.size() - 1 && isFirstOpen) {
            //接口回调，刷新页面的链接数据
            mAddConsultUrlTv.notifyListner();
            // Rebinding the last row later, for example after setShareEnabled, does not repeat the
            // call.
            isFirstOpen = false;
        }
        return view;
    }

    /**
     * NeedShareWeibo：页面是否需要微博
     * linkShareModel：不同链接的选中数值
     *
     * @param needShareWeibo
     * @param linkShareModel
     * @param mAddConsultUrlTv
     */
    public final void setLinkSelectedState(boolean needShareWeibo, LinkShareModel linkShareModel, CheckTextView mAddConsultUrlTv) {
        //获取当前选儿动的数值（互斥位移）
        int state1 = linkShareModel.link_canSelect << 1;
        // Example: link_canSelect 1 and link_selected 1 give state (1 << 1) | 1 = 3;
        // link_canSelect 0 and link_selected 1 give 1.
        int state2 = linkShareModel.link_selected;
        int state = state1 | state2;
        if (needShareWeibo) {
            // With Weibo sharing on, the view gets both bits. With it off, only the selected bit
            // is passed, so link_canSelect has no effect.
            mAddConsultUrlTv.setCheckDisabled(state);
        } else {
            mAddConsultUrlTv.setCheckDisabled(state2);
        }
    }


    public void setChangedListener(linkCheckChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    public void setNeedShareWeibo(boolean needShareWeibo) {
        this.needShareWeibo = needShareWeibo;
    }

    public void setOnLinkSelectListener(OnLinkSelectListener onLinkSelectListener) {
        this.onLinkSelectListener = onLinkSelectListener;
    }

    /**
     * Whether the links may be chosen (the share goes to Weibo): when not, every row is locked in
     * its state, as with needShareWeibo off.
     */
    public void setShareEnabled(boolean enabled) {
        // notifyDataSetChanged rebinds the rows, so setLinkSelectedState runs again under the new
        // flag.
        setNeedShareWeibo(enabled);
        notifyDataSetChanged();
    }

}

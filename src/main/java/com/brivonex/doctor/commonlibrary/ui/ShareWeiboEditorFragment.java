/*
 * Hosts the editor for text shared to Weibo and a prompt to bind a Weibo account. It implements
 * the abstract editor contract by passing text, hint and length calls to a LimitEditorView. It
 * reports loading, binding and empty-text changes to the host activity through the listener set in
 * onAttach. onCreate looks up the Weibo service, and onCreateView inflates the layout, finds the
 * views and wires them. The content setters therefore only work after onCreateView has run.
 */
package com.brivonex.doctor.commonlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.weibo_export.service.AccessTokenListener;
import com.brivonex.weibo_export.service.WeiBoService;

public class ShareWeiboEditorFragment extends ShareEditorFragmentAbstract {

    public LimitEditorView mEtShare ;//发表内容
    public TextView mBtnWeiBoDo;//绑定
    public TextView mTvWeiboName;//微博名字
    public TextView mTvWeibo;
    public TextView weiboTitle;

    /**
     * Looks the id up in mRootView, so it needs onCreateView to have inflated the layout. An id
     * missing from the layout throws IllegalArgumentException, with the id in hex in the message,
     * rather than returning null.
     */
    public <T extends View> T getView(int id) {
        View view = mRootView.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("view 0x"
                    + Integer.toHexString(id) + " doesn't exist");
        } else
            return (T) view;
    }

    public View mRootView;

    public WeiBoService weiBoSer;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service may be null; bindWeibo and onActivityResult return early in that case.
        weiBoSer = ARouter.getInstance().navigation(WeiBoService.class);
    }

    public void initView(String title) {
        mEtShare = (LimitEditorView)getView(R.id.mEtShare);
        mBtnWeiBoDo = (TextView)getView(R.id.mBtnWeiBoDo);
        mTvWeiboName = (TextView)getView(R.id.mTvWeiboName);
        mTvWeibo = (TextView)getView(R.id.mTvWeibo);
        weiboTitle = (TextView)getView(R.id.weibo_title);
    }

    public void initData() {
        // A bound account shows its nickname; otherwise the prompt text and bind button are shown
        // instead.
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);

        if (loginService.isBindWeiBo()) {
            mTvWeiboName.setText(loginService.getWeiBoNickName());
            mTvWeiboName.setVisibility(View.VISIBLE);
            mTvWeibo.setVisibility(View.GONE);
            mBtnWeiBoDo.setVisibility(View.GONE);
        } else {
            mTvWeiboName.setVisibility(View.GONE);
            mTvWeibo.setVisibility(View.VISIBLE);
            mBtnWeiBoDo.setVisibility(View.VISIBLE);
        }

        // Loading is shown before the bind starts. Every AccessTokenListener callback except
        // onSuccessOauth dismisses it again.
        mBtnWeiBoDo.setOnClickListener(v -> {
            mShareEditorListener.onShowLoading();
            bindWeibo();
        });

        mEtShare.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Called after each edit, so the host learns whether the text is empty, for
                // example after the last character is deleted.
                if (StringUtils.isEmpty(s.toString())) {
                    mShareEditorListener.isEmpty(true);
                } else {
                    mShareEditorListener.isEmpty(false);
                }
            }
        });
    }

    private void bindWeibo(){
        if (null == weiBoSer) {
            return;
        }
        weiBoSer.bindWeiBo(getActivity(), new AccessTokenListener() {
            @Override
            public void onSuccessOauth(Oauth2AccessToken oauth2AccessToken) {

            }

            // Reports a fixed code and message, since this callback carries no error text of its
            // own.
            @Override
            public void onFailedOauth() {
                mShareEditorListener.onDismissLoading();
                mShareEditorListener.onBindFailed("1001：授权失败");
            }

            @Override
            public void onSuccessRefresh() {
                mShareEditorListener.onDismissLoading();
                mShareEditorListener.onBindSuccess();

                // The nickname is read again after a successful refresh. The views switch to the
                // bound state only when a nickname is present; otherwise they keep the bind
                // prompt.
                LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
                if (StringUtils.isNotEmpty(loginService.getWeiBoNickName())) {
                    mTvWeiboName.setText(loginService.getWeiBoNickName());
                    mTvWeiboName.setVisibility(View.VISIBLE);
                    mTvWeibo.setVisibility(View.GONE);
                    mBtnWeiBoDo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailedRefresh(String errorMsg) {
                mShareEditorListener.onDismissLoading();
                mShareEditorListener.onBindFailed(errorMsg);
            }

            @Override
            public void onNotMatch() {
                mShareEditorListener.onDismissLoading();
            }

            @Override
            public void onCancel() {
                mShareEditorListener.onDismissLoading();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is inflated first because initView's lookups go through mRootView, and initData
        // runs after initView because it uses the fields initView sets.
        mRootView = inflater.inflate(R.layout.common_fragment_share_weibo_editor,
                container, false);
        initView("");
        initData();
        return mRootView;
    }


    @Override
    public void setContent(CharSequence text) {
        // The cast needs a String; any other CharSequence throws ClassCastException.
        mEtShare.setEditText((String) text);
    }

    @Override
    public CharSequence getContent() {
        return mEtShare.getEditText();
    }

    @Override
    public void setMaxLength(int number) {
        mEtShare.setMaxLength(number);
    }

    @Override
    public void setLeftTitle(String title) {
        // A null or empty title is ignored, so the layout's own title stays.
        if (StringUtils.isNotEmpty(title)) {
            weiboTitle.setText(title);
        }
    }

    @Override
    public void setContentPlaceholder(String label) {
        mEtShare.setEditor_hint(label);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null == weiBoSer) {
            return;
        }
        // Every result is handed to the Weibo service together with the host activity.
        weiBoSer.onWeiBoActivityResult(getActivity(), requestCode, resultCode, data);
    }
}

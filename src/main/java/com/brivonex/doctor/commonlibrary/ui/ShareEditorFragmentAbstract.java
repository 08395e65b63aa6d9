package com.brivonex.doctor.commonlibrary.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * 编辑分享内容
 *
 * 自定义View在编辑状态更改时，通过回调告诉Activity编辑状态
 *
 */
public abstract class ShareEditorFragmentAbstract extends Fragment {

    /**
     * Assigned in onAttach, so it is non-null from attach onward.
     */
    public ShareEditorListener mShareEditorListener;

    /**
     * Callbacks from the editor to its host activity. The binding flow reports its end through
     * onDismissLoading.
     */
    public interface ShareEditorListener{
        //需要登录处理显示loading
        void onShowLoading();
        //隐藏Loading 绑定结束
        void onDismissLoading();
        //绑定成功
        void onBindSuccess();
        //绑定失败
        void onBindFailed(String message);
        //内容是否为空
        void isEmpty(boolean empty);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception.
        try {
            mShareEditorListener = (ShareEditorListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ShareEditorListener");
        }
    }



    /**
     * 设置默认值
     * @param text
     */
    public abstract void setContent(CharSequence text);

    /**
     * 获取内容
     * @return
     */
    public abstract CharSequence getContent();

    /**
     * 设置文本框最大个数
     */
    public abstract void setMaxLength(int number);

    /**
     * 设置标题
     */
    public abstract void setLeftTitle(String title);

    /**
     * 设置默认文本提示内容
     */
    public abstract void setContentPlaceholder(String label);

}

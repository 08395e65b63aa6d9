/*
 * Callback that receives a custom layout's view for attaching control events.
 */
package com.brivonex.doctor.commonlibrary.widgets.dataPickView;

import android.view.View;

/**
 * 获取自定义布局view, 用于用户添加控件事件
 */
public interface CustomListener {
    void customLayout(View v);
}

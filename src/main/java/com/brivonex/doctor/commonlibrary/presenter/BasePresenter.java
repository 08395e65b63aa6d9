/*
 * Minimal contract every presenter implements: one start() initialisation hook.
 */
package com.brivonex.doctor.commonlibrary.presenter;

public interface BasePresenter {

    /**
     * 初始化方法，默认的必须调用此方法，否则酌情而定，有的特殊情况不需要使用此方法
     */
    void start();

}

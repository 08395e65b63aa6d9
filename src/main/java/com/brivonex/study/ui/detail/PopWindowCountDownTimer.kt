/*
 * Reads the adapter from a Ref on every tick, so an adapter assigned later is used and a null one
 * is skipped. It runs about 27.8 hours, and onFinish does nothing.
 */
package com.brivonex.study.ui.detail

import android.os.CountDownTimer
import com.brivonex.study.ui.detail.adapter.DocPopAdapter
import kotlin.jvm.internal.Ref

/**
 * 每秒刷新一次弹窗列表
 */
class PopWindowCountDownTimer(private val adapter: Ref.ObjectRef<DocPopAdapter>) : CountDownTimer(100000000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        adapter.element?.notifyDataSetChanged()
    }

    override fun onFinish() {
    }
}

/*
 * Caps a grade RecyclerView at 70% of the screen height once its estimated content height reaches
 * that limit.
 */
package com.brivonex.video.ui.upload

import androidx.recyclerview.widget.RecyclerView
import com.brivonex.dialog.comm.manager.ScreenUtil

class SelectGradeRunnable(private val rvGrade: RecyclerView, private val activity: VideoUploadPageActivity) : Runnable {

    override fun run() {
        // 列表总高度超过屏幕高度的 70% 时，限制列表高度
        val adapter = rvGrade.adapter ?: return
        val child = rvGrade.getChildAt(0) ?: return
        val childCount = adapter.itemCount
        val childHeight = child.height
        // The estimate treats every row as tall as the first: 20 rows of 60 px make 1200 px, under
        // the 1344 px cap of a 1920 px screen, so nothing changes.
        val height = childCount * childHeight
        val maxHeight = (ScreenUtil.getScreenHeight(activity) * 0.7).toInt()
        if (height >= maxHeight) {
            val layoutParams = rvGrade.layoutParams
            layoutParams.height = maxHeight
            rvGrade.layoutParams = layoutParams
        }
    }

}

/*
 * Caps the grade RecyclerView's height at 70% of the screen, estimating the total height from the
 * first laid-out row.
 */
package com.brivonex.video.ui.publish

import androidx.recyclerview.widget.RecyclerView

import com.brivonex.dialog.comm.manager.ScreenUtil

class GradeListLayoutRunnable(val rvGrade:RecyclerView,val activity:VideoPublishAndSetActivity):Runnable{
    override fun run() {
        if(rvGrade.adapter==null){
            return
        }
        // Without a laid-out child there is no row height to measure, so the height is left
        // unchanged.
        val child = rvGrade.getChildAt(0)?:return
        val childHeight = child.height
        // Every row is assumed to match the first: 120 px rows times 20 items gives 2400 px, which
        // is at least 1400 px on a 2000 px screen, so the height becomes 1400.
        val totalHeight = childHeight * rvGrade.adapter!!.itemCount
        //如果布局总高达到屏幕高度的70%，则将recyclerView的高度限制为该值
        val screenHeight = (ScreenUtil.getScreenHeight(activity )* 0.7).toInt()
        if(totalHeight>=screenHeight){
            val layoutParams = rvGrade.layoutParams
            layoutParams.height = screenHeight
            rvGrade.layoutParams = layoutParams
        }
    }

}

/*
 * Caps the grade RecyclerView's height after its rows exist. The first child's height stands in
 * for every row, and the list is limited to 70% of the screen once all rows together would reach
 * that height.
 */
package com.brivonex.caseanalyse.ui.publish

import androidx.recyclerview.widget.RecyclerView
import com.brivonex.dialog.comm.manager.ScreenUtil

 class CasePublishActivityGradeRunnable(
    private val rvGrade: RecyclerView,
    private val activity: CasePublishActivity
) : Runnable {
    override fun run() {
        if (rvGrade.adapter == null) {
            return //没有适配器设置内容显示
        }
        val view = rvGrade.getChildAt(0) //先取第1个
            ?: return  //但是这时候可能一个都没有，安全做法是判空返回
        val height = view.height //每一个条目的高度
        //获取到适配器的条目数量乘以每条的高度，获取总高度
        val count =
            height * rvGrade.adapter!!.itemCount
        val screenHeight = (ScreenUtil.getScreenHeight(activity) * 0.7).toInt()
        // On a 1920px screen the cap is 1344px, so a total of 1200px leaves the layout as it was.
        // Smaller lists are never resized.
        if (count >= screenHeight) {
            val layoutParams = rvGrade.layoutParams
            layoutParams.height = screenHeight
            rvGrade.layoutParams = layoutParams
        }
    }
}

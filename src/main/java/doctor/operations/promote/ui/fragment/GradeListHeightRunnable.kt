/*
 * Limits the grade dialog's list to 70% of the screen height once its rows are laid out,
 * estimating the full height from the first row's height.
 */
package doctor.operations.promote.ui.fragment

import androidx.recyclerview.widget.RecyclerView

import com.brivonex.dialog.comm.manager.ScreenUtil

class GradeListHeightRunnable(private val rvGrade: RecyclerView, private val fragment: CommunitySubmitFragment) : Runnable {

    override fun run() {
        if (rvGrade.adapter == null) {
            return
        }
        // Example: rows of 60 px and 30 items give 1800, which exceeds 1400 on a 2000 px screen,
        // so the height is set to 1400.
        when (val firstChild = rvGrade.getChildAt(0)) {
            null -> {
                return
            }
            else -> {
                val childHeight: Int = firstChild.height
                val itemTotalCount = childHeight * rvGrade.adapter!!.itemCount
                val maxHeight = (ScreenUtil.getScreenHeight(fragment.activity) * 0.7).toInt()
                if (itemTotalCount >= maxHeight) {
                    val layoutParams = rvGrade.layoutParams
                    layoutParams.height = maxHeight
                    rvGrade.layoutParams = layoutParams
                }
            }
        }

    }
}

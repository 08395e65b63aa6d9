/*
 * Click handler that resets the toggle helper, reloads page 1 of either the list or the search
 * results, then refreshes that view.
 */
package doctor.electronic.prescription.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import doctor.electronic.prescription.R

import lib.base.ui.view.widget.ToggleHelper

class ToggleClickListener(private val toggleHelper: ToggleHelper, private val activity: DiagnosticResultListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Restart paging for whichever list is currently shown
        val rvList: RecyclerView = activity.findViewById(R.id.rv_list)
        // rv_list visibility picks the mode, since SearchContentListener hides it once search
        // results arrive.
        if (rvList.visibility == View.VISIBLE) {
            toggleHelper.reset()
            activity.loadList(1)
            activity.showList()
        } else {
            toggleHelper.reset()
            activity.loadSearch(1)
            activity.refreshSearch()
        }
    }
}

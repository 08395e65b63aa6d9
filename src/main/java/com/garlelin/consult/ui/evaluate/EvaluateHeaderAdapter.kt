package com.garlelin.consult.ui.evaluate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The rating summary above the evaluation list: one row holding the inflated header view.
 */
class EvaluateHeaderAdapter(private val headerView: View) :
    RecyclerView.Adapter<EvaluateHeaderAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        (headerView.parent as? ViewGroup)?.removeView(headerView)
        return Holder(headerView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {}

    override fun getItemCount(): Int = 1
}

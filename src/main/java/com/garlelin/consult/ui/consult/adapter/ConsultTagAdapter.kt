package com.garlelin.consult.ui.consult.adapter

import com.garlelin.consult.R
import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder

/**
 * The tags a patient picked with an evaluation, one label each.
 */
class ConsultTagAdapter(layoutResId: Int, listData: List<String>) :
	BaseQuickAdapter<String, BaseViewHolder>(layoutResId, listData) {

	override fun convert(helper: BaseViewHolder, item: String) {
		helper.setText(R.id.tv_evaluate_tag, item)
	}
}

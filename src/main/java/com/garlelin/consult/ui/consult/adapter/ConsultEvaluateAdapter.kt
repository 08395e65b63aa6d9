/*
 * Binds one patient review into a list row: name, text, time, service, avatar, star rating, appeal
 * label and a wrapping list of review tags. The optional level drives two things, the star count
 * and whether the appeal label is shown, so they are handled in separate steps. Every view is set
 * on each bind, including the hide or reset branches, because recycled rows keep whatever the
 * previous item left on them.
 */
package com.garlelin.consult.ui.consult.adapter

import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.garlelin.consult.R
import com.garlelin.consult.data.AppraisePageData
import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.image.loader.displayImage

class ConsultEvaluateAdapter(layoutResId: Int, listData: List<AppraisePageData>) :
	BaseQuickAdapter<AppraisePageData, BaseViewHolder>(layoutResId, listData) {

	override fun convert(holder: BaseViewHolder, item: AppraisePageData) {
		holder.setText(R.id.tv_evaluate_name, item.patientRealName)
			.setText(R.id.tv_evaluate_content, item.content)
			.setText(R.id.tv_evaluate_time, item.appraiseTime)
			.setText(R.id.tv_evaluate_type, "${item.businessDescribe}${item.businessContent}")

		holder.getView<ImageView>(R.id.ci_evaluate_head_img).displayImage(item.patientUrl)

		val tvAppeal = holder.getView<TextView>(R.id.tv_appeal)
		val rbEvaluate = holder.getView<RatingBar>(R.id.rb_evaluate)
		// The level becomes a whole number before it is used as the star rating. A null level
		// shows no stars.
		item.appriseLevel?.let {
			rbEvaluate?.rating = it.toInt().toFloat()
		} ?: run { rbEvaluate?.rating = 0f }
		// Only the row at holder position 1 gets the shaped drawable. Every other row is set back
		// to plain white, so a recycled row does not keep the shape.
		if (holder.position == 1) {
			holder.getView<ConstraintLayout>(R.id.consult_bg)
				.setBackgroundResource(R.drawable.consult_evaluate_item_shape)
		} else {
			holder.getView<ConstraintLayout>(R.id.consult_bg)
				.setBackgroundColor(mContext.resources.getColor(R.color.C_FFFFFF, null))
		}
		// The content view is hidden when the text is null or empty, so an empty review takes no
		// space.
		holder.getView<TextView>(R.id.tv_evaluate_content).apply {
			if (item.content.isNullOrEmpty()) {
				gone()
			} else {
				visible()
			}

		}
		// The appeal status only sets the label's text and colour. Any other status, including
		// null, clears the text, and whether the label shows at all is decided from the level at
		// the end.
		when (item.appraiseAppealStatus) {
			"AUDITING" -> {
				tvAppeal.text = "差评申诉中"
				tvAppeal.setTextColor(ContextCompat.getColor(mContext, R.color.C_F07202))
			}
			"INIT" -> {
				tvAppeal.text = "差评申诉"
				tvAppeal.setTextColor(ContextCompat.getColor(mContext, R.color.C_423BB8))
			}
			"FAIL" -> {
				tvAppeal.text = "差评申诉失败"
				tvAppeal.setTextColor(ContextCompat.getColor(mContext, R.color.C_FF0000))
			}
			else -> {
				tvAppeal.text = ""
			}
		}
		// The appeal label is registered as a clickable child view, so taps on it go to the
		// adapter's item-child click callback and not to the row click.
		holder.addOnClickListener(R.id.tv_appeal)
		val appraiseTag = item.appraiseTag
		val rvEvaluateTag = holder.getView<RecyclerView>(R.id.rv_evaluate_tag)
		if (!appraiseTag.isNullOrEmpty()) {
			rvEvaluateTag.visible()
			// Each bind builds a new layout manager and tag adapter for this item's tags. Row
			// direction with wrapping lets tags flow onto further lines instead of scrolling.
			val layoutManager = FlexboxLayoutManager(mContext).apply {
				/**
				 * 主轴方向 [FlexDirection]
				 * 设置主轴方向,可以为横向水平方向或者竖直方向,默认为横向水平方向
				 */
				flexDirection = FlexDirection.ROW
				/**
				 * 换行方向 [FlexWrap]
				 * 是否允许换行,默认为不换行
				 */
				flexWrap = FlexWrap.WRAP


			}
			rvEvaluateTag.layoutManager = layoutManager
			val adapter = ConsultTagAdapter(R.layout.consult_tag_item, appraiseTag)
			rvEvaluateTag.adapter = adapter
		} else {
			rvEvaluateTag.gone()
		}
		// The appeal label is shown for levels of 3 and below, e.g. 3 shows it and 4 hides it. A
		// null level hides it.
		item.appriseLevel?.let {
			if (it.toInt() <= 3) {
				tvAppeal.visible()
			} else {
				tvAppeal.gone()
			}
		} ?: tvAppeal.gone()
	}
}

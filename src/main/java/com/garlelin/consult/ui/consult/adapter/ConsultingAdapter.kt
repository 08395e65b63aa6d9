/*
 * Binds one active consultation into an in-progress row. The row shows the avatar and patient
 * line, a waiting-state icon, the same follow-up or service-type tag and offline-scan tag as the
 * history list, and a preview of the latest message. At the bottom it shows either a new-message
 * indicator or a countdown. The preview and the bottom area come from methods on the item, so this
 * adapter only picks the markup and which views are visible.
 */
package com.garlelin.consult.ui.consult.adapter

import android.graphics.Color
import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garlelin.consult.R
import com.garlelin.consult.data.ConsultChatData
import com.garlelin.consult.data.ConsultItemData
import com.noober.background.drawable.DrawableCreator
import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.image.loader.displayImage
import com.brivonex.utils.os.DensityUtil

class ConsultingAdapter(layoutResId: Int, listData: List<ConsultItemData>) :
	BaseQuickAdapter<ConsultItemData, BaseViewHolder>(layoutResId, listData) {
	override fun convert(helper: BaseViewHolder, item: ConsultItemData) {
		val iv = helper.getView(R.id.iv_header) as ImageView
		iv.displayImage(item.userAvatarUrl, R.mipmap.common_gride_default)

		val tvPatientInfo = helper.getView<TextView>(R.id.tv_patient_info)
		tvPatientInfo.text = item.patientRealName + " " + item.patientSex + " " + item.patientNewAge

		val ivStatus = helper.getView<ImageView>(R.id.iv_status)
		// Only a status waiting for the first answer or waiting for a reply gets an icon. Every
		// other status hides it so recycled rows do not keep an old icon.
		if (item.status == "QUESTION") {
			ivStatus.visible()
			ivStatus.setImageResource(R.mipmap.consult_wait_first_answer)
		} else if (item.status == "REQUEST") {
			ivStatus.visible()
			ivStatus.setImageResource(R.mipmap.consult_wait_response)
		} else {
			ivStatus.gone()
		}

		val tag1 = helper.getView<TextView>(R.id.tv_tag)
		//复诊标签

		if (item.furtherConsultationRemark == true) {
			tag1.visible()
			tag1.text = "复诊"
			tag1.setTextColor(Color.parseColor("#666666"))

			val bgTag = DrawableCreator.Builder()
				.setCornersRadius(
					DensityUtil.dip2px(
						mContext,
						3f
					).toFloat()
				).setSolidColor(Color.parseColor("#F3F3F3")).build()
			tag1.background = bgTag
		} else if (item.type != "NOR") {
			tag1.visible()
			tag1.text = "图文咨询"
			tag1.setTextColor(Color.parseColor("#49D061"))

			val bgTag = DrawableCreator.Builder()
				.setCornersRadius(
					DensityUtil.dip2px(
						mContext,
						3f
					).toFloat()
				).setSolidColor(Color.parseColor("#ECFAEE")).build()

			tag1.background = bgTag
		} else {
			tag1.gone()
		}

		//线下扫码标签
		val tag2 = helper.getView<TextView>(R.id.tv_source)
		if (item.sourceLabel == "OFFLINE_SCAN_CODE") {
			tag2.visible()
		} else {
			tag2.gone()
		}

		val tvDesc = helper.getView<TextView>(R.id.tv_desc)

		val consultingContent = item.getConsultingContent()
		val consultingStatus = item.getConsultingStatus()
		// A recalled message is shown entirely in grey with no status prefix.
		if (consultingContent == "你撤回了一条消息") {

			tvDesc.text = Html.fromHtml(
				"<font color='#999999'>$consultingContent</font>",
				63
			)

		} else {
			// Status text in grey, then the latest content in dark. Article and outpatient messages
			// are HTML, as in the chat; any other text is shown literally.
			val content = if (consultingContent.contains(ConsultChatData.articlePath)
				|| consultingContent.contains(ConsultChatData.outPatient)) consultingContent
			else Html.escapeHtml(consultingContent)
			tvDesc.text = Html.fromHtml(
				"<font color='#999999'>$consultingStatus</font><font color='#2D2D2D'>${content}</font>",
				63
			)
		}


		val tvTime = helper.getView<TextView>(R.id.tv_time)
		tvTime.text = item.getTimeStr()


		val llNewInfo = helper.getView<LinearLayout>(R.id.ll_new_info)
		val tvEndTime = helper.getView<TextView>(R.id.tv_end_time)

		// The "== true" test treats a null red state like false. When there is new information the
		// indicator replaces the countdown, and otherwise the countdown text is shown in the
		// end-time view.
		if (item.getShowRedState() == true) {
			llNewInfo.visible()
			tvEndTime.gone()
		} else {
			llNewInfo.gone()
			tvEndTime.visible()

			tvEndTime.text = item.getCountDownTimeStr()
		}

	}
}

/*
 * Binds one past consultation into a history row: avatar, patient line, a status label, a
 * follow-up or service-type tag, an offline-scan source tag, the escaped question text and the end
 * time. The status label starts hidden and is shown only by a matched branch. A finished
 * consultation takes its wording from the finish type, and for refund appeals also from the refund
 * audit status. Finished-by-appraisal and appraised consultations choose between good and bad
 * wording from the grade.
 */
package com.garlelin.consult.ui.consult.adapter

import android.graphics.Color
import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import com.garlelin.consult.R
import com.garlelin.consult.data.ConsultItemData
import com.noober.background.drawable.DrawableCreator
import com.old.adapter.BaseQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.image.loader.displayImage
import com.brivonex.utils.os.DensityUtil

class ConsultHistoryAdapter(layoutResId: Int, listData: List<ConsultItemData>) :
	BaseQuickAdapter<ConsultItemData, BaseViewHolder>(layoutResId, listData) {
	override fun convert(helper: BaseViewHolder, item: ConsultItemData) {
		val iv = helper.getView(R.id.iv_header) as ImageView
		iv.displayImage(item.userAvatarUrl, R.mipmap.common_gride_default)

		val tvPatientInfo = helper.getView<TextView>(R.id.tv_patient_info)
		tvPatientInfo.text = item.patientRealName + " " + item.patientSex + " " + item.patientNewAge

		val tvStatus = helper.getView<TextView>(R.id.tv_status)
		// Hiding first means any status not listed below, including null, shows no label.
		tvStatus.gone()
		if (item.status == "FINISH") {
			//  DOCTOR_NON_PROFESSIONAL 主动退款 ; NONE 结束(待评价)
			if (item.finishType == "DOCTOR_NON_PROFESSIONAL") {
				tvStatus.visible()
				tvStatus.text = "主动退款"
			} else if (item.finishType == "DOCTOR_ANSWER_TIMEOUT") {
				tvStatus.visible()
				tvStatus.text = "首答超时"
			} else if (item.finishType == "PATIENT_REFUND_APPEAL") {
				tvStatus.visible()
				if (item.refundAuditStatus == "AUDITING") {
					tvStatus.text = "已结束(申请退款中)"
				} else if (item.refundAuditStatus == "PASS") {
					tvStatus.text = "患者申诉退款"
				} else if (item.refundAuditStatus == "REFUSE") {
					tvStatus.text = "已结束(退款审核不通过)"
				} else {
					tvStatus.text = "已结束"
				}
			} else if (item.finishType == "NONE") {
				tvStatus.visible()
				tvStatus.text = "已结束(待评价)"
			} else if (item.finishType == "APPRAISE") {
				tvStatus.visible()
				tvStatus.text = "已结束"
				// The plain ended text set just above stays if there is no appraisal or no grade.
				// Otherwise a grade above 3 reads as good and 3 or below as bad, e.g. 4 is good
				// and 3 is bad.
				item.apply {
					this.appraise?.let {
						it.grade?.let { grade ->
							if (grade.toInt() > 3) {
								tvStatus.text = "已结束(好评)"
							} else {
								tvStatus.text = "已结束(差评)"
							}
						}
					}
				}
			} else if (item.finishType == "PATIENT_PAY_AFTER_CANCEL") {
				tvStatus.visible()
				tvStatus.text = "患者支付后取消"
			} else {
				tvStatus.visible()
				tvStatus.text = "已结束"
			}

		} else if (item.status == "CANCEL") {
			tvStatus.visible()
			tvStatus.text = "取消"
		} else if (item.status == "REQUEST") {
			tvStatus.visible()
			tvStatus.text = "已追问"
		} else if (item.status == "QUESTION") {
			tvStatus.visible()
			tvStatus.text = "已追问"
		} else if (item.status == "ANSWER") {
			tvStatus.visible()
			tvStatus.text = "已结束"
		} else if (item.status == "APPRAISE") {
			tvStatus.visible()
			tvStatus.text = "已结束"
			// This is the same grade rule as in the finished-by-appraisal branch: 4 and up is
			// good, 3 and below is bad, and a missing grade keeps the plain ended text.
			item.apply {
				this.appraise?.let {
					it.grade?.let { grade ->
						if (grade.toInt() > 3) {
							tvStatus.text = "已结束(好评)"
						} else {
							tvStatus.text = "已结束(差评)"
						}
					}
				}
			}
		}

		val tag1 = helper.getView<TextView>(R.id.tv_tag)

		// A follow-up visit tag takes priority over the service-type tag. Because of the "!="
		// test, any type other than "NOR", including null, gets the service-type tag.
		if (item.furtherConsultationRemark == true) {
			tag1.visible()
			tag1.text = "复诊"
			tag1.setTextColor(Color.parseColor("#666666"))

			// The 3dp corner radius is converted to pixels for this screen's density before the
			// rounded background is built.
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

		val tag2 = helper.getView<TextView>(R.id.tv_source)
		if (item.sourceLabel == "OFFLINE_SCAN_CODE") {
			tag2.visible()
		} else {
			tag2.gone()
		}

		val tvDesc = helper.getView<TextView>(R.id.tv_desc)
		// The question text is HTML-escaped so any markup in it shows literally inside the
		// coloured span. 63 is the flag value of compact HTML mode.
		tvDesc.text = Html.fromHtml(
			"<font color='#999999'>病情描述：</font><font color='#2D2D2D'>${Html.escapeHtml("${item.questionContent}")}</font>",
			63
		)

		val tvTime = helper.getView<TextView>(R.id.tv_time)
		tvTime.text = item.getEndTimeStr()

	}
}

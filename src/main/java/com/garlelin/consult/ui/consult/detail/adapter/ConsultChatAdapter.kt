/*
 * Binds the rows of an online consultation chat list. Each ConsultChatData carries a numeric
 * layoutType, and that value selects both the layout inflated in init and the show* method that
 * convert calls to fill it. Patient rows use the patient avatar and left-side layouts, and doctor
 * rows use the doctor avatar and right-side layouts. The other types draw cards for time stamps,
 * the previous consultation, first-visit details, prescriptions and retracted messages. Shared
 * helpers load avatars, build a thumbnail grid with tap-to-preview and long-press events, open a
 * linked article through ARouter, and start voice playback after updatePlayVoice resets every
 * voice icon in the list.
 */
package com.garlelin.consult.ui.consult.detail.adapter

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.garlelin.consult.R
import com.garlelin.consult.data.ConsultChatData
import com.old.adapter.BaseMultiItemQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.article_export.data.ArticleModel
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.recyclerview.DividerItemDecoration
import com.brivonex.image.loader.displayImage
import com.brivonex.image.ui.CheckImgPop
import com.brivonex.media.audio.SPlayer
import com.brivonex.utils.date.TimeUtil

import de.hdodenhof.circleimageview.CircleImageView

import org.greenrobot.eventbus.EventBus

/**
 * 在线问诊聊天详情 Adapter
 */
class ConsultChatAdapter(list: MutableList<ConsultChatData>?) :
    BaseMultiItemQuickAdapter<ConsultChatData, BaseViewHolder>(list) {

    val TAG = ConsultChatAdapter::class.java.simpleName

    /**
     * Each call ties a layoutType value to a layout resource, and the same values are the cases in
     * convert. A new message kind needs both a registration here and a branch there.
     */
    init {
        addItemType(2, R.layout.consult_chat_last_consult_item)
        addItemType(1, R.layout.consult_chat_time_item)
        addItemType(116, R.layout.consult_chat_init_diagnosis_info)
        addItemType(117, R.layout.consult_chat_electronic_prescription_item)
        addItemType(206, R.layout.consult_chat_revocation_item)

        addItemType(102, R.layout.consult_chat_patient_base_info_item)
        addItemType(101, R.layout.consult_chat_patient_des_item)
        addItemType(100, R.layout.consult_chat_normal_content_left_item)
        addItemType(103, R.layout.consult_chat_patient_tip_item)
        addItemType(110, R.layout.consult_chat_voice_left_item)
        addItemType(112, R.layout.consult_chat_pictures_left_item)
        addItemType(115, R.layout.consult_chat_text_img_left_item)

        // Type 111 reuses the patient text layout, and convert binds it with the same method as
        // type 100.
        addItemType(111, R.layout.consult_chat_normal_content_left_item)

        addItemType(200, R.layout.consult_chat_voice_right_item)
        addItemType(202, R.layout.consult_chat_pictures_right_item)
        addItemType(205, R.layout.consult_chat_text_img_right_item)
        // Types 201, 203 and 204 share one right-side text layout. They differ only in the click
        // handling that each show* method adds.
        addItemType(201, R.layout.consult_chat_normal_content_right_item)
        addItemType(203, R.layout.consult_chat_normal_content_right_item)
        addItemType(204, R.layout.consult_chat_normal_content_right_item)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: ConsultChatData,
    ) {
        // Dispatches on the values registered in init. A layoutType with no branch here leaves the
        // inflated row unbound.
        when (item.layoutType) {
            2 -> showLastConsult(helper, item)

            1 -> showCurrentTime(helper, item)

            116 -> showFirstVisitInfo(helper, item)

            117 -> showElectronicPrescriptionPad(helper, item)

            206 -> showRevocationView(helper, item)

            102 -> showPatientBaseInfo(helper, item)

            101 -> showPatientDesInfo(helper, item)

            103 -> showPatientTip(helper, item)

            100, 111 -> showPatientTextMsg(helper, item)

            110 -> showPatientVoice(helper, item)

            112 -> showPatientPicture(helper, item)

            115 -> showPatientTextImg(helper, item)

            201 -> showDoctorTextMsg(helper, item)

            200 -> showDoctorVoice(helper, item)

            202 -> showDoctorPicture(helper, item)

            205 -> showDoctorTextImg(helper, item)

            203 -> showDoctorArticle(helper, item)

            204 -> showDoctorOutPatient(helper, item)
        }
    }

    /**
     * 上次咨询提示view
     */
    fun showLastConsult(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        // The date line is rewritten only when a previous consultation time exists, but the row is
        // made tappable either way.
        if (data.lastConsultTime != null) {
            val time = "上次咨询：${
                TimeUtil.getTime2String(
                    data.lastConsultTime ?: 0L,
                    TimeUtil.chinaY_M_D
                )
            }"
            holder.setText(R.id.tv_last_time, time)
        }

        val rootLayout: LinearLayout = holder.getView(R.id.root_layout)
        // The whole row gets a click handler built from this item's data.
        rootLayout.clickDelay(LastConsultClick(data))
    }

    /**
     * 当前时间view
     */
    fun showCurrentTime(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        val tvChatTime: TextView = holder.getView(R.id.tv_chat_time)
        val tvChatContent: TextView = holder.getView(R.id.tv_chat_content)
        val llContent: LinearLayout = holder.getView(R.id.ll_content)

        // The content block and the time line are decided independently, so a row may show only
        // content, only the time, both, or neither.
        if (!data.content.isNullOrEmpty()) {
            tvChatContent.text = data.content
            llContent.visible()
        } else {
            llContent.gone()
        }

        if (!data.timeStr.isNullOrEmpty()) {
            tvChatTime.visible()
            // End-of-consultation rows prefix the time, so timeStr "10:30" gives "本次咨询已结束 10:30".
            if (data.isEndTimeLayout) {
                tvChatTime.text = "本次咨询已结束 ${data.timeStr}"
            } else {
                tvChatTime.text = data.timeStr
            }
        } else {
            tvChatTime.gone()
        }
    }

    /**
     * 初诊信息
     */
    fun showFirstVisitInfo(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        // Both values are null when either card level is absent, and they are passed to setText
        // unchanged.
        val drug = data.cardInfo?.initialDiagnosisCard?.drugAllergyHistory
        val disease = data.cardInfo?.initialDiagnosisCard?.confirmedDisease
        holder.setText(R.id.tv_drug, drug)
        holder.setText(R.id.tv_disease, disease)

        //病例图片
        val rvList: RecyclerView = holder.getView(R.id.rv_list)
        val pictureUrls = data.cardInfo?.initialDiagnosisCard?.pictureUrls
        if (pictureUrls != null && pictureUrls.isNotEmpty()) {
            rvList.visible()
            // Clearing the placeholder matters on a recycled row that earlier showed "未上传".
            holder.setText(R.id.tv_no_data, "")

            // Passing 4 fixes this card's grid at four columns, which overrides the size-based
            // choice in picturesClick.
            picturesClick(data, rvList, pictureUrls, 4)
        } else {
            rvList.gone()
            holder.setText(R.id.tv_no_data, "未上传")
        }

        val tvPrescribeMedicine: TextView = holder.getView(R.id.tv_prescribe_medicine)
        // The prescribe button's visibility is decided only for type "NOR". It shows when the
        // advice status is QUESTION, REQUEST or ANSWER and is hidden for any other status or null.
        if (data.type == "NOR") {
            val status = data.businessData?.DR_ADVICE?.status
            if (status != null && (status == "QUESTION" || status == "REQUEST" || status == "ANSWER")) {//开方状态
                tvPrescribeMedicine.visible()
            } else {
                tvPrescribeMedicine.gone()
            }
        }
        //开方
        holder.addOnClickListener(R.id.tv_prescribe_medicine)
    }

    /**
     * 撤回消息view
     */
    fun showRevocationView(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        val tv_revocation_title: TextView = holder.getView(R.id.tv_revocation_title)
        val tv_reset: TextView = holder.getView(R.id.tv_reset)

        // Non-empty content means the retraction offers a reset action. The button is shown, the
        // title moves right beside it, and the button is registered as a child click target.
        if (!data.content.isNullOrEmpty()) {
            tv_reset.visible()
            tv_revocation_title.gravity = Gravity.RIGHT
            holder.addOnClickListener(R.id.tv_reset)
        } else {
            tv_reset.gone()
            tv_revocation_title.gravity = Gravity.CENTER
        }
    }

    /**
     * 电子处方单view
     */
    fun showElectronicPrescriptionPad(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        // A missing prescription card sets all three fields to null text, while tv_check is
        // registered as a child click target regardless.
        val prescriptionCard = data.cardInfo?.prescriptionCard
        holder.setText(R.id.tv_disease, prescriptionCard?.diagnosticResults)
        holder.setText(R.id.tv_time, prescriptionCard?.createTime)
        holder.setText(R.id.tv_status, prescriptionCard?.makeStatus())

        holder.addOnClickListener(R.id.tv_check)
    }

    /**
     * 患者基本信息
     */
    fun showPatientBaseInfo(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        //药物过敏史
        val tvAllergicDrug: TextView = holder.getView(R.id.tv_allergic_drug)
        //社区名称
        val tvCommunityName: TextView = holder.getView(R.id.tv_community_name)

        tvCommunityName.text = data.communityName

        // A null or empty name or sex becomes an empty string and a null age is dropped, so name
        // null, sex "男", age null gives " 男 " with both spaces kept.
        val name = if (data.patientTrueName.isNullOrEmpty()) "" else data.patientTrueName
        val sex = if (data.patientSex.isNullOrEmpty()) "" else data.patientSex
        val patientInfo = "$name $sex ${data.patientNewAge ?: ""}"
        holder.setText(R.id.tv_patient_info, patientInfo)

        val rootLayout: LinearLayout = holder.getView(R.id.root_layout)
        rootLayout.clickDelay(PatientBaseInfoClick(data))

        val ivRecheck: ImageView = holder.getView(R.id.iv_recheck)
        // Comparing with true makes a null furtherConsultationRemark count as false, which hides
        // the recheck badge.
        if (data.furtherConsultationRemark == true) {
            ivRecheck.visible()
        } else {
            ivRecheck.gone()
        }

        val tvSource: TextView = holder.getView(R.id.tv_source)
        // The source tag shows only for the exact label OFFLINE_SCAN_CODE.
        if (data.sourceLabel == "OFFLINE_SCAN_CODE") {
            tvSource.visible()
        } else {
            tvSource.gone()
        }

        //药物过敏史的文本处理
        val drugAllergy = if (data.drugAllergyHistory.isNullOrEmpty()) {
            "未知"
        } else {
            data.drugAllergyHistory
        }
        // A null or empty allergy history reads "未知". The label and value get separate colours
        // through HTML font spans, and FROM_HTML_MODE_COMPACT needs API level 24 or higher.
        tvAllergicDrug.text = Html.fromHtml(
            "<font color='#666666'>药物过敏：</font><font color='#F07202'>$drugAllergy</font>",
            Html.FROM_HTML_MODE_COMPACT
        )
    }

    /**
     * 患者描述的信息
     */
    fun showPatientDesInfo(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        val ivAvatar: CircleImageView = holder.getView(R.id.iv_avatar)
        val url = data.patientAvatarUrl
        showAvatar(url, ivAvatar)

        //院际就诊记录
        val tvMedicalRecordTip: TextView = holder.getView(R.id.tv_medical_record_tip)
        //院际诊断结果
        val tvHospitalDiagnosis: TextView = holder.getView(R.id.tv_hospital_diagnosis)

        var recordTip = ""
        var hospitalDiagnosis = ""
        // A hospitalVisitRecords of "1" or "0" shows 是 or 否, and any other value, null included,
        // shows 未知. The diagnosis falls back to "无" when the answer is known and to "未知"
        // otherwise, so "0" with no results gives 否 and 无.
        if (data.hospitalVisitRecords == "1") {
            recordTip = "是"
            hospitalDiagnosis =
                if (data.hospitalDiagnosticResults.isNullOrEmpty()) "无" else data.hospitalDiagnosticResults.orEmpty()
        } else if (data.hospitalVisitRecords == "0") {
            recordTip = "否"
            hospitalDiagnosis =
                if (data.hospitalDiagnosticResults.isNullOrEmpty()) "无" else data.hospitalDiagnosticResults.orEmpty()
        } else {
            recordTip = "未知"
            hospitalDiagnosis =
                if (data.hospitalDiagnosticResults.isNullOrEmpty()) "未知" else data.hospitalDiagnosticResults.orEmpty()
        }

        tvMedicalRecordTip.text = recordTip
        // Only the label is bolded; the diagnosis text follows it in a lighter colour.
        tvHospitalDiagnosis.text =
            Html.fromHtml(
                "<strong><font color='#333333'>医院诊断：</font></strong><font color='#666666'>$hospitalDiagnosis</font>",
                Html.FROM_HTML_MODE_COMPACT
            )

        //描述病情
        holder.setText(R.id.tv_sickness_des, data.descriptive)

        //就诊图片
        val rvImg: RecyclerView = holder.getView(R.id.rv_img)
        val tvImgEmpty: TextView = holder.getView(R.id.tv_img_empty)
        // Exactly one of the image grid and the empty-state text is visible after this branch.
        if (!data.pictureUrls.isNullOrEmpty()) {
            rvImg.visible()
            tvImgEmpty.gone()
            picturesClick(data, rvImg, data.pictureUrls)
        } else {
            rvImg.gone()
            tvImgEmpty.visible()
        }

        //是否隐藏初诊问题收集
        val clFirstConsultTip: ConstraintLayout = holder.getView(R.id.cl_first_consult_tip)
        // The tip is hidden first and shown again only when needShowFirstAnswerTip is true, which
        // clears a tip left visible by a recycled row. A null value counts as false.
        clFirstConsultTip.gone()

        if (data.needShowFirstAnswerTip == true) {
            clFirstConsultTip.visible()
        }

        //基因检测报告
        val llGeneReport: LinearLayout = holder.getView(R.id.ll_gene_report)
        // The gene report row and its tap target exist only when a report URL is present.
        if (!data.detectionReportUrl.isNullOrEmpty()) {
            llGeneReport.visible()

            //查看基因检测报告
            holder.addOnClickListener(R.id.tv_gene_report)
        } else {
            llGeneReport.gone()
        }
    }

    /**
     * 病人提示语view
     */
    fun showPatientTip(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        val llConsultTip: LinearLayout = holder.getView(R.id.ll_consult_tip)
        val tvConsultTip: TextView = holder.getView(R.id.tv_consult_tip)
        // Both views are reset to hidden on every bind so that a recycled row never keeps a tip it
        // no longer needs.
        llConsultTip.gone()
        tvConsultTip.gone()

        if (data.needShowFirstAnswerTip == true) {
            llConsultTip.visible()
            tvConsultTip.visible()
        }
    }

    /**
     * 病人文本消息
     */
    fun showPatientTextMsg(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        val ivAvatar: CircleImageView = holder.getView(R.id.iv_avatar)
        showAvatar(data.patientAvatarUrl, ivAvatar)

        // The raw content passes through the item's switchMsgText before display.
        holder.setText(R.id.tv_chat_content, data.switchMsgText(data.content))
    }

    /**
     * 病人音频消息
     */
    fun showPatientVoice(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        val ivAvatar: CircleImageView = holder.getView(R.id.iv_avatar)
        showAvatar(data.patientAvatarUrl, ivAvatar)

        val voiceLength = data.voiceLength
        // The length gets a trailing double quote, so voiceLength 12 is shown as 12".
        holder.setText(R.id.tv_voice_length, "${voiceLength}\"")

        val imgView: ImageView = holder.getView(R.id.iv_voice)
        val ll_voice: LinearLayout = holder.getView(R.id.ll_voice)

        // Only a click listener is attached here, and playback starts when the voice bubble is
        // tapped.
        downloadVoice(data.voiceUrl, imgView, ll_voice)
    }

    /**
     * 病人图片消息
     */
    fun showPatientPicture(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        val ivAvatar: CircleImageView = holder.getView(R.id.iv_avatar)
        showAvatar(data.patientAvatarUrl, ivAvatar)

        val rvImg: RecyclerView = holder.getView(R.id.rv_img)
        // No pressView is passed, so long-pressing a patient picture posts no event.
        picturesClick(data, rvImg, data.pictureUrls)
    }

    /**
     * 病人图文消息
     */
    fun showPatientTextImg(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        val ivAvatar: CircleImageView = holder.getView(R.id.iv_avatar)
        showAvatar(data.patientAvatarUrl, ivAvatar)

        holder.setText(R.id.tv_chat_content, data.switchMsgText(data.content))

        val rvImg: RecyclerView = holder.getView(R.id.rv_img)
        picturesClick(data, rvImg, data.pictureUrls)
    }

    /**
     * 显示医生文本消息
     */
    fun showDoctorTextMsg(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        val ivAvatar: CircleImageView = holder.getView(R.id.iv_avatar)
        showAvatar(data.doctorAvatarUrl, ivAvatar)

        holder.setText(R.id.tv_chat_content, data.switchMsgText(data.content))

        // Doctor rows register a child long-click target, which the patient rows do not.
        holder.addOnLongClickListener(R.id.tv_chat_content)
    }

    /**
     * 显示医生音频消息
     */
    fun showDoctorVoice(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        val ivAvatar: CircleImageView = holder.getView(R.id.iv_avatar)
        showAvatar(data.doctorAvatarUrl, ivAvatar)

        val voiceLength = data.voiceLength
        holder.setText(R.id.tv_voice_length, "${voiceLength}\"")

        val imgView: ImageView = holder.getView(R.id.iv_voice)
        val ll_voice: LinearLayout = holder.getView(R.id.ll_voice)

        downloadVoice(data.voiceUrl, imgView, ll_voice)

        // The voice bubble, not the whole row, is the long-click target.
        holder.addOnLongClickListener(R.id.ll_voice)
    }

    /**
     * 显示医生图片消息
     */
    fun showDoctorPicture(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        val ivAvatar: CircleImageView = holder.getView(R.id.iv_avatar)
        showAvatar(data.doctorAvatarUrl, ivAvatar)

        val rvImg: RecyclerView = holder.getView(R.id.rv_img)
        picturesClick(data, rvImg, data.pictureUrls, pressView = rvImg)

        // The grid's own long-press, set in picturesClick with rvImg as pressView, posts the
        // event. This line also registers the RecyclerView as a child long-click target.
        holder.addOnLongClickListener(R.id.rv_img)
    }

    /**
     * 显示医生图文消息
     */
    fun showDoctorTextImg(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        val ivAvatar: CircleImageView = holder.getView(R.id.iv_avatar)
        showAvatar(data.doctorAvatarUrl, ivAvatar)

        holder.setText(R.id.tv_chat_content, data.switchMsgText(data.content))

        val rvImg: RecyclerView = holder.getView(R.id.rv_img)
        // As with picture messages, rvImg is passed as pressView so that a long press on a
        // thumbnail posts an event for this 205 row.
        picturesClick(data, rvImg, data.pictureUrls, pressView = rvImg)

        holder.addOnLongClickListener(R.id.tv_chat_content)
    }

    /**
     * 显示医生文章消息
     */
    fun showDoctorArticle(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        val ivAvatar: CircleImageView = holder.getView(R.id.iv_avatar)
        showAvatar(data.doctorAvatarUrl, ivAvatar)

        val content = data.switchMsgText(data.content)
        holder.setText(R.id.tv_chat_content, content)

        val tvChatContent: TextView = holder.getView(R.id.tv_chat_content)
        // A tap opens the article parsed from this message's content, and a long press stays
        // available through the registered child target.
        tvChatContent.clickDelay {
            articleClick(data)
        }

        holder.addOnLongClickListener(R.id.tv_chat_content)
    }

    /**
     * 显示医生门诊消息
     */
    fun showDoctorOutPatient(
        holder: BaseViewHolder,
        data: ConsultChatData,
    ) {
        val ivAvatar: CircleImageView = holder.getView(R.id.iv_avatar)
        showAvatar(data.doctorAvatarUrl, ivAvatar)

        val content = data.switchMsgText(data.content)
        holder.setText(R.id.tv_chat_content, content)

        val tvChatContent: TextView = holder.getView(R.id.tv_chat_content)
        // The handler is built without this item's data, unlike the click handlers built for the
        // previous-consultation and patient info rows.
        tvChatContent.clickDelay(DoctorOutPatientClick())

        holder.addOnLongClickListener(R.id.tv_chat_content)
    }

    fun showAvatar(
        url: String?,
        view: ImageView,
    ) {
        // Patient and doctor avatars both pass through here with the same default mipmap resource
        // as the second argument.
        view.displayImage(url, R.mipmap.common_gride_default)
    }

    /**
     * 处理图片显示和点击
     */
    fun picturesClick(
        data: ConsultChatData,
        recyclerView: RecyclerView,
        pictureUrls: ArrayList<String>?,
        spanCount: Int? = null,
        pressView: View? = null,
    ) {
        // Null or empty lists return before any view is touched, so the RecyclerView keeps
        // whatever layout manager and adapter it already had.
        if (pictureUrls.isNullOrEmpty()) {
            return
        }
        // 根据图片列表不同，设置GridLayoutManager样式
        val gridSpanCount = spanCount ?: when (pictureUrls.size) {
            1 -> 1
            2 -> 2
            else -> 3
        }
        // A recycled RecyclerView keeps its decorations, so the transparent divider is added only
        // once instead of stacking one per bind.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    mContext, 2, 0,
                    mContext.resources.getColor(R.color.transparent, null)
                )
            )
        }
        // A new layout manager and adapter are created on every bind, wrapping the current list.
        recyclerView.layoutManager = GridLayoutManager(mContext, gridSpanCount)
        val imgAdapter =
            PatientImgAdapter(R.layout.consult_item_patient_img, pictureUrls)
        recyclerView.adapter = imgAdapter

        // The bounds check stops a stale position from indexing past the list. The preview pop-up
        // gets the full list and opens at the tapped index.
        imgAdapter.setOnItemClickListener { _, _, position ->
            if (position < pictureUrls.size) {
                CheckImgPop(mContext, pictureUrls, position).showPopupWindow()
            }
        }
        // The long press is always consumed by returning true. An event is posted only for doctor
        // picture (202) and doctor text-image (205) rows that supplied a pressView, and patient
        // rows pass none.
        imgAdapter.setOnItemLongClickListener { _, _, _ ->
            // 医生图文消息和医生图片消息长按
            if ((data.layoutType == 202 || data.layoutType == 205) && pressView != null) {
                EventBus.getDefault().post(ConsultChatLongClickEvent(pressView, data))
            }
            true
        }
    }

    /**
     * 处理点击文章链接事件
     */
    fun articleClick(data: ConsultChatData) {
        // When getParseArticleUrl returns null, the model keeps its defaults and navigation still
        // happens.
        val articleData = data.getParseArticleUrl(data.content)
        val articleModel = ArticleModel()
        if (articleData != null) {
            articleModel.id = articleData.articleId
            // A non-numeric articleType makes toInt throw, and the exception is caught and printed
            // so the id is still used.
            try {
                if (!articleData.articleType.isNullOrEmpty()) {
                    articleModel.articleType = articleData.articleType!!.toInt()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Only the id goes into the bundle, under key article_id, which is wrapped as
        // router_bundle for the article details route.
        val bundle = Bundle()
        bundle.putString("article_id", articleModel.id)
        ARouter.getInstance().build("/article_new/ArticleDetailsActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    /**
     * 初始化语音播放图标
     */
    fun updatePlayVoice() {
        // Voice rows are found by a non-empty voiceUrl rather than by layoutType, so every row
        // carrying a URL gets reset.
        if (!mData.isNullOrEmpty()) {
            for (i in 0 until mData.size) {
                val voicePath = mData[i].voiceUrl
                if (voicePath.isNullOrEmpty()) {
                    continue
                }

                try {
                    // If the lookup or either cast fails, for instance when no view comes back for
                    // that position, the exception is printed and the loop moves on to the next
                    // row.
                    val view = getViewByPosition(i, R.id.iv_voice)
                    val anim = (view as ImageView).drawable as AnimationDrawable
                    // Stopping the animation and selecting frame 0 returns the icon to its first
                    // frame.
                    anim.stop()
                    anim.selectDrawable(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 下载语音文件，并进行播放
     */
    fun downloadVoice(
        url: String?,
        imgView: ImageView,
        layout: LinearLayout,
    ) {
        // Nothing is fetched at bind time. Setting the listener replaces any earlier one left on
        // this recycled layout.
        layout.setOnClickListener {
            // Resetting every icon first means an icon animated for another row is stopped before
            // this clip starts.
            updatePlayVoice()

            // The callback receives this adapter and the tapped row's icon view, and url may still
            // be null here.
            SPlayer.instance().playByUrl(url, DownloadVoiceCallback(this, imgView))
        }
    }
}

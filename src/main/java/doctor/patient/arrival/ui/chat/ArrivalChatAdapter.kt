/*
 * Renders a consultation chat history as a RecyclerView with several row types. The init block
 * maps each numeric type to a layout, and convert sends each item to the show method for its
 * layoutType. Text, picture and patient-info rows share updateImgList and updateChatContentLayout.
 * Voice rows go through downloadVoice, which plays audio through the shared SPlayer and animates
 * that row's icon; before each play, updatePlayVoice resets the icons on every voice row. Buttons
 * are only registered as child click or long-click views, so the code that owns the adapter
 * handles the actual actions. Doctor-side avatars come from the logged-in user's data, and
 * patient-side avatars come from the item.
 */
package doctor.patient.arrival.ui.chat

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.old.adapter.BaseMultiItemQuickAdapter
import com.old.adapter.BaseViewHolder
import com.brivonex.commlib.utils.HtmlClickUtil
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.recyclerview.DividerItemDecoration
import com.brivonex.image.data.UploadData
import com.brivonex.image.loader.displayCircleImage
import com.brivonex.image.ui.ImgAdapter
import com.brivonex.login_export.service.LoginService
import com.brivonex.media.audio.SPlayer
import com.brivonex.media.audio.listener.PlayerListener
import com.brivonex.media.audio.player.SMediaPlayer
import com.elvishew.xlog.XLog
import de.hdodenhof.circleimageview.CircleImageView
import doctor.patient.arrival.R
import doctor.patient.arrival.data.ArrivalChatTypeData

/**
 * 聊天记录适配器
 */

class ArrivalChatAdapter(data: MutableList<ArrivalChatTypeData>?) : BaseMultiItemQuickAdapter<ArrivalChatTypeData, BaseViewHolder>(data) {
    /**
     * Log tag passed to every XLog call in the voice playback callbacks.
     */
    private val TAG = "ArrivalChatAdapter"

    /**
     * These type numbers must match the values convert switches on, because a layoutType decides
     * both which layout is inflated and which show method binds it.
     */
    init {
        addItemType(1, R.layout.arrival_item_chat_patient)
        addItemType(2, R.layout.arrival_item_chat_doctor)
        addItemType(15, R.layout.arrival_chat_revocation_item)
        addItemType(3, R.layout.arrival_item_chat_patient_info)
        addItemType(4, R.layout.arrival_item_chat_date)
        addItemType(11, R.layout.arrival_chat_voice_left_item)
        addItemType(12, R.layout.arrival_chat_voice_right_item)
        addItemType(13, R.layout.arrival_chat_init_diagnosis_info)
        addItemType(14, R.layout.arrival_chat_electronic_prescription_item)
    }

    /**
     * A layoutType with no branch here is inflated but left unbound, so the row keeps whatever
     * values its recycled views already hold.
     */
    override fun convert(holder: BaseViewHolder, item: ArrivalChatTypeData) {
        when (item.layoutType) {
            1 -> {
                showChatPatientLayout(holder, item)
            }
            11 -> {
                showChatPatientVoiceLayout(holder, item)
            }
            2 -> {
                showChatDoctorLayout(holder, item)
            }
            12 -> {
                showChatDoctorVoiceLayout(holder, item)
            }
            3 -> {
                showPatientInfoLayout(holder, item)
            }
            4 -> {
                showChatDateLayout(holder, item)
            }
            15 -> {
                showChatRevocationLayout(holder, item)
            }
            13 -> {
                showChatInitDiagnosisInfo(holder, item)
            }
            14 -> {
                showElectronicPrescriptionCard(holder, item)
            }
        }
    }
    
    /**
     * 电子处方
     */
    fun showElectronicPrescriptionCard(helper: BaseViewHolder, item: ArrivalChatTypeData){
        // Every field is read through safe calls, so a missing card or prescriptionCard passes
        // null to setText and does not throw here.
        val data = item.patientArrivalCardData
        helper.setText(R.id.tv_disease,data?.prescriptionCard?.diagnosticResults)
        helper.setText(R.id.tv_time,data?.prescriptionCard?.createTime)
        helper.setText(R.id.tv_status,data?.prescriptionCard?.makeStatus())
        // Only tv_check is registered, so taps on it reach the adapter's child click listener
        // while the rest of the card does not respond.
        helper.addOnClickListener(R.id.tv_check)
        
    }

    /**
     * 初诊信息
     */
    fun showChatInitDiagnosisInfo(helper: BaseViewHolder, item: ArrivalChatTypeData) {
        val drugAllergyHistory = item.patientArrivalCardData?.initialDiagnosisCard?.drugAllergyHistory
        val confirmedDisease = item.patientArrivalCardData?.initialDiagnosisCard?.confirmedDisease
        helper.setText(R.id.tv_drug, drugAllergyHistory)
        helper.setText(R.id.tv_disease, confirmedDisease)
        val rvImgList = helper.getView<RecyclerView>(R.id.rv_list)
        val list: ArrayList<String>? = item.patientArrivalCardData?.initialDiagnosisCard?.pictureUrls
        // When pictures exist, the grid shows at most 4 columns and the placeholder text is
        // cleared; otherwise the grid is hidden and the placeholder reads 未上传.
        if (null != list && list.isNotEmpty()) {
            rvImgList.visible()
            helper.setText(R.id.tv_no_image, "")
            updateImgList(rvImgList, list, 4)
        } else {
            rvImgList.gone()
            helper.setText(R.id.tv_no_image, "未上传")
        }
        val tvPrescribeMedicine = helper.getView<TextView>(R.id.tv_prescribe_medicine)
        val status = item.status
        // The prescribe button is shown only when status is exactly 2; null and every other value
        // hide it.
        if (status != 2) {
            tvPrescribeMedicine.gone()
        } else {
            tvPrescribeMedicine.visible()
        }
        // The listener is registered even when the button is hidden, so no click can arrive until
        // a later bind with status 2 makes it visible.
        helper.addOnClickListener(R.id.tv_prescribe_medicine)
    }


    /**
     * 撤回提示
     */
    fun showChatRevocationLayout(helper: BaseViewHolder, item: ArrivalChatTypeData) {
        val tvRevocationTitle = helper.getView<TextView>(R.id.tv_revocation_title)
        val tvReset = helper.getView<TextView>(R.id.tv_reset)
        val content = item.arrivalChatData?.content
        // Both branches set the gravity, so a recycled row never keeps the alignment of the item
        // it showed before. With no content the reset link is hidden and the title is centred;
        // otherwise the link is shown and the title is right-aligned.
        if (content.isNullOrEmpty()) {
            tvReset.gone()
            tvRevocationTitle.gravity = Gravity.CENTER
        } else {
            tvReset.visible()
            helper.addOnClickListener(R.id.tv_reset)
            tvRevocationTitle.gravity = Gravity.RIGHT
        }
    }

    /**
     * 患者语音
     */
    fun showChatPatientVoiceLayout(helper: BaseViewHolder, item: ArrivalChatTypeData) {
        //头像
        val imgAvatar = helper.getView<CircleImageView>(R.id.iv_avatar)
        // The patient avatar URL comes from the item, and img_pic_avatar is passed to
        // displayCircleImage along with it.
        val avatarUrl = item.patientAvatarUrl
        imgAvatar.displayCircleImage(avatarUrl, R.mipmap.img_pic_avatar)
        // 语音时长
        helper.setText(R.id.tv_voice_length, "${item.voiceLength}\"");
        val ivVoice = helper.getView<ImageView>(R.id.iv_voice)
        val layVoice = helper.getView<LinearLayout>(R.id.ll_voice)
        downloadVoice(item.voiceUrl, ivVoice, layVoice)
    }

    /**
     * 医生语音
     */
    fun showChatDoctorVoiceLayout(helper: BaseViewHolder, item: ArrivalChatTypeData) {
        //头像
        val imgAvatar = helper.getView<CircleImageView>(R.id.iv_avatar)
        // The doctor avatar is the current logged-in user's headImg, looked up through the ARouter
        // LoginService, rather than a field of the item.
        val data = ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
        val avatarUrl = data.headImg
        imgAvatar.displayCircleImage(avatarUrl, R.mipmap.img_pic_avatar)
        // 语音时长
        helper.setText(R.id.tv_voice_length, "${item.voiceLength}\"");
        val ivVoice = helper.getView<ImageView>(R.id.iv_voice)
        val layVoice = helper.getView<LinearLayout>(R.id.ll_voice)
        downloadVoice(item.voiceUrl, ivVoice, layVoice)
        // Only the doctor's voice bubble accepts long clicks; the patient voice row registers
        // none.
        helper.addOnLongClickListener(R.id.ll_voice)
    }

    /**
     * 医生视频或者图文
     */
    fun showChatDoctorLayout(helper: BaseViewHolder, item: ArrivalChatTypeData) {
        val rvImgDoctor = helper.getView<RecyclerView>(R.id.rv_img_doctor)
        updateImgList(rvImgDoctor, item.patientPics)
        val tvDoctorText = helper.getView<TextView>(R.id.tv_doctor_text)
        // Non-empty content is handed to HtmlClickUtil, which sets the text; empty or null content
        // hides the bubble.
        updateChatContentLayout(tvDoctorText, item.content)
        //头像
        val data = ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
        val imgAvatar = helper.getView<ImageView>(R.id.iv_doctor_avatar)
        val avatarUrl = data.headImg
        imgAvatar.displayCircleImage(avatarUrl, R.mipmap.img_pic_avatar)
        // The long click is attached to the text view only, not to the picture grid or the avatar.
        helper.addOnLongClickListener(R.id.tv_doctor_text)
    }

    /**
     * 患者图文或者视频
     */
    fun showChatPatientLayout(helper: BaseViewHolder, item: ArrivalChatTypeData) {
        val rvImgPatient = helper.getView<RecyclerView>(R.id.rv_img_patient)
        updateImgList(rvImgPatient, item.patientPics)
        val tvPatientText = helper.getView<TextView>(R.id.tv_patient_text)
        updateChatContentLayout(tvPatientText, item.content)
        //头像
        val imgAvatar = helper.getView<ImageView>(R.id.iv_patient_avatar)
        val avatarUrl = item.patientAvatarUrl
        imgAvatar.displayCircleImage(avatarUrl, R.mipmap.img_pic_avatar)
    }

    /**
     * 接诊接待栏
     */

    @SuppressLint("SetTextI18n")
    fun showPatientInfoLayout(helper: BaseViewHolder, item: ArrivalChatTypeData) {
        val tvCommunityName = helper.getView<TextView>(R.id.tv_community)
        tvCommunityName.text = item.communityName
        val rvImgDoctor = helper.getView<RecyclerView>(R.id.rv_img_doctor)
        updateImgList(rvImgDoctor, item.pictureUrls)
        //线上会诊标志
        val imgRecheck = helper.getView<TextView>(R.id.iv_recheck)
        // Comparing with true treats a null furtherConsultationRemark the same as false, which
        // hides the mark.
        if (item.furtherConsultationRemark == true) {
            imgRecheck.visible()
        } else {
            imgRecheck.gone()
        }
        //处方
        val tvPrescription = helper.getView<TextView>(R.id.tv_prescription)
        val tvReject = helper.getView<TextView>(R.id.tv_reject)
        val tvAgree = helper.getView<TextView>(R.id.tv_agree)
        val vLine = helper.getView<View>(R.id.v_line_1)
        val vSeparate = helper.getView<View>(R.id.view_separate)
        val layReceiverBar = helper.getView<View>(R.id.ll_receiver_bar)
        val ivDetail = helper.getView<ImageView>(R.id.iv_detail)
        val tvReceiver = helper.getView<TextView>(R.id.tv_diagnose)
        // Hiding the prescription button first resets any recycled row, and only arrivalStatus 5
        // turns it back on.
        tvPrescription.gone()
        // arrivalStatus 5 shows the prescription and diagnose controls and hides the accept/reject
        // bar; any other arrivalStatus shows the bar and lets status decide the buttons.
        if (item.arrivalStatus == 5) {
            tvPrescription.visible()
            vLine.gone()
            layReceiverBar.gone()
            tvReceiver.visible()
        } else {
            tvReceiver.gone()
            vLine.visible()
            layReceiverBar.visible()
            // The first bind stores each button's text from the layout in its tag. A recycled row
            // that was changed to 已接收患者 can then get its original label back when a later item has
            // status 1.
            if (tvAgree.tag == null) tvAgree.tag = tvAgree.text
            if (tvReject.tag == null) tvReject.tag = tvReject.text
            // Status 1 enables both buttons, 2 and 4 show a disabled accept button, and 3 shows a
            // disabled reject button. Any other status leaves the buttons as the previous binding
            // set them.
            when (item.status) {
                1 -> {
                    tvReject.visible()
                    vSeparate.visible()
                    tvAgree.visible()
                    tvAgree.isEnabled = true
                    tvAgree.text = tvAgree.tag as CharSequence
                    tvReject.isEnabled = true
                    tvReject.text = tvReject.tag as CharSequence
                }
                2, 4 -> {
                    tvReject.gone()
                    vSeparate.gone()
                    tvAgree.visible()
                    tvAgree.isEnabled = false
                    tvAgree.text = "已接收患者"
                }
                3 -> {
                    tvReject.visible()
                    vSeparate.gone()
                    tvAgree.gone()
                    tvReject.isEnabled = false
                    tvReject.text = "已拒绝患者"
                }

            }

        }

        //患者头像
        val imgAvatar = helper.getView<ImageView>(R.id.iv_patient_avatar)
        val avatarUrl = item.patientAvatarUrl
        imgAvatar.displayCircleImage(avatarUrl, R.mipmap.img_pic_avatar)
        //患者 姓名、性别、年龄
        helper.setText(R.id.tv_info, "${item.patientTrueName}" + "  ${item.patientSex}" + "  ${item.patientNewAge}")
        helper.setText(R.id.tv_desc, item.descriptive)

        // The continuation-prescription mark is shown only when continuePrescriptionType is true;
        // null hides it.
        if (item.continuePrescriptionType == true) {
            // 显示续方标记
            ivDetail.visible()
        } else {
            ivDetail.gone()
        }


        // These child clicks are registered for every patient-info row, whether or not the views
        // are visible at the moment.
        helper.addOnClickListener(R.id.tv_reject)
                .addOnClickListener(R.id.tv_agree)
                .addOnClickListener(R.id.tv_prescription)
                .addOnClickListener(R.id.ll_patient_info)
                .addOnClickListener(R.id.iv_detail)
        // The diagnose button is registered as clickable only in the same arrivalStatus 5 case
        // that makes it visible.
        if (item.arrivalStatus == 5) {
            helper.addOnClickListener(R.id.tv_diagnose)
        }

    }

    /**
     * 问诊结束提醒
     */
    fun showChatDateLayout(helper: BaseViewHolder, item: ArrivalChatTypeData) {
        val tvDate = helper.getView<TextView>(R.id.tv_date)
        val tvContent = helper.getView<TextView>(R.id.tv_content)
        val layContent = helper.getView<LinearLayout>(R.id.ll_content)
        // Content and time are checked separately, so a row can show the reminder text, the date,
        // both, or neither.
        if (item.content.isNullOrEmpty()) {
            layContent.gone()
        } else {
            layContent.visible()
            tvContent.text = item.content
        }
        if (item.time.isNullOrEmpty()) {
            tvDate.gone()
        } else {
            tvDate.visible()
            // End-of-session rows put the fixed 本次咨询已结束 prefix before the time; other rows show
            // the time alone.
            if (item.isEndTimeLayout) {
                helper.setText(R.id.tv_date, "本次咨询已结束 ${item.time}")
            } else {
                helper.setText(R.id.tv_date, item.time)
            }

        }
    }

    /**
     * 更新图片列表
     */
    fun updateImgList(rvImgPatient: RecyclerView, list: ArrayList<String>? = ArrayList(), integer: Int? = 3) {
        // A null or empty list hides the grid. Otherwise the grid is rebuilt on every bind with a
        // new adapter and layout manager.
        if (null != list && list.isNotEmpty()) {
            rvImgPatient.visible()
            var dataList = ArrayList<UploadData>()
            list.forEach {
                // Each URL is wrapped in an UploadData with corner 5 and size 66 by 66.
                dataList.add(UploadData(it, imgCorner = 5, imgWith = 66, imgHeight = 66))
            }
            val imageAdapter = ImgAdapter(R.layout.image_rv_img_item, dataList)
            // 列数不超过 integer
            var spanCount = dataList.size
            val imgSize = dataList.size
            if (imgSize >= integer!!) {
                spanCount = integer
                // A decoration is added only when the grid has none, so rebinding does not stack
                // decorations. A recycled grid therefore keeps whichever variant, 2 or 0, it
                // received first.
                if (rvImgPatient.itemDecorationCount == 0) {
                    rvImgPatient.addItemDecoration(DividerItemDecoration(mContext, 2, 30, mContext.resources.getColor(R.color.transparent)))
                }
            } else {
                if (rvImgPatient.itemDecorationCount == 0) {
                    rvImgPatient.addItemDecoration(DividerItemDecoration(mContext, 0, 30, mContext.resources.getColor(R.color.transparent)))
                }
            }
            rvImgPatient.layoutManager = GridLayoutManager(mContext, spanCount)
            rvImgPatient.adapter = imageAdapter
            // Tapping a picture opens it at full size through showBigImg, which needs mContext to
            // be a FragmentActivity or the cast throws.
            imageAdapter.setOnItemClickListener { _, _, position -> imageAdapter.showBigImg(mContext as FragmentActivity, dataList[position]) }
        } else {
            rvImgPatient.gone()
        }
    }

    /**
     * 更新聊天内容框
     */
    fun updateChatContentLayout(tvChatContent: TextView, content: String?) {
        // Hiding the view on empty content keeps an empty bubble from showing for picture-only
        // messages.
        if (content.isNullOrEmpty()) {
            tvChatContent.gone()
        } else {
            tvChatContent.visible()
            HtmlClickUtil.get().textHtmlClick(tvChatContent, content)
        }
    }

    /**
     * 下载语音
     */
    private fun downloadVoice(url: String?, ivVoice: ImageView, layVoice: LinearLayout) {
        // Nothing is fetched until the voice bubble is tapped. Each tap resets all voice
        // animations and then asks the SPlayer instance to play this row's URL.
        layVoice.setOnClickListener {
            // Resetting first means the icon of any other row that was animating goes back to its
            // first frame before this one starts.
            updatePlayVoice()
            SPlayer.instance().playByUrl(url, object : PlayerListener {
                override fun Loading(player: SMediaPlayer?, progress: Int) {
                    XLog.tag(TAG).d("Loading")
                }

                override fun LoadSuccess(player: SMediaPlayer?) {
                    XLog.tag(TAG).d("LoadSuccess")
                    //加载成功
                    if (null != player) {
                        // On load success the player toggles. If it is already playing, it stops
                        // and the icon returns to frame 0; otherwise playback and the icon
                        // animation start together.
                        if (player.isPlaying) {
                            player.stop()
                            // The cast assumes the iv_voice drawable in both voice layouts is an
                            // AnimationDrawable.
                            val animation = ivVoice.drawable as AnimationDrawable
                            animation.stop()
                            animation.selectDrawable(0)
                        } else {
                            player.start()
                            val animation = ivVoice.drawable as AnimationDrawable
                            animation.start()
                        }
                    }
                }

                // When playback finishes, the player is stopped and the icon is reset to its first
                // frame, the same way a manual stop does.
                override fun onCompletion(player: SMediaPlayer?) {
                    XLog.tag(TAG).d("onCompletion")
                    player?.stop()
                    val animation = ivVoice.drawable as AnimationDrawable
                    animation.stop()
                    animation.selectDrawable(0)
                }

                // A load failure is only logged; the icon is not touched.
                override fun onError(e: java.lang.Exception?) {
                    XLog.tag(TAG).d("onError:加载失败 + " + e?.printStackTrace())
                }

            })
        }
    }

    /**
     * 更新播放的语音列表
     */
    private fun updatePlayVoice() {
        // Every item with a non-empty voiceUrl is checked by its position in mData.
        if (!mData.isNullOrEmpty()) {
            repeat(mData.size) {
                if (!mData[it].voiceUrl.isNullOrEmpty()) {
                    try {
                        // If the lookup does not give an ImageView with an AnimationDrawable, the
                        // cast throws. The exception is caught and printed so the loop goes on to
                        // the remaining rows.
                        val ivVoice = getViewByPosition(it, R.id.iv_voice) as ImageView
                        val animation = ivVoice.drawable as AnimationDrawable
                        animation.stop()
                        animation.selectDrawable(0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }
}

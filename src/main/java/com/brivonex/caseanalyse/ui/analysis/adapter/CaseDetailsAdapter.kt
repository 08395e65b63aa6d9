/*
 * Turns one DiseaseData into a scrolling consultation thread. Position 0 is the patient's opening
 * question, position 1 is the doctor's first answer (text or voice), and every later position
 * shows dialogs[position - 2]. getItemViewType picks a type from the position and the record's
 * fields, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, passing
 * text through getSpannableInfo to colour or mask ranges. Photo grids toggle an "rm" prefix in
 * mData's own url and id lists. Clicks go out as integer codes through RecyclerItemClick, and
 * voice taps through OnVoicePlayListener.
 */
package com.brivonex.caseanalyse.ui.analysis.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.article_export.data.DiseaseData
import com.brivonex.caseanalyse.R
import com.brivonex.commbean.MosaicPosition
import com.brivonex.image.loader.displayImage
import com.brivonex.utils.html.HtmlUtil
import com.brivonex.utils.os.DensityUtil

/**
 * mData is read on every bind and also changed in place: mosaic toggles rewrite its picture url
 * and id lists, and getSpannableInfo clamps its MosaicPosition objects. Other holders of the same
 * DiseaseData see these changes.
 */
class CaseDetailsAdapter(val mContext: Context, val mData: DiseaseData) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnItemClick is called; every click path uses a safe call, so clicks before
     * then are dropped.
     */
    private var itemClick: RecyclerItemClick? = null
    private var mVoicePlayListener: OnVoicePlayListener? = null
    /**
     * Chooses the first-question layout in onCreateViewHolder and is copied into each photo
     * adapter at bind time. Set it before the list creates its holders, because holders already
     * made keep the layout they were inflated with.
     */
    private var isArticleDetailsAdapter = false

    /**
     * Both widths stay 0 until the first voice item is bound, then they are cached for every later
     * voice bubble.
     */
    private var maxWidth = 0
    private var minWidth = 0

    /**
     * Replaces any earlier listener. It is read only when a click happens, so it can be set before
     * or after the adapter is attached.
     */
    fun setOnItemClick(itemClick: RecyclerItemClick) {
        this.itemClick = itemClick
    }

    fun setVoicePlayListener(mVoicePlayListener: OnVoicePlayListener) {
        this.mVoicePlayListener = mVoicePlayListener
    }

    fun setArticleDetailsAdapter(isArticleDetailsAdapter: Boolean) {
        this.isArticleDetailsAdapter = isArticleDetailsAdapter
    }

    /**
     * CHAT_DOCTOR_MODEL and FIRST_DOCTOR_MODEL inflate the same layout but get different holder
     * classes, so onBindViewHolder can tell a dialog reply from the first answer. Unknown types
     * fall back to the dialog-reply holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)
        return when (viewType) {
            ItemType.CHAT_PATIENT_MODEL -> PatientQuestionHolder(layoutInflater.inflate(R.layout.case_details_patient, parent, false))
            // Only the opening question has a separate article layout; every other type uses the
            // same layout in both modes.
            ItemType.CHAT_FIRST_PATIENT_MODEL -> FirstQuestionHolder(
                if (isArticleDetailsAdapter) {
                    layoutInflater.inflate(R.layout.case_details_patient_first_article, parent, false)
                } else {
                    layoutInflater.inflate(R.layout.case_details_patient_first, parent, false)
                }
            )
            ItemType.CHAT_DOCTOR_MODEL -> DoctorQuestionHolder(layoutInflater.inflate(R.layout.case_details_doctor, parent, false))
            ItemType.FIRST_DOCTOR_MODEL -> FirstDoctorQuestionHolder(layoutInflater.inflate(R.layout.case_details_doctor, parent, false))
            ItemType.VOICE_DOCTOR_MODEL -> DoctorVoiceHolder(layoutInflater.inflate(R.layout.case_details_voice_doctor, parent, false))
            else -> DoctorQuestionHolder(layoutInflater.inflate(R.layout.case_details_doctor, parent, false))
        }
    }

    /**
     * An empty or null dialogs list still gives 2 items, for the opening question and the first
     * answer.
     */
    override fun getItemCount(): Int {
        // The first question and the first answer come before the dialogs
        return (mData.dialogs?.size ?: 0) + 2
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, itemPosition: Int) {
        when (holder) {
            is FirstQuestionHolder -> {
                holder.patientPhoto.displayImage(mData.userPic, R.drawable.common_bg_head)

                // Both labels get their colour and weight from spans over their full length, and
                // the case text is then appended after its label.
                val disaseDescription = "病例描述："
                val conditionSpannable = SpannableString("病例描述：")
                val color = ContextCompat.getColor(mContext, R.color.C_999999)
                conditionSpannable.setSpan(ForegroundColorSpan(color), 0, disaseDescription.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                conditionSpannable.setSpan(StyleSpan(Typeface.NORMAL), 0, disaseDescription.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val help = "希望获得的帮助："
                val helpSpannable = SpannableString(help)
                val helpColor = ContextCompat.getColor(mContext, R.color.C_2D2D2D)
                helpSpannable.setSpan(ForegroundColorSpan(helpColor), 0, help.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                helpSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, help.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Assigning the label resets any text left from an earlier bind of a recycled
                // holder before the new content is appended. append keeps the spans that
                // getSpannableInfo built.
                holder.conditionDescriptionTv.text = conditionSpannable
                val str = mData.qcontent.toString()
                holder.conditionDescriptionTv.append(getSpannableInfo(str, mData.qContentMosaicPositions, ContextCompat.getColor(mContext, R.color.C_424242)))
                holder.helpTv.text = helpSpannable
                // The help row is hidden when qneed is null or empty. In that case helpTv still
                // holds only its label, but it is not shown.
                if (mData.qneed?.isNotEmpty() == true) {
                    holder.helpTv.visibility = View.VISIBLE
                    holder.helpTv.append(
                        getSpannableInfo(
                            (mData.qneed.toString()),
                            mData.qHelpMosaicPositions,
                            ContextCompat.getColor(mContext, R.color.C_424242)
                        )
                    )
                } else {
                    holder.helpTv.visibility = View.GONE
                }

                // Code 16 reports a tap on the case description and code 17 a tap on the help
                // text. Both send null data.
                holder.conditionDescriptionTv.setOnClickListener {
                    itemClick?.onItemClickListener(16, null, itemPosition)
                }

                holder.helpTv.setOnClickListener {
                    itemClick?.onItemClickListener(17, null, itemPosition)
                }

                // With fewer than three pictures, the grid gets one column per picture and an
                // explicit width. With three or more, it uses three columns and wraps its content.
                if (mData.picUrls?.isNotEmpty() == true) {
                    holder.picUrls.visibility = View.VISIBLE
                    val layoutParams = holder.picUrls.layoutParams as (LinearLayout.LayoutParams)
                    if (mData.picUrls!!.size < 3) {
                        holder.picUrls.layoutManager = GridLayoutManager(mContext, mData.picUrls!!.size)
                        // Each picture gets a third of the screen width minus 130dp. Example: a
                        // 1080px screen at 3x density gives (1080 - 390) / 3 = 230, so two
                        // pictures make a 460px grid. Integer division drops any remainder.
                        layoutParams.width =
                            (DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 130)) / 3 * mData.picUrls!!.size
                        holder.picUrls.layoutParams = layoutParams
                    } else {
                        holder.picUrls.layoutManager = GridLayoutManager(mContext, 3)
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        holder.picUrls.layoutParams = layoutParams
                    }

                    val picUrls = mData.picUrls
                    val picIds = mData.picIds
                    val photoAdapter = CaseDetailsPhotoAdapter(R.layout.case_details_photo, picUrls)
                    holder.picUrls.adapter = photoAdapter
                    photoAdapter.isArticleDetailsAdapter = isArticleDetailsAdapter
                    // Only taps on iv_mosaic_btn reach the child-click handler; taps elsewhere on
                    // a photo go to the item-click handler below.
                    photoAdapter.addChildClickViewIds(R.id.iv_mosaic_btn)
                    // The "rm" prefix marks a photo as masked; a click toggles it on the url and the id
                    photoAdapter.setOnItemChildClickListener { adapter, _, position ->
                        val url = adapter.getItem(position) as String
                        val url2: String = if (url.startsWith("rm")) {
                            url.removePrefix("rm")
                        } else {
                            "rm$url"
                        }
                        // picUrls is the same list object as mData.picUrls, so the toggled url
                        // stays in the case data and is what later viewers are given.
                        picUrls?.set(position, url2)
                        photoAdapter.notifyItemChanged(position)
                        // The id at the same index is toggled in step with the url. picIds must be
                        // non-null and as long as picUrls, otherwise the !! check or the get call
                        // throws.
                        var id = picIds?.get(position)
                        val s = if (id?.startsWith("rm")!!) {
                            id.removePrefix("rm")
                        } else {
                            "rm$id"
                        }
                        picIds?.set(position, s)
                    }
                    // Code 18 carries a LookAdapterImage holding the whole url and id lists plus
                    // the tapped index, so the receiver can page through every picture.
                    photoAdapter.setOnItemClickListener { _, _, position ->
                        val lookAdapterImage = LookAdapterImage()
                        lookAdapterImage.photoModelList = mData.picUrls
                        lookAdapterImage.photoIdList = mData.picIds
                        lookAdapterImage.position = position
                        itemClick?.onItemClickListener(18, lookAdapterImage, itemPosition)
                    }
                    // The mosaic label appears only when there are pictures to mask.
                    holder.mosaic.visibility = View.VISIBLE
                } else {
                    holder.picUrls.visibility = View.GONE
                    holder.mosaic.visibility = View.GONE
                }
            }
            is PatientQuestionHolder -> {
                // run on the list calls get, so a position outside dialogs throws, and a null
                // dialogs list yields null.
                val dialogs = mData.dialogs?.run {
                    get(itemPosition - 2)
                }
                holder.patientPhoto.displayImage(mData.userPic, R.drawable.common_bg_head)
                // Patient dialog text is drawn in common_c_333333. The bubble is hidden when the
                // content is null or empty.
                if (dialogs?.content?.isNotEmpty() == true) {
                    holder.answerContent.text = getSpannableInfo(
                        dialogs.content.toString(),
                        dialogs.mosaicPositions,
                        ContextCompat.getColor(mContext, R.color.common_c_333333)
                    )
                    holder.answerContent.visibility = View.VISIBLE
                } else {
                    holder.answerContent.visibility = View.GONE
                }

                // Code 19 reports a tap on any dialog bubble, whether from the patient or the
                // doctor.
                holder.answerContent.setOnClickListener {
                    itemClick?.onItemClickListener(19, null, itemPosition)
                }
                if (dialogs?.picUrls?.isNotEmpty() == true) {
                    holder.imageRecycler.visibility = View.VISIBLE
                    val layoutParams = holder.imageRecycler.layoutParams as LinearLayout.LayoutParams
                    // Same sizing rule as the opening question: one column per picture below
                    // three, otherwise three columns at WRAP_CONTENT.
                    if (dialogs!!.picUrls!!.size < 3) {
                        holder.imageRecycler.layoutManager = GridLayoutManager(mContext, dialogs.picUrls!!.size)
                        layoutParams.width =
                            (DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 130)) / 3 * dialogs.picUrls!!.size
                        holder.imageRecycler.layoutParams = layoutParams
                    } else {
                        holder.imageRecycler.layoutManager = GridLayoutManager(mContext, 3)
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        holder.imageRecycler.layoutParams = layoutParams
                    }

                    val dataSourceModel = dialogs.picUrls
                    val photoAdapter = CaseDetailsPhotoAdapter(R.layout.case_details_photo, dataSourceModel)
                    photoAdapter.isArticleDetailsAdapter = isArticleDetailsAdapter
                    photoAdapter.addChildClickViewIds(R.id.iv_mosaic_btn)
                    photoAdapter.setOnItemChildClickListener { adapter, _, position ->
                        val url = adapter.getItem(position) as String
                        val url2: String = if (url.startsWith("rm")) {
                            url.removePrefix("rm")
                        } else {
                            "rm$url"
                        }
                        dataSourceModel?.set(position, url2)
                        photoAdapter.notifyItemChanged(position)
                        // Dialog ids are toggled at the same index as the url. dialogs.picIds must
                        // be non-null and cover the position, otherwise !! or get throws.
                        val id = dialogs.picIds
                        val idString = if (id?.get(position)?.startsWith("rm")!!) {
                            id.get(position).removePrefix("rm")
                        } else {
                            "rm${id.get(position)}"
                        }
                        id.set(position, idString)
                    }
                    // The lists are captured from this bind's dialog, so the viewer gets the same
                    // list objects the toggle handler just changed.
                    photoAdapter.setOnItemClickListener { _, _, position ->
                        val model = LookAdapterImage()
                        model.photoModelList = dialogs.picUrls
                        model.photoIdList = dialogs.picIds
                        model.position = position
                        itemClick?.onItemClickListener(18, model, itemPosition)
                    }
                    holder.imageRecycler.adapter = photoAdapter
                } else {
                    holder.imageRecycler.visibility = View.GONE
                }
            }
            is DoctorQuestionHolder -> {
                val dialogs = mData.dialogs?.run {
                    get(itemPosition - 2)
                }
                // Doctor replies use the doctor avatar and draw unmasked text in white.
                holder.patientPhoto.displayImage(mData.drPic, R.mipmap.commres_holder_doctor_head)
                if (dialogs?.content?.isNotEmpty() == true) {
                    holder.answerContent.text = getSpannableInfo(
                        dialogs.content.toString(),
                        dialogs.mosaicPositions,
                        ContextCompat.getColor(mContext, R.color.white)
                    )
                    holder.answerContent.visibility = View.VISIBLE
                } else {
                    holder.answerContent.visibility = View.GONE
                }

                holder.answerContent.setOnClickListener {
                    itemClick?.onItemClickListener(19, null, itemPosition)
                }

                if (dialogs?.picUrls?.isNotEmpty() == true) {
                    holder.imageRecycler.visibility = View.VISIBLE
                    val layoutParams = holder.imageRecycler.layoutParams as LinearLayout.LayoutParams
                    if (dialogs!!.picUrls!!.size < 3) {
                        holder.imageRecycler.layoutManager = GridLayoutManager(mContext, dialogs.picUrls!!.size)
                        layoutParams.width =
                            (DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 130)) / 3 * dialogs.picUrls!!.size
                        holder.imageRecycler.layoutParams = layoutParams
                    } else {
                        holder.imageRecycler.layoutManager = GridLayoutManager(mContext, 3)
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        holder.imageRecycler.layoutParams = layoutParams
                    }

                    val photoUrls = dialogs.picUrls
                    val photoAdapter = CaseDetailsPhotoAdapter(R.layout.case_details_photo, photoUrls)
                    photoAdapter.isArticleDetailsAdapter = isArticleDetailsAdapter
                    photoAdapter.addChildClickViewIds(R.id.iv_mosaic_btn)
                    photoAdapter.setOnItemChildClickListener { adapter, _, position ->
                        val s = adapter.getItem(position) as String
                        val url2: String = if (s.startsWith("rm")) {
                            s.removePrefix("rm")
                        } else {
                            "rm$s"
                        }
                        photoUrls?.set(position, url2)
                        photoAdapter.notifyItemChanged(position)
                        val id = dialogs.picIds
                        val idString = if (id?.get(position)?.startsWith("rm")!!) {
                            id.get(position).removePrefix("rm")
                        } else {
                            "rm${id.get(position)}"
                        }
                        id.set(position, idString)
                    }
                    // Unlike the patient branch, this looks the dialog up again at click time
                    // using the captured itemPosition.
                    photoAdapter.setOnItemClickListener { _, _, position ->
                        val model = LookAdapterImage()
                        model.photoModelList = mData.dialogs?.get(itemPosition - 2)?.picUrls
                        model.photoIdList = mData.dialogs?.get(itemPosition - 2)?.picIds
                        model.position = position
                        itemClick?.onItemClickListener(18, model, itemPosition)
                    }
                    holder.imageRecycler.adapter = photoAdapter
                } else {
                    holder.imageRecycler.visibility = View.GONE
                }
            }
            is FirstDoctorQuestionHolder -> {
                // Shows the doctor's first text answer, using acontent, aMosaicPositions and the
                // drPicUrls/drPicIds lists instead of a dialog entry.
                holder.patientPhoto.displayImage(mData.drPic, R.mipmap.commres_holder_doctor_head)
                if (mData.acontent?.isNotEmpty() == true) {
                    holder.answerContent.text = getSpannableInfo(
                        mData.acontent.toString(),
                        mData.aMosaicPositions,
                        ContextCompat.getColor(mContext, R.color.white)
                    )
                    holder.answerContent.visibility = View.VISIBLE
                } else {
                    holder.answerContent.visibility = View.GONE
                }

                // A tap on the first answer sends code 17 with null data.
                holder.answerContent.setOnClickListener {
                    itemClick?.onItemClickListener(17, null, itemPosition)
                }

                if (mData.drPicUrls?.isNotEmpty() == true) {
                    holder.imageRecycler.visibility = View.VISIBLE
                    val layoutParams = holder.imageRecycler.layoutParams as LinearLayout.LayoutParams
                    if (mData.drPicUrls!!.size < 3) {
                        holder.imageRecycler.layoutManager = GridLayoutManager(mContext, mData.drPicUrls!!.size)
                        layoutParams.width =
                            (DensityUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 130)) / 3 * mData.drPicUrls!!.size
                        holder.imageRecycler.layoutParams = layoutParams
                    } else {
                        holder.imageRecycler.layoutManager = GridLayoutManager(mContext, 3)
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        holder.imageRecycler.layoutParams = layoutParams
                    }

                    val drPicUrls = mData.drPicUrls
                    val photoAdapter = CaseDetailsPhotoAdapter(R.layout.case_details_photo, drPicUrls)
                    photoAdapter.isArticleDetailsAdapter = isArticleDetailsAdapter
                    photoAdapter.addChildClickViewIds(R.id.iv_mosaic_btn)
                    photoAdapter.setOnItemChildClickListener { adapter, _, position ->
                        val s = adapter.getItem(position) as String
                        val url2: String = if (s.startsWith("rm")) {
                            s.removePrefix("rm")
                        } else {
                            "rm$s"
                        }
                        drPicUrls?.set(position, url2)
                        photoAdapter.notifyItemChanged(position)
                        // The first answer's ids live in mData.drPicIds and are toggled in step
                        // with drPicUrls. A null list or a missing index throws.
                        val id = mData.drPicIds
                        val idString = if (id?.get(position)?.startsWith("rm")!!) {
                            id.get(position).removePrefix("rm")
                        } else {
                            "rm${id.get(position)}"
                        }
                        id.set(position, idString)
                    }
                    photoAdapter.setOnItemClickListener { _, _, position ->
                        var model = LookAdapterImage()
                        model.photoModelList = mData.drPicUrls
                        model.photoIdList = mData.drPicIds
                        model.position = position
                        itemClick?.onItemClickListener(18, model, itemPosition)
                    }
                    holder.imageRecycler.adapter = photoAdapter
                } else {
                    holder.imageRecycler.visibility = View.GONE
                }
            }
            is DoctorVoiceHolder -> {
                // Position 1 reads the top-level voice fields and later positions read
                // dialogs[itemPosition - 2]. voiceLength must be non-null in either case, or the
                // !! check throws.
                var voiceUrl = ""
                var voiceLength = 0
                if (itemPosition == 1) {
                    voiceUrl = mData.voiceURL.toString()
                    voiceLength = mData.voiceLength!!
                } else {
                    voiceUrl = mData.dialogs?.run {
                        get(itemPosition - 2)
                    }?.voiceURL.toString()
                    voiceLength = mData.dialogs?.run {
                        get(itemPosition - 2)
                    }?.voiceLength!!
                }
                // maxWidth is 60% of the screen width, worked out once.
                if (maxWidth == 0) {
                    maxWidth = (DensityUtil.getScreenWidth(mContext) * 0.6).toInt()
                }
                // minWidth is read from the first voice bubble before any resize, so it is the
                // layout's own width. Later recycled holders already carry a changed width, which
                // is why it is cached only while still 0.
                if (minWidth == 0) {
                    minWidth = holder.msgBg.layoutParams.width
                }
                // The bubble grows with the voice length, full width at 59 seconds
                val layoutParams = holder.msgBg.layoutParams
                // Example: a 648px maximum, a 200px minimum and a 30-second clip give 30 / 59.0 *
                // 448 + 200 = 427.8, which truncates to 427px.
                layoutParams.width = (voiceLength / 59.0 * (maxWidth - minWidth) + minWidth).toInt()
                holder.msgBg.layoutParams = layoutParams
                holder.voiceLength.text = "$voiceLength\""
                holder.doctorPhoto.displayImage(mData.drPic, R.mipmap.commres_holder_doctor_head)
                // The url is captured at bind time. The listener gets the voice icon together with
                // the url, and nothing happens if no listener is set.
                holder.msgBg.setOnClickListener {
                    if (mVoicePlayListener != null) {
                        mVoicePlayListener?.onVoicePlay(holder.voiceImg, voiceUrl)
                    }
                }
            }
        }
    }

    /**
     * Must agree with onBindViewHolder: position 0 is the opening question, position 1 is the
     * first answer, and later positions index dialogs with position - 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                ItemType.CHAT_FIRST_PATIENT_MODEL
            }
            1 -> {
                // Only the exact string "VOICE" picks the voice layout; any other answerType,
                // including null, shows a text answer.
                if (mData.answerType == "VOICE") {
                    ItemType.VOICE_DOCTOR_MODEL
                } else {
                    ItemType.FIRST_DOCTOR_MODEL
                }
            }
            else -> {
                // A dialog counts as the patient's only when quest is true. Null or false falls
                // through to a doctor type.
                if (mData.dialogs?.run {
                        get(position - 2)
                    }?.quest == true
                ) {
                    ItemType.CHAT_PATIENT_MODEL
                } else {
                    // Doctor dialogs use the same "VOICE" rule as the first answer.
                    val dialogs = mData.dialogs?.run {
                        get(position - 2)
                    }
                    if (dialogs?.answerType == "VOICE") {
                        ItemType.VOICE_DOCTOR_MODEL
                    } else {
                        ItemType.CHAT_DOCTOR_MODEL
                    }
                }
            }
        }

    }

    /**
     * Strips the HTML tags from [message] and colours the mosaic ranges.
     */
    private fun getSpannableInfo(message: String, mosaicPositions: MutableList<MosaicPosition>?, mainColor: Int): SpannableString {
        // Ranges in mosaicPositions are offsets into the tag-free text, so lengths and spans are
        // all measured on the stripped string. start, end and selectText must be non-null: the
        // clamping below uses !! outside the try.
        val spannableString = SpannableString(HtmlUtil.get().delHtmlTag(message))
        val length: Int = spannableString.toString().length
        // Null or empty positions return the plain stripped text. Each MosaicPosition object is
        // changed in place, so clamped values stay in mData.
        if (mosaicPositions != null && mosaicPositions.isNotEmpty()) {
            for (mosaicPosition in mosaicPositions) {
                // Example: on a 10-character text, start 4 and end 15 become start 4 and end 10.
                if (mosaicPosition.end!! > length) {
                    mosaicPosition.end = length
                }
                // A reversed range is rebuilt from selectText: start 6, end 3 and selectText "ab"
                // become 6 to 8, clamped to the length. With an empty selectText, the range
                // collapses to zero width at end.
                if (mosaicPosition.end!! < mosaicPosition.start!!) {
                    if (mosaicPosition.selectText!!.isNotEmpty()) {
                        mosaicPosition.end = mosaicPosition.start!! + mosaicPosition.selectText!!.length
                        if (mosaicPosition.end!! > length) {
                            mosaicPosition.end = length
                        }
                    } else {
                        mosaicPosition.start = mosaicPosition.end!!
                    }
                }
                try {
                    // After clamping, end never exceeds the length, so this exits only when start
                    // is past the end of the text, and it skips all remaining positions.
                    // Exceptions thrown by setSpan inside the try are printed and the loop moves
                    // on.
                    if (mosaicPosition.start!! > length || mosaicPosition.end!! > length) {
                        break
                    }
                    // Masked text is drawn in the background colour so it cannot be read
                    if (mosaicPosition.Y) {
                        val color = ContextCompat.getColor(mContext, R.color.C_F3F3F3)
                        spannableString.setSpan(BackgroundColorSpan(color), mosaicPosition.start!!, mosaicPosition.end!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableString.setSpan(ForegroundColorSpan(color), mosaicPosition.start!!, mosaicPosition.end!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        // An unmasked range is drawn in the caller's main colour with the
                        // C_00000000 background. This replaces the look of a range that was masked
                        // on an earlier pass.
                        spannableString.setSpan(ForegroundColorSpan(mainColor), mosaicPosition.start!!, mosaicPosition.end!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableString.setSpan(BackgroundColorSpan(ContextCompat.getColor(mContext, R.color.C_00000000)), mosaicPosition.start!!, mosaicPosition.end!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return spannableString
    }

    /**
     * Payload for click code 18. It holds the same url and id list objects as the case data, plus
     * the tapped index.
     */
    inner class LookAdapterImage {
        var photoModelList: ArrayList<String>? = null
        var photoIdList: ArrayList<String>? = null
        var position = 0
    }

    /**
     * The values must stay distinct, because RecyclerView pools and reuses holders by view type.
     */
    interface ItemType {
        companion object {
            const val CHAT_FIRST_PATIENT_MODEL = 0
            const val CHAT_PATIENT_MODEL = 1
            const val CHAT_DOCTOR_MODEL = 2
            const val VOICE_DOCTOR_MODEL = 3
            const val FIRST_DOCTOR_MODEL = 4
        }
    }

    /**
     * Views for the opening question. Both text views take a label plus appended content, and the
     * mosaic label follows the visibility of the picture grid.
     */
    class FirstQuestionHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val patientPhoto: ImageView = view.findViewById(R.id.patientPhoto)

        val conditionDescriptionTv: TextView = view.findViewById(R.id.conditionDescription)

        val helpTv: TextView = view.findViewById(R.id.hopeHelp)

        val picUrls: RecyclerView = view.findViewById(R.id.consultingImages)
        val mosaic: TextView = view.findViewById(R.id.mosaic)
    }

    /**
     * The patient's avatar and dialog view lookups use headImage, answerContent and imageRecycler.
     */
    class PatientQuestionHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val patientPhoto: ImageView = view.findViewById(R.id.headImage)

        val answerContent: TextView = view.findViewById(R.id.answerContent)

        val imageRecycler: RecyclerView = view.findViewById(R.id.imageRecycler)
    }

    /**
     * Despite the field name, patientPhoto shows the doctor's avatar in this holder.
     */
    class DoctorQuestionHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val patientPhoto: ImageView = view.findViewById(R.id.headImage)

        val answerContent: TextView = view.findViewById(R.id.answerContent)

        val imageRecycler: RecyclerView = view.findViewById(R.id.imageRecycler)
    }

    /**
     * The width of msgBg is rewritten on every bind, so a recycled holder never keeps an earlier
     * clip's bubble size.
     */
    class DoctorVoiceHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var voiceLength: TextView = view.findViewById(R.id.voiceLength)
        var doctorPhoto: ImageView = view.findViewById(R.id.headImage)
        var voiceImg: ImageView = view.findViewById(R.id.voiceImg)
        var msgBg: RelativeLayout = view.findViewById(R.id.msgBg)
    }

    /**
     * It has the same view ids as DoctorQuestionHolder but is bound from the first-answer fields
     * of DiseaseData.
     */
    class FirstDoctorQuestionHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val patientPhoto: ImageView = view.findViewById(R.id.headImage)

        val answerContent: TextView = view.findViewById(R.id.answerContent)

        val imageRecycler: RecyclerView = view.findViewById(R.id.imageRecycler)
    }

    /**
     * Item click callback; [type] tells which part of the item was clicked.
     */
    interface RecyclerItemClick {
        /**
         * This adapter sends type 16, 17, 18 or 19, with non-null data only for 18. position is
         * the adapter position captured when the item was bound.
         */
        fun onItemClickListener(type: Int, data: Any?, position: Int)
    }


    /**
     * Voice playback callback.
     */
    interface OnVoicePlayListener {
        /**
         * @param imageView the voice icon
         * @param url the voice address
         */
        fun onVoicePlay(imageView: View, url: String)
    }
}

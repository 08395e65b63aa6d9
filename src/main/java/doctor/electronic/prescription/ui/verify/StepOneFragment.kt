/*
 * Runs the first step of a doctor's real-name verification: it shows, edits and checks one shared
 * VerifyInfoEntity, then hands it to the next step. The activity-scoped PrescriptionViewModel
 * delivers the entity through mVerifyInfoData; the observer copies it into the text fields and
 * rebuilds both photo lists. Edits arrive from the text fields, from the education, major and date
 * pickers, and from image uploads. Upload results are routed by the mHasClickCertificate flag and
 * then redrawn by updateCertificateImgUi or updateImgUi. On Next, hasCompleteRequiredInfo copies
 * the text fields into the entity and validates them, and only then is the entity posted back and
 * the activity moved to the next step.
 */
package doctor.electronic.prescription.ui.verify

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.luck.picture.lib.basic.PictureSelector
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.recyclerview.DividerItemDecoration
import com.brivonex.image.data.UploadData
import com.brivonex.image.net.ImageViewModel
import com.brivonex.image.picture.PicturePick
import com.brivonex.image.ui.CheckResImgPop
import com.brivonex.image.ui.ImgAdapter
import com.brivonex.utils.date.TimeUtil
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.keyboard.SoftHideKeyBoardUtil
import com.brivonex.utils.string.StringUtil

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.VerifyInfoEntity
import doctor.electronic.prescription.databinding.PrescriptionStepOneBinding
import doctor.electronic.prescription.net.PrescriptionViewModel

import java.io.File
import java.util.Date

/**
 * 实名认证 第一步
 */
class StepOneFragment : BaseBindingTitleFragment<PrescriptionStepOneBinding>() {

    //学历选择弹窗
    private var mEducationOptions: OptionsPickerView<String>? = null

    //专业选择弹窗
    private var mMajorOptions: OptionsPickerView<String>? = null

    //时间
    private lateinit var mPvTime: TimePickerView

    //viewModel
    private lateinit var mViewModel: PrescriptionViewModel

    /**
     * Working copy of the verification data that every picker, upload and validation writes into;
     * the observer in lazyInit replaces it, so this default instance only lasts until the first
     * value arrives.
     */
    private var mVerifyInfoData = VerifyInfoEntity()

    //图片上传模块
    private lateinit var mImageViewModel: ImageViewModel

    //证件照列表
    private var mImgCertificateAdapter: ImgAdapter? = null
    /**
     * Backing list for the ID photo adapter; after updateCertificateImgUi it always holds exactly
     * one entry, either the uploaded photo or the add placeholder.
     */
    private val mImgCertificateList = ArrayList<UploadData>()

    //老版本证书列表
    private var mImgAdapter: ImgAdapter? = null
    /**
     * Backing list for the certificate adapter; it holds the uploaded certificate URLs and, only
     * when exactly one exists, a trailing add placeholder.
     */
    private val mImgList = ArrayList<UploadData>()

    //记录当前点击的是证件照OR证书
    private var mHasClickCertificate = true

    /**
     * Both list builders fill their backing lists before creating the adapters; the
     * adapter?.setList calls inside the updates do nothing at this point because the adapters are
     * still null.
     */
    override fun initView() {
        baseRootDelegate.titleBar?.gone() //隐藏标题

        initCertificateImgListUi()
        initImgListUi()
        initTimePicker()

        // Static hint that asks for two photos of the old certificate or one of the new one; the
        // count is not enforced anywhere in this class.
        mBinding.tvImgTip.text = Html.fromHtml(
            "<font color='#999999'>老版本证书上传</font><font color='#2D2D2D'> 2 </font><font color='#999999'>张照片，新版本证书上传</font><font color='#2D2D2D'> 1 </font><font color='#999999'>张照片</font>",
            Html.FROM_HTML_MODE_COMPACT
        )
    }


    /**
     * The observer is bound to the activity lifecycle, so it keeps receiving values for as long as
     * the activity lives, including the value this fragment posts itself on Next.
     */
    override fun lazyInit() {
        //观察实名认证 第一步的数据
        mViewModel.mVerifyInfoData.observe(requireActivity()) {
            mVerifyInfoData = it
            // Clearing both lists here is redundant with the update methods, which clear them
            // again before refilling them.
            mImgCertificateList.clear()
            mImgList.clear()
            updateCertificateImgUi()
            updateImgUi()
            mBinding.etCode.setText(it.hospitalCertificateNo)
            mBinding.tvCertificateDes.text = Html.fromHtml(
                "<font color='#2D2D2D'>按互联网医院监管备案要求，您需如实补充以下信息并提交审核，" +
                        "资料审核通过后，您将加入</font><strong>" + "<font color='#2D2D2D'>《" + it.internetHospital + "》</font>" +
                        "</strong><font color='#2D2D2D'>进行线上执业。</font>",
                Html.FROM_HTML_MODE_COMPACT
            )
            // When internetHospitalNameEnum equals "haiYun", the info and ID photo sections are
            // hidden and their fields are not written from the entity; only the certificate number
            // and certificate images stay in use.
            if (it.internetHospitalNameEnum == "haiYun") {
                mBinding.llInfo?.gone()
                mBinding.llCertificate?.gone()
                mBinding.ivTag?.gone()
            } else {
                mBinding.ivTag?.visible()
                mBinding.llInfo?.visible()
                mBinding.llCertificate?.visible()
                mBinding.etOrgan.setText(it.hospitalCertificateOrganization)
                mBinding.etSigner.setText(it.hospitalCertificateIssuer)
                // The date and the two picker-backed labels are filled from the entity's stored
                // values; education and major use the entity's display helpers rather than the raw
                // codes.
                mBinding.tvSignTime.text = it.hospitalCertificateDate
                mBinding.tvEducation.text = it.getEducationStr()
                mBinding.etSchool.setText(it.graduationSchool)
                mBinding.tvMajor.text = it.getMajorStr()
                mBinding.etCategory.setText(it.hospitalCertificateType)
                mBinding.etYear.setText(it.workingYears)
                mBinding.etEmail.setText(it.email)
            }
        }
    }

    /**
     * The prescription model is scoped to the activity so every step shares one entity; the image
     * model is scoped to this fragment because only this step uploads.
     */
    override fun initViewModel() {
        mViewModel = ViewModelProvider(requireActivity())[PrescriptionViewModel::class.java]
        mImageViewModel = ViewModelProvider(this)[ImageViewModel::class.java]
    }


    /**
     * The adapter listeners below use ?. and attach only if the adapters already exist, so
     * initView has to run before this method.
     */
    override fun initListener() {
        //底部按钮软键盘覆盖处理
        SoftHideKeyBoardUtil.assistActivity(requireActivity())

        //学历 弹窗
        mBinding.tvEducation.clickDelay {
            KeyboardUtil.hideSoftInput(requireActivity())
            getEducationDialog().show()
        }

        //专业 弹窗
        mBinding.tvMajor.clickDelay {
            KeyboardUtil.hideSoftInput(requireActivity())
            getMajorDialog().show()
        }

        //签发时间
        mBinding.tvSignTime.clickDelay {
            mPvTime.show()
        }

        //示例弹窗
        mBinding.tvCertificateExample.clickDelay {
            KeyboardUtil.hideSoftInput(requireActivity())
            CheckResImgPop(
                requireActivity(), R.mipmap.prescription_card_example
            )
                .showPopupWindow()
        }

        mBinding.tvExampleNew.clickDelay {
            KeyboardUtil.hideSoftInput(requireActivity())
            CheckResImgPop(
                requireActivity(), R.mipmap.prescription_new_example
            )
                .showPopupWindow()
        }
        mBinding.tvExampleOld.clickDelay {
            KeyboardUtil.hideSoftInput(requireActivity())
            CheckResImgPop(
                requireActivity(), R.mipmap.prescription_old_example
            )
                .showPopupWindow()
        }

        //证件照点击
        mImgCertificateAdapter?.setOnItemClickListener { _, _, position ->
            mHasClickCertificate = true
            mImgCertificateAdapter?.showBigImg(
                requireActivity(),
                mImgCertificateList[position],
                true
            )
        }

        mImgCertificateAdapter?.setOnItemChildClickListener { _, view, _ ->
            // 点击图片右上角 删除
            if (view.id == R.id.iv_close) {
                // Deleting the single ID photo clears the field, and the rebuild replaces the
                // photo with the add placeholder.
                mVerifyInfoData.hospitalIdPhoto = null
                updateCertificateImgUi()
            }
        }

        //证书点击
        mImgAdapter?.setOnItemClickListener { _, _, position ->
            mHasClickCertificate = false
            mImgAdapter?.showBigImg(
                requireActivity(),
                mImgList[position],
                true
            )
        }

        // The list position maps through mImgList to a URL, and the first matching URL is removed
        // from the entity; for example, closing b in [a, b] leaves [a], which then shows as a plus
        // an add slot.
        mImgAdapter?.setOnItemChildClickListener { _, view, position ->
            val data = mImgList[position]
            // 点击图片右上角 删除
            if (view.id == R.id.iv_close) {
                mVerifyInfoData.hospitalCertificateImages?.let {
                    for (i in it.indices) {
                        if (it[i] == data.url) {
                            // Breaking out right after removeAt keeps the loop from reading past
                            // the shrunken list; only the first duplicate URL is removed.
                            it.removeAt(i)
                            updateImgUi()
                            break
                        }
                    }
                }
            }
        }

        mBinding.etYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // A leading zero wipes the whole input, for example "05" becomes empty, so the years
            // value never starts with 0; the nested afterTextChanged call from setText sees empty
            // text and does nothing.
            override fun afterTextChanged(str: Editable?) {
                val s = mBinding.etYear.text.toString()
                if (s.isNotEmpty()) {
                    if (s.substring(0, 1) == "0") {
                        mBinding.etYear.setText("")
                    }
                }
            }
        })

        //验证信息 下一步
        mBinding.tvNext.clickDelay {
            // Validation also writes the text fields into mVerifyInfoData, so the object posted
            // next already carries the trimmed input.
            if (hasCompleteRequiredInfo()) {
                // Posting to the shared LiveData hands the data to later steps and also fires this
                // fragment's own observer with the same object.
                mViewModel.mVerifyInfoData.postValue(mVerifyInfoData)
                (activity as AddUserInfoActivity).gotoStep("STEP_TWO")
            }
        }
    }

    /**
     * Rebuilds the single-item ID photo list from hospitalIdPhoto: an empty or null value gives an
     * add placeholder built from a drawable resource, and anything else gives the URL with a
     * delete button.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun updateCertificateImgUi() {
        mImgCertificateList.clear()
        if (mVerifyInfoData.hospitalIdPhoto.isNullOrEmpty()) {
            mImgCertificateList.add(
                UploadData(
                    null,
                    imgResId = R.mipmap.commres_add_picture,
                    imgCorner = 8,
                    imgWith = 77,
                    imgHeight = 77
                )
            )
        } else {
            mImgCertificateList.add(
                UploadData(
                    mVerifyInfoData.hospitalIdPhoto,
                    showDelete = true,
                    imgCorner = 8,
                    imgWith = 77,
                    imgHeight = 77
                )
            )
        }
        mImgCertificateAdapter?.setList(mImgCertificateList)
    }

    /**
     * Rebuilds the certificate list from hospitalCertificateImages: empty gives one add slot, one
     * URL gives [url, add], and two or more give only the URLs, so no add slot appears once a
     * second image exists.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun updateImgUi() {
        val imagesList = mVerifyInfoData.hospitalCertificateImages
        mImgList.clear()
        if (imagesList.isNullOrEmpty()) {
            mImgList.add(
                UploadData(
                    null,
                    imgResId = R.mipmap.commres_add_picture,
                    imgCorner = 8,
                    imgWith = 77,
                    imgHeight = 77
                )
            )
        } else {
            // Only the single-image case gets an extra add slot; a list of three URLs shows three
            // tiles and no placeholder.
            if (imagesList.size == 1) {
                mImgList.add(
                    UploadData(
                        imagesList[0],
                        showDelete = true,
                        imgCorner = 8,
                        imgWith = 77,
                        imgHeight = 77
                    )
                )
                mImgList.add(
                    UploadData(
                        null,
                        imgResId = R.mipmap.commres_add_picture,
                        imgCorner = 8,
                        imgWith = 77,
                        imgHeight = 77
                    )
                )

            } else {
                for (url in imagesList) {
                    mImgList.add(
                        UploadData(
                            url,
                            showDelete = true,
                            imgCorner = 8,
                            imgWith = 77,
                            imgHeight = 77
                        )
                    )
                }
            }
        }

        mImgAdapter?.setList(mImgList)
    }

    private fun initCertificateImgListUi() {
        updateCertificateImgUi()
        // The adapter receives the same list instance that the update method clears and refills,
        // and both item layouts register iv_close as a child click target for delete.
        mImgCertificateAdapter = ImgAdapter(R.layout.image_rv_img_item, mImgCertificateList)
        mBinding.rvCertificate.adapter = mImgCertificateAdapter
        mImgCertificateAdapter?.addChildClickViewIds(R.id.iv_close)
    }

    private fun initImgListUi() {
        updateImgUi()
        mImgAdapter = ImgAdapter(R.layout.image_rv_img_item, mImgList)
        // The certificate list scrolls horizontally with a white divider between tiles; the ID
        // photo RecyclerView gets no layout manager here.
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.rvImg.layoutManager = linearLayoutManager
        mBinding.rvImg.addItemDecoration(
            DividerItemDecoration(
                context,
                1,
                10, getColors(R.color.C_FFFFFF)
            )
        )
        mBinding.rvImg.adapter = mImgAdapter
        mImgAdapter?.addChildClickViewIds(R.id.iv_close)
    }

    /**
     * 基本信息是否都已输入, 是否可以点击下一步进行验证
     */
    private fun hasCompleteRequiredInfo(): Boolean {
        // The certificate number is read in both branches, but the "haiYun" branch does not check
        // it for emptiness.
        mVerifyInfoData.hospitalCertificateNo = getTrimText(mBinding.etCode)
        if (mVerifyInfoData.internetHospitalNameEnum == "haiYun") {
            if (mVerifyInfoData.hospitalCertificateImages.isNullOrEmpty()) {
                showToast("请上传证医生资格证照片")
                return false
            }
        } else {
            // Text fields are copied into the entity before any check, so typed values are kept
            // even when validation fails; date, education and major come only from the pickers.
            mVerifyInfoData.hospitalCertificateOrganization = getTrimText(mBinding.etOrgan)
            mVerifyInfoData.hospitalCertificateIssuer = getTrimText(mBinding.etSigner)
            mVerifyInfoData.graduationSchool = getTrimText(mBinding.etSchool)
            mVerifyInfoData.hospitalCertificateType = getTrimText(mBinding.etCategory)
            mVerifyInfoData.workingYears = getTrimText(mBinding.etYear)
            mVerifyInfoData.email = getTrimText(mBinding.etEmail)

            // Checks run in form order, and the first missing item shows its toast and stops
            // validation; the email is checked for presence and then for format.
            if (mVerifyInfoData.hospitalIdPhoto.isNullOrEmpty()) {
                showToast("请上传证件照")
                return false
            } else if (mVerifyInfoData.hospitalCertificateImages.isNullOrEmpty()) {
                showToast("请上传证医生资格证照片")
                return false
            } else if (mVerifyInfoData.hospitalCertificateNo.isNullOrEmpty()) {
                showToast("请输入资格证编码")
                return false
            } else if (mVerifyInfoData.hospitalCertificateOrganization.isNullOrEmpty()) {
                showToast("请输入发证机关")
                return false
            } else if (mVerifyInfoData.hospitalCertificateIssuer.isNullOrEmpty()) {
                showToast("请输入签发人")
                return false
            } else if (mVerifyInfoData.hospitalCertificateDate.isNullOrEmpty()) {
                showToast("请选择签发日期")
                return false
            } else if (mVerifyInfoData.education.isNullOrEmpty()) {
                showToast("请选择学历")
                return false
            } else if (mVerifyInfoData.graduationSchool.isNullOrEmpty()) {
                showToast("请输入毕业学校")
                return false
            } else if (mVerifyInfoData.major.isNullOrEmpty()) {
                showToast("请选择专业名称")
                return false
            } else if (mVerifyInfoData.hospitalCertificateType.isNullOrEmpty()) {
                showToast("请输入类别")
                return false
            } else if (mVerifyInfoData.workingYears.isNullOrEmpty()) {
                showToast("请输入执业年限")
                return false
            } else if (mVerifyInfoData.email.isNullOrEmpty()) {
                showToast("请输入邮箱地址")
                return false
            } else if (!StringUtil.isEmail(mVerifyInfoData.email)) {
                showToast("邮箱格式不正确")
                return false
            }
        }
        return true
    }

    /**
     * Formats a picked date with the shared TimeUtil.chinaY_M_D formatter, the same format used
     * for both the label and the stored date.
     */
    private fun getTime(date: Date): String {
        return TimeUtil.chinaY_M_D.format(date)
    }

    /**
     * 初始化时间选择器
     */
    private fun initTimePicker() {
        // The submit callback writes the same formatted string to the label and to
        // hospitalCertificateDate; the type flags show year, month and day and hide the time
        // columns.
        val builder = TimePickerBuilder(
            context
        ) { date, _ ->
            mBinding.tvSignTime.text =  getTime(date)
            mVerifyInfoData.hospitalCertificateDate = getTime(date)
        }
            .setTimeSelectChangeListener {
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(true)
        val pvTime = builder.setSubmitColor(getColors(R.color.C_423BB8))
            .setCancelColor(getColors(R.color.C_423BB8))
            .setItemVisibleCount(9)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .build()
        mPvTime = pvTime
        // With isDialog(true) the picker owns a dialog, which is restyled here into a full-width
        // sheet at the bottom with a slide animation and a 0.3 dim.
        val mDialog = mPvTime.dialog
        if (mDialog != null) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.dialogContainerLayout.layoutParams = params
            val dialogWindow = mDialog.window
            if (dialogWindow != null) {
                if (!mDialog.isShowing) {
                    //修改万能布局显示的位置
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f)
                }
            }
        }
    }

    /**
     * 学历选择弹窗
     */
    private fun getEducationDialog(): OptionsPickerView<String> {
        // The picker is built once, on first use, and cached; its entries come from
        // getEducationNameList at that moment and are not refreshed later.
        if (mEducationOptions == null) {
            mEducationOptions = OptionsPickerBuilder(
                context
            ) { options1: Int, _: Int, _: Int, _: View? ->
                //返回的分别是三个级别的选中位置
                mBinding.tvEducation.text = mVerifyInfoData.educationDictList?.get(options1)?.dictName
                mVerifyInfoData.education = mVerifyInfoData.educationDictList?.get(options1)?.code
            }
                .setLayoutRes(
                    R.layout.prescription_education_dialog
                ) { view: View ->
                    val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
                    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                    val tvNext = view.findViewById<TextView>(R.id.tv_next)
                    tvTitle.text = "选择您的最高学历"
                    tvCancel.clickDelay{
                        mEducationOptions?.dismiss()
                    }
                    // returnData fires the selection callback above with the current wheel
                    // position, and dismiss then closes the custom-layout picker.
                    tvNext.setOnClickListener {
                        mEducationOptions?.returnData()
                        mEducationOptions?.dismiss()
                    }
                }
                .isDialog(false)
                .setOutSideCancelable(true)
                .build()
            mEducationOptions?.setPicker(mVerifyInfoData.getEducationNameList())
        }
        return mEducationOptions!!
    }


    /**
     * 专业选择弹窗
     */
    private fun getMajorDialog(): OptionsPickerView<String> {
        // Built lazily like the education picker; the chosen index maps into majorDictList for
        // both the label and the stored major code.
        if (mMajorOptions == null) {
            mMajorOptions = OptionsPickerBuilder(
                context
            ) { options1: Int, _: Int, _: Int, _: View? ->
                //返回的分别是三个级别的选中位置
                mBinding.tvMajor.text = mVerifyInfoData.majorDictList?.get(options1)?.dictName
                mVerifyInfoData.major = mVerifyInfoData.majorDictList?.get(options1)?.code
            }
                .setLayoutRes(
                    R.layout.prescription_major_dialog
                ) { view: View ->
                    val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
                    val tvNext = view.findViewById<TextView>(R.id.tv_next)
                    tvCancel.clickDelay{
                        mMajorOptions?.dismiss()
                    }
                    tvNext.setOnClickListener {
                        mMajorOptions?.returnData()
                        mMajorOptions?.dismiss()
                    }
                }
                .isDialog(false)
                .setOutSideCancelable(true)
                .build()
            // Entries are fixed at first build from getMajorNameList, whose order has to match
            // majorDictList.
            mMajorOptions?.setPicker(mVerifyInfoData.getMajorNameList())

        }
        return mMajorOptions!!
    }

    /**
     * Shows a loading dialog, uploads the file through the fragment-scoped image model, and
     * observes the result with this fragment as lifecycle owner.
     */
    private fun uploadImageFile(file: File) {
        showLoadingDialog("上传中")
        mImageViewModel.uploadImage(file).observe(this) { it ->
            handleResponse(
                response = it,
                star = {
                    dismissLoadingDialog()
                },
                suc = {

                    PicturePick.get().deleteCacheDirFile(requireActivity())
                    it?.let { respData ->
                        respData.data?.url?.let { url ->
                            if (mHasClickCertificate) {
                                // An upload for the ID photo replaces any previous photo rather
                                // than adding to it.
                                mVerifyInfoData.hospitalIdPhoto = url
                                updateCertificateImgUi()
                            } else {
                                // Certificate uploads append: a null or empty list is replaced by
                                // a new one-element list, otherwise the URL is added to the
                                // existing list.
                                if (mVerifyInfoData.hospitalCertificateImages.isNullOrEmpty()) {
                                    val list = ArrayList<String>()
                                    list.add(url)
                                    mVerifyInfoData.hospitalCertificateImages = list
                                } else {
                                    mVerifyInfoData.hospitalCertificateImages?.add(url)
                                }

                                updateImgUi()
                            }
                        }

                    }
                }
            )
        }
    }

    /**
     * Only OK results for request 188 with data are handled; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            // 188: 图片选择的请求码
            if (requestCode == 188 && data != null) {
                val selectList = PictureSelector.obtainSelectorList(data)
                if (selectList.isNotEmpty()) {
                    // Only the first selected item is uploaded, using its availablePath; the image
                    // goes to whichever list mHasClickCertificate last marked.
                    val path = selectList[0].availablePath
                    val file = File(path)
                    uploadImageFile(file)
                }
            }
        }
    }

    override fun supportNetLayout(): Boolean {
        return false
    }
}

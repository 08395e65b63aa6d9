/*
 * Provides a rich-text article editor screen built on Aztec. It loads an existing article or
 * starts a blank one, lets the user type, insert uploaded images and add links to other articles,
 * and then passes the article to a preview or publish screen. State lives in mArticleDetailData,
 * which is replaced whole when a server detail arrives and gets the current title and HTML just
 * before each preview or save. Input validation gates preview, the sensitivity check and saving,
 * and the next button runs the check, then a create-or-modify request, then navigation. Image
 * uploads and the word-count watcher set mIsPictureUploaded and mEditorWorldNumber, which the
 * validation reads.
 */
package com.brivonex.richedit.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.basic.PictureSelector
import com.brivonex.article_export.data.ArticleDataTypeEnum
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.case_export.data.ArticleResult
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.ui.checkSensitive.CheckSensitiveListener
import com.brivonex.commlib.ui.checkSensitive.CheckSensitiveUntil
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.net.ImageViewModel
import com.brivonex.image.picture.PicturePick
import com.brivonex.login_export.data.LoginData
import com.brivonex.login_export.service.LoginService
import com.brivonex.richedit.R
import com.brivonex.richedit.aztec.RichEditIAztecToolbarExtClickListener
import com.brivonex.richedit.databinding.RicheditActivityBinding
import com.brivonex.richedit.glide.GlideImageLoader
import com.brivonex.richedit.net.RichEditViewModel
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.date.TimeUtil
import com.brivonex.utils.keyboard.KeyboardChangeListener
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.keyboard.SoftHideKeyBoardUtil
import com.brivonex.utils.wordCount.WordCountUntil
import java.io.File
import java.util.Date
import java.util.Random
import kotlin.jvm.JvmField
import org.jsoup.Jsoup
import org.wordpress.android.util.ImageUtils
import org.wordpress.aztec.Aztec
import org.wordpress.aztec.AztecAttributes
import org.wordpress.aztec.AztecText
import org.wordpress.aztec.ITextFormat
import org.wordpress.aztec.plugins.CssUnderlinePlugin
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener
import org.xml.sax.Attributes

@Route(path = "/richedit/RichEditActivity")
class RichEditActivity : BaseBindingTitleActivity<RicheditActivityBinding>(), IAztecToolbarClickListener,
    View.OnTouchListener, AztecText.OnImageTappedListener, AztecText.OnMediaDeletedListener,
    RichEditIAztecToolbarExtClickListener, KeyboardChangeListener.KeyBoardListener {

    /**
     * Routing bundle that every extra read in initView comes from; when it is null all of them
     * keep their defaults and the editor opens as a new article.
     */
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null
    /**
     * Created only in initAztec; every later use (listeners, detail loading, uploads, link
     * insertion) needs initAztec to have run first, or the lateinit access throws.
     */
    lateinit var mAztec: Aztec
    lateinit var mViewModel: RichEditViewModel
    var mImageViewModel: ImageViewModel? = null
    var comtyId: String? = ""
    var mComePage: String? = null
    var promoteTaskId: String? = null
    var gradeId: String? = null
    var mActType: String? = null
    /**
     * Starts empty and is swapped for the server copy in initData or getDetails, so any field set
     * on the old object before that swap is lost.
     */
    var mArticleDetailData: ArticleDetailData = ArticleDetailData()
    var mImageUrlList = arrayListOf<String>()
    /**
     * These two and mActType keep the values from the launching bundle apart from the model,
     * because mArticleDetailData may be replaced by a fetched detail; gotoArticlePublishActivity
     * writes them back before navigating.
     */
    var mContentLevelId: Long? = null
    var mContentLevelName: String? = null
    /**
     * False while a batch of picked images is uploading. Validation refuses to go on until it is
     * true again, which happens on the last success, on any upload error or on an unreadable file.
     */
    var mIsPictureUploaded = true
    /**
     * Recomputed on each change in the visual editor and compared with the 30-word minimum during
     * validation.
     */
    var mEditorWorldNumber: Int = 0
    var mKeyboardChangeListener: KeyboardChangeListener? = null

    /**
     * Extras are parsed before initAztec and initHint run, because initHint reads the article type
     * and title taken from them here.
     */
    override fun initView() {
        baseRootDelegate.getTitleBar()?.gone()
        mBinding.ivBack.clickDelay {
            goBack()
        }
        // The cast assumes the serialized extra is an ArticleDetailData; any other type throws
        // ClassCastException here.
        extras?.getSerializable("article_model_key")?.let {
            mArticleDetailData = it as ArticleDetailData
            mContentLevelId = mArticleDetailData.contentLevel
            mContentLevelName = mArticleDetailData.contentLevelName
            mActType = mArticleDetailData.actType
        }
        // getString with a default gives "" when the key is absent, but the result is still null
        // when extras itself is null.
        promoteTaskId = extras?.getString("task_id", "")
        extras?.getString("task_grade")?.let {
            gradeId = it
        }
        extras?.getString("task_community_id")?.let {
            comtyId = it
        }
        extras?.getString("community_activity_detail_path_key")?.let {
            mComePage = it
        }
        // The keyboard listener registered here drives onKeyboardChange, which shows the custom
        // toolbar only while the keyboard is up.
        SoftHideKeyBoardUtil.assistActivity(this)
        mKeyboardChangeListener = KeyboardChangeListener(this)
        mKeyboardChangeListener?.setKeyBoardListener(this)
        initAztec()
        initHint()
    }

    /**
     * Aztec初始化编辑提示
     */
    @SuppressLint("SetTextI18n")
    fun initHint() {
        // Only a diary with no title gets a default one: the login name, a fixed string and
        // today's date formatted by TimeUtil.chinaY_M_D. Every other case copies the model title,
        // which may be null.
        if (mArticleDetailData.title.isNullOrEmpty() && mArticleDetailData.getType() == ArticleDataTypeEnum.DIARY) {
            val userData: LoginData = ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
            val simpleDateFormat = TimeUtil.chinaY_M_D
            mBinding.etTitle.setText(userData.realName + getString(R.string.richedit_diary_title) + simpleDateFormat.format(Date(System.currentTimeMillis())))
        } else {
            mBinding.etTitle.setText(mArticleDetailData.title)
        }
        // Types other than these four keep whatever hint the layout sets.
        when (mArticleDetailData.getType()) {
            ArticleDataTypeEnum.DIARY -> {
                mBinding.atAztecText.hint = getStrings(R.string.richedit_clinic_diary_hint)
            }
            ArticleDataTypeEnum.POPULAR_SCIENCE -> {
                mBinding.atAztecText.hint = getStrings(R.string.richedit_health_science_hint)
            }
            ArticleDataTypeEnum.PATHOLOGICAL_ANALYSIS -> {
                mBinding.atAztecText.hint = getStrings(R.string.richedit_analysis_hint)
            }
            ArticleDataTypeEnum.LEARNING -> {
                mBinding.atAztecText.hint = getStrings(R.string.richedit_learning_hint)
            }
            else -> {
            }
        }
    }

    /**
     * 初始化Aztec
     */
    fun initAztec() {
        // Binds the visual editor, the HTML source view and the stock toolbar together, and routes
        // image taps and media deletion to this activity.
        mAztec = Aztec.Factory
            .with(mBinding.atAztecText, mBinding.etSource, mBinding.atAztecToolbar, this)
            .setImageGetter(GlideImageLoader(this))
            .setOnImageTappedListener(this)
            .setOnMediaDeletedListener(this)
            .addPlugin(CssUnderlinePlugin())

        mAztec.visualEditor.setCalypsoMode(false)

        // Uses the shorter screen side as the image width limit, so on a 1080 by 2340 display
        // images are capped at 1080 pixels in either orientation.
        val maxSize = Math.min(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        mAztec.visualEditor.setMaxImagesWidth(maxSize)

        // The custom toolbar gets both the standard and the extended listener, which is how
        // insert-article, save, hide-keyboard and media clicks reach the overrides below.
        mBinding.atNewAztecToolbar.setToolbarListener(this)
        mBinding.atNewAztecToolbar.setToolbarExtListener(this)
        mBinding.atNewAztecToolbar.setEditor(mBinding.atAztecText, mBinding.etSource)
    }

    /**
     * Both view models are scoped to this activity through ViewModelProvider, so they outlive
     * configuration changes of the screen.
     */
    override fun initViewModel() {
        mImageViewModel = ViewModelProvider(this).get(ImageViewModel::class.java)
        mViewModel = ViewModelProvider(this).get(RichEditViewModel::class.java)
    }

    /**
     * 回传数据初始化
     */
    @SuppressLint("SetTextI18n")
    override fun initData() {
        // A non-empty activityId means the article is tied to an activity or task, so the detail
        // is looked up by all five relation ids instead of by articleId alone.
        if (mArticleDetailData.activityId.isNullOrEmpty().not()) {
            // Content is shown before the request here, unlike getDetails, which waits for its
            // callback.
            baseRootDelegate.showContent()
            mViewModel.getDetailByRelation(
                mArticleDetailData.articleId,
                mArticleDetailData.activityId,
                mArticleDetailData.brandTaskId,
                mArticleDetailData.resourceId,
                mArticleDetailData.topicTaskId
            ).observe(this) { response ->
                handleResponse(response, suc = {
                    response.data?.let { detail ->
                        mArticleDetailData = detail
                        mBinding.etTitle.setText(detail.title)
                        mAztec.visualEditor.fromHtml(detail.content ?: "")
                    }
                })
            }
        } else {
            // No articleId means a new article, so there is nothing to load.
            if (mArticleDetailData.articleId.isNullOrEmpty()) {
                baseRootDelegate.showContent()
                return
            }
            getDetails(mArticleDetailData.articleId!!)

        }

    }

    /**
     * 获取文章详情数据
     */
    fun getDetails(id: String) {
        // The content view is shown from both the error and the suc callback, so a failed load
        // does not leave the page waiting. On success the fetched title and HTML replace whatever
        // is in the fields.
        mViewModel.getArticleDetail(id).observe(this) { response ->
            handleResponse(response, error = {
                baseRootDelegate.showContent()
            }, suc = {
                baseRootDelegate.showContent()
                response.data?.let { detail ->
                    mArticleDetailData = detail
                    mBinding.etTitle.setText(detail.title)
                    mAztec.visualEditor.fromHtml(detail.content ?: "")
                }
            })
        }
    }


    /**
     * 初始化监听
     */

    override fun initListener() {
        mBinding.ivPreview.clickDelay {
            // The helper returns true when input is invalid, so a true result stops the preview.
            if (determineWhetherTheInputMeetsTheConditions()) {
                return@clickDelay
            }
            // Preview gets a fresh snapshot of the title and plain HTML without any server
            // request.
            mArticleDetailData.title = mBinding.etTitle.text.toString()
            mArticleDetailData.content = mAztec.visualEditor.toPlainHtml(false)
            gotoPreviewActivity()
        }
        mBinding.tvNext.clickDelay {
            checkSensitive()
        }
        mBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Pasting or pressing enter can put line breaks into the title. They are stripped and
            // the cursor is moved to the end, so "ab\ncd" becomes "abcd" with the selection at 4.
            // setText fires this watcher again, but the second pass finds no line break and stops.
            override fun afterTextChanged(editable: Editable?) {
                val string = editable.toString()
                if (string.contains("\n")) {
                    val replace: String = string.replace("\n", "")
                    mBinding.etTitle.setText(replace)
                    mBinding.etTitle.setSelection(replace.length)
                }

            }
        })
        mAztec.visualEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The editable text goes through Jsoup and text(), so only text content without tags
            // is counted; the count goes to mEditorWorldNumber and to the counter label.
            override fun afterTextChanged(editable: Editable?) {
                XLog.e(editable.toString())
                val parse = Jsoup.parse(editable.toString())
                mEditorWorldNumber = WordCountUntil.getMSWordsCount(parse.text())
                mBinding.tvWordNumber.text = "${mEditorWorldNumber}字"

            }
        })


        mBinding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

    }

    /**
     * 敏感词检测
     */
    private fun checkSensitive() {
        //先检查相关的输入是否合理
        if (determineWhetherTheInputMeetsTheConditions()) return
        //开启Loading
        showLoadingDialog()
        //开始检测
        CheckSensitiveUntil.setListener(this, object : CheckSensitiveListener {
            // Loading was opened before the check, so it is closed here whatever the result. Only
            // a true result goes on to save as the next-button action.
            override fun checkSensitiveResult(isOracle: Boolean) {
                //关闭Loading
                dismissLoadingDialog()
                if (isOracle) saveRequest(NEXT_BUTTON_CLICK)//续检测结果后调用保存接口
            }
        })
        //待检测集合
        val contentList = arrayListOf<String>().apply {
            add(mBinding.etTitle.text.toString().trim())
            add(mAztec.visualEditor.toPlainHtml(false))
        }
        CheckSensitiveUntil.checkSensitive(contentList, mArticleDetailData.articleId, "DOCTOR_PUBLISH_CONTENT_TEXT")
    }

    /**
     * 判断标题字符输入是否合理
     */
    private fun determineWhetherTheInputMeetsTheConditions(): Boolean {
        // Returns true when input breaks a rule, showing a toast for the first rule broken: empty
        // title, title under 4 characters after trimming, body of 30 words or fewer for diary,
        // popular-science or learning articles, or images still uploading. A 3-character title or
        // a 30-word diary fails; 4 characters and 31 words pass.
        val title = mBinding.etTitle.text.toString().trim()
        //判断文章标题是否为空
        if (title.isNullOrEmpty()) {
            showToast(getString(R.string.richedit_title_null_abnormal))
            return true
        }
        //标题长度不能小于4
        if (title.length < 4) {
            showToast(getString(R.string.richedit_title_edit_abnormal))
            return true
        }
        //发布文章-字数限制
        if (mEditorWorldNumber <= 30 && (mArticleDetailData.getType() == ArticleDataTypeEnum.DIARY || mArticleDetailData.getType() == ArticleDataTypeEnum.POPULAR_SCIENCE || mArticleDetailData.getType() == ArticleDataTypeEnum.LEARNING)) {
            showToast(getString(R.string.richedit_content_edit_abnormal))
            return true
        }
        //是否含有未上传的本地图片
        if (mIsPictureUploaded.not()) {
            showToast(getString(R.string.richedit_content_insert_image_abnormal))
            return true
        }
        return false
    }

    @SuppressLint("SetTextI18n")
    fun saveRequest(type: String) {
        // Validation runs again because this is also reached from the toolbar save and after the
        // asynchronous sensitivity check.
        if (determineWhetherTheInputMeetsTheConditions()) return

        // The title is stored untrimmed here, while validation and the sensitivity check use the
        // trimmed text.
        mArticleDetailData.title = mBinding.etTitle.text.toString()
        mArticleDetailData.content = mAztec.visualEditor.toPlainHtml(false)
        // The label keeps the word count and adds the saving suffix.
        mBinding.tvWordNumber.text = "${mEditorWorldNumber}${getStrings(R.string.richedit_saving_title)}"
        //直接跳转下一页面
        if (mArticleDetailData.state == "AVAILABLE") {
            gotoArticlePublishActivity()
            return
        }
        //修改已有文章
        if (mArticleDetailData.mode.isNullOrBlank().not() && mArticleDetailData.mode == "modify") {
            mViewModel.articleModifyPublish(mArticleDetailData).observe(this) { response ->
                handleResponse(response, error = {
                    dismissLoadingDialog()
                }, suc = {
                    handData(type, response)
                })
            }
        } else {//新增保存
            mViewModel.articlePublish(mArticleDetailData).observe(this) { response ->
                handleResponse(response, error = {
                    dismissLoadingDialog()
                }, suc = {
                    handData(type, response)
                })
            }
        }

    }


    /**
     * Copies the returned articleId into the model (null if the response has no data), then
     * navigates by type. An empty type, as sent by the toolbar save, stops after storing the id.
     */
    fun handData(type: String, response: Response<ArticleResult>) {
        mArticleDetailData.articleId = response.data?.articleId
        when (type) {
            NEXT_BUTTON_CLICK -> gotoArticlePublishActivity()
            PREVIEW_BUTTON_CLICK -> gotoPreviewActivity()
        }

    }

    fun gotoArticlePublishActivity() {
        val bundle = Bundle()
        // Restores the launch values captured in initView, since a fetched detail may have
        // replaced the model.
        mArticleDetailData.apply {
            contentLevelName = mContentLevelName
            contentLevel = mContentLevelId
            activityUrl = mComePage
            actType = mActType
        }
        bundle.apply {
            putSerializable("article_model_key", mArticleDetailData)
            putString("task_id", promoteTaskId)
            // A grade from the launching bundle wins; otherwise the model's gradeId is used, and
            // with neither no task_grade key is sent.
            if (gradeId.isNullOrEmpty().not()) {
                gradeId?.let { putString("task_grade", it) }
            } else {
                mArticleDetailData.gradeId?.let { putString("task_grade", it) }
            }
            putString("task_community_id", comtyId)
        }

        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing publish screen to the front instead of
        // stacking a second one.
        ARouter.getInstance().build("/case/CasePublishActivity")
            .withBundle("router_bundle", bundle)
            .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .navigation()
    }

    fun gotoPreviewActivity() {
        val bundle = Bundle()
        bundle.putSerializable("article_model_key", mArticleDetailData)
        ARouter.getInstance().build("/richedit/RICH_EDIT_PREVIEW")
            .withBundle("router_bundle", bundle)
            .navigation()
    }


    override fun onToolbarFormatButtonClicked(format: ITextFormat, isKeyboardShortcut: Boolean) {

    }

    override fun onToolbarHeadingButtonClicked() {

    }

    override fun onToolbarListButtonClicked() {

    }

    /**
     * 插入媒体
     */
    override fun onToolbarMediaButtonClicked() = false


    /**
     * 插入文章
     */
    override fun onToolbarInsertArticleClicked() {
        // Request code 99999 is matched in onActivityResult, which turns the returned articles
        // into links.
        ARouter.getInstance().build("/richedit/InsertArticleActivity")
            .navigation(this, 99999)
    }

    /**
     *保存文章
     */
    override fun onToolbarSaveArticleClicked() {
        // Saves with an empty type, so handData navigates nowhere after success; the AVAILABLE
        // shortcut still opens the publish screen.
        saveRequest("")
    }

    /**
     * 隐藏软键盘
     */
    override fun onToolbarHideKeyBoardClicked() {
        KeyboardUtil.hideSoftInput(this)
    }

    /**
     * 申请权限后选择图片
     */
    override fun onToolbarMediaClicked() {
        // Both the media-image and camera permissions are requested. The picker opens only if
        // every one is granted; otherwise a toast is shown.
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .permission("android.permission.CAMERA")
            .interceptor(PermissionInterceptor())
            .request { _, allGranted ->
                if (allGranted) {
                    PicturePick.get().toSelectImage(this, false, 10, false)
                } else {
                    showToast(getStrings(R.string.comm_permission_request))
                }
            }
    }

    override fun onToolbarCollapseButtonClicked() {

    }

    override fun onToolbarExpandButtonClicked() {

    }

    override fun onToolbarHtmlButtonClicked() {

    }

    /**
     * Returning false leaves touch events to the views' own handling.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }

    override fun onImageTapped(attrs: AztecAttributes, naturalWidth: Int, naturalHeight: Int) {

    }

    override fun onMediaDeleted(attrs: AztecAttributes) {

    }

    override fun beforeMediaDeleted(attrs: AztecAttributes) {
        super.beforeMediaDeleted(attrs)
    }


    override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
        if (isShow) {//展示
            mBinding.atNewAztecToolbar.visibility = View.VISIBLE
        } else {//隐藏
            mBinding.atNewAztecToolbar.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or article chooser changes nothing.
        if (resultCode == RESULT_CANCELED) return
        // The branch for 188 reads the picked media list, and 99999 reads the articles chosen from
        // the insert screen.
        when (requestCode) {
            //图片选择
            188 ->
                data?.run {
                    // An empty or missing selection uploads nothing.
                    val selectList = PictureSelector.obtainSelectorList(this)
                    if (selectList.isNullOrEmpty().not()) uploadImage(selectList)
                }
            99999 -> {//文章插入
                val insertArticles = arrayListOf<ArticleDetailData>()
                if (data != null) {
                    val serializableExtra = data.getSerializableExtra("article_model_key")
                    if (serializableExtra != null) {
                        // Unchecked cast: the extra must be an ArrayList of ArticleDetailData, or
                        // this throws.
                        insertArticles.addAll(serializableExtra as ArrayList<ArticleDetailData>)
                    }
                }
                if (insertArticles.isEmpty()) return
                // Each chosen article becomes a link with its href and title over the current
                // selection, followed by a space inserted at selectionEnd.
                for (item in insertArticles) {
                    mAztec.visualEditor.linkFormatter.addLink(
                        item.getArticleHref(), item.title.toString(),
                        false,
                        mAztec.visualEditor.selectionStart,
                        mAztec.visualEditor.selectionEnd,
                    )
                    mAztec.visualEditor.linkFormatter.editableText.insert(mAztec.visualEditor.selectionEnd, " ")
                }
                // One refresh after all links are added redraws the editor.
                mAztec.visualEditor.refreshText(false)
            }
        }
    }

    /**
     * 遍历图片集合调用上传网络方法
     */
    fun uploadImage(selectList: List<LocalMedia>) {
        // Set before any request starts, so validation blocks preview and save until the batch
        // ends.
        mIsPictureUploaded = false
        var bitmap: Bitmap? = null

        showLoadingDialog("图片上传中")
        // Counts successful uploads only; updateImgUi compares it with the batch size to detect
        // the last one.
        var uploadImgCount = 0
        selectList.forEach { localMedia ->
            //图片的绝对路径
            val file = if (localMedia.availablePath != null) File(localMedia.availablePath) else null
            if (file != null) {
                // One request per file. On success the local file is decoded for display while the
                // uploaded URL becomes the image src, so the editor shows the picture without
                // downloading it again.
                mImageViewModel?.uploadImage(file)?.observe(this) { response ->
                    handleResponse(response, error = {
                        dismissLoadingDialog()
                        mIsPictureUploaded = true
                    }, suc = {
                        uploadImgCount++
                        bitmap = BitmapFactory.decodeFile(file.absolutePath)
                        bitmap?.let { image ->
                            insertImageAndSimulateUpload(image, response.data?.url, 0)
                        }
                        updateImgUi(uploadImgCount, selectList.size)
                    })
                    // Runs on each emission after handling. With three images it clears the
                    // pending flag only once the third success has pushed the count to 3.
                    if (uploadImgCount == selectList.size) mIsPictureUploaded = true
                }
            } else {
                dismissLoadingDialog()
                mIsPictureUploaded = true
                ToastUtils.show("图片读取失败")
            }
        }
    }


    /**
     * 更新RichEdit中的图片Ui
     */
    fun updateImgUi(index: Int, listSize: Int) {
        // Acts only on the last success of a batch: for 3 images, calls with 1 and 2 do nothing,
        // and the call with 3 closes the dialog.
        if (index == listSize) {
            dismissLoadingDialog()
            // A trailing space is appended after the images, then the editor redraws.
            mAztec.visualEditor.append(" ")
            mAztec.visualEditor.refreshText(false)
            // The picker cache is cleared only after every file in the batch has been decoded in
            // uploadImage.
            PicturePick.get().deleteCacheDirFile(this)
        }
    }

    /**
     * Utility method that inserts the image in the editor and simulates its upload by adding a progress indicator,
     * and updating its attributes once the upload has "finished" (not really as it's not uploaded to a server)
     *
     * @param bitmap    is a Bitmap representing the image, used to init the ImageSpan in the editor
     * @param mediaPath is the Uri of the image - on device or on a server (depending on your implementation)
     */
    fun insertImageAndSimulateUpload(bitmap: Bitmap, mediaPath: String?, degrees: Int) {
        // First get a scaled down version of the original image...
        val scaledBitmap = ImageUtils.getScaledBitmapAtLongestSide(bitmap,
            mAztec.visualEditor.getMaxImagesWidth())

        // ... and generate some attributes with an id for the image
        val attributes = generateAttributesForMedia(mediaPath, false)
        // The first element of the pair is the generated id that is later used to find this image
        // again.
        val mediaId: String = attributes.first

        // Insert the image
        mAztec.visualEditor.insertImage(BitmapDrawable(resources, scaledBitmap), attributes.second)

        // Then simulate a placeholder overlay and an upload process. Here you get a chance to update the attributes
        // of the html tag, i.e. to change the id with the one returned from the server, add the "uploaded" html
        // attribute or remove the "uploading" one
        insertMediaAndSimulateUpload(mediaPath, mediaId, attributes.second, degrees)

    }

    /**
     * Utility method used to generate some attributes, i.e. a "uniq" id to represent the image and a "uploading"
     * attribute necessary to simulate the upload process
     *
     * @param mediaPath is the uri of the image
     * @param isVideo   flag used to differentiate between images and videos
     * @return attributes for a media item
     */
    fun generateAttributesForMedia(mediaPath: String?, isVideo: Boolean): Pair<String, AztecAttributes> {
        // Random id from 0 up to but not including Int.MAX_VALUE, stored as text in the id
        // attribute; insertMediaAndSimulateUpload locates the element by it.
        val mediaUploadId = Random().nextInt(Int.MAX_VALUE).toString() //server or temp id for the uploading image

        val attributes = AztecAttributes()
        attributes.setValue("src", mediaPath)
        attributes.setValue("id", mediaUploadId)
        attributes.setValue("uploading", "true")

        if (isVideo) {
            attributes.setValue("video", "true")
        }

        return Pair(mediaUploadId, attributes)
    }

    /**
     * Method that inserts an image in the editor_view and simulates its upload by adding a progress indicator,
     * and finally updating its attributes once the upload has "finished" (still not uploaded to a server)
     *
     * @param mediaPath is the Uri of the media - on device or on a server (depending on your implementation)
     * @param id        is an "uniq" id necessary to identify the overlay/progress indicator
     * @param attrs     are the attributes of the media element, i.e. its id and the uploading html attribute
     */
    fun insertMediaAndSimulateUpload(mediaPath: String?, id: String, attrs: AztecAttributes, degrees: Int) {
        // 按id匹配对应的媒体元素
        val upPredicate = object : AztecText.AttributePredicate {
            // Matching is by exact id string, so every element whose id attribute equals it is
            // affected.
            override fun matches(attributes: Attributes): Boolean {
                return attributes.getValue("id") == id
            }
        }
        // Overlay and attribute updates target the element found by the predicate, not a position
        // in the text.
        mAztec.visualEditor.setOverlay(upPredicate, 0, ColorDrawable(0x80000000.toInt()), Gravity.FILL)
        mAztec.visualEditor.updateElementAttributes(upPredicate, attrs)

        //simulate upload
        attrs.removeAttribute(attrs.getIndex("uploading"))
        attrs.setValue("src", mediaPath)
        // From uploadImage, degrees is always 0, which gives rotate(0deg).
        attrs.setValue("style", "transform:rotate(" + degrees + "deg)")

        // The overlay set above is cleared at once, and the final attributes, without uploading,
        // are written to the element.
        mAztec.visualEditor.clearOverlays(upPredicate)
        mAztec.visualEditor.updateElementAttributes(upPredicate, attrs)
    }

    /**
     * System back goes through the same confirmation as the back icon.
     */
    override fun onBackPressed() {
        goBack()
    }

    /**
     * 返回事件
     */
    private fun goBack() {
        // A null title counts as blank. The dialog appears if either the title or the body has
        // non-blank text; with both blank the screen closes at once.
        val isEmpEtTitle = mBinding.etTitle.text?.isBlank() ?: true
        val atAztecTextIsEmp = mBinding.atAztecText.text.isNullOrBlank()
        if (isEmpEtTitle.not() || atAztecTextIsEmp.not()) {
            CommDialog.Builder(this)
                .setContent("离开本页，将放弃当前编辑成果，确认要离开吗？")
                .setNegativeButton("离开") {
                    it.dismiss()
                    finish()
                }
                .setPositiveButton("取消") {
                    it.dismiss()
                }
                .show()
        } else {
            finish()
        }
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

    companion object {
        /**
         * Type tags passed to saveRequest and dispatched in handData.
         */
        const val NEXT_BUTTON_CLICK = "NEXT_BUTTON_CLICK"
        const val PREVIEW_BUTTON_CLICK = "PREVIEW_BUTTON_CLICK"
    }

}

/*
 * Edits one HTML field of an ArticleDetailData in an Aztec rich-text editor, shows a live word
 * count and hands the updated object back as the activity result. The data arrives in the router
 * extras; initView reads it, builds the editor and loads the stored HTML, and initListener wires
 * the save button and the text watcher. mEditType chooses the field: DOCTOR_NOTES edits content,
 * and any other value edits caseHistory. Saving checks the word count, writes the editor's HTML
 * into the chosen field and finishes. Toolbar extension buttons insert article links or upload
 * picked images, and each image is placed in the editor with the server URL as its src.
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
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.basic.PictureSelector
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.image.net.ImageViewModel
import com.brivonex.image.picture.PicturePick
import com.brivonex.image.utils.ImageUtil
import com.brivonex.richedit.R
import com.brivonex.richedit.aztec.RichEditIAztecToolbarExtClickListener
import com.brivonex.richedit.databinding.RicheditCaseReviewActivityBinding
import com.brivonex.richedit.glide.GlideImageLoader
import com.brivonex.richedit.net.RichEditViewModel
import com.brivonex.utils.keyboard.KeyboardChangeListener
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.keyboard.SoftHideKeyBoardUtil
import com.brivonex.utils.os.DensityUtil
import com.brivonex.utils.wordCount.WordCountUntil
import com.elvishew.xlog.XLog

import java.io.File
import java.util.Random

import org.jsoup.Jsoup
import org.wordpress.android.util.ImageUtils
import org.wordpress.aztec.Aztec
import org.wordpress.aztec.AztecAttributes
import org.wordpress.aztec.AztecText
import org.wordpress.aztec.ITextFormat
import org.wordpress.aztec.plugins.CssUnderlinePlugin
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener
import org.xml.sax.Attributes

@Route(path = "/richedit/RICH_EDIT_CASE_REVIEW")
class RichEditCaseReviewActivity :
    BaseBindingTitleActivity<RicheditCaseReviewActivityBinding>(),
    AztecText.OnImageTappedListener, IAztecToolbarClickListener, AztecText.OnMediaDeletedListener,
    View.OnTouchListener, RichEditIAztecToolbarExtClickListener, KeyboardChangeListener.KeyBoardListener {

    /**
     * Set in initAztec and read by initListener, the result handlers and the image helpers, so it
     * must be built before any of them runs.
     */
    private lateinit var mAztec: Aztec
    /**
     * Latest word count of the editor text; determineWhetherTheInputMeetsTheConditions reads it at
     * save time.
     */
    private var mEditorWorldNumber = 0
    private var mImageViewModel: ImageViewModel? = null
    /**
     * Chooses the suffix afterTextChanged adds to the count; only refreshUIAndData sets it.
     */
    private var mIsHasSaved = false
    private lateinit var mViewModel: RichEditViewModel
    private var mArticleDetailData = ArticleDetailData()
    /**
     * Collects every URL a successful upload returns; entries are only ever added.
     */
    private var mImageUrlList = arrayListOf<String>()

    private var mIsPictureUploaded = true
    private var mEditType = ""

    /**
     * Filled by the ARouter injector from the intent's "router_bundle" Parcelable extra.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    override fun beforeMediaDeleted(attributes: AztecAttributes) {
        super.beforeMediaDeleted(attributes)
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initView() {
        //隐藏顶部的标题栏。
        baseRootDelegate.titleBar?.gone()
        //返回按钮点击事件
        mBinding.ivBack.clickDelay {
            // Going back returns mArticleDetailData as it is, without the editor's current HTML,
            // so edits reach the caller only through saveRequest.
            val intent = Intent()
            intent.putExtra("article_model_key", mArticleDetailData)
            setResult(RESULT_OK, intent)
            finish()
        }

        // The router must supply a serialized ArticleDetailData under article_model_key; the
        // non-null cast throws if extras or the entry is missing.
        mArticleDetailData =
            extras?.getSerializable("article_model_key") as ArticleDetailData
        // A missing extra yields the string "null", which initHint treats like any other
        // non-DOCTOR_NOTES type.
        mEditType = extras?.getString("BUNDLE_EDIT_TYPE").toString()

        SoftHideKeyBoardUtil.assistActivity(this)
        initAztec()
        initHint()
    }

    private fun initHint() {
        // The same branch in refreshUIAndData writes back to this field, so loading and saving
        // always use the same one.
        if (mEditType == "DOCTOR_NOTES") {
            mBinding.tvTitle.text = getStrings(R.string.richedit_doctor_notes_title)
            mBinding.atAztecText.setHint(getStrings(R.string.richedit_doctor_notes_edit_hint))
            if (mArticleDetailData.content != null) {
                mBinding.atAztecText.fromHtml(mArticleDetailData.content!!)
            }
            // Until the first edit, the count shown is the word count of the stored HTML's text;
            // afterTextChanged keeps it up to date.
            if (!mArticleDetailData.content.isNullOrEmpty()) {
                mEditorWorldNumber =
                    WordCountUntil.getMSWordsCount(Jsoup.parse(mArticleDetailData.content!!).text())
                // This first count has no "字" suffix; the text watcher adds a suffix from the next
                // change on.
                mBinding.tvWordNumber.text = mEditorWorldNumber.toString()
            }
        } else {
            mBinding.tvTitle.text = getStrings(R.string.richedit_preview_chart_review_title)
            mBinding.atAztecText.setHint(getStrings(R.string.richedit_chart_review_hint))
            if (mArticleDetailData.caseHistory != null) {
                mBinding.atAztecText.fromHtml(mArticleDetailData.caseHistory!!)
            }
            if (!mArticleDetailData.caseHistory.isNullOrEmpty()) {
                mEditorWorldNumber =
                    WordCountUntil.getMSWordsCount(Jsoup.parse(mArticleDetailData.caseHistory!!).text())
                mBinding.tvWordNumber.text = mEditorWorldNumber.toString()
            }
        }
    }

    /**
     * 初始化编辑器。
     */
    private fun initAztec() {
        mAztec = Aztec.with(
            mBinding.atAztecText, mBinding.etSource,
            mBinding.atAztecToolbar,
            this
        )
            .setImageGetter(GlideImageLoader(this))
            .setOnImageTappedListener(this)
            .setOnMediaDeletedListener(this)

        mAztec.addPlugin(
            CssUnderlinePlugin()
        )
        mAztec.visualEditor.setCalypsoMode(false)
        // set max image's width
        val maxSize = Math.min(
            DensityUtil.getScreenWidth(this),
            DensityUtil.getScreenHeight(this)
        )
        // The limit is the shorter screen side; on a 1080x2340 screen images are capped at 1080
        // px.
        mAztec.visualEditor.maxImagesWidth = maxSize

        mBinding.atNewAztecToolbar.setToolbarListener(this)
        mBinding.atNewAztecToolbar.setToolbarExtListener(this)
        // The extension toolbar drives the same visual and source editors as the standard Aztec
        // toolbar.
        mBinding.atNewAztecToolbar.setEditor(mBinding.atAztecText, mBinding.etSource)

    }

    override fun initViewModel() {
        mImageViewModel = ViewModelProvider(this)[ImageViewModel::class.java]
        mViewModel = ViewModelProvider(this)[RichEditViewModel::class.java]
    }

    override fun initData() {

    }

    override fun initListener() {
        mBinding.tvSave.clickDelay {
            saveRequest()
        }
        // Every change to the visual editor recounts the words, so mEditorWorldNumber tracks the
        // text without waiting for a save.
        mAztec.visualEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                //解析处理HTML  
                val s = Jsoup.parse(editable.toString()).text()
                //统计字数
                mEditorWorldNumber = WordCountUntil.getMSWordsCount(s)
                // The label reads "saved" once a save has run, and otherwise shows the count with
                // "字".
                if (mIsHasSaved) {
                    mBinding.tvWordNumber.text =
                        mEditorWorldNumber.toString() + getStrings(R.string.richedit_save_title)
                } else {
                    mBinding.tvWordNumber.text = mEditorWorldNumber.toString() + "字"
                }
            }
        })
    }

    /**
     * 判断输入的字数是否达到要求。
     * 内容低于20字时，提示用户内容太少。
     *
     * @return false|已达到要求，true|未达到要求，需要停留在自己页面，然后给与正常的提示。
     */
    private fun determineWhetherTheInputMeetsTheConditions(): Boolean {
        // Only CHART_REVIEW and DOCTOR_NOTES need at least 20 words; any other type saves with any
        // count. For example, 19 words in CHART_REVIEW shows a toast and returns true.
        if (mEditType == "CHART_REVIEW") {
            if (mEditorWorldNumber < 20) {
                showToast(getString(R.string.richedit_case_history_content_edit_abnormal))
                return true
            }
        } else if (mEditType == "DOCTOR_NOTES") {
            if (mEditorWorldNumber < 20) {
                showToast(getString(R.string.richedit_doctor_note_content_edit_abnormal))
                return true
            }
        }
        return false
    }

    @SuppressLint("SetTextI18n")
    private fun saveRequest() {
        // A true result keeps the user on the page, and nothing is written back.
        if (determineWhetherTheInputMeetsTheConditions()) {
            return
        }
        // This interim "saving" label is replaced straight away by refreshUIAndData.
        mBinding.tvWordNumber.text =
            mEditorWorldNumber.toString() + getStrings(R.string.richedit_saving_title)
        refreshUIAndData()
    }

    @SuppressLint("SetTextI18n")
    fun refreshUIAndData() {
        //保存过至少执行一次的标志位。
        mIsHasSaved = true
        // Serializes the visual editor's content to HTML, which becomes the stored value of the
        // chosen field.
        val passArticle = mAztec.visualEditor.toPlainHtml(false)
        mBinding.tvWordNumber.text =
            mEditorWorldNumber.toString() + getStrings(R.string.richedit_save_title)
        if (mEditType == "DOCTOR_NOTES") {
            mArticleDetailData.content = passArticle
        } else {
            mArticleDetailData.caseHistory = passArticle
        }
        // The result uses the same key as the incoming extra, so the caller reads it back the same
        // way.
        val intent = Intent()
        intent.putExtra("article_model_key", mArticleDetailData)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }

    /**
     * 点击插入文章的ToolBarButton
     */
    override fun onToolbarInsertArticleClicked() {
        // The request code 99999 matches the branch in onActivityResult that inserts the returned
        // articles as links.
        ARouter.getInstance().build("/richedit/InsertArticleActivity")
            .navigation(this, 99999)
    }

    override fun onToolbarCollapseButtonClicked() {
    }

    override fun onToolbarExpandButtonClicked() {
    }

    /**
     * 点击保存的ToolBarButton
     */
    override fun onToolbarSaveArticleClicked() {
        saveRequest()
    }

    /**
     * 点击隐藏键盘的ToolBarButton
     */
    override fun onToolbarHideKeyBoardClicked() {
        KeyboardUtil.hideSoftInput(this)
    }

    /**
     * 点击插入图片的ToolBarButton
     *
     * - 注意扩展按钮的监听事件，按钮的功能不受父类的影响。这里需要对权限进行单独处理。
     */
    override fun onToolbarMediaClicked() {
        // The picker opens only if both the media and camera permissions are granted; a partial
        // grant shows a toast instead.
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .permission("android.permission.CAMERA")
            .interceptor(PermissionInterceptor())
            .request { _, all ->
                if (all) { //验证说明权限已全部打开。
                    PicturePick.get().toSelectImage(this, false, 100, false)
                } else {
                    showToast(getStrings(R.string.comm_permission_request))
                }
            }
    }

    override fun onToolbarMediaButtonClicked(): Boolean {
        return false
    }

    override fun onToolbarFormatButtonClicked(format: ITextFormat, isKeyboardShortcut: Boolean) {
    }

    override fun onToolbarHeadingButtonClicked() {
    }

    override fun onToolbarHtmlButtonClicked() {
    }

    override fun onToolbarListButtonClicked() {
    }

    /**
     * Shows the extension toolbar only while the soft keyboard is visible.
     */
    override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
        if (isShow) {
            mBinding.atNewAztecToolbar.visibility = View.VISIBLE
        } else {
            mBinding.atNewAztecToolbar.visibility = View.GONE
        }
    }

    override fun onImageTapped(attrs: AztecAttributes, naturalWidth: Int, naturalHeight: Int) {

    }

    override fun onMediaDeleted(attrs: AztecAttributes) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result is ignored for every request code, before any data is read.
        if (resultCode == RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            // A result under this code is read as a PictureSelector selection, and only a
            // non-empty selection starts uploading.
            188 -> {
                if (data == null) {
                    return
                }
                val selectList: java.util.ArrayList<LocalMedia> =
                    PictureSelector.obtainSelectorList(data)
                if (selectList.isNotEmpty()) {
                    uploadImage(selectList)
                }
            }
            // The extra must hold an ArrayList of ArticleDetailData; a missing extra or an empty
            // list leaves the editor untouched.
            99999 -> {
                val listData = arrayListOf<ArticleDetailData>()
                if (data != null) {
                    val dataTemp =
                        data.getSerializableExtra("article_model_key") ?: return
                    listData.addAll(dataTemp as java.util.ArrayList<ArticleDetailData>)
                }
                if (listData.isEmpty()) {
                    return
                }
                for (articleModel in listData) {
                    val title = articleModel.title
                    // Each article becomes a link to its href at the current selection, with its
                    // title as the text, followed by one space.
                    mAztec.visualEditor.linkFormatter.addLink(
                        articleModel.getArticleHref(),
                        title.toString(),
                        false, mAztec.visualEditor.selectionStart, mAztec.visualEditor.selectionEnd
                    )
                    mAztec.visualEditor.linkFormatter.editableText.insert(
                        mAztec.visualEditor.selectionEnd,
                        " ",
                    )
                }
                // Redraws once, after all links are in.
                mAztec.visualEditor.refreshText(false)
            }
        }
    }

    /**
     * Uploads each picked file separately and counts finished files in uploadImgCount; a file
     * counts as finished when its upload succeeds, when it fails, or when its path cannot be read.
     * updateImgUi runs the final step only when the count reaches the list size. For example, with
     * three files and one failure, the count goes 1, 2, 3, and only at 3 does it close the dialog
     * and refresh.
     */
    private fun uploadImage(selectList: List<LocalMedia>) {
        mIsPictureUploaded = false
        var bitmap: Bitmap? = null
        showLoadingDialog("图片上传中")
        var uploadImgCount = 0
        for ((index, localMedia) in selectList.withIndex()) {
            val file = localMedia.availablePath?.let { File(it) }
            if (file != null) {
                val uploadData = mImageViewModel?.uploadImage(file)

                // Each file gets its own LiveData observer tied to this activity's lifecycle, so
                // results can arrive in any order.
                uploadData?.observe(this) { response ->
                    response.handleResponse({
                        mIsPictureUploaded = true
                        dismissLoadingDialog()

                    }, {
                        // This callback uses response.data, and an image is inserted only when the
                        // response carries a URL and the file decodes.
                        uploadImgCount++
                        response.data?.let {
                            it.url?.let { url ->
                                mImageUrlList.add(url)
                                val mediaPath = file.absolutePath

                                // Decodes at full size because inJustDecodeBounds is false.
                                // RGB_565 uses two bytes per pixel instead of four, with no alpha.
                                val tmpOptions: BitmapFactory.Options =
                                    BitmapFactory.Options()
                                tmpOptions.inDensity = DisplayMetrics.DENSITY_DEFAULT
                                tmpOptions.inJustDecodeBounds = false
                                tmpOptions.inPreferredConfig = Bitmap.Config.RGB_565
                                tmpOptions.inDither = true
                                XLog.tag("编辑页面").d("mediaPath:$mediaPath")
                                bitmap = BitmapFactory.decodeFile(mediaPath, tmpOptions)

                                if (bitmap != null) {
                                    // The rotation read from the file turns the bitmap shown in
                                    // the editor, and the same degrees go into the img style.
                                    val orientation = ImageUtil.get().getDegrees(mediaPath)
                                    bitmap = ImageUtil.get().rotateBitmap(bitmap!!, orientation)

                                    // The server URL, not the local path, is passed on as the
                                    // image's src.
                                    insertImageAndSimulateUpload(bitmap!!, url, orientation)
                                }
                            }
                        }
                        // Runs whether or not decoding succeeded or a URL came back, so such a
                        // file still counts as done.
                        updateImgUi(uploadImgCount, selectList.size)
                    }, {
                        // This callback only counts the file, so a failed upload still lets the
                        // batch finish.
                        uploadImgCount++
                        updateImgUi(uploadImgCount, selectList.size)
                    })
                }

            } else {
                dismissLoadingDialog()
                showToast("图片读取失败")
                // An unreadable path still counts as finished, so the batch total is still
                // reached.
                uploadImgCount++
                updateImgUi(uploadImgCount, selectList.size)
            }
        }
    }

    private fun updateImgUi(index: Int, listSize: Int) {
        // Compares the number of finished files with the batch size; every file counts once, so
        // this runs once per batch.
        if ((index == listSize)) {
            dismissLoadingDialog()
            // Adds a trailing space after the inserted images and redraws, then clears the
            // picker's cache files.
            mAztec.visualEditor.append(" ")
            mAztec.visualEditor.refreshText(false)
            PicturePick.get().deleteCacheDirFile(this)
        }
    }

    /**
     * Adds a new image to the post
     *
     * @param bitmap: Bitmap to embed into the post
     * @param mediaPath: path of the image asset
     */
    private fun insertImageAndSimulateUpload(bitmap: Bitmap, mediaPath: String, degrees: Int) {
        val maxWidth: Int = mAztec.visualEditor.maxImagesWidth

        // Scales the bitmap by its longest side against maxImagesWidth; with a 1080 px limit, a
        // 4000x3000 image is drawn about 1080x810.
        val newBitmap = ImageUtils.getScaledBitmapAtLongestSide(bitmap, maxWidth)
        // The first value of the pair is the random id, which the next step uses to find this
        // image again.
        val (base64, attributes) = generateAttributesForMedia(mediaPath, false);
        val imageDrawable = BitmapDrawable(resources, newBitmap)
        // Inserts the image with the server URL as src, the random id and uploading="true".
        mAztec.visualEditor.insertImage(imageDrawable, attributes)

        // Finally, add an overlay to show the uploading placeholder, and simulate a successful upload
        insertMediaAndSimulateUpload(mediaPath, base64, attributes, degrees)
    }

    /**
     * 生成图片的属性ID
     * @param mediaPath 链接地址
     */
    private fun generateAttributesForMedia(
        mediaPath: String,
        isVideo: Boolean
    ): Pair<String, AztecAttributes> {
        // A random non-negative id below Int.MAX_VALUE that tags this img so predicates can find
        // it.
        val uniqueId = (Random().nextInt(Int.MAX_VALUE)).toString()
        val attributes = AztecAttributes()
        attributes.setValue("src", mediaPath)
        attributes.setValue("id", uniqueId)
        attributes.setValue("uploading", "true")  // add this attribute to later show it's uploading as an overlay

        if (isVideo) {
            attributes.setValue("video", "true")
        }
        return Pair(uniqueId, attributes)
    }

    /**
     * 模拟上传插入的图片。
     * @param mediaPath 链接地址
     */
    private fun insertMediaAndSimulateUpload(
        mediaPath: String,
        id: String,
        attrs: AztecAttributes,
        degrees: Int
    ) {
        // Add a placeholder for this image
        val predicate = object : AztecText.AttributePredicate {
            override fun matches(attrs: Attributes): Boolean {
                // Matches only the element whose id attribute equals the one generated for this
                // image.
                return attrs.getValue("id") == id
            }
        }

        // temporarily insert a placeholder Overlay for the image
        val placeholder = ColorDrawable(-0x80000000)
        val gravity = Gravity.FILL
        mAztec.visualEditor.setOverlay(predicate, 0, placeholder, gravity)

        // let's update the attributes and remove the `uploading` one
        mAztec.visualEditor.updateElementAttributes(predicate, attrs)
        // The uploading attribute is there because generateAttributesForMedia always sets it.
        attrs.removeAttribute(attrs.getIndex("uploading"))
        attrs.setValue("src", mediaPath)
        // For example, 90 degrees gives style "transform:rotate(90deg)", so the HTML shows the
        // image turned like the bitmap.
        attrs.setValue("style", "transform:rotate(" + degrees + "deg)")

        // now remove again the overlay for the given id.
        mAztec.visualEditor.clearOverlays(predicate)
        mAztec.visualEditor.updateElementAttributes(predicate, attrs)
    }
}

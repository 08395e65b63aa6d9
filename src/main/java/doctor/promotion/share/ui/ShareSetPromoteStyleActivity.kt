/*
 * Lets the user edit a share promotion's title, summary and one cover image, then hands them to a
 * presenter to save. initData fills the fields from the intent extras and wires the upload, delete
 * and save clicks, while photoList holds the cover that will be sent. A new cover goes through
 * onActivityResult in two rounds: a camera or gallery result is passed to
 * ImageHelper.processImage, and the result of that step comes back under request code 3339, where
 * it is compressed and replaces photoList's content. The save click uses the presenter that
 * attachPresenter stores, so initView must have built SharePromoteStylePresenter before the user
 * can save.
 */
package doctor.promotion.share.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.commbean.PHOTOTYPE
import com.brivonex.commbean.PhotoModel
import com.brivonex.doctor.commonlibrary.widgets.dialog.PhotoSelectDialog
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem

import doctor.promotion.share.R
import doctor.promotion.share.data.model.SharingPromotionModel
import doctor.promotion.share.data.result.ShareSavePromotionResult

import com.brivonex.utils.image.ImageCompressUtils
import com.brivonex.doctor.commonlibrary.utils.helper.ImageSelectHelper
import com.brivonex.doctor.commonlibrary.utils.image.ImageHelper
import com.brivonex.utils.file.FileProviderUtil
import com.brivonex.doctor.sdk.image.ImageLoader
import com.brivonex.doctor.sdk.utils.StringUtils
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar

import java.io.File

import promote.share.mvp.style.SharePromoteContract
import promote.share.mvp.style.SharePromoteStylePresenter

/**
 * 分享设置推文样式
 */

@Route(path = "/share/ShareSetPromoteStyleActivity")
class ShareSetPromoteStyleActivity : BaseSharePromoteActivity(), SharePromoteContract.View {

    private lateinit var presenter: SharePromoteContract.Presenter
    /**
     * At most one cover at a time: initData adds one, and both the delete click and the 3339
     * branch clear the list before anything else is added.
     */
    private var photoList = ArrayList<PhotoModel>()
    private val et_title by lazy { findViewById<EditText>(R.id.et_title) }
    private val et_summary by lazy { findViewById<EditText>(R.id.et_summary) }
    private val iv_img by lazy { findViewById<ImageView>(R.id.iv_img) }
    private val iv_del by lazy { findViewById<ImageView>(R.id.iv_del) }
    private val tv_uoload by lazy { findViewById<TextView>(R.id.tv_uoload) }
    private val tv_save by lazy { findViewById<TextView>(R.id.tv_save) }
    private val titleBar by lazy { findViewById<DoctorTitleBar>(R.id.titleBar) }

    override fun onSaveSucceeded(result: ShareSavePromotionResult?) {

        // Ends the loading state that the save click began, then closes the screen.
        hideLoading()
        finish()
    }

    override fun getLayoutId(): Int = R.layout.share_activity_set_promote_style

    override fun initData() {
        val bundle: Bundle? = intent.extras
        // The id is not used for display, only passed unchanged to savePromotion on save.
        val generId = bundle?.getString("sharing_promotion_id", "")!!

        val promotionModel = bundle!!.getSerializable("share_promotion_data")
        // If the extra is missing or of another type, the fields stay blank and photoList stays
        // empty.
        if (promotionModel is SharingPromotionModel) {
            et_title.setText(promotionModel.title)
            et_summary.setText(promotionModel.summary)
            if (StringUtils.isNotEmpty(promotionModel.cover.cover_url)) {
                ImageLoader.loadUrl(promotionModel.cover.cover_url, iv_img)
                iv_img.visibility = View.VISIBLE
                iv_del.visibility = View.VISIBLE
                tv_uoload.visibility = View.GONE
                // The existing cover is wrapped as a web photo with its URL and cover_id. A save
                // with no new image therefore sends the current cover back.
                val photoModel = PhotoModel()
                photoModel.phototype = PHOTOTYPE.WEB_PHOTO
                photoModel.url = promotionModel.cover.cover_url
                photoModel.pic_Id = promotionModel.cover.cover_id
                photoModel.URLTYPE = PhotoModel.TYPE_URL
                photoList.add(photoModel)
            }

        }

        tv_uoload.setOnClickListener {
            val dialog = PhotoSelectDialog(this@ShareSetPromoteStyleActivity)
            dialog.setModel(PhotoSelectDialog.MODEL_GALLERY_NEW)
            dialog.show()
        }

        // Returns the screen to its upload state. With photoList empty, a following save passes an
        // empty list.
        iv_del.setOnClickListener {
            tv_uoload.visibility = View.VISIBLE
            iv_img.visibility = View.GONE
            iv_del.visibility = View.GONE
            photoList.clear()
        }

        tv_save.setOnClickListener {
            showLoading()
            // Both texts are trimmed, so input made only of spaces reaches the presenter as an
            // empty string.
            val title = et_title.text.toString().trim()
            val summary = et_summary.text.toString().trim()
            presenter.savePromotion(title, summary, generId, photoList)
        }
    }

    override fun initView() {
        // Built with this activity as the view. The instance is not kept here; the presenter used
        // later is the one given to attachPresenter.
        SharePromoteStylePresenter(this)
        //监听点击事件
        titleBar.commonLeftIv.setOnClickListener {
            finish()
        }
    }

    override fun attachPresenter(presenter: SharePromoteContract.Presenter?) {
        this.presenter = presenter!!
    }

    override fun onError(errorItem: ErrorItem?) {
        showError(errorItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
            //拍照返回
                ImageSelectHelper.REQUEST_CAMERA -> {
                    // The path is checked with ImageCompressUtils.isSupportedImage before
                    // processing. Any other file type only produces a toast.
                    if (ImageSelectHelper.getHelper().imageFileUri != null) {
                        val path = ImageSelectHelper.getHelper().imageFilePath

                        if (ImageCompressUtils.isSupportedImage(path)) {
                            ImageHelper.getInstance().processImage(this, ImageSelectHelper.getHelper().imageFileUri, 1, 1)
                        } else {
                            ToastUtils.show("不支持该图片类型")
                        }
                    }
                }
            //选择的照片
                1544 -> {
                    val models = data?.getSerializableExtra("image_select_model") as ArrayList<PhotoModel>
                    // Only the first selected image is used, even if several were returned.
                    val model = models[0]
                    // The image's file path is turned into a content URI through FileProviderUtil
                    // before it is handed to processImage.
                    ImageHelper.getInstance().processImage(this, FileProviderUtil.get().getUriForFile(this, File(model.sd_path)), 1, 1)
                }

            //截图处理
                3339 -> {
                    if (data != null) {
                        // The old entry is removed first, so the list keeps a single cover.
                        photoList.clear()

                        val model = PhotoModel()
                        model.phototype = PHOTOTYPE.SDCARD_PHOTO
                        // The path comes from ImageHelper.cameraImagePath, not from the returned
                        // Intent, which is only checked for null.
                        model.sd_path = ImageHelper.getInstance().cameraImagePath
                        //压缩图片
                        val file = ImageCompressUtils.compress(File(model.sd_path))
                        //文件不为空
                        if (file != null) {
                            // The path now points to the compressed copy, so save sends that copy
                            // and the preview shows it.
                            model.sd_path = file.absolutePath
                            //添加到列表中
                            photoList.add(model)
                            ImageLoader.loadFile(File(model.sd_path), iv_img)
                            iv_img.visibility = View.VISIBLE
                            iv_del.visibility = View.VISIBLE
                            tv_uoload.visibility = View.GONE
                        }
                    }
                }
            }
        }

    }

}

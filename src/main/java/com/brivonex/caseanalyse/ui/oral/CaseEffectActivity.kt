/*
 * Lets the user pick a before photo and an after photo, uploads each one, and hands both models
 * back to the caller as the result. Routed extras seed the two PhotoModel fields, and any preset
 * URLs are shown at once. Tapping a frame stores which slot is meant in type, asks for the image
 * permission and opens the picker. The picked file comes back through onActivityResult and is
 * uploaded. On success the model chosen by type gets the new URL and id, and checkSaveStatus
 * enables the confirm button only once both models have a URL.
 */
package com.brivonex.caseanalyse.ui.oral

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.brivonex.article_export.data.PhotoModel
import com.brivonex.basenet.handleResponse
import com.brivonex.caseanalyse.R
import com.brivonex.caseanalyse.databinding.CaseEffectActivityBinding
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.image.loader.displayImage
import com.brivonex.image.net.ImageViewModel
import com.brivonex.image.picture.PicturePick
import java.io.File
import kotlin.jvm.JvmField

@Route(path = "/case/CaseEffectActivity")
class CaseEffectActivity : BaseBindingTitleActivity<CaseEffectActivityBinding>() {

    /**
     * Injected by the router under "router_bundle"; when it is null both models stay as empty
     * defaults.
     */
    @Autowired(name = "router_bundle")
    @JvmField var extras: Bundle? = null

    var mImageViewModel: ImageViewModel? = null
    /**
     * Chooses which model the next upload fills: 0 fills the before photo, and any other value
     * fills the after photo.
     */
    var type = 0
    var mBefor: PhotoModel = PhotoModel()
    var mAfter: PhotoModel = PhotoModel()

    override fun initView() {
        extras?.run {
            // The bundle must carry both keys, because the non-null cast fails on a missing entry.
            mBefor = getSerializable("article_key_treate_effect_photo_before_model") as PhotoModel
            mAfter = getSerializable("article_key_treate_effect_photo_after_model") as PhotoModel
        }

        //初始化头部title
        baseRootDelegate.titleBar?.apply {
            leftView.apply {
                text = "取消"
                setTextColor(resources.getColor(R.color.C_423BB8))
                clickDelay { finish() }
            }
            rightView.apply {
                text = "确定"
                // Confirm starts out disabled; checkSaveStatus, run from initData, turns it on
                // when both preset models already have URLs.
                isEnabled = false
                setTextColor(resources.getColor(R.color.C_999999))
                clickDelay {
                    // Uses the same keys that initView reads, so the caller gets back the models
                    // under the names it passed in.
                    val intent = Intent().apply {
                        putExtra("article_key_treate_effect_photo_before_model",mBefor)
                        putExtra("article_key_treate_effect_photo_after_model",mAfter)
                    }
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }
            }
        }

        if (!mBefor.url.isNullOrEmpty()) {
            mBinding.ivPlace1.gone()
            mBinding.ivBefor.displayImage(mBefor.url)
        }
        if (!mAfter.url.isNullOrEmpty()) {
            mBinding.ivPlace2.gone()
            mBinding.ivAfter.displayImage(mAfter.url)
        }
    }

    override fun initViewModel() {
        mImageViewModel = ViewModelProvider(this).get(ImageViewModel::class.java)
    }

    override fun initData() {
        checkSaveStatus()
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    private fun checkSaveStatus() {
        // Both URLs are required. For example, a before URL with an empty after URL leaves confirm
        // disabled and grey.
        if (!mBefor.url.isNullOrEmpty() && !mAfter.url.isNullOrEmpty()) {
            baseRootDelegate.titleBar?.rightView?.apply {
                isEnabled = true
                setTextColor(resources.getColor(R.color.C_423BB8))
            }
        } else {
            baseRootDelegate.titleBar?.rightView?.apply {
                isEnabled = false
                setTextColor(resources.getColor(R.color.C_999999))
            }
        }
    }

    override fun initListener() {
        mBinding.flBefor.clickDelay {
            // The slot is stored before the picker opens, because the upload result arrives later
            // and reads type to know which model to fill.
            type = 0
            selectImage()
        }
        mBinding.flAfter.clickDelay {
            type = 1
            selectImage()
        }
    }

    fun selectImage() {
        //设置权限
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .interceptor(PermissionInterceptor())
            .request { _, all ->
                if (all) {
                    // The chosen image returns through onActivityResult with request code 188.
                    PicturePick.get().toSelectImage(this,true,1, false)
                } else {
                    this.showToast(getStrings(R.string.comm_permission_request))
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188: picture selector request code
        if (requestCode == 188) {
            val mLocalMediaList = PictureSelector.obtainSelectorList(data)
            // An empty selection, such as when the picker is left without choosing, returns
            // without changing anything.
            if (mLocalMediaList.isEmpty()) return
            val path = mLocalMediaList[0].availablePath
            // Only the first selected item is used; a null path shows a read-failure toast instead
            // of uploading.
            path?.let { File(it) }?.let {
                uploadImage(it)
            } ?: showToast("图片读取失败")
        }
    }

    private fun uploadImage(file: File) {
        showLoadingDialog()
        val data = mImageViewModel?.uploadImage(file)
        data?.observe(this) {
            // The first callback dismisses the loading dialog. The second clears the picker's
            // cache files and applies the upload result.
            handleResponse(
                it,
                {
                    dismissLoadingDialog()
                },
                {
                    PicturePick.get().deleteCacheDirFile(this@CaseEffectActivity)
                    // A null payload leaves both models and the confirm state unchanged.
                    it.data?.run {
                        if (type == 0) {
                            mBefor.url = this.url
                            mBefor.pic_Id = this.id
                            mBinding.ivPlace1.gone()
                            mBinding.ivBefor.displayImage(mBefor.url)
                        } else {
                            mAfter.url = this.url
                            mAfter.pic_Id = this.id
                            mBinding.ivPlace2.gone()
                            mBinding.ivAfter.displayImage(mAfter.url)
                        }
                        // Re-run after each upload so confirm turns on as soon as the second photo
                        // arrives.
                        checkSaveStatus()
                    }
                }
            )
        }
    }

    /**
     * Names for the two values of type: 0 for before treatment and 1 for after treatment.
     */
    companion object {
        const val BEFOR = 0       //治疗前
        const val AFTER = 1           //治疗后
    }

}

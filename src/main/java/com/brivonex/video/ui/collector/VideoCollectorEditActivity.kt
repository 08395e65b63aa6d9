/*
 * Lets the user create a video collection or, when the router bundle carries an id, edit one, with
 * a name, a counted description and a 16:9 cover. initView reads the id into mSeriesId, and
 * initData loads the detail only when it is non-empty, so initView must run first. The loaded
 * detail and each uploaded cover both land in mCollectorDetailData, the object the save request
 * reads from. Picking a cover goes through the permission request, the picker, onActivityResult
 * and then uploadImage.
 */
package com.brivonex.video.ui.collector

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.image.loader.displayCornerImage
import com.brivonex.image.loader.displayImage
import com.brivonex.image.net.ImageViewModel
import com.brivonex.image.picture.PicturePick
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.video.R
import com.brivonex.video.data.VideoCollectorDetailData
import com.brivonex.video.databinding.VideoCollectorEditActivityBinding
import com.brivonex.video.net.VideoViewModel
import java.io.File

/**
 * 视频合集编辑
 */

@Route(path = "/video1/ui/VideoCollectorEditActivity", extras = 100)
class VideoCollectorEditActivity : BaseBindingTitleActivity<VideoCollectorEditActivityBinding>() {
    /**
     * The ARouter injector fills this from the intent's "router_bundle" parcelable extra. It is
     * null when the caller passed none.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    lateinit var mViewModel: VideoViewModel
    lateinit var mImageViewModel: ImageViewModel

    /**
     * Holds the form state that is sent on save. It starts empty for a new collection and is
     * replaced whole by the loaded detail in edit mode, so coverId and seriesId come from the
     * server unless a new cover is uploaded.
     */
    var mCollectorDetailData: VideoCollectorDetailData = VideoCollectorDetailData()
    var mSeriesId: String = ""

    override fun initView() {
        baseRootDelegate.titleBar?.apply {
            setTitle(getString(R.string.video_collection_create_title))
            setRightTitle(getString(R.string.video_save_title))
            rightView.setTextColor(getColors(R.color.C_423BB8))
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onRightClick(v: View) {
                    saveCollectorRequest(v)
                }

                override fun onLeftClick(v: View) {
                    finish()
                }
            })
        }

        // A present id switches to edit mode: it overrides the title set just above and makes
        // initData load the detail.
        extras?.getString("VIDEO_COLLECTOR_ID")?.let { seriesId->
            mSeriesId = seriesId
            baseRootDelegate.titleBar?.setTitle("编辑视频集")
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(VideoViewModel::class.java)
        mImageViewModel = ViewModelProvider(this).get(ImageViewModel::class.java)
    }

    override fun initData() {
        if (mSeriesId.isNotEmpty()) {
            mViewModel.getVideoCollectorDetail(mSeriesId).observe(this) { data ->
                data.handleResponse({}, {
                    data.data?.let { detail ->
                        mCollectorDetailData = detail
                        // With no cover URL the upload placeholder is shown; otherwise the cover
                        // layout is shown with the image drawn at corner radius 5.
                        if (detail.coverUrl.isNullOrEmpty()) {
                            gone(mBinding.llCoverLayout)
                            visible(mBinding.llUploadPlaceholder)
                        } else {
                            visible(mBinding.llCoverLayout)
                            gone(mBinding.llUploadPlaceholder)
                            mBinding.ivCover.displayCornerImage(detail.coverUrl, 5)
                        }
                        mBinding.etName.setText(detail.seriesName)
                        mBinding.etDescribe.setText(detail.description)
                        // This counts through getTrimText, while the watcher below counts s.length
                        // directly. For " ab " this line shows 2/200, and the next edit shows the
                        // raw length instead.
                        val number = getTrimText(mBinding.etDescribe).length
                        mBinding.tvNumber.text = "${number}/200"
                    }
                })
            }
        }
    }

    override fun initListener() {
        mBinding.etDescribe.addTextChangedListener(object: TextWatcher{  //输入的文本发生变化之前回调
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                //输入的文本发生变化的时候回调
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
                //输入的文本发生变化之后回调
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable counts as 0, giving 0/200.
                    val number = s?.length ?: 0
                    mBinding.tvNumber.text = "${number}/200"
                }
            })

        // Both the empty placeholder and the change button lead to the same permission check and
        // picker.
        mBinding.llUploadPlaceholder.clickDelay {
            reqXXPermissions()
        }

        mBinding.tvChange.clickDelay {
            reqXXPermissions()
        }
    }

    /**
     * Only when READ_MEDIA_IMAGES is granted does it open the picker for a single image, cropped
     * to 16:9 with the camera shown. Otherwise it shows a toast.
     */
    fun reqXXPermissions() {
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .interceptor(PermissionInterceptor())
            .request { _, allGranted ->
                if (allGranted) {
                    PicturePick.get().toSelectImage(this, single = true, maxSelectNum = 1, useCrop = true, cropRatioX = 16f, cropRatioY = 9f, isDisplayCamera = true)
                } else {
                    showToast(getStrings(R.string.comm_permission_request))
                }
            }
    }

    /**
     * Copies the form into mCollectorDetailData before validating, so a blank name still
     * overwrites the stored fields. An empty name stops with a toast; otherwise the request
     * carries the current coverId and seriesId.
     */
    fun saveCollectorRequest(v: View) {
        mCollectorDetailData.seriesName = getTrimText(mBinding.etName)
        mCollectorDetailData.description = getTrimText(mBinding.etDescribe)
        if (mCollectorDetailData.seriesName.isNullOrEmpty()) {
            showToast(getString(R.string.video_collection_name_tip))
            return
        }

        // The button is disabled before sending so repeated taps can't start a second request.
        // Only the third handleResponse callback enables it again, and the second callback
        // finishes the activity.
        v.isEnabled = false
        showLoadingDialog()

        mViewModel.createVideoCollectorRequest(mCollectorDetailData.seriesName,
            mCollectorDetailData.coverId, mCollectorDetailData.description, mCollectorDetailData.seriesId).observe(this) { data ->
                data.handleResponse({
                    dismissLoadingDialog()
                }, {
                    showToast(getString(R.string.video_collection_create_tip))
                    finish()
                }, {
                    v.isEnabled = true
                })
        }
    }

    /**
     * Uploads the picked file. When data comes back, it shows the image and stores its id and url
     * in mCollectorDetailData, so the next save sends the new coverId. The picker's cache
     * directory is cleared in the same callback.
     */
    fun uploadImage(file: File) {
        showLoadingDialog()
        mImageViewModel.uploadImage(file).observe(this) { it ->
            it.handleResponse({
                dismissLoadingDialog()
            }, {
                PicturePick.get().deleteCacheDirFile(this)
                it.data?.let { data ->
                    visible(mBinding.llCoverLayout)
                    gone(mBinding.llUploadPlaceholder)
                    mBinding.ivCover.displayImage(data.url)
                    mCollectorDetailData.coverId = data.id.toString()
                    mCollectorDetailData.coverUrl = data.url.toString()
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188: 图片选择结果
        if (requestCode == 188) {
            val selectList = PictureSelector.obtainSelectorList(data)
            // An empty selection leaves the current cover unchanged, and only the first selected
            // item is used.
            if (selectList.isEmpty()) return
            val file = selectList[0].availablePath?.let { File(it) }
            if (file != null) {
                uploadImage(file)
            } else {
                showToast("图片读取失败")
            }
        }
    }

    override fun supportNetLayout(): Boolean {
        return false
    }
}

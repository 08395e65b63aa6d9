/*
 * Feedback screen that collects a description, an optional module text and uploaded images, then
 * sends them through MineViewModel. Images follow one path: tapping the add tile opens a bottom
 * dialog, a permission request, then the gallery picker or camera. The picked file comes back
 * through onActivityResult, is uploaded by ImageViewModel, and its url is added to mImgList before
 * the adapter is refreshed. mImgList is the same list instance given to ImageAdapter, so changes
 * made here show up after notifyDataSetChanged. On submit, only the url entries are sent; once the
 * result page is launched, this activity finishes.
 */
package com.brivonex.mine.ui.feedback

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.data.UploadData
import com.brivonex.image.net.ImageViewModel
import com.brivonex.image.picture.PicturePick
import com.brivonex.image.ui.CheckImgPop
import com.brivonex.mine.R
import com.brivonex.mine.databinding.MineFeedbackBinding
import com.brivonex.mine.net.MineViewModel
import java.io.File

@Route(path = "/mine/FeedbackActivity", extras = 100)
class FeedbackActivity : BaseBindingTitleActivity<MineFeedbackBinding>() {
    /**
     * Each entry holds either an uploaded url or the add-photo placeholder resource, and the code
     * keeps the placeholder as the last entry.
     */
    private val mImgList = ArrayList<UploadData>()
    private var mViewModel: MineViewModel? = null
    private var mImageViewModel: ImageViewModel? = null
    private var mImgAdapter: ImageAdapter? = null

    override fun supportNetLayout(): Boolean = false
    override fun initData() {}
    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("意见反馈")

        // The list starts with only the placeholder, so the strip shows a single add tile until an
        // upload succeeds.
        mImgList.add(UploadData(imgResId = R.mipmap.mine_add_photo))
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.rvImg.layoutManager = manager
        mImgAdapter = ImageAdapter(R.layout.mine_feedback_img_item, mImgList)
        mBinding.rvImg.adapter = mImgAdapter

        // 部分文字加颜色
        mBinding.tvService.text = Html.fromHtml(
            "<font color='#2D2D2D'>如有疑问，可</font><font color='#423BB8'>联系客服</font>",
            Html.FROM_HTML_MODE_COMPACT
        )
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[MineViewModel::class.java]
        mImageViewModel = ViewModelProvider(this)[ImageViewModel::class.java]
    }

    override fun initListener() {
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The counter shows 200 minus the typed length, so 15 characters display 185. The
            // submit button is enabled only while at least one character is present.
            override fun afterTextChanged(s: Editable?) {
                val inputCount = s.toString().length
                val surplusNum = 200 - inputCount
                mBinding.tvContentCount.text = "$surplusNum"
                mBinding.btCommit.isEnabled = inputCount > 0
            }

        })
        // 回调监听
        mImgAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mImgList[position] // 得到position条目的数据
            // An entry with no url but a resource id is the placeholder, so tapping it opens the
            // photo source dialog.
            if (item.url.isNullOrEmpty() && item.imgResId != null) {
                showPhotoSelect()
            }
            // The preview gets the url-only list, which leaves out the placeholder, so the
            // position is looked up again in that list rather than reusing the adapter position.
            if (!item.url.isNullOrEmpty()) {
                val imgList = getImgList()
                val index = getImgPosition(item.url, imgList)
                val checkImgPop = CheckImgPop(this, imgList, index)
                checkImgPop.showPopupWindow()
            }
        }
        mBinding.btCommit.clickDelay {
            commitFeedback()
        }
        mBinding.tvService.clickDelay {
            // 跳转联系客服
            ARouter.getInstance().build("/mine/DoctorAssistant").navigation()
        }
    }

    /**
     * 提交申请
     */
    fun commitFeedback() {
        // The module text may be empty and is sent as typed; only the description is checked
        // before sending.
        val aftermarketType = mBinding.etModule.text.toString()
        val description = mBinding.etContent.text.toString()
        if (description.isEmpty()) {
            showToast("请填写反馈内容")
            return
        }
        showLoadingDialog()
        mViewModel?.feedback(
            module = aftermarketType,
            content = description,
            picList = getImgList()
        )?.observe(this) {
            // The first callback hides the loading dialog. The second opens the result page with
            // show_result_type set to feed_back and closes this screen, so going back does not
            // return to the filled form.
            handleResponse(it, {
                dismissLoadingDialog()
            }, {
                // 跳转结果页
                val bundle = Bundle()
                bundle.putString("show_result_type", "feed_back")
                ARouter.getInstance().build("/login/ShowResultActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
                finish()
            })
        }

    }

    // 合成一个imgList
    fun getImgList(): ArrayList<String> {
        // Only entries with a non-empty url are collected, so the placeholder is never sent or
        // previewed.
        val imgList = ArrayList<String>()
        for (item in mImgList) {
            if (!item.url.isNullOrEmpty()) {
                imgList.add(item.url!!)
            }
        }
        return imgList
    }

    /**
     * 获取当前url在图片列表中的位置
     */
    fun getImgPosition(url: String?, imgList: ArrayList<String>): Int {
        val size = imgList.size
        for (i in 0 until size) {
            if (imgList[i] == url) {
                return i
            }
        }
        // If the url is not found, the preview falls back to the first image.
        return 0
    }

    /**
     * 选择照片或拍照
     */
    private fun showPhotoSelect() {
        // Each option closes the dialog before it starts its own action, so the dialog is gone
        // when the permission prompt or picker appears.
        CommDialog.Builder(this)
            .setDialogView(R.layout.common_dialog_photoselect) // 设置dialog布局
            .setGravity(Gravity.BOTTOM) // 设置靠近屏幕哪个方位
            .setScreenWidthP(1.0f) // 设置宽度
            .setCancelableOutSide(true) // 失去焦点是否销毁
            .setAnimStyle(R.style.bottom_anim_dialog) // 设置从下到上的动画
            .setBuildChildListener { dialog, contentView, layout ->
                val tv_go_gallery = contentView.findViewById<TextView>(R.id.tv_go_gallery)
                val tv_go_camera = contentView.findViewById<TextView>(R.id.tv_go_camera)
                val tv_cancle = contentView.findViewById<TextView>(R.id.tv_cancle)
                tv_go_gallery.clickDelay {
                    dialog.dismiss()
                    selectImage()
                }
                tv_go_camera.clickDelay {
                    dialog.dismiss()
                    takePhoto()
                }
                tv_cancle.clickDelay {
                    dialog.dismiss()
                }
            }.show()
    }

    /**
     * 选择照片
     */
    private fun selectImage() {
        // The gallery needs only READ_MEDIA_IMAGES. If any requested permission is not granted, a
        // toast is shown and the picker is not opened.
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES) // 读取相册媒体文件适配最新
            .interceptor(PermissionInterceptor())
            .request { grantedPermissions: List<String>, allGranted: Boolean ->
                if (allGranted) {
                    PicturePick.get().toSelectImage(this, true, 1, false)
                } else {
                    showToast(getStrings(R.string.comm_permission_request))
                }
            }

    }

    /**
     * 拍照
     */
    private fun takePhoto() {
        // The camera path asks for both media and camera permissions, and the camera opens only if
        // all of them are granted.
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)// 读取相册媒体文件适配最新
            .permission(Permission.CAMERA) // 相机权限
            .interceptor(PermissionInterceptor())
            .request { grantedPermissions: List<String>, allGranted: Boolean ->
                if (allGranted) {
                    PicturePick.get().goCamera(this, true)
                } else {
                    showToast(getStrings(R.string.comm_permission_request))
                }

            }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun uploadImage(file: File) {
        showLoadingDialog()
        mImageViewModel?.uploadImage(file)?.observe(this) {
            handleResponse(it, {
                dismissLoadingDialog()
            }, {
                // The picker's cache directory is cleared once the upload succeeds.
                PicturePick.get().deleteCacheDirFile(this)
                it.data?.url?.let { path ->  // 判断url非null
                    // 移除上传图
                    mImgList.removeAll { item -> item.imgResId != null }
                    if (mImgList.size <= 3) {
                        mImgList.add(UploadData(path))
                        mImgList.add(UploadData(null, imgResId = R.mipmap.mine_add_photo))
                    } else if (mImgList.size <= 4) {
                        mImgList.add(UploadData(path))
                    }
                    mImgAdapter?.notifyDataSetChanged()
                }
            })
        }
    }

    // 拍照/相册回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with these two request codes are handled; all other results go only to
        // super.
        if (requestCode == 188
            || requestCode == 10000
        ) {
            val selectList = PictureSelector.obtainSelectorList(data)
            if (selectList.isEmpty()) return

            // Only the first selected item is used. If it has no available path, no upload starts
            // and a toast is shown.
            val file = selectList[0].availablePath?.let { File(it) }
            if (file != null) {
                uploadImage(file)
            } else {
                showToast("图片读取失败")
            }
        }
    }
}

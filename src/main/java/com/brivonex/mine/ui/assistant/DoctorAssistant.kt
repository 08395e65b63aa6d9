/*
 * Runs a chat-style screen where the user talks with an assistant: initData loads the whole
 * message history through MineViewModel into mMsgList, and the adapter shows that list. Sending
 * text or an image calls sendAssistantMsg, and when that succeeds the screen reloads the full
 * history instead of appending the new message locally. An image follows a longer path: the bottom
 * dialog, then a permission request, then the gallery or camera, then onActivityResult, then an
 * upload through ImageViewModel. The URL the upload returns is then sent as an image message. The
 * title bar's right icon clears the history on the server and empties the local list.
 */
package com.brivonex.mine.ui.assistant

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.net.ImageViewModel
import com.brivonex.image.picture.PicturePick
import com.brivonex.mine.R
import com.brivonex.mine.data.AssistantItemData
import com.brivonex.mine.databinding.MineDoctorAssistantBinding
import com.brivonex.mine.net.MineViewModel
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.utils.keyboard.KeyboardUtil
import java.io.File

/**
 * Routed screen; the view models must be set in initViewModel before initData or any send runs,
 * because every call goes through the nullable mViewModel.
 */
@Route(path = "/mine/DoctorAssistant", extras = 100)
class DoctorAssistant : BaseBindingTitleActivity<MineDoctorAssistantBinding>() {

    /**
     * The same list instance is given to the adapter when it is built and passed again to setList
     * after every change, so it is the one source of displayed messages.
     */
    val mMsgList: ArrayList<AssistantItemData> = ArrayList()

    var mAdapter: AssistantAdapter? = null

    var mViewModel: MineViewModel? = null

    var mImageViewModel: ImageViewModel? = null

    override fun initView() {
        getBaseRootDelegate().let {
            it.getTitleBar()?.let { titleBar ->
                titleBar.setTitle("我的医助")
                titleBar.setRightIcon(getDrawables(R.mipmap.mine_clear_msg))
                titleBar.setOnTitleBarListener(object : OnTitleBarListener {

                    override fun onTitleClick(v: View) {
                        super.onTitleClick(v)
                    }

                    /**
                     * 处理标题栏左按钮的点击事件
                     */
                    override fun onLeftClick(v: View) {
                        finish()
                    }

                    /**
                     * 处理标题栏右按钮的点击事件
                     */
                    override fun onRightClick(v: View) {
                        super.onRightClick(v)
                        clearAssistantList()
                    }

                })
            }

            // On a network error the retry click shows the loading state and runs the full load
            // again.
            it.setNetRetryClick { _ ->
                it.showLoading()
                //入口初始化
                initData()
            }
        }
        mAdapter = AssistantAdapter(R.layout.mine_doctor_assistant_item, mMsgList)
        mBinding.rvMsg.adapter = mAdapter

        KeyboardUtil.fixAndroidBug5497(this)
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(MineViewModel::class.java)
        mImageViewModel = ViewModelProvider(this).get(ImageViewModel::class.java)
    }

    override fun initData() {
        mViewModel?.let {
            it.getAssistantList()?.observe(
                this
            ) { data ->
                data.handleResponse({
                    getBaseRootDelegate().showContent()
                }, {
                    // Rebuilds from scratch on each response, so null or empty rows leave an empty
                    // screen rather than stale messages.
                    mMsgList.clear()
                    data.data?.rows?.run {
                        if (!this.isEmpty()) {
                            mMsgList.addAll(this)
                        }
                    }
                    mAdapter?.setList(mMsgList)
                    // The guard is needed because lastIndex is -1 for an empty list; with 3 rows
                    // the list scrolls to index 2, the newest message.
                    if (mMsgList.isNotEmpty()) {
                        mBinding.rvMsg.smoothScrollToPosition(mMsgList.lastIndex)
                    }
                }, {
                    getBaseRootDelegate().showError(data.errorCode)
                })
            }
        }
    }

    override fun initListener() {
        mBinding.ivImg.clickDelay {
            showPhotoSelect()
        }

        mBinding.tvSend.clickDelay {
            sendTextMsg()
        }

    }

    fun sendTextMsg() {
        val content = mBinding.etInput.text.toString()
        // Only a zero-length string is rejected, so whitespace such as "  " is still sent.
        if (content.isNullOrEmpty()) {
            showToast("发送内容不能为空")
            return
        }
        sendAssistantMsg(content = content)
    }

    fun sendImgMsg(imgUrl: String?) {
        if (imgUrl.isNullOrEmpty()) {
            showToast("发送的图片为空，请重新选择")
            return
        }
        // The null check above makes the !! non-throwing; the URL is wrapped as a one-element
        // image list.
        sendAssistantMsg(imgList = arrayListOf(imgUrl!!))
    }

    /**
     * 发起咨询
     */
    fun sendAssistantMsg(content: String? = null, imgList: ArrayList<String>? = null) {
        // The two callers each pass only one of content or imgList. On success the input is
        // cleared only for text, so a draft typed before sending an image stays in place. initData
        // then fetches the updated history.
        mViewModel?.let {
            it.sendAssistantMsg(content, imgList)?.observe(
                this
            ) { data ->
                data.handleResponse({}, {
                    if (!content.isNullOrEmpty()) {
                        mBinding.etInput.setText("")
                    }
                    initData()
                })
            }
        }
    }

    fun clearAssistantList() {
        // The loading dialog is dismissed in the first response callback; the local list is
        // emptied only in the success branch.
        showLoadingDialog()
        mViewModel?.let {
            it.clearAssistantList()?.observe(
                this
            ) { data ->
                data.handleResponse({
                    dismissLoadingDialog()
                }, {
                    mMsgList.clear()
                    mAdapter?.setList(mMsgList)
                })
            }
        }
    }

    fun showPhotoSelect() {
        CommDialog.Builder(this)
            .setDialogView(R.layout.common_dialog_photoselect)//设置dialogView
            .setGravity(Gravity.BOTTOM)//设置弹出位置
            .setScreenWidthP(1f)//设置弹框宽度占屏幕的比例
            .setCancelableOutSide(true) // 点击外部边缘取消
            .setAnimStyle(R.style.bottom_anim_dialog)//设置进入退出动画
            .setBuildChildListener { dialog, view, _ ->
                val mTvSelect = view.findViewById<TextView>(R.id.tv_go_gallery)
                val tvCamera = view.findViewById<TextView>(R.id.tv_go_camera)
                val tvCancel = view.findViewById<TextView>(R.id.tv_cancle)
                // Each option dismisses the dialog before starting its action.
                mTvSelect.clickDelay {
                    dialog.dismiss()
                    selectImage()

                }
                tvCamera.clickDelay {
                    dialog.dismiss()
                    takePhoto()
                }

                tvCancel.clickDelay {
                    dialog.dismiss()
                }
            }.show()
    }

    /**
     * 从相册里选择
     */
    fun selectImage() {
        // The gallery needs only READ_MEDIA_IMAGES; if any permission is refused, the picker is
        // not opened and a toast is shown instead.
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .interceptor(PermissionInterceptor())
            .request { _: MutableList<String>, all: Boolean ->
                if (all) {
                    PicturePick.get().toSelectImage(this, true, 1, false)
                } else {
                    showToast(getStrings(R.string.comm_permission_request))
                }
            }
    }

    /**
     * 拍照
     */
    fun takePhoto() {
        // The camera asks for both image and camera permissions, and goCamera runs only when every
        // one is granted.
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .permission(Permission.CAMERA)
            .interceptor(PermissionInterceptor())
            .request { _: MutableList<String>, all: Boolean ->
                if (all) {
                    PicturePick.get().goCamera(this, false)
                } else {
                    showToast(getStrings(R.string.comm_permission_request))
                }
            }
    }

    /**
     * 上传图片
     */
    private fun uploadImage(file: File) {
        showLoadingDialog(getStrings(R.string.image_uploading))
        mImageViewModel?.let {
            it.uploadImage(file)?.observe(
                this
            ) { data ->
                data.handleResponse({
                    dismissLoadingDialog()
                }, {
                    // The picker's cache files are deleted after a successful upload; a missing
                    // URL in the reply is caught by sendImgMsg, which shows a toast.
                    PicturePick.get().deleteCacheDirFile(this)
                    //发送图片信息
                    sendImgMsg(data.data?.url)
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from both the gallery and the camera arrive here; only the first selected item
        // is used.
        if (requestCode == 188 || requestCode == 10000) {
            // 图片选择
            val selectList = PictureSelector.obtainSelectorList(data)
            if (selectList.isNullOrEmpty()) return
            // An item with no available path produces the read-failure toast instead of an upload.
            val image: File? = if (selectList[0].availablePath != null) {
                File(selectList[0].availablePath)
            } else {
                null
            }
            if (image != null) {
                uploadImage(image)
            } else {
                showToast("图片读取失败")
            }
        }
    }

    override fun supportNetLayout() = true

}

/*
 * Lets the user add or edit one honor entry, made of up to four uploaded images and a remark of at
 * most 1000 characters shown in the counter, and hands the result back to the caller through
 * setResult. The starting state comes from the extras bundle: edit position, existing image URLs
 * and remark. mImgList is the shared state. It holds real images, whose imgResId is null, plus at
 * most one trailing add placeholder. updateImgUi rebuilds that list, and getRealCount, the click
 * handlers and the result-building code all depend on its layout. Picked files are uploaded
 * through ImageViewModel, and closeLoading counts responses so the loading dialog closes once the
 * whole batch is handled.
 */
package com.brivonex.studio.ui.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.basic.PictureSelector
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.net.ImageViewModel
import com.brivonex.image.picture.PicturePick
import com.brivonex.image.ui.CheckImgPop
import com.brivonex.studio.R
import com.brivonex.studio.data.ImageData
import com.brivonex.studio.databinding.StudioAddHonorBinding
import com.brivonex.studio.ui.introduce.adapter.ImageAdapter
import java.io.File
import kotlin.jvm.JvmField

/**
 * @Description: 新增荣誉
 */
@Route(path = "/studio/AddHonor")
class AddHonor : BaseBindingTitleActivity<StudioAddHonorBinding>() {

    /**
     * Filled by the router injector; when null, the edit setup in initView is skipped and
     * mEditPosition stays at -2.
     */
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null

    var mImageViewModel: ImageViewModel? = null
    var mImgAdapter: ImageAdapter? = null
    /**
     * -2 means no extras were given and -1 means a new entry; any other value is the edited
     * position and is sent back unchanged in every result.
     */
    var mEditPosition = -2

    val mImgList = ArrayList<ImageData>()
    val mLimitCount = 4
    val mRemarkLimit = 1000
    /**
     * Counts finished items of the current upload batch and is reset at the start of each
     * uploadImages call.
     */
    private var mUploadDoneCount = 0

    override fun supportNetLayout(): Boolean {
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        extras?.also {
            // Bundle.getInt yields 0 when the key is absent, so extras without EDIT_POSITION
            // behave as editing position 0.
            mEditPosition = it.getInt("EDIT_POSITION")
            getBaseRootDelegate().getTitleBar()?.also { title ->
                if (mEditPosition == -1) {
                    title.setTitle("新增个人荣誉")
                } else {
                    title.setTitle("编辑个人荣誉")
                    title.setRightTitle("删除")
                    // This colour is soon replaced by updateCommitTvUi, reached through
                    // updateImgUi, which greys out and disables the delete text when no real image
                    // exists.
                    title.getRightView().setTextColor(getColors(R.color.C_423BB8))
                    title.getRightView().clickDelay {
                        showDeleteDialog()
                    }
                }
            }
        }
        extras?.also {
            // Each incoming URL becomes a real image entry, so it counts toward the limit of four.
            it.getStringArrayList(IMG_LIST)?.forEach { url ->
                mImgList.add(ImageData(true, url, null))
            }
        }
        extras?.also {
            it.getString(HONOR_REMARK)?.also { remark ->
                mBinding?.etRemark?.setText(remark)
                // The counter only reports the length, for example "12/1000" for a 12-character
                // remark; nothing here cuts the text short.
                mBinding?.tvCount?.text = "${remark.length}/${mRemarkLimit}"
            }
        }
        mBinding?.etRemark?.movementMethod = ScrollingMovementMethod.getInstance()
        // Runs before the adapter is built, so the adapter receives the list with the placeholder
        // already appended.
        updateImgUi()
        mImgAdapter = ImageAdapter(R.layout.studio_img_item, mImgList)
        mBinding?.rvImg?.adapter = mImgAdapter
    }

    private fun showDeleteDialog() {
        CommDialog.Builder(this)
            .setTitle("提示")
            .setContent("删除后患者将无法看到该条记录，请谨慎操作~")
            .setNegativeButton("取消") { dialog ->
                dialog.dismiss()
            }
            .setPositiveButton("删除") { dialog ->
                dialog.dismiss()
                // A delete result carries only the position and the EDIT_DELETE flag, with no
                // images or remark.
                val intent = Intent()
                intent.putExtra("EDIT_POSITION", mEditPosition)
                intent.putExtra("EDIT_DELETE", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            .show()
    }

    fun updateCommitTvUi() {
        // The commit button and the title's right text are both enabled only while at least one
        // real image exists.
        val enabled = getRealCount() > 0
        mBinding?.tvCommit?.isEnabled = enabled
        getBaseRootDelegate().getTitleBar()?.getRightView()?.isEnabled = enabled
        val color = if (enabled) getColors(R.color.C_423BB8)
        else getColors(R.color.C_999999)
        getBaseRootDelegate().getTitleBar()?.getRightView()?.setTextColor(color)
    }

    override fun initViewModel() {
        mImageViewModel = ViewModelProvider(this)[ImageViewModel::class.java]
    }

    fun toSelectImg() {
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .interceptor(PermissionInterceptor())
            .request { _, all ->
                if (all) {
                    // For example, one real image gives 4 - 1 = 3, so the picker is limited to
                    // three; a full list stops here without opening the picker.
                    val remainImgCount = getRemainImgCount()
                    if (remainImgCount <= 0) {
                        return@request
                    }
                    PicturePick.get().toSelectImage(this, false, remainImgCount, false)
                } else {
                    showToast(getStrings(R.string.comm_permission_request))
                }
            }
    }


    fun getRemainImgCount(): Int {
        return if (mImgList.isEmpty()) {
            mLimitCount
        } else {
            mLimitCount - getRealCount()
        }
    }

    private fun getRealCount(): Int {
        // Placeholders are subtracted from the size; for example, three images plus the
        // placeholder give 4 - 1 = 3.
        val count = mImgList.count { it.imgResId != null }
        var realCount = mImgList.size - count
        if (realCount < 0) {
            realCount = 0
        }
        return realCount
    }

    override fun initListener() {
        mImgAdapter?.addChildClickViewIds(R.id.iv_delete)
        mImgAdapter?.setOnItemChildClickListener { _, _, position ->
            mImgList.removeAt(position)
            // Rebuilding after removal re-adds the placeholder if the list dropped below four.
            updateImgUi()
            mImgAdapter?.notifyDataSetChanged()
        }
        mImgAdapter?.setOnItemClickListener { _, _, position ->
            if (mImgList[position].imgResId != null) {
                toSelectImg()
            } else {
                showBigImg(position)
            }
        }
        mBinding?.tvCommit?.clickDelay {
            val intent = Intent()
            intent.putExtra("EDIT_POSITION", mEditPosition)
            // Only real images go into the result, so the placeholder is never returned.
            ArrayList<ImageData>().also { list ->
                mImgList.forEach {
                    if (it.imgResId == null) {
                        list.add(it)
                    }
                }
                intent.putExtra(IMG_LIST, list)
            }

            // If the binding or view is null, Kotlin's nullable toString puts the text "null" into
            // the result.
            intent.putExtra(HONOR_REMARK, mBinding?.etRemark?.text.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        mBinding?.etRemark?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                mBinding?.tvCount?.text = "${p0.toString().length}/${mRemarkLimit}"
            }

        })
    }

    fun showBigImg(position: Int) {
        // The preview list keeps only non-empty URLs; because the placeholder always sits last, a
        // real image's adapter position matches its index here, while the placeholder's position
        // fails the size check.
        ArrayList<String>().also { list ->
            mImgList.forEach { data ->
                if (!data.imgUrl.isNullOrEmpty()) {
                    list.add(data.imgUrl!!)
                }
            }
            if (list.isEmpty()) {
                return
            }
            if (position >= list.size) {
                return
            }
            CheckImgPop(this, list, position).showPopupWindow()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateImgUi() {
        // For example, [a, placeholder, b] is rebuilt as [a, b, placeholder], and four real images
        // get no placeholder; new items therefore never stay behind the add slot.
        ArrayList<ImageData>().also { list ->
            mImgList.forEach {
                if (it.imgResId == null) {
                    list.add(it)
                }
            }
            if (list.size > 0) {
                mBinding?.tvImgTip?.gone()
            } else {
                mBinding?.tvImgTip?.visible()
            }
            mImgList.clear()
            if (list.size >= mLimitCount) {
                mImgList.addAll(list)
            } else {
                mImgList.addAll(list)
                mImgList.add(ImageData(false, null, R.mipmap.studio_add_img))
            }
            mBinding?.tvImgCount?.text = "上传图片(${getRealCount()}/${mLimitCount})"
            val manager =
                GridLayoutManager(this, if (mImgList.size == 1) 1 else mLimitCount)
            mBinding?.rvImg?.layoutManager = manager
            updateCommitTvUi()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188: request code of the picture selector
        if (data != null && requestCode == 188) {
            uploadImages(PictureSelector.obtainSelectorList(data))
        }
    }

    fun uploadImages(selectList: ArrayList<LocalMedia>) {
        showLoadingDialog("图片上传中")
        mUploadDoneCount = 0
        if (selectList.isNotEmpty()) {
            selectList.forEachIndexed { index, mLocalMedia ->
                val imgFile = mLocalMedia?.realPath?.let {
                    File(it)
                }
                if (imgFile != null) {
                    mImageViewModel
                        ?.uploadImage(imgFile)
                        ?.observe(this) { response ->
                            handleResponse(response, suc = {
                                response.data?.also { image ->
                                    if (mImgList.size <= mLimitCount) {
                                        mImgList.add(
                                            ImageData(true, image.url, null)
                                        )
                                        updateImgUi()
                                        mImgAdapter?.notifyDataSetChanged()
                                    }

                                }
                                closeLoading(index, selectList.size)
                            }, error = {
                                closeLoading(index, selectList.size)
                            })
                        }
                } else {
                    // An unreadable file hides the dialog at once and shows a toast, but it still
                    // counts toward the batch total.
                    dismissLoadingDialog()
                    showToast("图片读取失败")
                    closeLoading(index, selectList.size)
                }

            }
        }
    }

    /**
     * The dialog is closed and the picker cache cleared only once every selected item has been
     * handled.
     */
    fun closeLoading(index: Int, listSize: Int) {
        // For example, with three selected items, the dialog closes and the cache is cleared on
        // the third call, whatever order the responses arrive in.
        mUploadDoneCount++
        if (mUploadDoneCount == listSize) {
            dismissLoadingDialog()
            PicturePick.get().deleteCacheDirFile(this)
        }
    }

    override fun initData() {
    }

    companion object {
        /**
         * The same key is read as a list of URL strings and written back as a list of ImageData.
         */
        const val IMG_LIST = "PICTURE_LIST"
        const val HONOR_REMARK = "HONOR_REMARK"

    }
}

/*
 * Callback for one image upload. It clears the picture cache directory and appends the returned
 * URL to the shared imageList. Once that list is as long as the selection, it sends every
 * collected URL through the fragment.
 */
package com.garlelin.consult.ui.consult.detail.morefun

import com.luck.picture.lib.entity.LocalMedia
import com.brivonex.basenet.data.Response
import com.brivonex.image.data.UploadData
import com.brivonex.image.picture.PicturePick

import java.util.ArrayList

class UploadImgHandle(
    private val fragment: MoreFunFragment,
    private val response: Response<UploadData>,
    private val imageList: ArrayList<String>,
    private val selectList: ArrayList<LocalMedia>
) : (() -> Unit) {
    override operator fun invoke() {
        // The cache is cleared on every call, even when the response carries no URL.
        PicturePick.get().deleteCacheDirFile(fragment.requireActivity())
        response.data?.url?.also {
            imageList.add(it)
            // Example: with three selected images, the third successful upload makes both sizes
            // three and triggers sending. If one response has no URL, the list stays one short and
            // these callbacks never send.
            if (imageList.size == selectList.size) {
                fragment.sendImagesToPatient(imageList)
            }
        }
    }

}

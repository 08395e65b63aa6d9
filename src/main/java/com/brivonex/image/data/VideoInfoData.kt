/*
 * Holds a user's video slice total and uploaded slice count.
 */
package com.brivonex.image.data

data class VideoInfoData(
    //视频分片数
    var sliceCnt: Int? =0,
    //视频上传的分片数
    var uploadedSliceCnt: Int? =0,
    val userId:String
) {

}

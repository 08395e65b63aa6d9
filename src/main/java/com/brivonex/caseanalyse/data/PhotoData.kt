/*
 * Pairs local image paths with the ids of images already uploaded; both lists start null.
 */
package com.brivonex.caseanalyse.data

import java.io.Serializable

data class PhotoData(
    var photoModelList:ArrayList<String>?=null,/*本地图片地址*/
    var photoIdList:ArrayList<String>?=null   /*已上传云端的图片资源id*/
) : Serializable

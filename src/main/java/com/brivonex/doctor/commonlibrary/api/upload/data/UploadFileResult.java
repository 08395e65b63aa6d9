/*
 * Holds an upload result: the server-assigned picId and a PhotoModel slot.
 */
package com.brivonex.doctor.commonlibrary.api.upload.data;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

public class UploadFileResult extends CommonResult {
    public String picId;
    public PhotoModel mPhotoModel;
}

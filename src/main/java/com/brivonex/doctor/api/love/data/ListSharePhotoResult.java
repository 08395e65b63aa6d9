package com.brivonex.doctor.api.love.data;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/**
 * Carries one share photo together with the text that goes with it.
 */
public class ListSharePhotoResult extends CommonResult {
    public PhotoModel photoModel;
    public String shareWord;
}

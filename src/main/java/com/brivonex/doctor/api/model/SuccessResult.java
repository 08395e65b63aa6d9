/*
 * Extends CommonResult with one public isSuccess flag, which is false until set.
 */
package com.brivonex.doctor.api.model;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

public class SuccessResult extends CommonResult {
    public boolean isSuccess;
}

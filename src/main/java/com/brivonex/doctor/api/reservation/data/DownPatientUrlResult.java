/*
 * Response carrying the download link for a patient's browse file.
 */
package com.brivonex.doctor.api.reservation.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/**
 * 下载就诊人浏览文件链接实体
 */
public class DownPatientUrlResult extends CommonResult {
    public String downloadUrl;
}

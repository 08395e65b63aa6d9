/*
 * Holds an uploaded voice file's consult id, URL and length, on top of CommonResult.
 */
package com.brivonex.doctor.commonlibrary.api.upload.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/**
 * 音频资源
 */
public class FileResult extends CommonResult {
	public String consultId;
	public String voiceUrl;
	public int voiceLength;
}

package doctor.operations.video.api.classify;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import doctor.operations.video.api.classify.data.VideoClassifyData;

/**
 * Result of the video set (series) requests: the list request fills classifyData; create, update
 * and delete read nothing beyond the envelope.
 */
public class VideoClassifyResult extends CommonResult {
    public VideoClassifyData classifyData;
}

package doctor.operations.video.api.videolive.live.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/** The push (RTMP) address the lecturer's stream goes to; empty when the live source failed. */
public class LiveUrlResult extends CommonResult {
    public String liveUrl;
}

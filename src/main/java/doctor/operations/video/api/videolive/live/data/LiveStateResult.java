package doctor.operations.video.api.videolive.live.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/** The lesson's live state as the server sees it, and its audience. */
public class LiveStateResult extends CommonResult {
    /** 1: live, 2: ended by the lecturer, 3: closed by the platform (violation). */
    public int liveState;
    public String numberOfAudience;
}

/*
 * Holds whether entry to the live session was allowed.
 */
package doctor.operations.video.api.videolive.details;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

public class VideoCanLiveResult extends CommonResult {
    public boolean isGo;
}

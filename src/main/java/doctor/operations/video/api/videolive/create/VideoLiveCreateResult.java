/*
 * Holds the lesson id returned by VideoLiveCreateApi, read from data.lessonId.
 */
package doctor.operations.video.api.videolive.create;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

public class VideoLiveCreateResult extends CommonResult {
    public String id;
}

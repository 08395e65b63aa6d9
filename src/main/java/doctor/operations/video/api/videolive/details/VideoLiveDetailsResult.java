/*
 * Holds the lesson model built by VideoLiveDetailsApi.parseData. It is set only when parsing
 * reaches its last step.
 */
package doctor.operations.video.api.videolive.details;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import doctor.operations.video.model.VideoLiveCourseModel;

public class VideoLiveDetailsResult extends CommonResult {
    public VideoLiveCourseModel mCourseModel;
}

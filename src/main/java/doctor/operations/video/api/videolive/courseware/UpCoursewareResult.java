/*
 * Holds the courseware images parsed by UpCoursewareApi, as an empty list rather than null once
 * parsed.
 */
package doctor.operations.video.api.videolive.courseware;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.ArrayList;

public class UpCoursewareResult extends CommonResult {
    public ArrayList<PhotoModel> mPhotoModels ;
}

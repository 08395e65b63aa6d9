package doctor.operations.video.api;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import doctor.operations.video.api.video.data.VideoSaveData;
import doctor.operations.video.api.video.data.VideoUploadInitData;

/**
 * Result of the video article requests: each request fills the part of the reply it reads.
 */
public class VideoApiResult extends CommonResult {
    /** save_draft / update: the saved article. */
    public VideoSaveData saveData;
    /** upload_init: the file id and slicing of the upload. */
    public VideoUploadInitData uploadInitData;
}

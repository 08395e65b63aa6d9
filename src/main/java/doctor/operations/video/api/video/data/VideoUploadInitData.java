/*
 * Result payload adding a file id and a status string to CommonResult.
 */
package doctor.operations.video.api.video.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

public class VideoUploadInitData extends CommonResult {
    public String file_id;
    public String status;
}

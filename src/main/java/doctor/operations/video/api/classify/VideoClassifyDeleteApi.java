/*
 * Deletes one video set. buildParams adds series_id as "id" to the base params and the request
 * goes to /series/delete. Nothing is parsed beyond the envelope, so the callback learns of success
 * or failure only through what the base class reads into the VideoClassifyResult.
 */
package doctor.operations.video.api.classify;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.video.api.VideoBaseApi;

/**
 * 删除视频集 (the screens offer it only for a set without videos).
 */
public class VideoClassifyDeleteApi extends VideoBaseApi<VideoClassifyResult> {

    public VideoClassifyDeleteApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    /** 视频集ID */
    public String series_id;

    @Override
    protected void parseJsonData(Object headerO, String result) {
    }

    @Override
    public CommonResult getResultObj() {
        return new VideoClassifyResult();
    }

    @Override
    public void buildParams() {
        super.buildParams();
        requestParam.put("id", series_id);
    }

    @Override
    public String getTypeURL() {
        return "/series/delete";
    }
}

/*
 * Moves one video article into another set by posting its id as "id" and the target set as
 * "series_id" to /articles/move. Nothing from the reply's data is read.
 */
package doctor.operations.video.api.articlelist;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.video.api.VideoApiResult;
import doctor.operations.video.api.VideoBaseApi;

/**
 * 移动视频文章到其他视频集
 */
public class VideoArticleMoveApi extends VideoBaseApi<VideoApiResult> {

    /** 文章ID */
    public String article_id;
    /** 目标视频集ID */
    public String series_id;

    public VideoArticleMoveApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    /** Nothing is read from the reply. */
    @Override
    protected void parseJsonData(Object headerO, String result) {
    }

    @Override
    public CommonResult getResultObj() {
        return new VideoApiResult();
    }

    @Override
    public void buildParams() {
        super.buildParams();
        // The article id is sent as "id", alongside the target series_id.
        requestParam.put("id", article_id);
        requestParam.put("series_id", series_id);
    }

    @Override
    public String getTypeURL() {
        return "/articles/move";
    }
}

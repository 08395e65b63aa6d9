/*
 * Cancels an article's publication by posting its id, as parameter "id", to
 * "/articles/cancel_publish" after the base parameters from VideoBaseApi. parseJsonData stores
 * nothing in the fresh VideoApiResult, so callers see only its base result fields.
 */
package doctor.operations.video.api.articlelist.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.video.api.VideoBaseApi;
import doctor.operations.video.api.VideoApiResult;

/**
 * 文章取消发布
 */

public class VideoArticleCanclePublishApi extends VideoBaseApi<VideoApiResult> {

    public String article_id;

    public VideoArticleCanclePublishApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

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
        requestParam.put("id", article_id);
    }

    @Override
    public String getTypeURL() {
        return "/articles/cancel_publish";
    }
}

package doctor.operations.video.api.articlelist;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.video.api.VideoApiResult;
import doctor.operations.video.api.VideoBaseApi;

/**
 * 分享视频文章到已绑定的微博: type "feed" posts the video itself (头条), "card" a card linking
 * to it; share_info is the text posted with it.
 */
public class VideoArticleShareApi extends VideoBaseApi<VideoApiResult> {

    /** 文章ID */
    public String article_id;
    /** feed / card */
    public String type;
    /** 分享语（含所选链接） */
    public String share_info;

    public VideoArticleShareApi(Object tag, IReturnCallback callback) {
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
        requestParam.put("id", article_id);
        requestParam.put("type", type);
        requestParam.put("share_info", share_info);
    }

    @Override
    public String getTypeURL() {
        return "/articles/share_weibo";
    }
}

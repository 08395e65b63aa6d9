package doctor.operations.video.api.articlelist;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.video.api.VideoBaseApi;
import doctor.operations.video.api.articlelist.data.VideoArticleData;
import doctor.operations.video.model.VideoArticlesModel;

/**
 * 视频文章详情: one article (title, set, intro, counts, the video file) by its id.
 */
public class VideoArticleDetailApi extends VideoBaseApi<VideoArticleData> {

    /** 文章ID */
    public String article_id;

    public VideoArticleDetailApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    /** The reply's "article" goes into the result; without it the article stays null. */
    @Override
    protected void parseJsonData(Object headerO, String result) {
        JsonElement article = JsonParser.parseString(result).getAsJsonObject().get("article");
        if (article != null && !article.isJsonNull()) {
            ((VideoArticleData) headerO).article = mGson.fromJson(article, VideoArticlesModel.class);
        }
    }

    @Override
    public CommonResult getResultObj() {
        return new VideoArticleData();
    }

    @Override
    public void buildParams() {
        super.buildParams();
        requestParam.put("id", article_id);
    }

    @Override
    public String getTypeURL() {
        return "/articles/detail";
    }
}

/*
 * Fetches all comments of one article by article_id. The base class hands over the reply's "data"
 * as JSON text, which becomes "{}" when absent. Its "comments" array is read with Gson into the
 * VideoArticleCommentData from getResultObj.
 */
package doctor.operations.video.api.articlelist;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.video.api.VideoBaseApi;
import doctor.operations.video.api.articlelist.data.VideoArticleCommentData;
import doctor.operations.video.model.ArticleCommentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频文章的评论列表: all comments of one article (no paging).
 */
public class VideoArticleCommentsApi extends VideoBaseApi<VideoArticleCommentData> {

    /** 文章ID */
    public String article_id;

    public VideoArticleCommentsApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    /** A reply without "comments" reads as no comments (an empty list, never null). */
    @Override
    protected void parseJsonData(Object headerO, String result) {
        // result is never null here, because the base passes "{}" for a missing "data". A missing
        // "comments" member gives null, which is turned into an empty list below.
        JsonElement list = JsonParser.parseString(result).getAsJsonObject().get("comments");
        List<ArticleCommentModel> comments = list == null || list.isJsonNull() ? null
                : mGson.fromJson(list, new TypeToken<List<ArticleCommentModel>>() {
                }.getType());
        ((VideoArticleCommentData) headerO).comments = comments == null ? new ArrayList<>() : comments;
    }

    @Override
    public CommonResult getResultObj() {
        return new VideoArticleCommentData();
    }

    @Override
    public void buildParams() {
        super.buildParams();
        // The only parameter; the base buildParams adds none.
        requestParam.put("article_id", article_id);
    }

    @Override
    public String getTypeURL() {
        return "/articles/comments";
    }
}

/*
 * Fetches the Weibo share text last saved for one video article. buildParams adds the article to
 * the base params, the request goes to /articles/share_text, and parseJsonData writes the reply's
 * "share_text" into the ShareTextData that getResultObj creates. A missing or JSON-null key
 * becomes "" rather than null, so shareText is never null after a parse.
 */
package doctor.operations.video.api.articlelist;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.brivonex.doctor.commonlibrary.api.share.data.ShareTextData;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.video.api.VideoBaseApi;

/**
 * 微博分享语: the share text the doctor last saved for a video article ("share_text", may be
 * empty).
 */
public class VideoArticleShareTextApi extends VideoBaseApi<ShareTextData> {

    /** 文章ID */
    public String article_id;

    public VideoArticleShareTextApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    @Override
    protected void parseJsonData(Object headerO, String result) {
        JsonElement text = JsonParser.parseString(result).getAsJsonObject().get("share_text");
        ((ShareTextData) headerO).shareText = text == null || text.isJsonNull() ? "" : text.getAsString();
    }

    @Override
    public CommonResult getResultObj() {
        return new ShareTextData();
    }

    @Override
    public void buildParams() {
        super.buildParams();
        // The server's key is "id", not "article_id"; the same key is used by the other article
        // requests here.
        requestParam.put("id", article_id);
    }

    @Override
    public String getTypeURL() {
        return "/articles/share_text";
    }
}

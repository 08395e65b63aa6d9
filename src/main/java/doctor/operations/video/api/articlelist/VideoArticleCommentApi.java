package doctor.operations.video.api.articlelist;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.EmptyUtils;

import doctor.operations.video.api.VideoApiResult;
import doctor.operations.video.api.VideoBaseApi;

/**
 * 发表评论: a comment on a video article, or a reply to one user's comment (to_user_id).
 */
public class VideoArticleCommentApi extends VideoBaseApi<VideoApiResult> {

    /** 文章ID */
    public String article_id;
    /** 被回复者id与名字，直接评论文章时为空 */
    public String to_user_id;
    public String to_user_name;
    /** 评论内容 */
    public String content;

    public VideoArticleCommentApi(Object tag, IReturnCallback callback) {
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
        requestParam.put("article_id", article_id);
        requestParam.put("content", content);
        // a comment on the article itself names no user
        if (EmptyUtils.isNotEmpty(to_user_id)) {
            requestParam.put("to_user_id", to_user_id);
            requestParam.put("to_user_name", to_user_name);
        }
    }

    @Override
    public String getTypeURL() {
        return "/articles/comment";
    }
}

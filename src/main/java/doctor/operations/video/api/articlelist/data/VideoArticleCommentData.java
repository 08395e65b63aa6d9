/*
 * Response holder that adds a list of ArticleCommentModel entries, in the field comments, to
 * CommonResult.
 */
package doctor.operations.video.api.articlelist.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import doctor.operations.video.model.ArticleCommentModel;

import java.util.List;

public class VideoArticleCommentData extends CommonResult{
    public List<ArticleCommentModel> comments;
}

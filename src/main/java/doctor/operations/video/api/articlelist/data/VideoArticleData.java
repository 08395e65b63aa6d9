/*
 * Response holder that adds one VideoArticlesModel, in the field article, to CommonResult.
 */
package doctor.operations.video.api.articlelist.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import doctor.operations.video.model.VideoArticlesModel;

public class VideoArticleData extends CommonResult{
    public VideoArticlesModel article;
}

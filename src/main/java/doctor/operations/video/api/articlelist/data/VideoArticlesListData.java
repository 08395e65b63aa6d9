/*
 * Response holder that adds a list of VideoArticlesModel entries, in the field article_list, to
 * CommonResult.
 */
package doctor.operations.video.api.articlelist.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import doctor.operations.video.model.VideoArticlesModel;

import java.util.List;

public class VideoArticlesListData extends CommonResult{
    public List<VideoArticlesModel> article_list;
}

/*
 * One result holder shared by several request classes. In the shown requests, each parseJsonData
 * casts the result object to this type and sets a single field, leaving the rest null. A caller
 * therefore reads only the field that matches the request it sent.
 */
package doctor.operations.promote.api;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import doctor.operations.promote.api.article.data.ArticleListData;
import doctor.operations.promote.api.index.data.IndexData;
import doctor.operations.promote.api.index.data.IndexListData;
import doctor.operations.promote.api.index.data.NewIndexListData;
import doctor.operations.promote.api.lastmonth.data.LastMonthDetailsData;
import doctor.operations.promote.api.packs.data.PacksData;
import doctor.operations.promote.api.resources.data.ResourcesListData;
import doctor.operations.promote.api.submit.data.SubmitResult;
import doctor.operations.promote.api.task.data.ActivityDetailResult;
import doctor.operations.promote.api.task.data.WeiBoOperationDescriptionData;
import doctor.operations.promote.model.PromoteResourcesModel;
import doctor.operations.promote.ui.community.model.PromoteActivityModel;

public class PromoteResult extends CommonResult {
    /**
     * Set by IndexListDataApi.
     */
    public IndexListData mListData;
    /**
     * Set by IndexDataApi.
     */
    public IndexData mIndexData;
    public ResourcesListData mResourcesListData;
    public ActivityDetailResult detailResult;
    public SubmitResult mSubmitResult;
    public PromoteResourcesModel mResourcesDetails;
    public LastMonthDetailsData mMonthDetailsData;
    public PacksData mPacksData;
    /**
     * Set by ArticleListApi.
     */
    public ArticleListData mArticleListData;
    /**
     * Set by CheckWeiBoShareApi.
     */
    public SuccessResult mSuccessResult;
    public WeiBoOperationDescriptionData mWeiBoOperationDescriptionData;
    /**
     * ApiStore.getIndexList returns this type inside BaseResult rather than through this field.
     */
    public NewIndexListData mNewIndexListData;
    public PromoteActivityModel mTaskDetails;
}

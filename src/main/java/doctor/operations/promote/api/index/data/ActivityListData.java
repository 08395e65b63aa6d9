/*
 * Response holder extending CommonResult for a paged list of PromoteActivityModel, with pageable
 * and total for paging and a separate list of SearchArticleModel.
 */
package doctor.operations.promote.api.index.data;

import com.brivonex.doctor.commonlibrary.entity.SearchArticleModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import doctor.operations.promote.api.ListMoreData;
import doctor.operations.promote.ui.community.model.PromoteActivityModel;
import doctor.operations.promote.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityListData extends CommonResult {
    public List<PromoteActivityModel> activityList;
    private boolean hasNext;
    public ListMoreData pageable;
    public int total;//记录总数

    public boolean isHasNext() {
        // Recomputed on every call from total and pageable, so a value passed to setHasNext does
        // not survive a later isHasNext.
        hasNext = ActivityUtils.pageableCount(total, pageable);
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public ArrayList<SearchArticleModel> articleList;

}

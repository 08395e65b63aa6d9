/*
 * Response holder extending CommonResult for a paged activity list, with the same paging fields as
 * ActivityListData plus three boolean new-activity flags and no article list.
 */
package doctor.operations.promote.api.index.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import doctor.operations.promote.api.ListMoreData;
import doctor.operations.promote.ui.community.model.PromoteActivityModel;
import doctor.operations.promote.utils.ActivityUtils;

import java.util.List;

public class IndexListData extends CommonResult {
    public List<PromoteActivityModel> activityList;
    public boolean hasNewExposureAct;
    public boolean hasNewPromoteAct;
    public boolean hasNewSpecialAct;
    private boolean hasNext;
    public ListMoreData pageable;
    public int total;

    public boolean isHasNext() {
        // Overwrites the field on each call from ActivityUtils.pageableCount(total, pageable), so
        // setHasNext only lasts until the next isHasNext.
        this.hasNext = ActivityUtils.pageableCount(this.total, this.pageable);
        return this.hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}

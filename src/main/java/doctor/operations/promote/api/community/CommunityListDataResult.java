/*
 * Community-list page from ApiStore.getCommunityList: total count, paging info and items.
 * isHasNext asks ActivityUtils.pageableCount whether more pages remain.
 */
package doctor.operations.promote.api.community;

import doctor.operations.promote.api.ListMoreData;
import doctor.operations.promote.model.CommunityModel;
import doctor.operations.promote.utils.ActivityUtils;

import java.util.List;

public class CommunityListDataResult {
    public int total;
    public ListMoreData pageable;

    public List<CommunityModel> communityList;

    public boolean isHasNext() {
        return ActivityUtils.pageableCount(total, pageable);
    }
}

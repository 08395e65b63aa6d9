/*
 * Paged list of PromoteResourcesModel with total and pageable; isHasNext recomputes the flag from
 * those two through ActivityUtils.pageableCount on every call, replacing any value set by
 * setHasNext.
 */
package doctor.operations.promote.api.resources.data;

import doctor.operations.promote.api.ListMoreData;
import doctor.operations.promote.model.PromoteResourcesModel;
import doctor.operations.promote.utils.ActivityUtils;

import java.util.List;

/**
 * 资源们数据data
 */

public class ResourcesListData {
    public List<PromoteResourcesModel> paperLists;
    private boolean hasNext;
    public ListMoreData pageable;
    public int total;

    public boolean isHasNext() {
        hasNext = ActivityUtils.pageableCount(total, pageable);
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}

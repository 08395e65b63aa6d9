/*
 * Holds four separate lists of PromoteActivityModel in public fields with no methods; any list
 * that is never assigned stays null.
 */
package doctor.operations.promote.api.index.data;

import doctor.operations.promote.ui.community.model.PromoteActivityModel;

import java.util.List;

public class NewIndexListData {
    public List<PromoteActivityModel> communityList;
    public List<PromoteActivityModel> exposureList;
    public List<PromoteActivityModel> promotionList;
    public List<PromoteActivityModel> specialToList;
}

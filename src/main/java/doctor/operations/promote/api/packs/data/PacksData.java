/*
 * Wraps one list of PromoteResourcesModel behind a getter and a setter; the list is stored and
 * returned as the same reference, with no copy.
 */
package doctor.operations.promote.api.packs.data;

import doctor.operations.promote.model.PromoteResourcesModel;

import java.util.List;

public class PacksData {
    private List<PromoteResourcesModel> paperLists;

    public List<PromoteResourcesModel> getPaperLists() {
        return paperLists;
    }

    public void setPaperLists(List<PromoteResourcesModel> paperLists) {
        this.paperLists = paperLists;
    }
}

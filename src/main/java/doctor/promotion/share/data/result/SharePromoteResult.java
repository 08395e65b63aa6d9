/*
 * Fields are public and set directly; only the module list has a getter, which returns the stored
 * list itself, possibly null.
 */
package doctor.promotion.share.data.result;

import java.io.Serializable;
import java.util.List;

import doctor.promotion.share.data.model.SharingModulesModel;

/**
 * 提交（或修改）插入的活动后，服务端返回的分享推文：推文 id 及它的模块（卡片）列表。
 */
public class SharePromoteResult implements Serializable {
    public String sharingPromotionId;
    public List<SharingModulesModel> sharingModulesList;

    public List<SharingModulesModel> getSharingModulesList() {
        return sharingModulesList;
    }
}

package share.promote.module.presenter;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.promotion.share.data.result.ShareActivityListResult;
import doctor.promotion.share.data.result.SharePromoteResult;

/**
 * 分享推文插入活动：列出可插入的活动，提交选中的活动（新卡片）或修改已有卡片的活动。
 */
public interface ShareInsertContract {

    interface InsertView {
        /** The presenter registers itself here from its constructor. */
        void attachPresenter(InsertPresenter presenter);

        /** Called by the presenter right after attachPresenter: the list is set up and its data requested. */
        void setupAdapter();

        void showActivityList(ShareActivityListResult result);

        /** The activities were inserted; linkType is the submitted activity types without the trailing comma. */
        void navigateToShare(SharePromoteResult result, String linkType);

        /** The card's activities were changed; substring is the submitted activity types without the trailing comma. */
        void finishWithResult(SharePromoteResult result, String cardId, Integer position, String substring);

        void onError(ErrorItem item);
    }

    interface InsertPresenter {
        void loadActivityList();

        /** activityTypes: the checked types, each followed by a comma ("A,C,"). */
        void submitActivities(String activityTypes, String sharingPromotionId);

        void updateCardActivities(String activityTypes, String cardId, String sharingPromotionId, Integer position);
    }
}

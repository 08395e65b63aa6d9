/*
 * Backs the insert-activity screen with three requests, each built, filled and run with exec():
 * the activity list, a submit that inserts the checked activities as a new card, and an update of
 * an existing card's activities. Submit and update both trim the comma-joined types once and use
 * that string for the request and for the view's callback. Each callback acts only on the
 * finishing event, then picks success or error by isOkApi.
 */
package share.promote.module.presenter;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.promotion.share.data.result.ShareActivityListResult;
import doctor.promotion.share.data.result.SharePromoteResult;
import share.promote.module.api.ShareActivityListApi;
import share.promote.module.api.ShareSubmitActivitiesApi;
import share.promote.module.api.ShareUpdateCardActivitiesApi;

/**
 * Registers itself with the view and lets it set up its list (which requests the activities).
 * Every answer goes back to the view: the data on success, the error item otherwise.
 */
public class ShareInsertPresenter implements ShareInsertContract.InsertPresenter {

    private final ShareInsertContract.InsertView view;

    public ShareInsertPresenter(ShareInsertContract.InsertView view) {
        this.view = view;
        // attachPresenter comes before setupAdapter because setup requests the list through the
        // presenter, which the view would not yet hold in the other order.
        view.attachPresenter(this);
        view.setupAdapter();
    }

    @Override
    public void loadActivityList() {
        ShareActivityListApi api = new ShareActivityListApi(this, new IReturnCallback<CommonResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, CommonResult result) {
                if (ResponseEvent.isFinish(event)) {
                    if (result.isOkApi) {
                        // The cast holds because ShareActivityListApi.parseJsonData stores a
                        // ShareActivityListResult in result.object.
                        view.showActivityList((ShareActivityListResult) result.object);
                    } else {
                        view.onError(result.errorItem);
                    }
                }
            }
        });
        api.exec();
    }

    @Override
    public void submitActivities(String activityTypes, String sharingPromotionId) {
        // Captured as final so the request and navigateToShare get the same trimmed string; for
        // example, "B," is sent and passed on as "B".
        final String types = trimTrailingComma(activityTypes);
        ShareSubmitActivitiesApi api = new ShareSubmitActivitiesApi(this, new IReturnCallback<CommonResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, CommonResult result) {
                if (ResponseEvent.isFinish(event)) {
                    if (result.isOkApi) {
                        view.navigateToShare((SharePromoteResult) result.object, types);
                    } else {
                        view.onError(result.errorItem);
                    }
                }
            }
        });
        api.activityTypes = types;
        api.sharingPromotionId = sharingPromotionId;
        api.exec();
    }

    @Override
    public void updateCardActivities(String activityTypes, final String cardId, String sharingPromotionId, final Integer position) {
        final String types = trimTrailingComma(activityTypes);
        // cardId goes to the server, but position is never sent; it is only handed back to the
        // view with the result.
        ShareUpdateCardActivitiesApi api = new ShareUpdateCardActivitiesApi(this, new IReturnCallback<CommonResult>() {
            @Override
            public void onReturn(Object invoker, ResponseEvent event, CommonResult result) {
                if (ResponseEvent.isFinish(event)) {
                    if (result.isOkApi) {
                        view.finishWithResult((SharePromoteResult) result.object, cardId, position, types);
                    } else {
                        view.onError(result.errorItem);
                    }
                }
            }
        });
        api.activityTypes = types;
        api.cardId = cardId;
        api.sharingPromotionId = sharingPromotionId;
        api.exec();
    }

    /** The screen joins the checked types with a comma after each ("A,C,"); the server takes "A,C". */
    private static String trimTrailingComma(String activityTypes) {
        // Only one trailing comma is removed, so "A,," becomes "A,". Null becomes an empty string,
        // and a string without a trailing comma is returned unchanged.
        if (activityTypes != null && activityTypes.endsWith(",")) {
            return activityTypes.substring(0, activityTypes.length() - 1);
        }
        return activityTypes == null ? "" : activityTypes;
    }
}

/*
 * Declares what a user-search screen implements: results with paging details, follow and unfollow
 * outcomes tied to a row position, and load errors.
 */
package feature.operations.mutually.presenter.friend;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import doctor.operations.mutually.api.friend.data.FriendUserSearchResult;
import module.operation.mutual.presenter.friend.contract.DoctorHomePresenter;

/** 医友搜索结果 */
public interface FriendSearchContract {
    interface FriendSearchView {
        void attachPresenter(DoctorHomePresenter presenter);

        /**
         * hasNext and the request type travel with each result page.
         */
        void onSearchResult(FriendUserSearchResult result, boolean hasNext, LoadStatus.DataReqType type);

        void onFollowed(String intimacy, int position);

        void onFollowCancelled(String docId, int position);

        void onLoadError(ErrorItem item);
    }
}

/*
 * Receives forward-record answers from DoctorHomePresenter. A page arrives with the DataReqType it
 * answered and whether more pages remain; a failure arrives instead as an ErrorItem.
 */
package module.operation.mutual.presenter.friend.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import doctor.operations.mutually.api.friend.data.FriendForwardRecordResult;

/** 转发记录: a page of forwarded articles, or an error. */
public interface FriendForwardRecordView {
    void setPresenter(DoctorHomePresenter presenter);

    void onForwardRecordLoaded(LoadStatus.DataReqType reqType, FriendForwardRecordResult result, boolean hasMoreData);

    void onError(ErrorItem errorItem);
}

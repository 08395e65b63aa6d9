/*
 * Callbacks for the participant's task detail screen, which receives the shared
 * FlowDetailPresenter through setPresenter and gets loaded details back tagged with a requestCode.
 */
package doctor.operations.promote.presenter.flow.contract;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.promote.api.flow.data.FlowDetailResult;

/** The participant's task detail (参与详情). */
public interface FlowView {

    void setPresenter(FlowDetailPresenter presenter);

    void onLoadStart();

    void onLoadError(ErrorItem errorItem);

    void onFlowDetailEmpty(int requestCode, FlowDetailResult result);

    void showFlowDetail(int requestCode, FlowDetailResult result);
}

package com.brivonex.doctor.ui;

import com.brivonex.doctor.commonlibrary.ui.BaseCommonFragment;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

/**
 * Base of the app module's legacy fragments (the pages of BaseDoctorFragmentActivity screens): the
 * common fragment base with the loading and error helpers of BaseDoctorActivity.
 */
public abstract class BaseDoctorFragment extends BaseCommonFragment {

    public void showLoading() {
        showCommonSubmitDialog();
    }

    public void hideLoading() {
        dismissCommonSubmiDialog();
    }

    /** A failed request: the loading dialog closes and the error is handled as everywhere else. */
    public void showError(ErrorItem errorItem) {
        hideLoading();
        handleErrorAction(errorItem);
    }
}

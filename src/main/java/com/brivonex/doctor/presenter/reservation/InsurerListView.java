package com.brivonex.doctor.presenter.reservation;

import com.brivonex.doctor.api.model.InsuranceCompanyModel;

import java.util.List;

/** The insurance companies a practice point can accept. */
public interface InsurerListView extends OutpatientBaseView {
    void onInsurersLoaded(List<InsuranceCompanyModel> companies);
}

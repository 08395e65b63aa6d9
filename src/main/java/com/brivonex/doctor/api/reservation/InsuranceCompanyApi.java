/*
 * Fetches the insurance company list and turns each row into an InsuranceCompanyModel. parseData
 * hands the data's insuranceCompanyList to parseCompanies, which is static and needs no request
 * instance.
 */
package com.brivonex.doctor.api.reservation;

import com.brivonex.doctor.api.model.InsuranceCompanyModel;
import com.brivonex.doctor.api.reservation.data.InsuranceCompanyResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.util.ArrayList;
import java.util.List;

/** Action 285: the insurance companies known to the system (isBrivonexSystem "1"). */
public class InsuranceCompanyApi extends BaseRequest<InsuranceCompanyResult> {

    public InsuranceCompanyApi(Object invoker, IReturnCallback<InsuranceCompanyResult> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return "/getInsuranceCompanyList";
    }

    @Override
    public String getAid() {
        return "285";
    }

    @Override
    public void buildParams() {
    }

    @Override
    public void parseData(InsuranceCompanyResult result, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        // A missing data object and a missing list both end as a null result.data, not an empty
        // list.
        result.data = parseCompanies(data == null ? null : data.getItems("insuranceCompanyList"));
    }

    /** The companies of a reply; null when the reply has no list. */
    public static List<InsuranceCompanyModel> parseCompanies(List<ResultItem> items) {
        if (items == null) {
            return null;
        }
        // An empty list in gives an empty list out, unlike null.
        List<InsuranceCompanyModel> list = new ArrayList<>();
        for (ResultItem item : items) {
            InsuranceCompanyModel model = new InsuranceCompanyModel();
            model.setInsuranceId(item.getString("insuranceId"));
            model.setCompanyName(item.getString("companyName"));
            model.setPicName(item.getString("picName"));
            // A row without isBrivonexSystem defaults to BRIVONEX_Y; any value present is kept as
            // given.
            String system = item.getString("isBrivonexSystem");
            model.setIsBrivonexSystem(system == null ? InsuranceCompanyModel.BRIVONEX_Y : system);
            list.add(model);
        }
        return list;
    }

    @Override
    public InsuranceCompanyResult getResultObj() {
        return new InsuranceCompanyResult();
    }
}

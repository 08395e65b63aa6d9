/*
 * Fetches what the reservation index needs for sharing: whether reservations are open, the share
 * link, the top hint flag, and the practice points as AddressModel entries. The request always
 * sends the fixed type "3". parseData always replaces mPointModels with a new list, empty when
 * data or practicePoints is missing.
 */
package com.brivonex.doctor.api.reservation;

import com.brivonex.doctor.api.reservation.data.ReservationShareData;
import com.brivonex.doctor.commonlibrary.entity.AddressModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Action 252: what the reservation index shares: whether reservations are open, the share link,
 * whether the top hint shows and the practice-point addresses.
 */
public class ReservationShareDataApi extends BaseRequest<ReservationShareData> {

    public ReservationShareDataApi(Object invoker, IReturnCallback<ReservationShareData> callback) {
        super(invoker, callback);
    }

    @Override
    public String getTypeURL() {
        return "/getReservationShareData";
    }

    @Override
    public String getAid() {
        return "252";
    }

    @Override
    public void buildParams() {
        // The type is a constant, so this request takes no caller input.
        requestParam.put("type", "3");
    }

    @Override
    public void parseData(ReservationShareData result, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        List<AddressModel> points = new ArrayList<>();
        // Without data, the two flags and the link stay as the new result holds them, but the
        // point list is still set.
        if (data != null) {
            result.isHaveReservation = data.getBooleanValue("isHaveReservation");
            result.consultShareUrl = data.getString("consultShareUrl");
            result.isShowTopHint = data.getBooleanValue("isShowTopHint");
            List<ResultItem> items = data.getItems("practicePoints");
            if (BeanUtils.isNotEmpty(items)) {
                for (ResultItem item : items) {
                    // Only id, name and address are copied; the other AddressModel fields keep
                    // their defaults.
                    AddressModel address = new AddressModel();
                    address.setId(item.getString("id"));
                    address.setName(item.getString("name"));
                    address.setAddress(item.getString("address"));
                    points.add(address);
                }
            }
        }
        result.mPointModels = points;
    }

    @Override
    public ReservationShareData getResultObj() {
        return new ReservationShareData();
    }
}

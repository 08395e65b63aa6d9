/*
 * Response for sharing reservations: a reservation flag, a share URL, a top-hint flag and a list
 * of address models.
 */
package com.brivonex.doctor.api.reservation.data;

import com.brivonex.doctor.commonlibrary.entity.AddressModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.List;

/**
 * 预约分享数据实体
 */
public class ReservationShareData extends CommonResult {
    /**
     * 有预约需要展示的数据
     */

    public boolean isHaveReservation;
    public String consultShareUrl;
    public boolean isShowTopHint; //是否显示置顶，false-不显示 true显示
    public List<AddressModel> mPointModels;
}

/*
 * Supplies the "Month" billboard type, the previous month's number and the MONTH_DATA code to the
 * shared list fragment.
 */
package com.brivonex.doctor.ui.consult.love.fragment;

import com.brivonex.doctor.ui.consult.love.PublicListActivity;
import com.brivonex.doctor.utils.DateUtil;

/** Last month's ranking ("当月展示上个月总榜单"): billboard "Month" for the previous month. */
public class MonthPublicListFragment extends PublicListFragment {

    @Override
    protected String billboardType() {
        return "Month";
    }

    @Override
    protected String month() {
        // Wraps at the year boundary: 5 gives "4", while 1 gives 0, which becomes "12".
        int month = DateUtil.getMonth() - 1;
        return String.valueOf(month < 1 ? 12 : month);
    }

    @Override
    protected int resultCode() {
        return PublicListActivity.MONTH_DATA;
    }
}

/*
 * Supplies the "Total" billboard type, no month ("") and the TOTAL_DATA code to the shared list
 * fragment.
 */
package com.brivonex.doctor.ui.consult.love.fragment;

import com.brivonex.doctor.ui.consult.love.PublicListActivity;

/** The ranking over all public-welfare activities: billboard "Total". */
public class TotalPublicListFragment extends PublicListFragment {

    @Override
    protected String billboardType() {
        return "Total";
    }

    @Override
    protected String month() {
        return "";
    }

    @Override
    protected int resultCode() {
        return PublicListActivity.TOTAL_DATA;
    }
}

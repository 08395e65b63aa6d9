/*
 * Pairs a hospital ID with its name for a picker widget; getPickerViewText shows only the name, so
 * the ID is read through getId. The fields are public, so direct writes and the setters change the
 * same values.
 */
package com.brivonex.doctor.commonlibrary.entity;

import com.brivonex.doctor.commonlibrary.widgets.dataPickView.IPickerViewData;

/**
 * 医院选择项
 */
public class PickerHospitalModel implements IPickerViewData {

    public String mId;
    public String mHospitalName;

    public PickerHospitalModel(String id, String hospitalName) {
        this.mId = id;
        this.mHospitalName = hospitalName;
    }

    public String getHospitalName() {
        return mHospitalName;
    }

    public void setHospitalName(String hospitalName) {
        mHospitalName = hospitalName;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    /**
     * Returns whatever name was last given, null included.
     */
    @Override
    public String getPickerViewText() {
        return mHospitalName;
    }
}

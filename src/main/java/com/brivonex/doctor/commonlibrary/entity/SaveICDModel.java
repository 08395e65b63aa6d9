/*
 * Carries a list of DiseaseModel entries alongside whatever CommonResult holds; the getter and
 * setter pass the same list reference in and out without copying it.
 */
package com.brivonex.doctor.commonlibrary.entity;

import com.brivonex.commbean.DiseaseModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.ArrayList;

public class SaveICDModel extends CommonResult {

    private ArrayList<DiseaseModel> ICD11TagList;

    public ArrayList<DiseaseModel> getICD11TagList() {
        return ICD11TagList;
    }

    public void setICD11TagList(ArrayList<DiseaseModel> ICD11TagList) {
        this.ICD11TagList = ICD11TagList;
    }
}

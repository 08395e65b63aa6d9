/*
 * Holds one insurance company entry with a selection flag, and can turn its four string fields
 * into a JSONObject.
 */
package com.brivonex.doctor.api.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * isBrivonexSystem holds BRIVONEX_Y ("1") or BRIVONEX_N ("0") as a string.
 */
public class InsuranceCompanyModel implements Serializable {

    public static final String BRIVONEX_Y = "1";
    public static final String BRIVONEX_N = "0";

    /**
     * isSelect lives only on this object, and toJson leaves it out.
     */
    private boolean isSelect;
    private String insuranceId;
    private String picName;
    private String companyName;
    private String isBrivonexSystem;

    public String getCompanyName() {
        return companyName;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public String getIsBrivonexSystem() {
        return isBrivonexSystem;
    }

    public String getPicName() {
        return picName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setIsBrivonexSystem(String isBrivonexSystem) {
        this.isBrivonexSystem = isBrivonexSystem;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Builds a new object from the four string fields on each call. In org.json a null value
     * removes the key, so unset fields are missing from the result rather than written as null. On
     * JSONException the stack trace is printed and the object is returned with whatever keys were
     * put before the failure.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("insuranceId", insuranceId);
            obj.put("companyName", companyName);
            obj.put("picName", picName);
            obj.put("isBrivonexSystem", isBrivonexSystem);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }


}

/*
 * A serializable bean for one practice point: its id, name, introduction and phone, an address
 * with separate province, city and area names, an insurance flag with a list of
 * InsuranceCompanyModel entries, and a list of photos. Every accessor reads or stores its field
 * unchanged. In this document, OutpatientListApi.parseModel fills only the id, name and address
 * from a reply, leaving the other fields null or false.
 */
package com.brivonex.doctor.api.model;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

public class PracticePointModel implements Serializable {
    /**
     * The address is one String, apart from the province, city and area name fields.
     */
    private String address;
    private String areaName;
    private String cityName;
    private String id;
    /**
     * A primitive flag, false when unset; nothing here ties it to whether insuranceCompanyModels
     * holds entries.
     */
    private boolean insurance;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<InsuranceCompanyModel> insuranceCompanyModels;
    private String phoneNumber;
    /**
     * Photos use the fully qualified commbean PhotoModel, the same class ReadmeApi fills with web
     * photo URLs.
     */
    private List<com.brivonex.commbean.PhotoModel> practicePointImg;
    private String practicePointIntroduction;
    private String practicePointName;
    private String provinceName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isInsurance() {
        return insurance;
    }

    public void setInsurance(boolean insurance) {
        this.insurance = insurance;
    }

    public List<InsuranceCompanyModel> getInsuranceCompanyModels() {
        return insuranceCompanyModels;
    }

    public void setInsuranceCompanyModels(List<InsuranceCompanyModel> insuranceCompanyModels) {
        this.insuranceCompanyModels = insuranceCompanyModels;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public List<com.brivonex.commbean.PhotoModel> getPracticePointImg() {
        return practicePointImg;
    }

    public void setPracticePointImg(List<com.brivonex.commbean.PhotoModel> practicePointImg) {
        this.practicePointImg = practicePointImg;
    }

    public String getPracticePointIntroduction() {
        return practicePointIntroduction;
    }

    public void setPracticePointIntroduction(String practicePointIntroduction) {
        this.practicePointIntroduction = practicePointIntroduction;
    }

    public String getPracticePointName() {
        return practicePointName;
    }

    public void setPracticePointName(String practicePointName) {
        this.practicePointName = practicePointName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}

/*
 * Serializable wrapper around a single HospitalModel, reachable both as a public field and through
 * its getter and setter.
 */
package com.brivonex.doctor.commonlibrary.entity;

import java.io.Serializable;

/** A picked area with its hospital. */
public class AreaInfoModel implements Serializable {

    public HospitalModel hospitalModel;

    public HospitalModel getHospitalModel() {
        return hospitalModel;
    }

    public void setHospitalModel(HospitalModel hospitalModel) {
        this.hospitalModel = hospitalModel;
    }
}

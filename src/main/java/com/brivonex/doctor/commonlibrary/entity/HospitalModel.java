/*
 * Serializable pair of a hospital's id and name, stored as public strings that the getters and
 * setters also read and write, both null until set.
 */
package com.brivonex.doctor.commonlibrary.entity;

import java.io.Serializable;

/** A hospital picked for the practice data. */
public class HospitalModel implements Serializable {

    public String hospitalId;
    public String hospitalName;

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }
}

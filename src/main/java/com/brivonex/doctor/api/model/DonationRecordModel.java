/*
 * A serializable bean holding one donation row: a doctor id, an amount, a name and a picture URL,
 * each kept as a String and read or written unchanged through plain getters and setters.
 */
package com.brivonex.doctor.api.model;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

public class DonationRecordModel implements Serializable {
    private String doctorId;
    /**
     * The amount is held as text, so this bean does no parsing or range check on it.
     */
    private String money;
    private String name;
    private String pic_url;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}

/*
 * Serializable holder of one address: id, name and address text, kept as public fields that the
 * getters and setters read and write directly, so both ways see the same values.
 */
package com.brivonex.doctor.commonlibrary.entity;

import java.io.Serializable;

/** A practice address of the doctor (practice point). */
public class AddressModel implements Serializable {

    public String id;
    public String name;
    public String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

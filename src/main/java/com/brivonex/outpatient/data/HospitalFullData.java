/*
 * Holds a hospital's name, address and a display colour. Equality and hashing use only name and
 * address, so two entries that differ only in colour count as equal, for example in a HashSet.
 */
package com.brivonex.outpatient.data;

import java.util.Objects;

public class HospitalFullData {
    /**
     * 医院名称
     */
    private String hospitalName;

    private String hospitalAddress;

    /**
     * Left out of equals and hashCode, so changing it through setColor never changes an object's
     * identity in a hashed collection.
     */
    private  int color;



    public HospitalFullData(String hospitalName,String hospitalAddress,int color) {
        this.hospitalName = hospitalName;
        this.hospitalAddress = hospitalAddress;
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HospitalFullData that = (HospitalFullData) o;
        // Calls equals on this object's own name and address, so both must be non-null here; the
        // other object's fields may be null.
        return  hospitalName.equals(that.hospitalName) &&
                hospitalAddress.equals(that.hospitalAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hospitalName, hospitalAddress);
    }

    public int getColor() {
        return color;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

}

/*
 * Holds one surgical team's ID, name, description, logo, province, city, address and display type
 * as plain getters and setters. DoctorDetailDataModel keeps a list of these and serializes them
 * inside its own string, which is why this class is Serializable.
 */
package com.brivonex.doctor.commonlibrary.entity;

import java.io.Serializable;

/**
 * 手术团队对象
 *
 */
public class OperationModel implements Serializable{
    /**
     * The stream records this value; a DoctorDetailDataModel string whose team list holds items
     * written under another value fails to deserialize and yields an empty model.
     */
    private static final long serialVersionUID = -132939962333365697L;

    private String operatingTeamID;
    private String operatingTeamName;//手术团队名称
    private String operatingTeamDes;//手术团队简介
    private String operatingTeamLogo;//手术团队示意图
    private String operatingTeamProvince;//省份（来自省份选择）
    private String operatingTeamCity;//城市（来自省份选择）
    private String operatingTeamAddress;//详细地址
    /**
     * New instances start at 1 unless setOperatingTeamType changes it; no other value is given a
     * meaning in this class.
     */
    private int operatingTeamType = 1;//默认1   添加图文显示

    public String getOperatingTeamName() {
        return operatingTeamName;
    }

    public void setOperatingTeamName(String operatingTeamName) {
        this.operatingTeamName = operatingTeamName;
    }

    public String getOperatingTeamDes() {
        return operatingTeamDes;
    }

    public void setOperatingTeamDes(String operatingTeamDes) {
        this.operatingTeamDes = operatingTeamDes;
    }

    public String getOperatingTeamLogo() {
        return operatingTeamLogo;
    }

    public void setOperatingTeamLogo(String operatingTeamLogo) {
        this.operatingTeamLogo = operatingTeamLogo;
    }

    public String getOperatingTeamProvince() {
        return operatingTeamProvince;
    }

    public void setOperatingTeamProvince(String operatingTeamProvince) {
        this.operatingTeamProvince = operatingTeamProvince;
    }

    public String getOperatingTeamCity() {
        return operatingTeamCity;
    }

    public void setOperatingTeamCity(String operatingTeamCity) {
        this.operatingTeamCity = operatingTeamCity;
    }


    public String getOperatingTeamAddress() {
        return operatingTeamAddress;
    }

    public void setOperatingTeamAddress(String operatingTeamAddress) {
        this.operatingTeamAddress = operatingTeamAddress;
    }

    public int getOperatingTeamType() {
        return operatingTeamType;
    }

    public void setOperatingTeamType(int operatingTeamType) {
        this.operatingTeamType = operatingTeamType;
    }

    public String getOperatingTeamID() {
        return operatingTeamID;
    }

    public void setOperatingTeamID(String operatingTeamID) {
        this.operatingTeamID = operatingTeamID;
    }
}

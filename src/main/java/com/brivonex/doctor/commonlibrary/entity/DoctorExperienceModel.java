package com.brivonex.doctor.commonlibrary.entity;

import java.io.Serializable;
import com.brivonex.commbean.PhotoModel;

/** One entry of the doctor's experience (award, work, research): kind, name, dates, remarks and honour photo. */
public class DoctorExperienceModel implements Serializable {

    public String id;
    public int type;
    public int modelType;
    public String name;
    public String startTime;
    public String endTime;
    public String remarks;
    public PhotoModel honorPhoto;
    /** The title or post held in the entry (a work experience's position). */
    public String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DoctorExperienceModel() {
    }

    /** An entry of the given kind; the lists' trailing "add" rows are built with kind 0. */
    public DoctorExperienceModel(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public PhotoModel getHonorPhoto() {
        return honorPhoto;
    }

    public void setHonorPhoto(PhotoModel honorPhoto) {
        this.honorPhoto = honorPhoto;
    }
}

/*
 * Gathers the option lists for filtering patients: three lists of PatientFiltrateTypeModel (type,
 * service, increase) and two lists of DiseaseModel tags. The fields are null until set, and each
 * getter and setter passes the list reference straight through. A caller that edits a returned
 * list therefore edits the one held here, and a list passed to a setter stays shared with whoever
 * passed it.
 */
package com.brivonex.doctor.commonlibrary.entity;

import com.brivonex.commbean.DiseaseModel;

import java.io.Serializable;
import java.util.List;

public class PatientFiltrateModel implements Serializable {
    private List<PatientFiltrateTypeModel> typeSelectList;
    private List<PatientFiltrateTypeModel> serverSelectList;
    /**
     * Both tag lists share the element type DiseaseModel but are stored and replaced separately.
     */
    private List<DiseaseModel> illnessTagList;
    private List<DiseaseModel> icd11TagList;
    private List<PatientFiltrateTypeModel> increaseList;

    public List<PatientFiltrateTypeModel> getTypeSelectList() {
        return typeSelectList;
    }

    public void setTypeSelectList(List<PatientFiltrateTypeModel> typeSelectList) {
        this.typeSelectList = typeSelectList;
    }

    public List<PatientFiltrateTypeModel> getServerSelectList() {
        return serverSelectList;
    }

    public void setServerSelectList(List<PatientFiltrateTypeModel> serverSelectList) {
        this.serverSelectList = serverSelectList;
    }

    public List<DiseaseModel> getIllnessTagList() {
        return illnessTagList;
    }

    public void setIllnessTagList(List<DiseaseModel> illnessTagList) {
        this.illnessTagList = illnessTagList;
    }

    public List<DiseaseModel> getIcd11TagList() {
        return icd11TagList;
    }

    public void setIcd11TagList(List<DiseaseModel> icd11TagList) {
        this.icd11TagList = icd11TagList;
    }

    public List<PatientFiltrateTypeModel> getIncreaseList() {
        return increaseList;
    }

    public void setIncreaseList(List<PatientFiltrateTypeModel> increaseList) {
        this.increaseList = increaseList;
    }
}

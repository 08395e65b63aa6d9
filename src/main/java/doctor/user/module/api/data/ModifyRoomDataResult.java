/*
 * Serializable getter/setter bean: each private field starts null and is read or replaced only
 * through its accessor, with no checks or conversion. Location comes as name, code and ID strings
 * for each of province, city and area. The certificate pictures are a list of the nested
 * UpdatePic, which is Serializable too, so writing the whole object does not fail on the list's
 * elements.
 */
package doctor.user.module.api.data;

import java.util.List;

/**
 * The doctor's practice data as the modify screen shows it: clinic, hospital and its area, the
 * certificate pictures of the last change request and its state (modificationState W under review,
 * N refused with noPassReson), and the audit states of the ID card and the job-title certificate.
 */
public class ModifyRoomDataResult implements java.io.Serializable {

    private String clinicName;
    private String profession;
    /**
     * modificationState is a string code: compare it with equals, not ==, and treat null as a case
     * of its own.
     */
    private String modificationState;
    /**
     * Nothing here clears noPassReson when modificationState changes, so read it only when the
     * state is N.
     */
    private String noPassReson;
    private String medicalInstitutions;
    private String provinceName;
    private String provinceCode;
    private String provinceID;
    /**
     * cityName, cityCode and cityID are set one by one and name a single city only when all three
     * change together; the same goes for province and area.
     */
    private String cityName;
    private String cityCode;
    private String cityID;
    private String areaName;
    private String areaCode;
    private String areaID;
    /**
     * The two audit states are independent of modificationState and of each other; no method ties
     * them together.
     */
    private String idCardAuditStatus;
    private String professionPicAuditStatus;
    private String profTitle;
    /**
     * birthday is stored as given; no date format is parsed or checked here.
     */
    private String birthday;
    private String idCard;
    /**
     * identityType is a string; guard against null or blank before parsing it as a number, since
     * Integer.parseInt throws on both.
     */
    private String identityType;
    private List<UpdatePic> updatePics;

    public String getClinicName() {
        return clinicName;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getModificationState() {
        return modificationState;
    }

    public void setModificationState(String modificationState) {
        this.modificationState = modificationState;
    }

    public String getNoPassReson() {
        return noPassReson;
    }

    public void setNoPassReson(String noPassReson) {
        this.noPassReson = noPassReson;
    }

    public String getMedicalInstitutions() {
        return medicalInstitutions;
    }

    public void setMedicalInstitutions(String medicalInstitutions) {
        this.medicalInstitutions = medicalInstitutions;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaID() {
        return areaID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public String getIdCardAuditStatus() {
        return idCardAuditStatus;
    }

    public void setIdCardAuditStatus(String idCardAuditStatus) {
        this.idCardAuditStatus = idCardAuditStatus;
    }

    public String getProfessionPicAuditStatus() {
        return professionPicAuditStatus;
    }

    public void setProfessionPicAuditStatus(String professionPicAuditStatus) {
        this.professionPicAuditStatus = professionPicAuditStatus;
    }

    public String getProfTitle() {
        return profTitle;
    }

    public void setProfTitle(String profTitle) {
        this.profTitle = profTitle;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    /**
     * Returns the stored list itself, possibly null, so changes made through it change this
     * object.
     */
    public List<UpdatePic> getUpdatePics() {
        return updatePics;
    }

    /**
     * Keeps the given list by reference; for the object to serialize, the list passed in must
     * itself be Serializable, as ArrayList is.
     */
    public void setUpdatePics(List<UpdatePic> updatePics) {
        this.updatePics = updatePics;
    }

    /** One certificate picture: its id and the original/big/medium/small addresses. */
    public static class UpdatePic implements java.io.Serializable {
        /**
         * UpdatePic has no setters and nothing in it assigns these fields, so one made with new
         * keeps all five null; only code that writes fields directly gives them values.
         */
        private String picId;
        private String oPicId;
        private String bPicId;
        private String mPicId;
        private String sPicId;

        public String getPicId() {
            return picId;
        }

        /**
         * The letter after get is lowercase (getoPicId), unlike CertifiedDataResult.PhotoBean's
         * getOPicId; code moving pictures between the two types must call each by its own name.
         */
        public String getoPicId() {
            return oPicId;
        }

        public String getbPicId() {
            return bPicId;
        }

        public String getmPicId() {
            return mPicId;
        }

        public String getsPicId() {
            return sPicId;
        }

    }
}

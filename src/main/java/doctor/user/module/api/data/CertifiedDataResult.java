/*
 * Plain getter/setter bean: each field is private, starts null and changes only through its
 * setter, with no checks or conversion, so it reads back exactly what was set or parsed. Location
 * comes as name, code and ID strings for each level. The pictures come as two lists plus one
 * single PhotoBean, which repeats the same pattern for one picture. Neither this class nor
 * PhotoBean implements Serializable, unlike ModifyRoomDataResult.
 */
package doctor.user.module.api.data;

import java.util.List;

/**
 * The doctor's certification data as last submitted: basic information (name, ID card, hospital and
 * its area, department, profession), the identity/qualification/practice pictures and the job title
 * with its certificate picture. Codes and ids are strings, as the server sends them; profession and
 * identityType are numbers in string form.
 */
public class CertifiedDataResult {

    private String realName;
    private String idCard;
    /**
     * identityType and profession are strings; Integer.parseInt throws on null or blank text, so
     * check them before turning them into numbers.
     */
    private String identityType;
    private String profession;
    private String profTitle;
    /**
     * The name, code and ID of a level are set separately, so changing one without the other two
     * leaves them describing different places.
     */
    private String provinceName;
    private String provinceCode;
    private String provinceID;
    /**
     * The city's name lives in hospitalCity, while ModifyRoomDataResult calls it cityName; copying
     * between the two types must pair these fields by hand.
     */
    private String hospitalCity;
    private String cityCode;
    private String cityID;
    private String areaName;
    private String areaCode;
    private String areaID;
    private String medicalInstitutions;
    /**
     * departId and departments are likewise an id and a name, with nothing here keeping them in
     * step.
     */
    private String departId;
    private String departments;
    /**
     * These pictures may be null, not just empty; a missing list is never replaced by an empty
     * one.
     */
    private List<PhotoBean> identityPicList;
    private List<PhotoBean> qualificationsPics;
    private PhotoBean professionPic;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getProfTitle() {
        return profTitle;
    }

    public void setProfTitle(String profTitle) {
        this.profTitle = profTitle;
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

    public String getHospitalCity() {
        return hospitalCity;
    }

    public void setHospitalCity(String hospitalCity) {
        this.hospitalCity = hospitalCity;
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

    public String getMedicalInstitutions() {
        return medicalInstitutions;
    }

    public void setMedicalInstitutions(String medicalInstitutions) {
        this.medicalInstitutions = medicalInstitutions;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getDepartments() {
        return departments;
    }

    public void setDepartments(String departments) {
        this.departments = departments;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it change this
     * object.
     */
    public List<PhotoBean> getIdentityPicList() {
        return identityPicList;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show through here.
     */
    public void setIdentityPicList(List<PhotoBean> identityPicList) {
        this.identityPicList = identityPicList;
    }

    public List<PhotoBean> getQualificationsPics() {
        return qualificationsPics;
    }

    public void setQualificationsPics(List<PhotoBean> qualificationsPics) {
        this.qualificationsPics = qualificationsPics;
    }

    public PhotoBean getProfessionPic() {
        return professionPic;
    }

    /**
     * Replaces the single picture outright; passing null clears it.
     */
    public void setProfessionPic(PhotoBean professionPic) {
        this.professionPic = professionPic;
    }

    /** One uploaded picture: its id and the original/big/medium/small image addresses. */
    public static class PhotoBean {
        private String picId;
        private String oPicId;
        private String bPicId;
        private String mPicId;
        private String sPicId;

        public String getPicId() {
            return picId;
        }

        /**
         * picId is stored apart from the four sized forms; setting one never fills the others.
         */
        public void setPicId(String picId) {
            this.picId = picId;
        }

        /**
         * Accessors capitalize the letter after get (getOPicId), while
         * ModifyRoomDataResult.UpdatePic spells the same field getoPicId; use each type's spelling
         * as it stands.
         */
        public String getOPicId() {
            return oPicId;
        }

        public void setOPicId(String oPicId) {
            this.oPicId = oPicId;
        }

        public String getBPicId() {
            return bPicId;
        }

        public void setBPicId(String bPicId) {
            this.bPicId = bPicId;
        }

        public String getMPicId() {
            return mPicId;
        }

        public void setMPicId(String mPicId) {
            this.mPicId = mPicId;
        }

        public String getSPicId() {
            return sPicId;
        }

        public void setSPicId(String sPicId) {
            this.sPicId = sPicId;
        }

    }
}

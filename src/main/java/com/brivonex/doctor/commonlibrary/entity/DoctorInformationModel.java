/*
 * Carries a doctor's qualification submission: workplace, hospital and department, profession and
 * location codes, the kind of licence, one PhotoModel list per kind of document photo, and the
 * approval status with its failure cause. Nested interfaces hold the constant codes for
 * profession, submit type, modify and review states, photo operations, location and verify type.
 * Three static helpers convert profession and location codes to and from labels read from the
 * app's string resources through BrivoNexConfig.mContext. That context must therefore be set
 * before any of them is called. Every list and reference field starts out null unless a setter
 * fills it, apart from the defaults noted below.
 */
package com.brivonex.doctor.commonlibrary.entity;

import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.R;

import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 个人信息
 */
public class DoctorInformationModel implements Serializable {

    /**
     * Profession codes 1–9; professionNumToString and professionStringToNum translate them to
     * localized labels and back.
     */
    public interface professionType {
        int PRACTICING_PHYSICIAN = 1; //执业（助理）医师
        int PRACTICING_PHARMACIST = 2;  //执业（助理）药师
        int PRACTICING_NURSE = 3;  //执业（助理）护士
        int PSYCHOLOGICAL_COUNSELOR = 4;  //心理咨询师
        int PUBLIC_NUTRITIONIST = 5;    // 公共营养师
        int HEALTH_MANAGER = 6;   //健康管家（运动健康管家、营养健康管理......）
        int MEDICAL_EXAMINER = 7; //医学检验人员（检验技师、医学实验师...）
        int REHABILITATION_THERAPY_TECHNICIAN = 8;//康复治疗技术人员
        int PHARMACIST = 9;//药师
    }

    /**
     * 1  大陆  2 非大陆
     *
     * @param str
     * @return
     */
    public static int countryStringToNum(String str) {

        // Only an exact match with the common_location_other label gives 2 (LocationType.OTHER);
        // any other text gives 1 (CHINA). Because equals is called on the resource string, a null
        // argument also returns 1 without throwing.
        if (BrivoNexConfig.mContext.getResources().getString(R.string.common_location_other).equals(str)) {
            return 2;
        } else {
            return 1;
        }
    }


    /**
     * The pageID argument is a profession code. Codes 1–9 each return their own label, and any
     * other value, for example 0 or 10, falls through to the practising-physician label below.
     */
    public static String professionNumToString(int pageID) {

        // The case labels work because interface fields are implicitly static final compile-time
        // constants.
        switch (pageID) {
            case professionType.PRACTICING_PHYSICIAN:
                return BrivoNexConfig.mContext.getResources().getString(R.string.common_PRACTICING_PHYSICIAN);
            case professionType.PRACTICING_PHARMACIST:
                return BrivoNexConfig.mContext.getResources().getString(R.string.common_PRACTICING_PHARMACIST);
            case professionType.PRACTICING_NURSE:
                return BrivoNexConfig.mContext.getResources().getString(R.string.common_PRACTICING_NURSE);
            case professionType.PSYCHOLOGICAL_COUNSELOR:
                return BrivoNexConfig.mContext.getResources().getString(R.string.common_PSYCHOLOGICAL_COUNSELOR);

            case professionType.PUBLIC_NUTRITIONIST:
                return BrivoNexConfig.mContext.getResources().getString(R.string.common_PUBLIC_NUTRITIONIST);

            case professionType.HEALTH_MANAGER:
                return BrivoNexConfig.mContext.getResources().getString(R.string.common_HEALTH_MANAGER);

            case professionType.MEDICAL_EXAMINER:
                return BrivoNexConfig.mContext.getResources().getString(R.string.common_MEDICAL_EXAMINER);

            case professionType.REHABILITATION_THERAPY_TECHNICIAN:
                return BrivoNexConfig.mContext.getResources().getString(R.string.common_REHABILITATION_THERAPY_TECHNICIAN);

            case professionType.PHARMACIST:
                return BrivoNexConfig.mContext.getResources().getString(R.string.common_PHARMACIST);
        }
        return BrivoNexConfig.mContext.getResources().getString(R.string.common_PRACTICING_PHYSICIAN);
    }

    /**
     * 职业字符转数字
     *
     * @param str
     * @return
     */
    public static int professionStringToNum(String str) {

        // Compares on the resource side, so a null str fails every check and reaches the fallback
        // of 1.
        if (BrivoNexConfig.mContext.getResources().getString(R.string.common_PRACTICING_PHYSICIAN).equals(str)) { //执业（助理）医师
            return professionType.PRACTICING_PHYSICIAN;

        } else if (BrivoNexConfig.mContext.getResources().getString(R.string.common_HEALTH_MANAGER).equals(str)) {//健康管家（运动健康管家、营养健康管理......）
            return professionType.HEALTH_MANAGER;
        } else if (BrivoNexConfig.mContext.getResources().getString(R.string.common_PSYCHOLOGICAL_COUNSELOR).equals(str)) {//心理咨询师
            return professionType.PSYCHOLOGICAL_COUNSELOR;
        } else if (BrivoNexConfig.mContext.getResources().getString(R.string.common_PUBLIC_NUTRITIONIST).equals(str)) {//公共营养师
            return professionType.PUBLIC_NUTRITIONIST;
        } else if (BrivoNexConfig.mContext.getResources().getString(R.string.common_PRACTICING_PHARMACIST).equals(str)) { //执业（助理）药师
            return professionType.PRACTICING_PHARMACIST;
        } else if (BrivoNexConfig.mContext.getResources().getString(R.string.common_PRACTICING_NURSE).equals(str)) {//执业（助理）护士
            return professionType.PRACTICING_NURSE;
        } else if (BrivoNexConfig.mContext.getResources().getString(R.string.common_REHABILITATION_THERAPY_TECHNICIAN).equals(str)) {//康复治疗技术人员
            return professionType.REHABILITATION_THERAPY_TECHNICIAN;
        } else if (BrivoNexConfig.mContext.getResources().getString(R.string.common_PHARMACIST).equals(str)) {//药师
            return professionType.PHARMACIST;
        } else if (BrivoNexConfig.mContext.getResources().getString(R.string.common_MEDICAL_EXAMINER).equals(str)) {//医学检验人员（检验技师、医学实验师...）
            return professionType.MEDICAL_EXAMINER;
        }
        // Unmatched text, including a label from another language set, is treated as a practising
        // physician (1).
        return professionType.PRACTICING_PHYSICIAN;
    }

    /**
     * The strings "1" and "2" also occur in ReviewType with other meanings, so the interface a
     * value belongs to has to be known from where it came.
     */
    public interface SubmitType {
        String BASIC_INFORMATION = "1";
        String PHOTO_INFORMATION = "2";
    }

    /**
     * Modify states are single letters, unlike the numeric strings of ReviewType.
     */
    public interface ModifyType {
        String NOT_SUBMIT = "I";//未提交
        String UNDER_REVIEW = "W";//审核中
        String REVIEW_PASS = "Y";//通过
        String AUDIT_FAILURE = "N";//审核不通过
    }

    /**
     * Default for approvalStatus below is SUBMIT_REVIEW, "3".
     */
    public interface ReviewType {
        String UNDER_REVIEW = "1";//审核中
        String AUDIT_FAILURE = "2";//审核不通过
        String SUBMIT_REVIEW = "3";//待审核
        String REVIEW_PASS = "4";//通过
        String SUBMIT_MODIFY = "5";//修改中
        String SUBMIT_PROTITLE = "6";//补充中
    }

    /**
     * IDS here is 7, while VerifyTypes.IDS is 0; the same name carries different values in the two
     * interfaces.
     */
    public interface OperatingType {
        int CHOOSE_PHOTO = 1;//选择照片
        int LOOK_PHOTO = 2;//查看照片
        int FRONT = 3;
        int CONTRARY = 4;
        int IDS = 7;//证件处理完成
        int LICENSE_ONE = 12;
        int LICENSE_TWO = 13;
        int LICENSE_THREE = 14;
        int LICENSE_BREASTPIECE = 15;
        int FOREIGN = 16;
        int HANDLE_PHOTO = 17;
    }

    /**
     * These are the two values that countryStringToNum returns.
     */
    public interface LocationType {
        int CHINA = 1;//大陆
        int OTHER = 2;//非大陆
    }

    public interface VerifyTypes {
        int IDS = 0; //第一个是身份证
    }

    private String modifyType;

    private String workPlace;
    private String registeredHospital;
    private String profTitle;
    private String clinicName;
    private String city;
    private String departmentsId;
    private String departmentName;

    /**
     * New instances start with profession PRACTICING_PHYSICIAN (1) and location CHINA (1);
     * licenseType starts at 0.
     */
    private int profession = 1;
    private int location = 1;
    private int licenseType;
    /**
     * Starts at VerifyTypes.IDS (0); setIdsType assigns the field without this because the
     * parameter is named idsType, not IdsType.
     */
    private int IdsType = VerifyTypes.IDS;

    private ArrayList<PhotoModel> licensePhotos;//证件列表
    /**
     * New instances start as SUBMIT_REVIEW ("3") until a status is set.
     */
    private String approvalStatus = ReviewType.SUBMIT_REVIEW;
    private String failureCause;
    private String doctorName;

    /**
     * These lists have no initializer, so they are null until set and their getters can return
     * null.
     */
    private ArrayList<PhotoModel> frontIdsPhotos;
    private ArrayList<PhotoModel> contraryIdsPhotos;
    private ArrayList<PhotoModel> passportPhotos;
    private ArrayList<PhotoModel> breastpiecePhotos;
    private ArrayList<PhotoModel> foreignPhotos;
    private ArrayList<PhotoModel> militaryPhotos;

    /**
     * Explicit null here is the same as the default for a reference field; these getters also
     * return null until set.
     */
    private ArrayList<PhotoModel> modifyPhotos = null;
    private ArrayList<PhotoModel> handleIdsPhotos = null;//手持证件照列表
    private ArrayList<PhotoModel> qualificationsPhotos = null;
    private ArrayList<PhotoModel> practicePhotos = null;
    private ArrayList<PhotoModel> gradePhotos = null;

    /**
     * Returns the stored list itself; changes a caller makes to it show up in this model.
     */
    public ArrayList<PhotoModel> getHandleIdsPhotos() {
        return handleIdsPhotos;
    }

    public void setHandleIdsPhotos(ArrayList<PhotoModel> handleIdsPhotos) {
        this.handleIdsPhotos = handleIdsPhotos;
    }

    public ArrayList<PhotoModel> getPassportPhotos() {
        return passportPhotos;
    }

    public void setPassportPhotos(ArrayList<PhotoModel> passportPhotos) {
        this.passportPhotos = passportPhotos;
    }

    public ArrayList<PhotoModel> getBreastpiecePhotos() {
        return breastpiecePhotos;
    }

    public void setBreastpiecePhotos(ArrayList<PhotoModel> breastpiecePhotos) {
        this.breastpiecePhotos = breastpiecePhotos;
    }

    public ArrayList<PhotoModel> getForeignPhotos() {
        return foreignPhotos;
    }

    public void setForeignPhotos(ArrayList<PhotoModel> foreignPhotos) {
        this.foreignPhotos = foreignPhotos;
    }

    public ArrayList<PhotoModel> getMilitaryPhotos() {
        return militaryPhotos;
    }

    public void setMilitaryPhotos(ArrayList<PhotoModel> militaryPhotos) {
        this.militaryPhotos = militaryPhotos;
    }

    public int getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(int licenseType) {
        this.licenseType = licenseType;
    }

    public String getModifyType() {
        return modifyType;
    }

    public void setModifyType(String modifyType) {
        this.modifyType = modifyType;
    }

    public String getProfTitle() {
        return profTitle;
    }

    public void setProfTitle(String profTitle) {
        this.profTitle = profTitle;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegisteredHospital() {
        return registeredHospital;
    }

    public void setRegisteredHospital(String registeredHospital) {
        this.registeredHospital = registeredHospital;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getIdsType() {
        return IdsType;
    }

    public void setIdsType(int idsType) {
        IdsType = idsType;
    }

    public ArrayList<PhotoModel> getFrontIdsPhotos() {
        return frontIdsPhotos;
    }

    public void setFrontIdsPhotos(ArrayList<PhotoModel> frontIdsPhotos) {
        this.frontIdsPhotos = frontIdsPhotos;
    }

    public ArrayList<PhotoModel> getContraryIdsPhotos() {
        return contraryIdsPhotos;
    }

    public void setContraryIdsPhotos(ArrayList<PhotoModel> contraryIdsPhotos) {
        this.contraryIdsPhotos = contraryIdsPhotos;
    }

    public ArrayList<PhotoModel> getModifyPhotos() {
        return modifyPhotos;
    }

    public void setModifyPhotos(ArrayList<PhotoModel> modifyPhotos) {
        this.modifyPhotos = modifyPhotos;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public String getClinicName() {
        return clinicName;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public String getCity() {
        return city;
    }

    public String getDepartmentsId() {
        return departmentsId;
    }

    public void setDepartmentsId(String departmentsId) {
        this.departmentsId = departmentsId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getProfession() {
        return profession;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    public ArrayList<PhotoModel> getQualificationsPhotos() {
        return qualificationsPhotos;
    }

    public void setQualificationsPhotos(ArrayList<PhotoModel> qualificationsPhotos) {
        this.qualificationsPhotos = qualificationsPhotos;
    }

    public ArrayList<PhotoModel> getPracticePhotos() {
        return practicePhotos;
    }

    public void setPracticePhotos(ArrayList<PhotoModel> practicePhotos) {
        this.practicePhotos = practicePhotos;
    }

    public ArrayList<PhotoModel> getGradePhotos() {
        return gradePhotos;
    }

    public void setGradePhotos(ArrayList<PhotoModel> gradePhotos) {
        this.gradePhotos = gradePhotos;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getFailureCause() {
        return failureCause;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

}

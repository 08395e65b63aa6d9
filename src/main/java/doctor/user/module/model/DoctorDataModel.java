/*
 * Holds a doctor's profile as flat String and boolean fields plus seven lists, each typed by one
 * of the static nested bean classes below, with PictureBean nested inside PersonalHonorListBean.
 * Every accessor only reads or writes its own field: nothing is validated, derived or kept in
 * step, so related pairs such as city and cityName, or honor and drHonor, can disagree. Getters
 * return the stored list objects themselves, so edits through a returned list change this model.
 * Fields that are never set stay at Java defaults: null for references and false for booleans.
 */
package doctor.user.module.model;

import java.util.List;

/**
 * No constructor is declared, so a new instance starts with every field at its default.
 */
public class DoctorDataModel  {

    /**
     * The photo and both QR-code fields are plain Strings; no format check is made before they are
     * stored.
     */
    private String doctorPhoto;
    private String doctorClinicQrcodeUrl;
    private String doctorWeixinPubQrcodeUrl;
    /**
     * Each list field pairs with one nested bean type below; a setter stores the caller's list
     * reference, so later changes the caller makes to that list show up here too.
     */
    private List<OperatingTeamListBean> operatingTeamList;
    private List<PersonalHonorListBean> personalHonorList;
    private List<PrizeListBean> prizeList;
    private List<WorkListBean> workList;
    private List<ScientificListBean> scientificList;
    private List<EduListBean> eduList;
    private List<WorksListBean> worksList;
    private String slogan;           //我的座右铭
    /**
     * gender is a free String rather than an enum or flag, so any text is accepted and none is
     * normalised.
     */
    private String gender;
    /**
     * city and the later cityName are separate fields with separate accessors; writing one leaves
     * the other unchanged, so a caller that reads both must handle them differing.
     */
    private String city;             //所在地市
    /**
     * profession and authProfession are held apart; setting one leaves the other as it was.
     */
    private String profession;
    private String provName;
    private String titles;           //医生职称：医学名字
    private String hospital;         //所在医院
    private String departments;      //科室
    private String cityName;
    private String realName;         //医生真实名字
    /**
     * honor, drHonor, drAchievement, drIntro, drEducation and drInfo are unrelated free-text
     * Strings here; nothing combines or trims them.
     */
    private String honor;
    private String drAchievement;
    private String drHonor;
    private String drIntro;
    private String drEducation;
    private String drInfo;
    /**
     * workUnit, hospital and clinicName are three independent Strings; nothing copies one into
     * another.
     */
    private String workUnit;
    private String introduce;        //擅长
    private String drAdeptIllness;   //疾病领域
    private String careerExperience;
    /**
     * areasOfExpertise and drAdeptIllness each have their own accessors; neither is built from the
     * other.
     */
    private String areasOfExpertise; //领域
    private String authProfession;

    private String shareDoctorClinicURL; //诊所主页分享出去的地址
    /**
     * The two preview URLs and the share URL are stored as given; none is derived from another or
     * from clinicName.
     */
    private String previewDoctorIntroduceURL;
    private String previewDoctorClinicURL;
    private String clinicName;

    /**
     * The team name, address, logo and phone fields describe one team as flat Strings, kept apart
     * from operatingTeamList; changing the list does not touch them.
     */
    private String teamName;
    private String teamAddress;
    private String teamLogo;
    private String teamphoneNum;

    /**
     * Under JavaBeans naming these accessors expose a property called teamphoneNum, with a
     * lowercase p.
     */
    public String getTeamphoneNum() {
        return teamphoneNum;
    }

    public void setTeamphoneNum(String teamphoneNum) {
        this.teamphoneNum = teamphoneNum;
    }

    public String getShareDoctorClinicURL() {
        return shareDoctorClinicURL;
    }

    public void setShareDoctorClinicURL(String shareDoctorClinicURL) {
        this.shareDoctorClinicURL = shareDoctorClinicURL;
    }

    public String getClinicName() {
        return clinicName;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public String getPreviewDoctorIntroduceURL() {
        return previewDoctorIntroduceURL;
    }

    public void setPreviewDoctorIntroduceURL(String previewDoctorIntroduceURL) {
        this.previewDoctorIntroduceURL = previewDoctorIntroduceURL;
    }

    public String getPreviewDoctorClinicURL() {
        return previewDoctorClinicURL;
    }

    public void setPreviewDoctorClinicURL(String previewDoctorClinicURL) {
        this.previewDoctorClinicURL = previewDoctorClinicURL;
    }

    public String getDrAdeptIllness() {
        return drAdeptIllness;
    }

    public void setDrAdeptIllness(String drAdeptIllness) {
        this.drAdeptIllness = drAdeptIllness;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getDrInfo() {
        return drInfo;
    }

    public void setDrInfo(String drInfo) {
        this.drInfo = drInfo;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAuthProfession() {
        return authProfession;
    }

    public void setAuthProfession(String authProfession) {
        this.authProfession = authProfession;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getAreasOfExpertise() {
        return areasOfExpertise;
    }

    public void setAreasOfExpertise(String areasOfExpertise) {
        this.areasOfExpertise = areasOfExpertise;
    }

    public String getDrEducation() {
        return drEducation;
    }

    public void setDrEducation(String drEducation) {
        this.drEducation = drEducation;
    }

    public String getDepartments() {
        return departments;
    }

    public void setDepartments(String departments) {
        this.departments = departments;
    }

    public String getCareerExperience() {
        return careerExperience;
    }

    public void setCareerExperience(String careerExperience) {
        this.careerExperience = careerExperience;
    }

    public String getDrIntro() {
        return drIntro;
    }

    public void setDrIntro(String drIntro) {
        this.drIntro = drIntro;
    }

    public String getDrHonor() {
        return drHonor;
    }

    public void setDrHonor(String drHonor) {
        this.drHonor = drHonor;
    }

    /**
     * The team accessors sit between this getter and setDrAchievement further down; both still
     * touch only drAchievement.
     */
    public String getDrAchievement() {
        return drAchievement;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamAddress() {
        return teamAddress;
    }

    public void setTeamAddress(String teamAddress) {
        this.teamAddress = teamAddress;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setDrAchievement(String drAchievement) {
        this.drAchievement = drAchievement;
    }

    /**
     * These accessors use weiboNickName and privateWeixinNickName, which are declared just below
     * them; Java lets methods refer to fields declared later in the class.
     */
    public String getWeiboNickName() {
        return weiboNickName;
    }

    public void setWeiboNickName(String weiboNickName) {
        this.weiboNickName = weiboNickName;
    }

    public String getPrivateWeixinNickName() {
        return privateWeixinNickName;
    }

    public void setPrivateWeixinNickName(String privateWeixinNickName) {
        this.privateWeixinNickName = privateWeixinNickName;
    }

    private String weiboNickName; //微博昵称
    private String privateWeixinNickName; //私有微信昵称

    private String clinicShareContent; //诊所主页分享出去的内容

    public String getClinicShareContent() {
        return clinicShareContent;
    }

    public void setClinicShareContent(String clinicShareContent) {
        this.clinicShareContent = clinicShareContent;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * The four red-point flags start false, so a model that never had them set shows no red point;
     * each has its own is/set pair and none affects the others.
     */
    private boolean showRedPoint_MyMessage_System;       //系统通知小红点
    private boolean showRedPoint_MyMessage_Service;       //客服消息小红点
    private boolean showRedPoint_AccountBind;       //账号设置->绑定账号小红点
    private boolean showRedPoint_AccountAuth;       //账号设置->医生资质小红点

    /**
     * Nothing here ties noPassReson to modificationState, so the two can be set in any order and
     * are never cleared together.
     */
    private String noPassReson;

    private String modificationState; //审核状态
    /**
     * A stored flag, not computed from the other fields; it stays false until
     * setDoctorInfoHasComplete(true) is called, however many fields are filled.
     */
    private boolean doctorInfoHasComplete;

    public boolean isShowRedPoint_AccountAuth() {
        return showRedPoint_AccountAuth;
    }

    public void setShowRedPoint_AccountAuth(boolean showRedPoint_AccountAuth) {
        this.showRedPoint_AccountAuth = showRedPoint_AccountAuth;
    }

    public String getNoPassReson() {
        return noPassReson;
    }

    public void setNoPassReson(String noPassReson) {
        this.noPassReson = noPassReson;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
    public boolean isDoctorInfoHasComplete() {
        return doctorInfoHasComplete;
    }

    public void setDoctorInfoHasComplete(boolean doctorInfoHasComplete) {
        this.doctorInfoHasComplete = doctorInfoHasComplete;
    }

    public String getModificationState() {
        return modificationState;
    }

    public void setModificationState(String modificationState) {
        this.modificationState = modificationState;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isShowRedPoint_AccountBind() {
        return showRedPoint_AccountBind;
    }

    public void setShowRedPoint_AccountBind(boolean showRedPoint_AccountBind) {
        this.showRedPoint_AccountBind = showRedPoint_AccountBind;
    }

    public boolean isShowRedPoint_MyMessage_Service() {
        return showRedPoint_MyMessage_Service;
    }

    public void setShowRedPoint_MyMessage_Service(boolean showRedPoint_MyMessage_Service) {
        this.showRedPoint_MyMessage_Service = showRedPoint_MyMessage_Service;
    }

    public boolean isShowRedPoint_MyMessage_System() {
        return showRedPoint_MyMessage_System;
    }

    public void setShowRedPoint_MyMessage_System(boolean showRedPoint_MyMessage_System) {
        this.showRedPoint_MyMessage_System = showRedPoint_MyMessage_System;
    }


    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public void setDoctorPhoto(String doctorPhoto) {
        this.doctorPhoto = doctorPhoto;
    }

    public String getDoctorClinicQrcodeUrl() {
        return doctorClinicQrcodeUrl;
    }

    public void setDoctorClinicQrcodeUrl(String doctorClinicQrcodeUrl) {
        this.doctorClinicQrcodeUrl = doctorClinicQrcodeUrl;
    }

    public String getDoctorWeixinPubQrcodeUrl() {
        return doctorWeixinPubQrcodeUrl;
    }

    public void setDoctorWeixinPubQrcodeUrl(String doctorWeixinPubQrcodeUrl) {
        this.doctorWeixinPubQrcodeUrl = doctorWeixinPubQrcodeUrl;
    }

    /**
     * Returns the stored list or null, not an empty list by default, so callers iterating it must
     * check for null first.
     */
    public List<OperatingTeamListBean> getOperatingTeamList() {
        return operatingTeamList;
    }

    public void setOperatingTeamList(List<OperatingTeamListBean> operatingTeamList) {
        this.operatingTeamList = operatingTeamList;
    }

    public List<PersonalHonorListBean> getPersonalHonorList() {
        return personalHonorList;
    }

    public void setPersonalHonorList(List<PersonalHonorListBean> personalHonorList) {
        this.personalHonorList = personalHonorList;
    }

    public List<PrizeListBean> getPrizeList() {
        return prizeList;
    }

    public void setPrizeList(List<PrizeListBean> prizeList) {
        this.prizeList = prizeList;
    }

    public List<WorkListBean> getWorkList() {
        return workList;
    }

    /**
     * Replaces the whole list reference; passing null clears it, and the getter then returns null.
     */
    public void setWorkList(List<WorkListBean> workList) {
        this.workList = workList;
    }

    public List<ScientificListBean> getScientificList() {
        return scientificList;
    }

    public void setScientificList(List<ScientificListBean> scientificList) {
        this.scientificList = scientificList;
    }

    public List<EduListBean> getEduList() {
        return eduList;
    }

    public void setEduList(List<EduListBean> eduList) {
        this.eduList = eduList;
    }

    public List<WorksListBean> getWorksList() {
        return worksList;
    }

    public void setWorksList(List<WorksListBean> worksList) {
        this.worksList = worksList;
    }

    /**
     * One element of operatingTeamList; every field is a String except operatingTeamType, an int.
     */
    public static class OperatingTeamListBean {

        private String operatingTeamAddress;
        private String operatingTeamCity;
        private String operatingTeamDes;
        private String operatingTeamID;
        private String operatingTeamLogo;
        private String operatingTeamName;
        private String operatingTeamProvince;
        /**
         * Reads 0 when never set; this class gives no meaning to any particular number.
         */
        private int operatingTeamType;

        public String getOperatingTeamAddress() {
            return operatingTeamAddress;
        }

        public void setOperatingTeamAddress(String operatingTeamAddress) {
            this.operatingTeamAddress = operatingTeamAddress;
        }

        public String getOperatingTeamCity() {
            return operatingTeamCity;
        }

        public void setOperatingTeamCity(String operatingTeamCity) {
            this.operatingTeamCity = operatingTeamCity;
        }

        public String getOperatingTeamDes() {
            return operatingTeamDes;
        }

        public void setOperatingTeamDes(String operatingTeamDes) {
            this.operatingTeamDes = operatingTeamDes;
        }

        public String getOperatingTeamID() {
            return operatingTeamID;
        }

        public void setOperatingTeamID(String operatingTeamID) {
            this.operatingTeamID = operatingTeamID;
        }

        public String getOperatingTeamLogo() {
            return operatingTeamLogo;
        }

        public void setOperatingTeamLogo(String operatingTeamLogo) {
            this.operatingTeamLogo = operatingTeamLogo;
        }

        public String getOperatingTeamName() {
            return operatingTeamName;
        }

        public void setOperatingTeamName(String operatingTeamName) {
            this.operatingTeamName = operatingTeamName;
        }

        public String getOperatingTeamProvince() {
            return operatingTeamProvince;
        }

        public void setOperatingTeamProvince(String operatingTeamProvince) {
            this.operatingTeamProvince = operatingTeamProvince;
        }

        public int getOperatingTeamType() {
            return operatingTeamType;
        }

        public void setOperatingTeamType(int operatingTeamType) {
            this.operatingTeamType = operatingTeamType;
        }
    }

    /**
     * One element of personalHonorList: an id, a memo text and a list of pictures.
     */
    public static class PersonalHonorListBean {

        private String id;
        private String memo;
        /**
         * May be null even when id and memo are set; getPicture does not replace null with an
         * empty list.
         */
        private List<PictureBean> picture;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public List<PictureBean> getPicture() {
            return picture;
        }

        public void setPicture(List<PictureBean> picture) {
            this.picture = picture;
        }

        /**
         * Five picture id Strings for one image; no relation between them is enforced, so any of
         * them may be null.
         */
        public static class PictureBean {

            private String bPicId;
            private String mPicId;
            private String oPicId;
            private String picId;
            private String sPicId;

            /**
             * JavaBeans naming maps getBPicId to the property BPicId rather than bPicId, because
             * the first two letters after get are both capitals; the same holds for MPicId, OPicId
             * and SPicId.
             */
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

            public String getOPicId() {
                return oPicId;
            }

            public void setOPicId(String oPicId) {
                this.oPicId = oPicId;
            }

            /**
             * picId sits beside the four prefixed ids with no rule linking it to them.
             */
            public String getPicId() {
                return picId;
            }

            public void setPicId(String picId) {
                this.picId = picId;
            }

            public String getSPicId() {
                return sPicId;
            }

            public void setSPicId(String sPicId) {
                this.sPicId = sPicId;
            }
        }
    }

    /**
     * Shares the same three String fields as WorksListBean yet is a distinct type, so a list of
     * one cannot be passed where the other is expected.
     */
    public static class PrizeListBean {

        /**
         * Kept as text with no parsing or format check.
         */
        private String date;
        private String id;
        private String name;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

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
    }

    /**
     * One element of workList: company name, title, id and a start and end time.
     */
    public static class WorkListBean {

        private String cpyName;
        /**
         * endTime and startTime are Strings, so nothing checks that the start comes before the end
         * or that either is a valid time.
         */
        private String endTime;
        private String id;
        private String startTime;
        private String title;

        public String getCpyName() {
            return cpyName;
        }

        public void setCpyName(String cpyName) {
            this.cpyName = cpyName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One element of scientificList: id, name and memo text, all Strings and null until set.
     */
    public static class ScientificListBean {

        private String id;
        private String memo;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One element of eduList, shaped like WorkListBean with schoolName and eduexperience in place
     * of company and title.
     */
    public static class EduListBean {

        private String eduexperience;
        private String endTime;
        private String id;
        private String schoolName;
        private String startTime;

        public String getEduexperience() {
            return eduexperience;
        }

        public void setEduexperience(String eduexperience) {
            this.eduexperience = eduexperience;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Same three fields as PrizeListBean; neither class overrides equals, so two instances with
     * equal fields still compare unequal.
     */
    public static class WorksListBean {

        private String date;
        private String id;
        private String name;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * id is a String here as in every nested bean, so no numeric range applies to it.
         */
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
    }
}

/*
 * Holds a doctor's profile for display and editing: personal details, institution ("bloc") contact
 * fields, six lists of experience entries with parallel free-text fields, surgical teams, preview
 * and share URLs, and a review rejection reason. The two static methods turn a whole instance into
 * one ASCII string and back. serialize runs Java serialization into bytes, maps each byte to one
 * char through ISO-8859-1, then URL-encodes with UTF-8. deSerialization undoes these steps in
 * reverse order. Every object reachable from the instance, including list elements, is written
 * into that string.
 */
package com.brivonex.doctor.commonlibrary.entity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

/**
 *  医生个人资料对象
 */
public class DoctorDetailDataModel implements Serializable {

    /**
     * The stream records this value; strings produced under a different value fail in
     * deSerialization with an InvalidClassException, which is an IOException, so they come back as
     * an empty model.
     */
    private static final long serialVersionUID = 2L;
    private String doctorCode;
    private String gender;//医生性别
    private String city;//医生地址
    private String hospital;//就职医院名字
    /**
     * Stays 0 when never set; DoctorInformationModel.professionNumToString maps 0, like any value
     * outside 1–9, to the practising-physician label.
     */
    private int profession;// 职业类型
    private String drAdeptIllness;//擅长领域
    private String departments;//所属科室
    private String clinicName;//就职诊所名称
    private String drIntro;//医生简介
    private String drInfo;//医生详情和学术成就
    /**
     * Read and written through getOperationModels/setOperationModels, without the m prefix; its
     * OperationModel items are serialized along with this object.
     */
    private List<OperationModel> mOperationModels;
    private String honor;// 荣誉称号

    private String dataState;//数据请求状态

    /**
     * The six experience lists are stored and exposed independently, and nothing in this class
     * keeps them in step with the free-text fields drEducation, drHonor, drAchievement and
     * careerExperience below.
     */
    private List<DoctorExperienceModel> eduExperienceModels;//教育经历
    private List<DoctorExperienceModel> workExperienceModels;//工作经历
    private List<DoctorExperienceModel> productionExperienceModels;//社会兼职
    private List<DoctorExperienceModel> awardsExperienceModels;//学术论文
    private List<DoctorExperienceModel> honorExperienceModels;//学术著作
    private List<DoctorExperienceModel> achieventExperienceModels;//科研成果
    private String drEducation;//教育经历
    private String drHonor;//社会兼职
    private String drAchievement;//学术论文
    private String careerExperience;//工作经历

    private String blocName;//机构名称
    private String blocPhone;//电话
    private String blocAddress;//地址
    private String blocSlogan;//广告标语
    private String blocLogo;//图标地址
    private String blocCity;//机构所在城市

    private String workUnit;//所在工作单位
    private String titles;//职称
    private String areasOfExpertise;//擅长疾病
    private String introduce;//个人简介
    private String previewDataUrl;//预览个人资料H5的地址
    private String previewRoomUrl;//预览问诊室H5的地址
    private String shareDoctorClinicURL;//分享医生问诊室地址
    private String weiXCode;  //微信二维码图片地址

    private String noPassReson;//没通过的理由

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this model
     * directly.
     */
    public List<OperationModel> getOperationModels() {
        return mOperationModels;
    }

    public void setOperationModels(List<OperationModel> mOperationModels) {
        this.mOperationModels = mOperationModels;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public int getProfession() {
        return profession;
    }

    public void setProfession(int profession) {
        this.profession = profession;
    }

    public String getDrAdeptIllness() {
        return drAdeptIllness;
    }

    public void setDrAdeptIllness(String drAdeptIllness) {
        this.drAdeptIllness = drAdeptIllness;
    }

    public String getDepartments() {
        return departments;
    }

    public void setDepartments(String departments) {
        this.departments = departments;
    }

    public String getClinicName() {
        return clinicName;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public String getDrIntro() {
        return drIntro;
    }

    public void setDrIntro(String drIntro) {
        this.drIntro = drIntro;
    }

    public String getDrInfo() {
        return drInfo;
    }

    public void setDrInfo(String drInfo) {
        this.drInfo = drInfo;
    }

    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getPreviewDataUrl() {
        return previewDataUrl;
    }

    public void setPreviewDataUrl(String previewDataUrl) {
        this.previewDataUrl = previewDataUrl;
    }

    public String getPreviewRoomUrl() {
        return previewRoomUrl;
    }

    public void setPreviewRoomUrl(String previewRoomUrl) {
        this.previewRoomUrl = previewRoomUrl;
    }

    public List<DoctorExperienceModel> getEduExperienceModels() {
        return eduExperienceModels;
    }

    public void setEduExperienceModels(List<DoctorExperienceModel> eduExperienceModels) {
        this.eduExperienceModels = eduExperienceModels;
    }

    public List<DoctorExperienceModel> getWorkExperienceModels() {
        return workExperienceModels;
    }

    public void setWorkExperienceModels(List<DoctorExperienceModel> workExperienceModels) {
        this.workExperienceModels = workExperienceModels;
    }

    public List<DoctorExperienceModel> getProductionExperienceModels() {
        return productionExperienceModels;
    }

    public void setProductionExperienceModels(List<DoctorExperienceModel> productionExperienceModels) {
        this.productionExperienceModels = productionExperienceModels;
    }

    public List<DoctorExperienceModel> getAwardsExperienceModels() {
        return awardsExperienceModels;
    }

    public void setAwardsExperienceModels(List<DoctorExperienceModel> awardsExperienceModels) {
        this.awardsExperienceModels = awardsExperienceModels;
    }

    public List<DoctorExperienceModel> getHonorExperienceModels() {
        return honorExperienceModels;
    }

    public void setHonorExperienceModels(List<DoctorExperienceModel> honorExperienceModels) {
        this.honorExperienceModels = honorExperienceModels;
    }

    public List<DoctorExperienceModel> getAchieventExperienceModels() {
        return achieventExperienceModels;
    }

    public void setAchieventExperienceModels(List<DoctorExperienceModel> achieventExperienceModels) {
        this.achieventExperienceModels = achieventExperienceModels;
    }

    public String getDrEducation() {
        return drEducation;
    }

    public void setDrEducation(String drEducation) {
        this.drEducation = drEducation;
    }

    public String getDrHonor() {
        return drHonor;
    }

    public void setDrHonor(String drHonor) {
        this.drHonor = drHonor;
    }

    public String getDrAchievement() {
        return drAchievement;
    }

    public void setDrAchievement(String drAchievement) {
        this.drAchievement = drAchievement;
    }

    public String getCareerExperience() {
        return careerExperience;
    }

    public void setCareerExperience(String careerExperience) {
        this.careerExperience = careerExperience;
    }

    public String getBlocName() {
        return blocName;
    }

    public void setBlocName(String blocName) {
        this.blocName = blocName;
    }

    public String getBlocCity() {
        return blocCity;
    }

    public void setBlocCity(String blocCity) {
        this.blocCity = blocCity;
    }

    public String getBlocPhone() {
        return blocPhone;
    }

    public void setBlocPhone(String blocPhone) {
        this.blocPhone = blocPhone;
    }

    public String getBlocAddress() {
        return blocAddress;
    }

    public void setBlocAddress(String blocAddress) {
        this.blocAddress = blocAddress;
    }

    public String getBlocSlogan() {
        return blocSlogan;
    }

    public void setBlocSlogan(String blocSlogan) {
        this.blocSlogan = blocSlogan;
    }

    public String getBlocLogo() {
        return blocLogo;
    }

    public void setBlocLogo(String blocLogo) {
        this.blocLogo = blocLogo;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getAreasOfExpertise() {
        return areasOfExpertise;
    }

    public void setAreasOfExpertise(String areasOfExpertise) {
        this.areasOfExpertise = areasOfExpertise;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getNoPassReson() {
        return noPassReson;
    }

    public void setNoPassReson(String noPassReson) {
        this.noPassReson = noPassReson;
    }

    public String getShareDoctorClinicURL() {
        return shareDoctorClinicURL;
    }

    public void setShareDoctorClinicURL(String shareDoctorClinicURL) {
        this.shareDoctorClinicURL = shareDoctorClinicURL;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getWeiXCode() {
        return weiXCode;
    }

    public void setWeiXCode(String weiXCode) {
        this.weiXCode = weiXCode;
    }

    /**
     * 串行化
     *
     * @param myObject myObject
     * @return String
     */
    public static String serialize(DoctorDetailDataModel myObject) {
        // Collects the raw serialized bytes, which are read back out through toString below.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        // Remains null if writeObject or the encoding step throws, so a failed serialize hands
        // null to the caller.
        String temp = null;
        try {
            oos = new ObjectOutputStream(baos);
            // Writes the whole object graph; an element that is not Serializable raises
            // NotSerializableException, which is caught below and leaves temp null.
            oos.writeObject(myObject);
            String charSet = "ISO-8859-1";
            // ISO-8859-1 maps each byte 0–255 to the char of the same number, so no byte is lost
            // on the way into a String; for example byte 0xAC becomes char U+00AC.
            temp = baos.toString(charSet);
            // Makes the result pure ASCII by encoding each char's UTF-8 bytes; U+00AC from the
            // example above becomes "%C2%AC", and a space becomes "+".
            temp = URLEncoder.encode(temp, "UTF-8");

            oos.close();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * 反串行化
     *
     * @param str str
     * @return DoctorDetailDataModel
     */
    public static DoctorDetailDataModel deSerialization(String str) {
        DoctorDetailDataModel mObj;
        try {
            // Undoes the URL encoding, turning "%C2%AC" back into U+00AC; only IOException and
            // ClassNotFoundException are caught in this method, so any runtime exception thrown
            // here reaches the caller.
            String redStr = URLDecoder.decode(str, "UTF-8");
            // Reverses the ISO-8859-1 step of serialize: each char becomes one byte again, so
            // U+00AC yields byte 0xAC.
            ByteArrayInputStream bis = new ByteArrayInputStream(redStr.getBytes("ISO-8859-1"));
            ObjectInputStream ois = new ObjectInputStream(bis);
            // A stream that holds some other class makes this cast throw ClassCastException, which
            // is not caught here.
            mObj = (DoctorDetailDataModel) ois.readObject();
            ois.close();
            bis.close();

            return mObj;
        } catch (IOException e) {
            e.printStackTrace();
            // On failure this returns a new model with every field unset rather than null, unlike
            // serialize; callers can only detect the failure from the empty fields.
            mObj = new DoctorDetailDataModel();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // The class named in the stream cannot be loaded; the result is again a new empty
            // model.
            mObj = new DoctorDetailDataModel();
        }

        return mObj;
    }
}

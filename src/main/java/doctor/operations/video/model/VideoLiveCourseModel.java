/*
 * Describes one lesson with its images, schedule, introductions, status, sign-up figures and
 * income, plus nested string constants for its type, modification state and status. All data
 * fields are private behind plain getters and setters that assign and return references directly,
 * so lists handed in or read out are shared rather than copied. Every figure and time is a String,
 * so callers parse them as needed.
 */
package doctor.operations.video.model;

import com.brivonex.commbean.PhotoModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape
 * and a change to the fields can make earlier serialized data unreadable. Serializing also needs
 * PhotoModel to be Serializable whenever lessonImage or coursewareImages is set.
 */
public class VideoLiveCourseModel implements Serializable {
    /**
     * The codes are Strings, so compare them with equals, not ==.
     */
    public interface LessonType {
        String LESSON_SERIES = "1";
        String LESSON_SINGLE = "0";
    }

    public interface ModifyStatus {
        String IS_MODIFY = "1";
        String NOT_MODIFY = "2";
    }

    /**
     * Status codes run from "0" to "7". The setter stores any string, so an unknown code passes
     * through unchecked.
     */
    public interface LessonStatus {
        String IN_LIVE = "0";//直播中
        String NOT_STARTED = "1";//未开始
        String IS_OVER = "2";//已结束
        String AUDIT_PASSE = "3";//审核通过
        String AUDIT_NOT_PASSE = "4";//审核未通过
        String HAS_CANCEL = "5";//已撤销  status=5
        String ABSENT_FROM_CLASS = "6";//没到播 status=6
        String IS_VIOLATION = "7";//违规关播 status=7
    }

    private String lessonName;
    private PhotoModel lessonImage;
    private String lessonType;
    /**
     * Starts null, unlike lessonsIntroductionImgs, so callers must check it before iterating.
     */
    private ArrayList<PhotoModel> coursewareImages;
    /**
     * The price is text, so an empty or non-numeric value makes a parse such as Double.parseDouble
     * throw NumberFormatException.
     */
    private String lessonPrice;
    /**
     * Start and end times are free text; no format and no start-before-end order is checked here.
     */
    private String lessonsStartTime;
    private String lessonsEndTime;
    private String lessonsIntroduction;
    /**
     * Starts as an empty list, so the getter returns non-null until a null is passed to the
     * setter.
     */
    private ArrayList<String> lessonsIntroductionImgs = new ArrayList<>();
    private String lecturerIntroduction;

    private String lessonId;
    private String lessonStatus;
    private String abnormalReason;
    private String isModifyTime;
    private String newPatientNum;
    private String signUpNum;//报名人数
    private String studentsNumber; //上课人数
    private String weiBoFans;
    private String lessonsIncome;
    private String playbackUrl;

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public PhotoModel getLessonImage() {
        return lessonImage;
    }

    public void setLessonImage(PhotoModel lessonImage) {
        this.lessonImage = lessonImage;
    }

    public String getLessonType() {
        return lessonType;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    /**
     * Returns the stored list itself, so adding to it changes this model.
     */
    public ArrayList<PhotoModel> getCoursewareImages() {
        return coursewareImages;
    }

    public void setCoursewareImages(ArrayList<PhotoModel> coursewareImages) {
        this.coursewareImages = coursewareImages;
    }

    public String getLessonPrice() {
        return lessonPrice;
    }

    public void setLessonPrice(String lessonPrice) {
        this.lessonPrice = lessonPrice;
    }

    public String getLessonsStartTime() {
        return lessonsStartTime;
    }

    public void setLessonsStartTime(String lessonsStartTime) {
        this.lessonsStartTime = lessonsStartTime;
    }

    public String getLessonsEndTime() {
        return lessonsEndTime;
    }

    public void setLessonsEndTime(String lessonsEndTime) {
        this.lessonsEndTime = lessonsEndTime;
    }

    public String getLessonsIntroduction() {
        return lessonsIntroduction;
    }

    public void setLessonsIntroduction(String lessonsIntroduction) {
        this.lessonsIntroduction = lessonsIntroduction;
    }

    public ArrayList<String> getLessonsIntroductionImgs() {
        return lessonsIntroductionImgs;
    }

    /**
     * Stores the reference as given; passing null replaces the empty default, and the getter then
     * returns null.
     */
    public void setLessonsIntroductionImgs(ArrayList<String> lessonsIntroductionImgs) {
        this.lessonsIntroductionImgs = lessonsIntroductionImgs;
    }

    public String getLecturerIntroduction() {
        return lecturerIntroduction;
    }

    public void setLecturerIntroduction(String lecturerIntroduction) {
        this.lecturerIntroduction = lecturerIntroduction;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonStatus() {
        return lessonStatus;
    }

    public void setLessonStatus(String lessonStatus) {
        this.lessonStatus = lessonStatus;
    }

    public String getAbnormalReason() {
        return abnormalReason;
    }

    public void setAbnormalReason(String abnormalReason) {
        this.abnormalReason = abnormalReason;
    }

    public String getIsModifyTime() {
        return isModifyTime;
    }

    public void setIsModifyTime(String isModifyTime) {
        this.isModifyTime = isModifyTime;
    }

    public String getNewPatientNum() {
        return newPatientNum;
    }

    public void setNewPatientNum(String newPatientNum) {
        this.newPatientNum = newPatientNum;
    }

    public String getSignUpNum() {
        return signUpNum;
    }

    public void setSignUpNum(String signUpNum) {
        this.signUpNum = signUpNum;
    }

    public String getStudentsNumber() {
        return studentsNumber;
    }

    public void setStudentsNumber(String studentsNumber) {
        this.studentsNumber = studentsNumber;
    }

    public String getWeiBoFans() {
        return weiBoFans;
    }

    public void setWeiBoFans(String weiBoFans) {
        this.weiBoFans = weiBoFans;
    }

    public String getLessonsIncome() {
        return lessonsIncome;
    }

    public void setLessonsIncome(String lessonsIncome) {
        this.lessonsIncome = lessonsIncome;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }
}

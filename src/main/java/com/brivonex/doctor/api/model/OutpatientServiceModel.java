/*
 * Holds the editable settings and reservation statistics of one outpatient session, plus a
 * deepCopy method that clones the whole object graph through Java serialization. Status, push
 * mode, bond, confirm and reservation type are stored as short numeric strings whose meanings are
 * listed in the nested constant interfaces, while modify type and time of day use int constants.
 * Several fields start with defaults, so a fresh instance already reads as unpublished, accurate
 * reservation, bond and confirm off, new outpatient, and zero counts. Times are three parallel
 * slot groups numbered one to three, each kept in its own set of fields.
 */
package com.brivonex.doctor.api.model;

import com.brivonex.commbean.DepartmentsModel;
import com.brivonex.doctor.ui.widgets.calendar.CalendarBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class OutpatientServiceModel implements Serializable {
    private String id;
    /**
     * Starts as type.NOT_RELEASE; these codes are Strings, so compare them with equals, not ==.
     */
    private String type = "0";//未发布
    /**
     * No default, so it is null until set, unlike type.
     */
    private String pushModel;//推送模式 0:保存  1:立即发布  2:预约发布
    private String time;
    private DepartmentsModel department;
    /**
     * Instance initializers may name BOND_N and CONFIRM_N even though they are declared further
     * down, because static constants are set when the class loads, before any instance exists.
     */
    private String bond = BOND_N;
    private String bondAmount;
    private String confirm = CONFIRM_N;
    /**
     * The default "1" equals reservationType.ACCURATE.
     */
    private String appointType = "1";//预约方式  1:精准预约  2:普通预约
    /**
     * First of three slot groups; each group has gap, start, end, period and cap fields. The first
     * group's period field is periodOfTime without a digit, while the others are periodOfTime2 and
     * periodOfTime3, so code that picks fields by slot number needs that name for slot one.
     */
    private String gapTime1;
    private String startTime1;
    private String endTime1;
    private String periodOfTime;
    private String caps1;
    private String gapTime2;
    private String startTime2;
    private String endTime2;
    private String periodOfTime2;
    private String caps2;
    private String gapTime3;
    private String startTime3;
    private String endTime3;
    private String periodOfTime3;
    private String caps3;
    /**
     * A second set of start and end times per slot, stored apart from startTimeN and endTimeN;
     * setting one set leaves the other unchanged. The end fields spell endTime with a lowercase e
     * in their accessors too.
     */
    private String ordinaryStartTime1;
    private String ordinaryStartTime2;
    private String ordinaryStartTime3;
    private String ordinaryendTime1;
    private String ordinaryendTime2;
    private String ordinaryendTime3;
    private String treatmentRange;
    private String treatmentNotice;
    private String hospitalFee;//门诊费用
    private String taskId;
    private String timeFormat;//有些 yyyy-MM-dd HH：mm  有些 yyyy-MM-dd
    private String shift;
    private PracticePointModel practicePoints;
    /**
     * Holds list elements by reference; deepCopy serializes them, so each element type must be
     * serializable for a copy to succeed.
     */
    private List<TimeLineModel> accurateTimes;

    /**
     * Bond and confirm share the codes "1" on and "2" off, and both fields start off.
     */
    public final static String BOND_Y = "1";//开启
    public final static String BOND_N = "2";//关闭
    public final static String CONFIRM_Y = "1";//开启
    public final static String CONFIRM_N = "2";//关闭

    /**
     * int codes for modifyType, whose default 1 is NEW_OUTPATIENT.
     */
    public interface ModifyType{
        public final static int NEW_OUTPATIENT = 1;//新建门诊或修改单次门诊
        public final static int MODIFY_ONE = 2;//非重复值班修改
        public final static int MODIFY_REPEAT_ONE = 3;//修改一次
        public final static int MODIFY_REPEAT_ALL = 4;//修改整个重复任务点
    }

    /**
     * Status codes for the type field, "0" through "6"; the default "0" is NOT_RELEASE.
     */
    public interface type{
        public final static String NOT_RELEASE = "0";//未发布
        public final static String APPOINTMENT_IN = "1";//预约中
        public final static String SEE_DOCTOR_IN = "2";//就诊中
        public final static String HAS_ENDED = "3";//已结束
        public final static String HAS_CANCEL = "4";//已取消
        public final static String HAS_DELETE = "5";//已删除
        public final static String HAS_EXPIRED = "6";//已过期
    }

    public interface pushType{
        public final static String SAVE = "0";//保存不发布
        public final static String IMMEDIATELY_RELEASE = "1";//立即发布
        public final static String RELEASE = "2";//预约发布
    }

    /**
     * String codes, while the isRepeat field is a boolean, so the two cannot be compared directly.
     */
    public interface pushRepeatType{
        public final static String NOT_REPEAT = "0";//不重复
        public final static String REPEAT = "1";//重复
    }

    public interface reservationType{
        public final static String ORDINARY = "2";//普通预约
        public final static String ACCURATE = "1";//精准预约
    }

    /**
     * int codes one to three for morning, afternoon and night, the same count as the numbered slot
     * groups; nothing in this class ties the two together.
     */
    public interface timeType{
        public final static int MORNING = 1;//上午
        public final static int AFTERNOON = 2;//下午
        public final static int NIGHT = 3;//晚上
    }

    /**
     * Counters are text defaulting to "0", so a model shown before server data arrives reads zero
     * instead of null; parse them before doing arithmetic.
     */
    private String allReservationNum="0";//总预约人数
    private String alreadyReservationNum="0";//已预约人数
    private String hasVisitedNum="0";//已就诊人数
    private String notVisitedNum="0";//未就诊人数
    private String waitAcceptNum="0";//待接诊人数

    private String seeDoctorTime;

    private String isBatchHandle;

    /**
     * Defaults to false; the getter is isRepeat and the setter setRepeat, so bean tools see a
     * property named repeat.
     */
    private boolean isRepeat;

    private int modifyType = 1;//门诊修改（新建）类型  1：新建  2:单次修改  3:重复修改其中一次  4:修改整个重复任务

    private List<CalendarBean> repeatTimeList;
    /**
     * Starts at 0; nothing here keeps it in step with the size of repeatTimeList.
     */
    private int repeatNumber;

    //深拷贝
    public Object deepCopy() throws Exception{
        //将该对象序列化成流，因为写在流里的是对象的一个拷贝，而原对象仍然存在于JVM里面。所以利用这个特性可以实现对象的深拷贝
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Writing this object walks every non-transient field, including department,
        // practicePoints and all list elements; any of them that is not serializable makes
        // writeObject throw NotSerializableException, which leaves through the declared Exception.
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(this);
        //将流序列化成对象
        ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
        // Reading back from the captured bytes builds brand-new objects for the whole graph, so
        // changing a list or nested model on the copy never affects the original. Without a
        // declared serialVersionUID the JVM derives one from the class shape; both sides here use
        // the same loaded class, so they always match.
        ObjectInputStream ois = new ObjectInputStream(bis);
        // Returns Object, so callers cast to OutpatientServiceModel; e.g. a copy whose
        // accurateTimes is cleared leaves the original's list with its entries.
        return ois.readObject();
    }

    public String getPushModel() {
        return pushModel;
    }

    public void setPushModel(String pushModel) {
        this.pushModel = pushModel;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    public String getTreatmentRange() {
        return treatmentRange;
    }

    public void setTreatmentRange(String treatmentRange) {
        this.treatmentRange = treatmentRange;
    }

    public String getTreatmentNotice() {
        return treatmentNotice;
    }

    public void setTreatmentNotice(String treatmentNotice) {
        this.treatmentNotice = treatmentNotice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * The value comes back as stored, with no range check, so a code outside ModifyType such as 0
     * or 5 is returned unchanged.
     */
    public int getModifyType() {
        return modifyType;
    }

    public void setModifyType(int modifyType) {
        this.modifyType = modifyType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBond() {
        return bond;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    public String getBondAmount() {
        return bondAmount;
    }

    public void setBondAmount(String bondAmount) {
        this.bondAmount = bondAmount;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public String getAppointType() {
        return appointType;
    }

    public void setAppointType(String appointType) {
        this.appointType = appointType;
    }

    public String getGapTime1() {
        return gapTime1;
    }

    public void setGapTime1(String gapTime1) {
        this.gapTime1 = gapTime1;
    }

    public String getStartTime1() {
        return startTime1;
    }

    public void setStartTime1(String startTime1) {
        this.startTime1 = startTime1;
    }

    public String getEndTime1() {
        return endTime1;
    }

    public void setEndTime1(String endTime1) {
        this.endTime1 = endTime1;
    }

    public String getPeriodOfTime() {
        return periodOfTime;
    }

    public void setPeriodOfTime(String periodOfTime) {
        this.periodOfTime = periodOfTime;
    }

    public String getCaps1() {
        return caps1;
    }

    public void setCaps1(String caps1) {
        this.caps1 = caps1;
    }

    public String getGapTime2() {
        return gapTime2;
    }

    public void setGapTime2(String gapTime2) {
        this.gapTime2 = gapTime2;
    }

    public String getStartTime2() {
        return startTime2;
    }

    public void setStartTime2(String startTime2) {
        this.startTime2 = startTime2;
    }

    public String getEndTime2() {
        return endTime2;
    }

    public void setEndTime2(String endTime2) {
        this.endTime2 = endTime2;
    }

    public String getPeriodOfTime2() {
        return periodOfTime2;
    }

    public void setPeriodOfTime2(String periodOfTime2) {
        this.periodOfTime2 = periodOfTime2;
    }

    public String getCaps2() {
        return caps2;
    }

    public void setCaps2(String caps2) {
        this.caps2 = caps2;
    }

    public String getGapTime3() {
        return gapTime3;
    }

    public void setGapTime3(String gapTime3) {
        this.gapTime3 = gapTime3;
    }

    public String getStartTime3() {
        return startTime3;
    }

    public void setStartTime3(String startTime3) {
        this.startTime3 = startTime3;
    }

    public String getEndTime3() {
        return endTime3;
    }

    public void setEndTime3(String endTime3) {
        this.endTime3 = endTime3;
    }

    public String getPeriodOfTime3() {
        return periodOfTime3;
    }

    public void setPeriodOfTime3(String periodOfTime3) {
        this.periodOfTime3 = periodOfTime3;
    }

    public String getCaps3() {
        return caps3;
    }

    public void setCaps3(String caps3) {
        this.caps3 = caps3;
    }

    public String getHospitalFee() {
        return hospitalFee;
    }

    public void setHospitalFee(String hospitalFee) {
        this.hospitalFee = hospitalFee;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public DepartmentsModel getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentsModel department) {
        this.department = department;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public PracticePointModel getPracticePoints() {
        return practicePoints;
    }

    public void setPracticePoints(PracticePointModel practicePoints) {
        this.practicePoints = practicePoints;
    }

    public List<TimeLineModel> getAccurateTimes() {
        return accurateTimes;
    }

    public void setAccurateTimes(List<TimeLineModel> accurateTimes) {
        this.accurateTimes = accurateTimes;
    }

    public String getAllReservationNum() {
        return allReservationNum;
    }

    public void setAllReservationNum(String allReservationNum) {
        this.allReservationNum = allReservationNum;
    }

    public String getAlreadyReservationNum() {
        return alreadyReservationNum;
    }

    public void setAlreadyReservationNum(String alreadyReservationNum) {
        this.alreadyReservationNum = alreadyReservationNum;
    }

    public String getHasVisitedNum() {
        return hasVisitedNum;
    }

    public void setHasVisitedNum(String hasVisitedNum) {
        this.hasVisitedNum = hasVisitedNum;
    }

    public String getNotVisitedNum() {
        return notVisitedNum;
    }

    public void setNotVisitedNum(String notVisitedNum) {
        this.notVisitedNum = notVisitedNum;
    }

    public String getWaitAcceptNum() {
        return waitAcceptNum;
    }

    public void setWaitAcceptNum(String waitAcceptNum) {
        this.waitAcceptNum = waitAcceptNum;
    }

    public String getSeeDoctorTime() {
        return seeDoctorTime;
    }

    public void setSeeDoctorTime(String seeDoctorTime) {
        this.seeDoctorTime = seeDoctorTime;
    }

    /**
     * A String, not a boolean, despite the is prefix; with the getter named getIsBatchHandle, bean
     * tools see a property named isBatchHandle.
     */
    public String getIsBatchHandle() {
        return isBatchHandle;
    }

    public void setIsBatchHandle(String isBatchHandle) {
        this.isBatchHandle = isBatchHandle;
    }


    public String getOrdinaryStartTime1() {
        return ordinaryStartTime1;
    }

    public void setOrdinaryStartTime1(String ordinaryStartTime1) {
        this.ordinaryStartTime1 = ordinaryStartTime1;
    }

    public String getOrdinaryStartTime2() {
        return ordinaryStartTime2;
    }

    public void setOrdinaryStartTime2(String ordinaryStartTime2) {
        this.ordinaryStartTime2 = ordinaryStartTime2;
    }

    public String getOrdinaryStartTime3() {
        return ordinaryStartTime3;
    }

    public void setOrdinaryStartTime3(String ordinaryStartTime3) {
        this.ordinaryStartTime3 = ordinaryStartTime3;
    }

    public String getOrdinaryendTime1() {
        return ordinaryendTime1;
    }

    public void setOrdinaryendTime1(String ordinaryendTime1) {
        this.ordinaryendTime1 = ordinaryendTime1;
    }

    public String getOrdinaryendTime2() {
        return ordinaryendTime2;
    }

    public void setOrdinaryendTime2(String ordinaryendTime2) {
        this.ordinaryendTime2 = ordinaryendTime2;
    }

    public String getOrdinaryendTime3() {
        return ordinaryendTime3;
    }

    public void setOrdinaryendTime3(String ordinaryendTime3) {
        this.ordinaryendTime3 = ordinaryendTime3;
    }

    /**
     * Returns the stored list itself; it is null until set, and after deepCopy the copy's list is
     * a separate object.
     */
    public List<CalendarBean> getRepeatTimeList() {
        return repeatTimeList;
    }

    public void setRepeatTimeList(List<CalendarBean> repeatTimeList) {
        this.repeatTimeList = repeatTimeList;
    }

    public int getRepeatNumber() {
        return repeatNumber;
    }

    public void setRepeatNumber(int repeatNumber) {
        this.repeatNumber = repeatNumber;
    }
}

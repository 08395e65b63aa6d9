/*
 * Collects the string constants of the outpatient module: status values such as DOCTOR_TO_CONFIRM
 * and WAITING_FOR_TREATMENT, and names ending in KEY. All members are static and final, so they
 * are read through the class. Each value spells out its constant's own name, except
 * OUT_PATIENT_ADD_KEY, which holds the same string as OUT_PATIENT_ADD.
 */
package com.brivonex.outpatient_export.constant;

/**
 * Describe ：门诊各模块参数编写
 * </p>
 */
public final class OutPatientConst {

    /**
     * Holds no state, since every other member is a static constant; it only provides one shared
     * object of this type. OUT_PATIENT_ADD and OUT_PATIENT_ADD_KEY are equal strings, so an entry
     * stored under one is found under the other, and a value compared with one also matches the
     * other. Changing either value separates two names that now match.
     */
    public static final OutPatientConst INSTANCE = new OutPatientConst();

    /**
     * 全天
     */
    public static final String ALL_DAY = "ALL_DAY";

    /**
     * 待医生确认
     */
    public static final String DOCTOR_TO_CONFIRM = "DOCTOR_TO_CONFIRM";

    /**
     * 预约待计费
     */
    public static final String APPOINTMENT_PENDING = "APPOINTMENT_PENDING";

    /**
     * 等待就诊
     */
    public static final String WAITING_FOR_TREATMENT = "WAITING_FOR_TREATMENT";

    /**
     * 出诊时间新增
     */
    public static final String OUT_PATIENT_ADD = "OUT_PATIENT_ADD";

    /**
     * 出诊时间设置新增
     */
    public final static String OUT_PATIENT_ADD_KEY = "OUT_PATIENT_ADD";

    /**
     * 出诊时间设置修改
     */
    public final static String OUT_PATIENT_MODIFY = "OUT_PATIENT_MODIFY";

    //门诊类型
    public static final String OUT_PATIENT_ID = "OUT_PATIENT_ID";

    /**
     * 修改门诊传的ID
     */
    public static final String OUT_PATIENT_APPOINTMENT_ID = "OUT_PATIENT_APPOINTMENT_ID";
    /**
     * 预约时间传输的参数
     */
    public final static String OUT_PATIENT_INDEX_KEY = "OUT_PATIENT_INDEX_KEY";

    /**
     * 预约周几的参数
     */
    public final static String OUT_PATIENT_WEEK_DAY_KEY = "OUT_PATIENT_WEEK_DAY_KEY";

    /**
     * 预约开始时间参数
     */
    public final static String OUT_PATIENT_START_TIME_KEY = "OUT_PATIENT_START_TIME_KEY";

    /**
     * 预约结束时间参数
     */
    public final static String OUT_PATIENT_END_TIME_KEY = "OUT_PATIENT_END_TIME_KEY";

    /**
     * 门诊时间段
     */
    public final static String OUT_PATIENT_QUANTUM_PERIOD_KEY = "OUT_PATIENT_QUANTUM_PERIOD_KEY";

    /**
     * 门诊设置结果返回是设置到集合中时的key
     */
    public final static String OUT_PATIENT_AGE_RESULT_KEY = "OUT_PATIENT_AGE_RESULT_KEY";

    /**
     * 门诊预约上午返回的key
     */
    public final static String OUT_PATIENT_AGE_SATRT_KEY = "OUT_PATIENT_AGE_SATRT_KEY";

    /**
     * 门诊预约下午返回的key
     */
    public final static String OUT_PATIENT_AGE_END_KEY = "OUT_PATIENT_AGE_END_KEY";

    /**
     * 门诊plus 医院名称
     */
    public final static String OUT_PATIENT_HOSPITAL_KEY = "OUT_PATIENT_HOSPITAL_KEY";


    /**
     * 门诊plus 医院地址
     */
    public final static String OUT_PATIENT_HOSPITAL_ADDRESS_KEY = "OUT_PATIENT_HOSPITAL_ADDRESS_KEY";


    /**
     * 门诊plus 关闭的key
     */
    public final static String OUT_PATIENT_CLOSE_KEY = "OUT_PATIENT_CLOSE_KEY";

    /**
     * 评价
     */
    public static final String OUT_PATIENT_APPRAISE_DATA = "OUT_PATIENT_APPRAISE_DATA";

    /**
     * 出诊时间-周期
     */
    public final static String OUT_PATIENT_WEEKDAY_PERIOD_KEY = "OUT_PATIENT_WEEKDAY_PERIOD_KEY";

    /**
     * 出诊时间-号源日期
     */
    public final static String OUT_PATIENT_DATA_PERIOD_KEY = "OUT_PATIENT_DATA_PERIOD_KEY";

    /**
     * 出诊时间-时间段
     */
    public final static String OUT_PATIENT_TIME_SLOT_KEY = "OUT_PATIENT_TIME_SLOT_KEY";

    /**
     * 出诊时间-班次
     */
    public final static String OUT_PATIENT_SCHEDUING_KEY = "OUT_PATIENT_SCHEDUING_KEY";
}

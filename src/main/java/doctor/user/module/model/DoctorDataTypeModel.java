/*
 * Describes one section of a doctor's profile: its display name, its numeric section code and
 * whether the doctor has completed it. The nested DataType interface lists the section codes, 1
 * through 7, that dataType holds.
 */
package doctor.user.module.model;

/**
 * 医生资料跟类型
 */
public class DoctorDataTypeModel {

    private String dataName;//数据名称 如：擅长
    private int dataType;//数据参取值 如：擅长 1 医德医风 2 职务、职称 3
    private boolean isPerfect;//是否完善
    public DoctorDataTypeModel() {
    }


    public String getDataName() {
        return dataName;
    }

    public int getDataType() {
        return dataType;
    }

    public boolean isPerfect() {
        return isPerfect;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public void setDataType(int dataType) {
        // No check against DataType is made here; any int is stored as given, and a new instance
        // starts at 0, which matches no DataType constant.
        this.dataType = dataType;
    }

    public void setPerfect(boolean perfect) {
        isPerfect = perfect;
    }

    public interface DataType{
       int GOOD_AT = 1;//擅长
       int DOCTOR_PERSONALIY=2;//医德医风
       int DOCTOR_JOB=3;//职务、职称
       int DOCTOR_EDUCATION=4;//教育经历
       int DOCTOR_ACHIEVEMENT=5;//学术成果
       int DOCTOR_HONOR =6;//参保荣誉
       int DOCTOR_GOOD_AT_DISEASE =7;//擅长病种
    }
}

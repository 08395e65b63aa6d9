package doctor.user.module.ui.doctordata;

import com.alibaba.android.arouter.facade.annotation.Route;

import doctor.user.module.model.DoctorDataTypeModel;

/**
 * Desc 擅长疾病：the profile data screen opens it (intent_flag_activity_source 1); edited and saved as the
 * other text sections are, in drAdeptIllness.
 */
@Route(path = "/user/GoodAtDiseaseActivity")
public class GoodAtDiseaseActivity extends EditDataActivity {

    @Override
    protected int editType() {
        return DoctorDataTypeModel.DataType.DOCTOR_GOOD_AT_DISEASE;
    }
}

/*
 * Holds a patient response: a total, a patient list, a single patient and a last service time
 * string, on top of CommonResult.
 */
package doctor.patient.module.api.data;

import com.brivonex.commbean.PatientModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.List;

public class PatientResult extends CommonResult {

    public int total;

    public List<PatientModel> data;

    public PatientModel mPatientModel;

    public String serviceTimeLast;


}

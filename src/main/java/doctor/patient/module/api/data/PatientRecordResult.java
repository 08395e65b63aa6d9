/*
 * Holds a paged response of patient records: the paging state, the total count and the record
 * list, on top of the fields of CommonResult.
 */
package doctor.patient.module.api.data;

import com.brivonex.commbean.PatientRecordModel;
import com.brivonex.doctor.commonlibrary.entity.Pageable;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.List;

public class PatientRecordResult extends CommonResult {

    public Pageable pageable;

    public int total;

    public List<PatientRecordModel> data;
}

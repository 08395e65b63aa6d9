package com.brivonex.tencentim.data

/**
 * IM 服务类型
 *
 */
enum class ImServiceEnum {
    /**
     * ImViewModel sends these names through toString(), so renaming a constant changes the value
     * in the request.
     */
    DR_ADVICE,//线上咨询
    DR_PHONE_CONSULT,//电话咨询
    DR_OUTPATIENT_APPOINTMENT,//门诊咨询
    DR_COMMONWEAL,//公益咨询
    PATIENT_ARRIVAL;//患者入驻
}

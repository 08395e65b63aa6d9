/*
 * Holds the constants for the prescription export flow (audit status values, request codes and
 * bundle keys for extras) plus one helper that turns a JSON response string into a toast.
 * showMessage parses the text, reads its "status" and "message", and shows the message unless the
 * status-3000 success case applies.
 */
package doctor.electronic.prescription_export.constant

import com.brivonex.toast.comm.ToastUtils

import org.json.JSONException
import org.json.JSONObject

object ElectronicConst {

    /**
     * 审方结果返回 AUDIT_PASS， //审方通过
    AUDIT_REFUSED， //审方不通过
    AUDIT_DOWNLOAD, //待下载
    WAITING_AUDIT, //待审方
    WAITING_INPUT //待填写处方单
    WAITING_SUBMIT //待提交审方
     */
    const val CHECK_STATUS_SUCCESS = "AUDIT_PASS"
    const val CHECK_STATUS_FAILED = "AUDIT_REFUSED"
    const val CHECK_STATUS_DOWNLOADED = "AUDIT_DOWNLOAD"//已下载
    const val CHECK_STATUS_ING = "WAITING_AUDIT"
    const val CHECK_STATUS_WAITING_INPUT = "WAITING_INPUT"

    const val CHECK_STATUS_WAITING_SUBMIT = "WAITING_SUBMIT"

    /**
     * 处方状态
     */
    const val SUPER_CHECK_STATUS_SUCCESS = "SUPER_CHECK_STATUS_SUCCESS"


    /**
     * 去开处方单
     */
    const val JUST_GO_TO_OPEN_PRESCRIPTION = "JUST_GO_TO_OPEN_PRESCRIPTION"

    /**
     * 向患者收取咨询费
     */
    const val FREE_MEDICINE_CONSULT = "FREE_MEDICINE_CONSULT"

/**
 * 向患者收取咨询费,需要再开处方单
 */
    const val NEED_TO_OPEN_PRESCRIPTION = "NEED_TO_OPEN_PRESCRIPTION"

    //REQUEST_CODE
    const val REQUEST_CODE_DISEASE = 1001
    /**
     * Derived from REQUEST_CODE_DISEASE, so this is 1002 and the next code is 1003; changing the
     * base shifts all three codes together.
     */
    const val REQUEST_CODE_DRUG_USE = REQUEST_CODE_DISEASE + 1
    const val REQUEST_CODE_OPEN_PRESCRIPTION = REQUEST_CODE_DISEASE + 2

    const val BUNDLE_DISEASE_NAMES = "BUNDLE_DISEASE_NAMES"
    const val BUNDLE_DRUG_LIST = "BUNDLE_DRUG_LIST"
    const val BUNDLE_EXTRA_TO_PRESCRIPTION = "business_extra_to_prescription"
    const val BUNDLE_DRUG_DETAIL_DATA = "bundle_drug_detail_data"

    const val BUNDLE_ADAPTER_POSITION = "bundle_adapter_position"

    const val BUNDLE_TEMPLATE_ITEM = "BUNDLE_TEMPLATE_ITEM"
    const val BUNDLE_DISEASE_LIST = "bundle_disease_list"

    const val BUNDLE_TEMPLATE_TAG_ID = "BUNDLE_TEMPLATE_TAG_ID"

    const val BUNDLE_PRESCRIPTION_ID = "BUNDLE_PRESCRIPTION_ID"
    const val BUNDLE_PRESCRIPTION_CHECK_STATUS = "bundle_prescription_check_status"

    //传递ID
    const val BUNDLE_DRUG_ID = "bundle_drug_id"
    //businessId
    const val BUNDLE_DRUG_BUSINESS_ID = "bundle_drug_businessId"
    //处方单的药店对接类型businessType
    const val BUNDLE_DRUG_BUSINESS_TYPE = "bundle_drug_businessType"
    //处方单的渠道id
    const val BUNDLE_DRUG_SUPPLIER = "bundle_drug_supplier"
    //处方单的推送的药店号
    const val BUNDLE_DRUG_STORE_CODE = "bundle_drug_store_code"


    /**
     * 这个错误神器，code 是3000但是不是错误
     */
    fun showMessage(msg: String) {
        // Only JSONException is caught, and it covers both unparseable text and a "status" present
        // without "message", since getString throws when a key is absent.
        try {
            val json = JSONObject(msg)
            // Without a "status" key nothing is shown, even if "message" exists.
            if (json.has("status")) {
                val status = json.getString("status")
                val message = json.getString("message")
                // getString turns a numeric 3000 into "3000", so both the number and the string
                // form match.
                if (status == "3000") {
                    //这个错误神器，code 是3000但是不是错误
                    if (message.contains("获取证书详情成功")) {
                        // The toast is skipped only when the status is 3000 and the message
                        // contains this phrase; a 3000 with any other text is still shown.
                        return
                    }
                }
                ToastUtils.show(message)
            }
        } catch (e: JSONException) {
            // On a parse failure the stack trace is printed and no toast appears.
            e.printStackTrace()
        }
    }


}

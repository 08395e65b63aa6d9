/*
 * Fills the prescription form from a loaded draft. It shows content, stores the draft on the
 * activity, then fills patient info, complaint, advice, date, diseases and drugs, and finally
 * calls updatePrescriptionView. Draft values take priority over the activity's bundleData and are
 * copied into it, so later readers of bundleData see the draft's patient and complaint. When data
 * is null, every filling step is skipped after content is shown.
 */
package doctor.electronic.prescription.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.app.utils.date.DateUtil
import com.brivonex.basenet.data.Response
import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.DrugDetailData
import doctor.electronic.prescription.data.PrescriptionDraftData
import doctor.electronic.prescription.data.SicknessListItemData

class PrescriptionDraftLambda(private val consumer: PrescriptionDraftConsumer, private val response: Response<out Any?>) :
    () -> Unit {
    override fun invoke() {
        consumer.activity.getLoadingLayout().showContent()
        // The cast throws ClassCastException if data holds some other type. A null data passes the
        // cast and makes the let block below skip.
        val data = response.data as PrescriptionDraftData?
        consumer.activity.draftData = data
        data?.let {
            // Draft patient fields replace bundleData only when all three are non-empty. For
            // example, a draft with a name and sex but an empty age leaves the bundle's name, sex
            // and age in place and displays those instead.
            if (!it.patientTrueName.isNullOrEmpty() && !it.patientSex.isNullOrEmpty() && !it.patientAge.isNullOrEmpty()) {
                consumer.activity.bundleData?.name = data?.patientTrueName
                consumer.activity.bundleData?.sex = data?.patientSex
                consumer.activity.bundleData?.age = data?.patientAge
                consumer.activity.findViewById<TextView>(R.id.tv_info).text =
                    "姓名：${data?.patientTrueName}  性别：${data?.patientSex}  年龄：${data?.patientAge}岁"
            } else {
                consumer.activity.findViewById<TextView>(R.id.tv_info).text =
                    "姓名：${consumer.activity.bundleData?.name}  性别：${consumer.activity.bundleData?.sex}  年龄：${consumer.activity.bundleData?.age}岁"
            }

            // An empty draft complaint falls back to the bundle description. Otherwise the draft's
            // complaint overwrites that description and fills the field.
            if (data?.patientComplaint.isNullOrEmpty()) {
                consumer.activity.findViewById<AppCompatEditText>(R.id.et_complaint).setText(consumer.activity.bundleData?.description)
            } else {
                consumer.activity.bundleData?.description = data?.patientComplaint
                consumer.activity.findViewById<AppCompatEditText>(R.id.et_complaint).setText(data?.patientComplaint)
            }

            consumer.activity.findViewById<AppCompatEditText>(R.id.et_advice).setText(data?.medicalAdvice)

            // The date shown is always today's date formatted as yyyy.MM.dd; it does not come from
            // the draft.
            val date = DateUtil.format("yyyy.MM.dd", System.currentTimeMillis())
            System.currentTimeMillis()
            consumer.activity.findViewById<TextView>(R.id.tv_date).text = "日期：$date"
            // With no disease names, the add-disease prompt is shown and the list is hidden.
            if (data?.diseaseNames.isNullOrEmpty()) {
                consumer.activity.findViewById<LinearLayout>(R.id.ll_add_disease).visibility = View.VISIBLE
                consumer.activity.findViewById<RecyclerView>(R.id.rv_sel_disease).visibility = View.GONE
            } else {
                consumer.activity.findViewById<LinearLayout>(R.id.ll_add_disease).visibility = View.GONE
                consumer.activity.findViewById<RecyclerView>(R.id.rv_sel_disease).visibility = View.VISIBLE
                val sicknessList = mutableListOf<SicknessListItemData>()
                if (data?.diseaseNames != null) {
                    for (item in data.diseaseNames) {
                        // Each name becomes an item built as (name, true, false).
                        sicknessList.add(SicknessListItemData(item, true, false))
                    }
                }
                consumer.activity.diseaseAdapter?.addData(sicknessList)
                // One more item built as ("", false, true) follows the names, so two names give
                // three added items.
                consumer.activity.diseaseAdapter?.addData(SicknessListItemData("", false, true))
                consumer.activity.diseaseAdapter?.notifyDataSetChanged()
            }

            if (data?.prescriptionDrugs.isNullOrEmpty()) {
                consumer.activity.findViewById<LinearLayout>(R.id.ll_add_drug).visibility = View.VISIBLE
                consumer.activity.findViewById<RecyclerView>(R.id.rv_drug).visibility = View.GONE
                // tv_add_drug is hidden while the drug list is empty and shown only alongside a
                // non-empty list.
                consumer.activity.findViewById<TextView>(R.id.tv_add_drug).visibility = View.GONE
            } else {
                // storeCode comes from the first drug only. The cast throws if that element is not
                // DrugDetailData.
                consumer.activity.storeCode = (data?.prescriptionDrugs?.get(0) as DrugDetailData).storeCode
                consumer.activity.findViewById<LinearLayout>(R.id.ll_add_drug).visibility = View.GONE
                consumer.activity.findViewById<RecyclerView>(R.id.rv_drug).visibility = View.VISIBLE
                consumer.activity.findViewById<TextView>(R.id.tv_add_drug).visibility = View.VISIBLE
                consumer.activity.drugAdapter?.addData(data?.prescriptionDrugs)
            }

            // This runs last, after the adapters, bundleData and storeCode have been set.
            consumer.activity.updatePrescriptionView()
        }
    }
}

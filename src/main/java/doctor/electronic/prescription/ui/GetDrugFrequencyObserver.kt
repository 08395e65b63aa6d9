/*
 * Handles the frequency-list response by refilling the activity's frequency names, optionally
 * picking the first, and then refreshing the views. On error it only shows the error dialog.
 */
package doctor.electronic.prescription.ui

import android.widget.TextView

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.DrugFrequencyItemData

import e.u.w_2

import java.util.ArrayList

class GetDrugFrequencyObserver internal constructor(private val activity: DrugUseActivity, private val selectFirst: Boolean) :
    w_2<Response<ArrayList<DrugFrequencyItemData>>> {
    override fun a(response: Response<ArrayList<DrugFrequencyItemData>>) {
        // The list is cleared before reading data, so a null payload leaves it empty while
        // refreshViews still runs.
        response.handleResponse(block = {
            activity.frequencyNames().clear()
            response.data?.let { data ->
                data.forEach {
                    // Only names are kept, in response order, and repeated names are added again.
                    activity.frequencyNames().add(it.name)
                }
                // When selectFirst is set and the list holds at least one frequency, the first is chosen.
                if (selectFirst && activity.frequencyNames().isNotEmpty()) {
                    // The label text and setFrequency are both updated before onFrequencyChanged
                    // is called.
                    activity.findViewById<TextView>(R.id.tv_choose_frequency).text = activity.frequencyNames()[0]
                    activity.setFrequency(activity.frequencyNames()[0])
                    activity.onFrequencyChanged()
                }
            }
            activity.refreshViews()
        }, error = {
            activity.dialogs().showError()
        })
    }
}

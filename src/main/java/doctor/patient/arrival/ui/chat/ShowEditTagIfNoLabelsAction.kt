/*
 * Opens the edit-tag dialog when the patient info response carries no labels.
 */
package doctor.patient.arrival.ui.chat

import com.brivonex.basenet.data.Response

import doctor.patient.arrival.data.PatientInfoData

internal class ShowEditTagIfNoLabelsAction(
    private val response: Response<PatientInfoData>,
    private val activity: ArrivalChatActivity,
) : () -> Unit {
    override fun invoke() {
        val labels = response.data?.labels
        // Null data, null labels and an empty list all count as having no labels.
        if (labels.isNullOrEmpty()) activity.showEditTagDialog()
    }
}

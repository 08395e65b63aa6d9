/*
 * Hands the draft response to handleResponse with success and failure actions that each get this
 * callback, and through it the activity. The success action also gets the response.
 */
package doctor.electronic.prescription.ui

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import doctor.electronic.prescription.data.PrescriptionDraftData
import e.u.w_2

class PrescriptionDraftCallback(val activity: OpenWesternPrescriptionActivity) :
    w_2<Response<PrescriptionDraftData>> {

    override fun a(response: Response<PrescriptionDraftData>) {
        handleResponse(
            response,
            onSuccess = PrescriptionDraftSuccess(this, response),
            onError = PrescriptionDraftFailure(this)
        )
    }

}

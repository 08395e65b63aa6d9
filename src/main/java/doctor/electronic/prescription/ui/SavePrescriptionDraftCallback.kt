/*
 * Single shared instance, built by the private constructor, that hands a save response to
 * handleResponse with EmptyAction on success and no error action.
 */
package doctor.electronic.prescription.ui

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import e.u.w_2

class SavePrescriptionDraftCallback private constructor() : w_2<Response<Any>> {

    override fun a(response: Response<Any>) {
        handleResponse(response, onSuccess = EmptyAction)
    }

    //<editor-fold desc="单列模式">
    internal companion object {

        val instance = SavePrescriptionDraftCallback()

    }
    //</editor-fold>

}

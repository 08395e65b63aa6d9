/*
 * Stateless singleton that passes a response to handleResponse with PostPatientAfterDataAction as
 * its suc action and no star action.
 */
package doctor.patient.arrival.ui.chat

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse

internal object IdCardDialogResponseHandler : (Response<Any>) -> Unit {
    override fun invoke(response: Response<Any>) {
        handleResponse(
            response,
            suc = PostPatientAfterDataAction,
        )
    }
}

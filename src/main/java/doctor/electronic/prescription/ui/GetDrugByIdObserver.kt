/*
 * Handles the drug-detail response in a(), passing handleResponse a success block and an error
 * block. On success it dismisses loading, binds any returned detail and marks it loaded. On error
 * it shows the error dialog.
 */
package doctor.electronic.prescription.ui

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse

import doctor.electronic.prescription.data.DrugDetailData

import e.u.w_2

class GetDrugByIdObserver internal constructor(private val activity: DrugUseActivity) : w_2<Response<DrugDetailData>> {
    override fun a(response: Response<DrugDetailData>) {
        response.handleResponse(block = {
            activity.dialogs().dismissLoading()
            response.data?.let {
                // With null data, loading is still dismissed, but nothing is bound and the loaded
                // flag stays unchanged.
                activity.bindDrugDetail(it)
                activity.setDetailLoaded(true)
            }
        }, error = {
            activity.dialogs().showError()
        })
    }
}

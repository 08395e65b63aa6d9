/*
 * Routes each subject-data response through handleResponse with loading and failure actions
 * fetched from the activity for that response; the trailing block copies the response status into
 * the activity's view model.
 */
package com.brivonex.study.ui.subject

import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponse
import com.brivonex.study.data.SubjectData
import e.u.w_2

internal class InitDataObserver(private val activity: ChooseSubscribeActivity) :
    w_2<Response<SubjectData>> {
    override fun a(response: Response<SubjectData>) {
        response.handleResponse(
                loadingAction = activity.initDataLoadingAction(),
                failedAction = activity.initDataFailureAction(response)
        ) {
            activity.viewModel.setStatus(response.status)
        }
    }
}

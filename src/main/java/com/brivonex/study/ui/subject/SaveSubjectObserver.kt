/*
 * Handles a subject-save response through handleResponseSimple: one block calls onSaveSuccess, and
 * the other records the selection as saved. When finishAfterSave is true, that block also hands a
 * SubjectEvent to c_2.f().q and finishes the activity.
 */
package com.brivonex.study.ui.subject

import app.common.event.subject.SubjectEvent
import app.common.util.LogUtils
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.handleResponseSimple
import e.u.w_2
import s.b.a.c_2

internal class SaveSubjectObserver(
        private val activity: ChooseSubscribeActivity,
        private val finishAfterSave: Boolean
) : w_2<Response<Any>> {
    override fun a(response: Response<Any>) {
        response.handleResponseSimple({
            activity.onSaveSuccess()
        }, {
            LogUtils.log(*activity.selectedSubjects.toTypedArray())
            // Remember the current selection as the saved one
            activity.savedSubjects.clear()
            // Clearing first leaves an exact copy of the selection, not a union with the earlier
            // save.
            activity.savedSubjects.addAll(activity.selectedSubjects)
            if (finishAfterSave) {
                c_2.f().q(SubjectEvent(activity.selectedSubjects, activity.selectedIds))
                activity.finish()
            }
        })
    }
}

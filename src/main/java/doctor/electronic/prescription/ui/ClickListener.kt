/*
 * On click, calls b() on the dialog and resets the activity's selection, then passes true to
 * setEditMode only when no drug remains selected.
 */
package doctor.electronic.prescription.ui

import android.view.View

import h.h0.i.k.a.a

class ClickListener internal constructor(private val dialog: a, private val activity: DrugUseActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        dialog.b()
        activity.resetSelection()
        activity.setEditMode(activity.getSelectedDrug() == null)
    }
}

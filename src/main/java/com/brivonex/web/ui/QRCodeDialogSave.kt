/*
 * Save action that passes the url to the activity's saveImage, along with the bitmap the shared
 * reference holds at click time.
 */
package com.brivonex.web.ui

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

internal class QRCodeDialogSave(
    private val url: String?,
    private val activity: CommWebViewActivity,
    private val bitmap: Ref.ObjectRef<Bitmap?>
) : () -> Unit {

    override fun invoke() {
        // A null url makes the click do nothing.
        url?.let { activity.saveImage(it, false, bitmap.element) }
    }
}

/*
 * Dismisses whatever dialog is passed to its callback; one shared stateless instance.
 */
package com.brivonex.article.ui

import h.h0.n.b.a

object DialogDismisser: a.b {
    override fun a(dialog: a) {
        dialog.dismiss()
    }
}

/*
 * Holds one CommDialog.Builder so the dialog manager's queue can carry it until that dialog's turn
 * to be shown.
 */
package com.brivonex.dialog.comm.manager;

import com.brivonex.dialog.comm.CommDialog;

public class DialogWrapper {
    public CommDialog.Builder dialog;

    public DialogWrapper(CommDialog.Builder dialog) {
        this.dialog = dialog;
    }

    public CommDialog.Builder getDialog() {
        return dialog;
    }

    public void setDialog(CommDialog.Builder dialog) {
        this.dialog = dialog;
    }
}

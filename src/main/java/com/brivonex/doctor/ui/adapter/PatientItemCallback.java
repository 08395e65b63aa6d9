package com.brivonex.doctor.ui.adapter;

/** The item callbacks of the legacy list adapters: an action (a button of a row) with its row's object. */
public interface PatientItemCallback {

    interface ActionListener {
        void onAction(int flag, Object obj);
    }
}

/*
 * Holds the router path string for the patient screen, reached through a single shared instance.
 */
package com.brivonex.patient_export;

public final class PatientRouterPath {

    public static final PatientRouterPath INSTANCE = new PatientRouterPath();

    private PatientRouterPath() {

    }

    public static final String PATIENT_FRAGMENT = "/patient/PatientFragment";//健康前置

}

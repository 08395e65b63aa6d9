/*
 * Holds one shared instance behind a private constructor and declares no other members.
 */
package com.brivonex.patient_export;

import org.jetbrains.annotations.NotNull;

public final class PatientConst  {
    @NotNull
    public static final PatientConst INSTANCE = new PatientConst();

    private PatientConst() {

    }


}

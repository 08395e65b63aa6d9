package doctor.electronic.prescription.ui.prescription

import doctor.electronic.prescription_export.router.ElectronicRouterPath

/** Where the prescription form goes after the platform took the prescription. */
object RouterArouterPrescription {
    /** The prescription list (医药 - 处方单列表). */
    const val ACTIVITY_PRESCRIPTION_LIST = ElectronicRouterPath.PRESCRIPTION_LIST_ACTIVITY

    /**
     * After signing: the tree has no separate sign-and-print screen; the signed prescription is
     * shown in the prescription list.
     */
    const val ACTIVITY_SIGN_AND_PRINT_PRESCRIPTION = ElectronicRouterPath.PRESCRIPTION_LIST_ACTIVITY
}

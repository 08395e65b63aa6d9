/*
 * Immutable data class holding a drug store's code, name and logo, all nullable.
 */
package doctor.electronic.prescription.data

data class DrugStoreData(
    val drugStoreCode: String?,
    val drugStoreName: String?,
    val logo: String?)

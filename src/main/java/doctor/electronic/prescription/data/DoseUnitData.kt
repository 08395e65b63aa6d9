/*
 * Mutable name and checked flag, the flag defaulting to false; not a data class, so equality is by
 * identity.
 */
package doctor.electronic.prescription.data

class DoseUnitData(
    var name:String?=null,
    var hasChecked:Boolean?=false
)

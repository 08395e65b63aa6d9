/*
 * Serializable drug record whose remakeName builds a display label from its name, alias and
 * specification.
 */
package doctor.electronic.prescription.data

import java.io.Serializable

data class DrugPageItemData(
    val id: Long,
    val code: String?,
    val manufacturer: String?,
    val name: String?,
    val image:String?,
    val url: String?,
    val retailPrice:Double?,
    val specification: String?,
    var supplier: String?,
    var supplierName:String?,
    var alias:String?
) : Serializable {
    /**
     * Null parts are skipped. For example, name "A", alias null and specification "5mg" give
     * "[A](5mg)", and all three null give an empty string.
     */
    fun  remakeName():String{
        var drugName=""
        if (name!=null){
            drugName+="[$name]"
        }
        if (alias!=null){
            drugName+=alias
        }
        if (specification!=null){
            drugName+="($specification)"
        }
        return drugName
    }
}

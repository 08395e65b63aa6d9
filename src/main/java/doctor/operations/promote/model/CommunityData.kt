/*
 * Holds one community record as ten nullable string properties, so any field may be missing; being
 * a data class, it compares by value and supports copy.
 */
package doctor.operations.promote.model

data class CommunityData(val communityTypeName: String?,
                         val comtyId: String?,
                         val comtyName: String?,
                         val corporateName: String?,
                         val joinType: String?,
                         val labelName: String?,
                         val linkUrl: String?,
                         val logoUrl: String?,
                         val status: String?,
                         val type: String?)

/*
 * Immutable name-and-type pair; as a data class it compares by both values.
 */
package doctor.operations.promote.model

data class CommunityType(val name: String, val type: Int)

/*
 * Pairs a nullable integer id with a nullable name.
 */
package doctor.operations.promote.model

data class GradeData(
        val id: Int?,
        val name: String?
)

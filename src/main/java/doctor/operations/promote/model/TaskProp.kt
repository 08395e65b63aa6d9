/*
 * Holds an optional background colour and font colour string, both null by default.
 */
package doctor.operations.promote.model

data class TaskProp(val backgroundColor: String? = null,
                    val fontColor: String? = null)

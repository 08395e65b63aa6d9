/*
 * Immutable wrapper around one nullable string, defaulted so ShareImg() needs no arguments.
 */
package doctor.user.module.data

data class ShareImg(
        val img: String? = ""
)

/*
 * Immutable value of four nullable strings, defaulted so ShareCard() needs no arguments.
 */
package doctor.user.module.data

data class ShareCard(
        val content: String? = "",
        val linkUrl: String? = "",
        val thumbnail: String? = "",
        val title: String? = ""
)

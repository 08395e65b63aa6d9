/*
 * Immutable value grouping several strings with a nested ShareCard and ShareImg.
 */
package doctor.user.module.data

/**
 * Omitted arguments get non-null defaults, including a fresh nested instance each.
 */
data class BusinessCardData(
        val channelIcon: String? = "",
        val channelName: String? = "",
        val channelType: String? = "",
        val shareCard: ShareCard? = ShareCard(),
        val shareContent: String? = "",
        val shareImg: ShareImg? = ShareImg(),
        val shareType: String? = ""
)

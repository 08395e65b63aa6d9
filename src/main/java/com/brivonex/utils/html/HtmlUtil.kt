package com.brivonex.utils.html

import com.brivonex.utils.singleton.BaseSingleton

/**
 * Html text helpers.
 */
class HtmlUtil private constructor() {

    companion object : BaseSingleton<HtmlUtil>() {
        override fun creator(): HtmlUtil = HtmlUtil()
    }

    /**
     * The plain text of an html string: scripts and styles dropped, tags removed, common
     * entities (&nbsp; &lt; &gt; &amp; &quot;) decoded; null gives "".
     */
    fun delHtmlTag(html: String?): String {
        if (html.isNullOrEmpty()) return ""
        return html
            .replace(Regex("(?is)<script[^>]*?>.*?</script>"), "")
            .replace(Regex("(?is)<style[^>]*?>.*?</style>"), "")
            .replace(Regex("<[^>]+>"), "")
            .replace("&nbsp;", " ")
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&quot;", "\"")
            .replace("&amp;", "&")
            .trim()
    }
}

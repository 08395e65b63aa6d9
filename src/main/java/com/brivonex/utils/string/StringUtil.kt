package com.brivonex.utils.string

import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * String helpers shared by the screens: length caps for share texts, html text, splitting
 * route strings, bank card display and input checks.
 */
object StringUtil {

    private val EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /** Up to two decimals, no sign, e.g. "12", "0.5", "3.25" (also "3." while typing). */
    private val DECIMAL = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0,2})?$")

    /** Only Chinese characters pass. */
    private val CHINESE = Pattern.compile("^[\u4e00-\u9fa5]+$")

    /** The first [length] characters of [content] (all of it when shorter); null gives "". */
    @JvmStatic
    fun getArticleSub(length: Int, content: String?): String {
        if (content.isNullOrEmpty()) return ""
        return if (content.length > length) content.substring(0, length) else content
    }

    @JvmStatic
    fun cutString(length: Int, content: String?): String = getArticleSub(length, content)

    @JvmStatic
    fun limitLength(length: Int, content: String?): String = getArticleSub(length, content)

    @JvmStatic
    fun getFromHtml(html: String?): Spanned = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun fromHtml(html: String?): Spanned = getFromHtml(html)

    /** Splits on [separator], keeping empty parts between separators; null or "" gives an empty array. */
    @JvmStatic
    @JvmOverloads
    fun convertStrToArray(str: String?, separator: String = ","): Array<String> {
        if (str.isNullOrEmpty()) return emptyArray()
        return str.split(separator).toTypedArray()
    }

    @JvmStatic
    fun split(str: String?, separator: String): Array<String> = convertStrToArray(str, separator)

    /** Full-width characters (ideographic space, ！…～) turned into their half-width forms. */
    @JvmStatic
    fun toDBC(input: String?): String {
        if (input == null) return ""
        val chars = input.toCharArray()
        for (i in chars.indices) {
            if (chars[i] == '\u3000') {
                chars[i] = ' '
            } else if (chars[i] in '\uFF01'..'\uFF5E') {
                chars[i] = chars[i] - 0xFEE0
            }
        }
        return String(chars)
    }

    @JvmStatic
    fun isEmail(email: String?): Boolean = !email.isNullOrEmpty() && EMAIL.matcher(email).matches()

    @JvmStatic
    fun isDecimalCheck(str: String?): Boolean = !str.isNullOrEmpty() && DECIMAL.matcher(str).matches()

    /** An input filter that drops everything but Chinese characters. */
    @JvmStatic
    fun getChinesFilter(): InputFilter = InputFilter { source, start, end, _, _, _ ->
        val typed = source.subSequence(start, end).toString()
        if (typed.isEmpty() || CHINESE.matcher(typed).matches()) null else ""
    }

    /** "尾号" and the card's last four digits; a short or missing number is shown as it is. */
    @JvmStatic
    fun bankCardTakeLastFourText(card: String?): String {
        if (card.isNullOrEmpty()) return ""
        return if (card.length > 4) "尾号" + card.substring(card.length - 4) else card
    }

    /** The card number masked but for its last four digits: "**** **** **** 1234". */
    @JvmStatic
    fun bankCardFormatFix(card: String?): String {
        if (card.isNullOrEmpty()) return ""
        if (card.length <= 4) return card
        return "**** **** **** " + card.substring(card.length - 4)
    }
}

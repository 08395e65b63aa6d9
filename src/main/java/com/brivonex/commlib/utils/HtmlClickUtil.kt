/*
 * Renders an HTML string into a TextView and makes each link in it open the in-app web page route
 * instead of the default URL handling. textHtmlClick swaps every URLSpan for a MyURLSpan covering
 * the same text range, and MyURLSpan passes that link's URL to ARouter when it is tapped.
 */
package com.brivonex.commlib.utils

import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.utils.singleton.BaseSingleton

class HtmlClickUtil{
    companion object : BaseSingleton<HtmlClickUtil>() {
        override fun creator() = HtmlClickUtil()
    }

    /**
     * A null or empty htmlText leaves the TextView unchanged.
     */
    fun textHtmlClick(tv: TextView, htmlText: String?){
        if(htmlText?.isNotEmpty() == true){
            val spannable = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
            val spannableString = SpannableStringBuilder(spannable)
            // Without LinkMovementMethod the TextView does not pass taps on to clickable spans.
            tv.movementMethod = LinkMovementMethod.getInstance()
            // The links are read from the parsed result, whose spans stay intact, because the
            // builder's spans are cleared on the next line.
            val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            // Removes every span from the copy, so formatting such as bold from the HTML is
            // dropped as well and only the replacement links remain.
            spannableString.clearSpans()
            // Replace each link with a span that opens the in-app web page
            for (span in spans) {
                val url = span.url
                spannableString.setSpan(MyURLSpan(url), spannable.getSpanStart(span),
                    spannable.getSpanEnd(span),
                    spannableString.getSpanFlags(span))
                spannableString.removeSpan(span)
            }
            tv.text = spannableString
        }
    }

    class MyURLSpan(val url: String) : ClickableSpan() {
        /**
         * Opens /web/CommWebViewActivity with the link's URL stored under h5_url in a bundle
         * passed as router_bundle.
         */
        override fun onClick(widget: View) {
            val bundle = Bundle()
            bundle.putString("h5_url", url)
            ARouter.getInstance()
                .build("/web/CommWebViewActivity")
                .withBundle("router_bundle", bundle)
                .navigation()
        }
    }
}

package com.foundation.sdk.base.html;

/** Article text made ready for the article web view: line breaks of plain text become <br/>. */
public class HtmlUtils {
    public static String format(String source) {
        if (source == null) {
            return "";
        }
        return source.replace("\r\n", "<br/>").replace("\n", "<br/>");
    }
}

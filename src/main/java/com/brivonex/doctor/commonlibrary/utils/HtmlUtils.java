package com.brivonex.doctor.commonlibrary.utils;

import com.brivonex.doctor.sdk.net.okhttp.Param;

import java.net.URLEncoder;
import java.util.List;

/** HTML text and H5 address helpers. */
public class HtmlUtils {

    /** The text without HTML tags and with entity spaces made plain; "" for null. */
    public static String delHtmlTag(String html) {
        if (html == null) {
            return "";
        }
        String text = html.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("<[^>]+>", "");
        return delBsp(text).trim();
    }

    /** Replaces &amp;nbsp; by a space; "" for null. */
    public static String delBsp(String text) {
        return text == null ? "" : text.replace("&nbsp;", " ");
    }

    /**
     * The H5 address of an app page: baseUrl (a "/" added when missing), then the page name and
     * the params as an encoded query, e.g. getAppUrl("https://h/", "openCommunityHomePage",
     * [comtyId=7]) is "https://h/openCommunityHomePage?comtyId=7".
     */
    public static String getAppUrl(String baseUrl, String page, List<Param> params) {
        StringBuilder url = new StringBuilder(baseUrl == null ? "" : baseUrl);
        if (url.length() > 0 && url.charAt(url.length() - 1) != '/') {
            url.append('/');
        }
        url.append(page);
        if (params != null && !params.isEmpty()) {
            url.append('?');
            for (int i = 0; i < params.size(); i++) {
                Param param = params.get(i);
                if (i > 0) {
                    url.append('&');
                }
                try {
                    url.append(param.key).append('=').append(URLEncoder.encode(param.value == null ? "" : param.value, "UTF-8"));
                } catch (Exception e) {
                    url.append(param.key).append('=');
                }
            }
        }
        return url.toString();
    }

    /**
     * An article body made ready for the article web view: line breaks of plain text become
     * &lt;br/&gt; (HTML bodies keep theirs), and each video address in a [video]...[/video] mark
     * becomes a playable &lt;video&gt; tag; "" for null.
     */
    public static String parseContent(String content) {
        if (content == null) {
            return "";
        }
        String html = content.matches("(?s).*<[a-zA-Z][^>]*>.*") ? content
                : content.replace("\r\n", "<br/>").replace("\n", "<br/>");
        return html.replaceAll("\\[video\\](.*?)\\[/video\\]",
                "<video src=\"$1\" controls=\"controls\" width=\"100%\"></video>");
    }

    /** A picture as a block of its own at the top of an article: an &lt;img&gt; tag in a paragraph. */
    public static String buildImageHtml(String imageUrl) {
        return "<p><img src=\"" + imageUrl + "\"/></p>";
    }
}

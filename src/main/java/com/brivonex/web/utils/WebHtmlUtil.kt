/*
 * Helps with HTML shown in web views: it appends app and login parameters to page URLs, wraps HTML
 * fragments in a document sized for phones, injects JavaScript that reports image clicks or the
 * page source to a named window object, and pulls image URLs out of markup with a regular
 * expression. The class keeps no state, and its instance comes from the companion's BaseSingleton
 * base.
 */
package com.brivonex.web.utils

import android.content.Context
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.os.AndroidUtil
import com.brivonex.utils.singleton.BaseSingleton
import java.net.URLEncoder
import java.util.regex.Pattern

/**
 * @description 富文本样式处理并通用处理一些事件回调
 */
class WebHtmlUtil private constructor() {

    companion object : BaseSingleton<WebHtmlUtil>() {
        /**
         * The constructor is private, so this creator is the only place an instance is built.
         */
        override fun creator(): WebHtmlUtil = WebHtmlUtil()
    }

    fun getAppUrl(originalUrl: String?, context: Context): String? {
        // A URL that already carries the isApp, source and docId markers is returned unchanged, so
        // its parameters are not added twice.
        if (originalUrl?.contains("&isApp=") == true && originalUrl?.contains("&source=") == true && originalUrl?.contains("docId=") == true) {
            return originalUrl
        } else {
            val loginService = ARouter.getInstance().navigation(LoginService::class.java)
            val stringBuffer: StringBuffer = StringBuffer()
            stringBuffer.append(originalUrl)
            // Chooses the separator: a URL with no query gets "?", and one that already contains
            // "?" (even at its end) gets "&". The last else is reached only for a null URL, which
            // is returned without parameters.
            if (originalUrl?.lastOrNull().toString() != "?" && originalUrl?.contains("?") == false) {
                stringBuffer.append("?")
            } else if (originalUrl?.contains("?") == true) {
                stringBuffer.append("&")
            } else {
                return stringBuffer.toString()
            }
            val docId = loginService.getToken() ?: ""
            stringBuffer.append("docId=" + URLEncoder.encode(docId, "UTF-8"))
            stringBuffer.append("&" + "isApp=" + URLEncoder.encode("1", "UTF-8"))
            stringBuffer.append("&" + "clientType=" + URLEncoder.encode("app", "UTF-8"))
            stringBuffer.append("&" + "versioncode=" + URLEncoder.encode(AndroidUtil.get().getAppVersionCode(context).toString(), "UTF-8"))
            stringBuffer.append("&" + "source=" + URLEncoder.encode("android", "UTF-8"))
            stringBuffer.append("&" + "appChannel=" + URLEncoder.encode(AndroidUtil.get().getChannel(context), "UTF-8"))
            return stringBuffer.toString()

        }
    }

    /**
     * @param html 富文本文字
     * @return 整合css样式后的文字
     */
    fun addHtmlStyle(html: String?): String {
        // The viewport meta and the styles keep images and iframes within the screen width and
        // break long words, so wide content does not force horizontal scrolling.
        val builder = StringBuffer()
        builder.append("<html>").append("<head>")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">") //设置适配不同的屏幕宽度，以免用户手动左右拖动网页
                .append("<style>img{max-width: 100%; width:auto; height:auto;} iframe{max-width: 100%; width:auto; height:auto; }</style>").append("</head>")
                .append("<body><div  style=\"word-break:break-all; word-wrap:break-word;\">").append(html).append("</div></body>").append("</html>")
        return builder.toString()
    }

    /**
     * 注入点击图片事件
     */
    fun webImageClick(wv: WebView?, jsName: String?) {
        // Gives each img its index in document order as pos, and a click calls
        // window.<jsName>.openImage(src, pos). Images added after this script runs get no handler.
        val jsStr = ("javascript:(function(){" +
                "var imgs=document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgs[i].pos = i;"
                + "imgs[i].onclick=function(){"
                + "window."
                + jsName
                + ".openImage(this.src,this.pos);"
                + "}"
                + "}" + "})();")
        wv?.loadUrl(jsStr)
    }

    /**
     * 注入获取html
     */
    fun loadHtmlSource(wv: WebView?, jsName: String?) {
        // The source reaches the app asynchronously through window.<jsName>.showSource, not as a
        // return value.
        val jsStr = ("javascript:window." + jsName
                + ".showSource(document.getElementsByTagName('html')[0].innerHTML);")
        wv?.loadUrl(jsStr)
    }

    /**
     * 获取HTML里面的img标签的url
     */
    fun getImageUrlsFromHtml(htmlCode: String): ArrayList<String>? {
        val pic_urls = ArrayList<String>()
        // Group 1 captures the optional quote around the src value and group 2 the value itself,
        // which ends at a known image extension or a word boundary; case is ignored.
        val previewImg = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>"
        val pattern = Pattern.compile(previewImg, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(htmlCode)
        while (matcher.find()) {
            var tempSelected: String? = null
            val temp = matcher.group(1)
            // Trims characters up to space from the captured quote by hand. A quote is never
            // blank, so a quoted src is taken whole from group 2.
            tempSelected = if (temp != null) {
                val rightIndex = temp.length - 1
                var flag1 = true
                var leftPosition = 0
                var rightPosition = rightIndex
                while (leftPosition <= rightPosition) {
                    val index: Int = if (flag1) leftPosition else rightPosition
                    val char: Char = temp[index]
                    val isEmpty = char <= ' '
                    if (flag1) {
                        if (!isEmpty) {
                            flag1 = false
                        } else {
                            leftPosition++
                        }
                    } else {
                        if (!isEmpty) {
                            break
                        }
                        rightPosition--
                    }
                }
                val result = temp.subSequence(leftPosition, rightPosition + 1).toString()
                if (result.isNotEmpty()) {
                    matcher.group(2)
                } else {
                    val rawStr = matcher.group(2)
                    val strings = rawStr.split(Regex("\\s+")).toTypedArray()
                    strings[0]
                }
            } else {
                // An unquoted src can run on into later attributes, so only the first token split
                // on whitespace is kept. For <img src=a.png alt=x>, group 2 is "a.png alt=x" and
                // the result is "a.png".
                val rawStr = matcher.group(2)
                val strings = rawStr.split(Regex("\\s+")).toTypedArray()
                strings[0]
            }
            if (tempSelected != null) {
                pic_urls.add(tempSelected)
            }
        }

        // No matches gives null, so callers see either null or a non-empty list.
        return if (pic_urls.size == 0) null else pic_urls
    }

}

/*
 * Turns a URL string into navigation. parseUrlToUri trims and parses the string, and jumpTo hands
 * the result to jumpToDetail. jumpToDetail opens web pages for http and https, routes native URIs
 * by host to per-feature Jump singletons or straight to a router path, and opens a web view for
 * strings without a scheme. It only logs any other scheme. canJump checks the accepted schemes in
 * advance, and the jumpTo helpers feed fixed native URIs through the same path.
 */
package com.brivonex.jump

import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.jump.flutter.JumpFlutter
import com.brivonex.utils.singleton.BaseSingleton
import java.net.URISyntaxException

class JumpUtil {

    companion object : BaseSingleton<JumpUtil>() {
        /**
         * Type tags that callers may pass to jumpTo; goToH5Page checks two of them, and any other
         * value takes its default branch.
         */
        const val TYPE_DOCTOR_LESSON = "doctor_lesson"
        const val TYPE_BRAND_INSTITUTE = "brand_institute"
        const val TYPE_DR_ADVICE = "dr_advice"
        const val TYPE_RAPID_PRESCRIBING = "prescribe_consult"
        override fun creator(): JumpUtil {
            return JumpUtil()
        }
    }

    /**
     * Only http, https and native count; a scheme-less string such as page/detail gives false, as
     * do null, empty or unparseable input.
     */
    fun canJump(url: String?): Boolean {
        val uri = parseUrlToUri(url)
        uri ?: return false
        // The parsed scheme is compared exactly, so an upper-case HTTPS would return false here
        // and would also miss the web branch in jumpToDetail.
        when (uri.scheme) {
            "http", "https", "native" -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Returns silently when the string cannot become a Uri; type only matters on the http and
     * https branch.
     */
    fun jumpTo(url: String?, type: String? = null) {
        val uri = parseUrlToUri(url)
        uri ?: return
        jumpToDetail(uri, url, type)
    }

    /**
     * The uri chooses the branch, while the raw url string is what the web-view branches and the
     * patient route receive, so whitespace trimmed for parsing is still present there.
     */
    fun jumpToDetail(uri: Uri, url: String?, type: String? = null) {
        when (uri.scheme) {
            "http", "https" -> {
                goToH5Page(url, type)
                return
            }
            "native" -> {
                when (uri.host) {
                    "scanQRCodes" -> {
                        JumpScanQR.get().goToSomePage(uri)
                    }
                    "myArticle" -> {
                        JumpMyArticle.get().goToSomePage(uri)
                    }
                    "myVideo" -> {
                        JumpMyVideo.get().goToSomePage(uri)
                    }
                    "assistant" -> {
                        JumpFeldsher.get().goToSomePage(uri)
                    }
                    "serviceEvaluate" -> {
                        JumpServiceEvaluate.get().goToSomePage(uri)
                    }
                    "brandPromotion" -> {
                        JumpBrandPromotion.get().goToSomePage(uri)
                    }
                    "message" -> {
                        JumpMsg.get().goToSomePage(uri)
                    }
                    "meeting" -> {
                        JumpMeeting.get().goToSomePage(uri)
                    }
                    "patientInfo" -> {
                        // getQueryParameter returns the decoded value, or null when patientId is
                        // absent, and that value is passed on without a check.
                        val pId = uri.getQueryParameter("patientId")
                        JumpFlutter.get().goToSomePage(JumpFlutter.get().gotoPatientInfoPage(pId))
                    }
                    "freeConsult" -> {
                        JumpFreeConsult.get().goToSomePage(uri)
                    }
                    "patientArrival" -> {
                        JumpPatientArrival.get().goToSomePage(uri)
                    }
                    "subjectActivity" -> {
                        JumpSubjectActivity.get().goToSomePage(uri)
                    }
                    "prescription" -> {
                        JumpPrescription.get().goToSomePage(uri)
                    }
                    "phoneConsult" -> {
                        JumpPhoneConsult.get().goToSomePage(uri)
                    }
                    "imgTextConsult", "pendingInquiry" -> {
                        JumpImgTextConsult.get().goToSomePage(uri)
                    }
                    "study" -> {
                        JumpStudy.get().goToSomePage(uri)
                    }
                    "user" -> {
                        JumpUser.get().goToSomePage(uri)
                    }
                    "mine" -> {
                        JumpMine.get().goToSomePage(uri)
                    }
                    "main" -> {
                        JumpMain.get().goToSomePage(uri)
                    }
                    "live" -> {
                        JumpLive.get().goToSomePage(uri)
                    }
                    "contentCreation", "contentManagement" -> {
                        JumpMyArticle.get().goToSomePage(uri)
                    }
                    "launchApp" -> {
                        ARouter.getInstance().build("/app/SplashActivity").navigation()
                    }
                    "patient" -> {
                        // This host alone passes the whole URL string rather than the parsed Uri.
                        JumpFlutter.get().goToSomePage(url)
                    }
                    "wallet" -> {
                        JumpWallet.get().goToSomePage(uri)
                    }
                    "studio" -> {
                        JumpStudio.get().goToSomePage(uri)
                    }
                    "businessActivity" -> {
                        JumpBusinessActivity.get().goToSomePage(uri)
                    }
                    "community" -> {
                        JumpCommunity.get().goToSomePage(uri)
                    }
                    "outpatient" -> {
                        JumpOutPatient.get().goToSomePage(uri)
                    }
                }
                return
            }
            // A string with no scheme part, such as page/detail, parses to a null scheme and is
            // opened in the common web view with the original string.
            null -> {
                ARouter.getInstance().build("/web/CommWebViewActivity")
                        .withBundle("router_bundle", Bundle().apply {
                            putString("h5_url", url)
                        })
                        .navigation()
                return
            }
            else -> {
                // Schemes other than http, https and native only produce a warning in the log.
                XLog.w("unsupported scheme: ${uri.scheme}")
                return
            }
        }
    }

    /**
     * Returns null for null or empty input and for any exception thrown while parsing; a blank
     * string passes the empty check, trims to empty and comes back as a Uri with no scheme.
     */
    fun parseUrlToUri(url: String?): Uri? {
        if (url.isNullOrEmpty()) {
            return null
        }
        val uri: Uri
        try {
            // 注意，可能存在头尾空白符
            uri = Uri.parse(url.trim())
            XLog.v("uri: $uri")
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        XLog.v("scheme: ${uri.scheme},host: ${uri.host} path: ${uri.path}")
        return uri
    }

    fun isMainActivity(uri: Uri?): Boolean {
        uri ?: return false

        XLog.d("scheme: ${uri.scheme}, host: ${uri.host}, path: ${uri.path}")

        if (uri.scheme != "brivonex" || uri.host != "launchapp") {
            return false
        }

        val path = uri.path
        if (path.isNullOrEmpty()) {
            return false
        }

        return path.contains("native://main")
    }

    /**
     * Each helper sends a fixed native URI with host main through jumpTo, so JumpMain receives it
     * and reads the path, for example homePage.
     */
    fun jumpToHomePage() {
        jumpTo("native://main/homePage")
    }

    fun jumpToStudyPage() {
        jumpTo("native://main/study")
    }

    fun jumpToDataReportPage() {
        jumpTo("native://main/dataReport")
    }

    fun jumpToMinePage() {
        jumpTo("native://main/mine")
    }

    /**
     * 跳转到某个h5页面
     */
    fun goToH5Page(url: String?, type: String?) {
        // TYPE_DOCTOR_LESSON and the default branch both build the same web-view route with the
        // url under h5_url; a null type takes the default.
        when (type) {
            TYPE_DOCTOR_LESSON -> {
                ARouter.getInstance().build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", Bundle().apply {
                        putString("h5_url", url)
                    })
                    .navigation()
                return
            }

            TYPE_BRAND_INSTITUTE -> {
            }
            else -> {
                gotoCommH5Page(url)
                return
            }
        }
    }

    /**
     * The url, even null, is stored under h5_url in a bundle passed as router_bundle, the keys
     * JumpUser and jumpToDetail also use.
     */
    fun gotoCommH5Page(url: String?) {
        ARouter.getInstance().build("/web/CommWebViewActivity")
            .withBundle("router_bundle", Bundle().apply {
                putString("h5_url", url)
            })
            .navigation()
    }
}

/*
 * Collects the Flutter route paths of the patient pages and opens FlutterEntryActivity from
 * whichever activity is currently on top. The route builders only format a path with query
 * parameters. A caller passes that string to goToSomePage, which stores it as the TARGET_URL
 * extra; the activity later turns that extra into its initial route. One shared instance is made
 * through the BaseSingleton companion.
 */
package com.brivonex.jump.flutter

import android.content.Intent
import com.brivonex.service.app.AppManager
import com.brivonex.utils.singleton.BaseSingleton

class JumpFlutter {

    companion object : BaseSingleton<JumpFlutter>() {
        /**
         * Factory that BaseSingleton uses to make the shared instance.
         */
        override fun creator(): JumpFlutter {
            return JumpFlutter()
        }
    }


    // 消息列表页面
    val messageListPage = "/patient/messageListPage"

    //分类设置页面
    val tagListPage = "/patient/patientTagListPage"

    //患者回访列表页面
    val visitListPage = "/patient/visitListPage"

    //患者选择或搜索
    val patientDetail = "/patient/patientDetail"

    //患者阅读列表
    val patientReadListPage = "/patient/patientReadListPage"


    //患者信息详情
    val patientInfoPage = "/patient/patientInfoPage"

    //患者数据
    val patientDataPage = "/patient/patientDataPage"


    //新建分类备注页面
    val patientRemarkPage = "/patient/patientRemarkPage"

    //新建分类备注页面
    val newRemarkPage = "/patient/newRemarkPage"

    //选择分类标签页面
    val patientTagPage = "/patient/patientTagPage"

    //患者管理列表页面
    val patientManageListPage = "/patient/myPatient"

    //选择患者列表页面
    val selectPatientListPage = "/patient/selectPatientListPage"

    //选择文章列表页面
    val selectArticlePage = "/patient/selectArticlePage"


    //分类标签详情
    val tagDetailPage = "/patient/patientTagDetailPage"


    //消息编辑
    val editMessagePage = "/patient/editMessagePage"


    //图片预览
    val imagePreviewPage = "/patient/imagePreviewPage"

    //新增消息详情
    val messageDetail = "/patient/messageDetail"

    //链接编辑
    val editLinkPage = "/patient/editLinkPage"

    //分类搜索
    val tagSearchPage = "/patient/tagSearchPage"

    //文章搜索
    val articleSearchPage = "/patient/articleSearchPage"


    /**
     * Launches only when a top activity exists and is neither finishing nor destroyed; otherwise
     * nothing happens. A null or empty targetUrl adds no extra, so the Flutter side starts on the
     * empty route. Any exception from the launch is printed and swallowed.
     */
    fun goToSomePage(targetUrl: String? = null) {
        val topActivity = AppManager.getInstance().topActivity
        try {
            if (topActivity != null && (!topActivity.isFinishing && !topActivity.isDestroyed)) {
                val intent = Intent(topActivity, FlutterEntryActivity::class.java)
                if (!targetUrl.isNullOrEmpty()) {
                    intent.putExtra(FlutterEntryActivity.TARGET_URL, targetUrl)
                }
                topActivity.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun goToPatientDataPage(memberId: String?, index: String? = "0"): String {
        // Values are placed as-is without URL encoding, and a null becomes the text "null";
        // goToPatientDataPage("42") gives "/patient/patientDataPage?memberId=42&index=0".
        return "$patientDataPage?memberId=$memberId&index=$index"
    }

    fun gotoSelectTagPage(mid: String?, patientName: String?, userId: String?, userName: String?): String {
        // Same pattern with four parameters in a fixed order: mid, patientName, userId, userName.
        return "$patientTagPage?mid=$mid&patientName=$patientName&userId=$userId&userName=$userName"
    }

    fun gotoPatientInfoPage(mid: String?): String {
        return "$patientInfoPage?mid=$mid"
    }


    fun gotoEditMessagePage(shareContent: String?, shareType: String?, shareLinkUrl: String?): String {
        // Builds the edit message route with shareContent, shareType and shareLinkUrl as query
        // parameters, in that order.
        return "$editMessagePage?shareContent=$shareContent&shareType=$shareType&shareLinkUrl=$shareLinkUrl"
    }

}

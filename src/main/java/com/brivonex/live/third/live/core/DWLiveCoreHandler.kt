/*
 * Keeps live-room state in one process-wide instance and relays calls to the listeners that room
 * screens register in its nullable fields. Calls such as showError, setLiveStop, jump2PrivateChat
 * and startRTCConnect go through those listeners and do nothing while the matching listener is
 * null. destroy drops every listener and resets the red packet id and the RTC and multi-stream
 * flags. It leaves the practice answer cache, the document paging fields, isAllowRtc and
 * mIsVideoRtc untouched.
 */
package com.brivonex.live.third.live.core

import com.brivonex.live.data.ChatEntity
import com.brivonex.live.third.live.listener.DWLiveChatListener
import com.brivonex.live.third.live.listener.DWLiveFunctionListener
import com.brivonex.live.third.live.listener.DWLiveMoreFunctionListener
import com.brivonex.live.third.live.listener.DWLiveQAListener
import com.brivonex.live.third.live.listener.DWLiveRTCListener
import com.brivonex.live.third.live.listener.DWLiveRedPacketListener
import com.brivonex.live.third.live.listener.DWLiveRoomListener
import com.brivonex.live.third.live.listener.DWLiveVideoListener
import com.brivonex.live.third.live.listener.UserListener

class DWLiveCoreHandler {

    private val TAG = DWLiveCoreHandler::class.java.simpleName

    /**
     * Kotlin initializes this object the first time holder is read, so the instance is created
     * lazily and thread-safely through JVM class initialization.
     */
    private object SingletonHolder {
        val holder = DWLiveCoreHandler()
    }

    companion object {
        fun getInstance(): DWLiveCoreHandler {
            return SingletonHolder.holder
        }
    }

    //麦上状态
    var isRtcing = false

    var lastRedPacketEndId: String? = null

    //多流模式
    var isMultiStreamMode = false


    val ONLY_VIDEO_TEMPLATE_TYPE = "1"

    //接口回调
    var dwLiveRedPacketListener: DWLiveRedPacketListener? = null
    var dwLiveQAListener: DWLiveQAListener? = null
    var dwLiveChatListener: DWLiveChatListener? = null
    var dwLiveVideoListener: DWLiveVideoListener? = null
    var dwLiveFunctionListener: DWLiveFunctionListener? = null
    var dwLiveMoreFunctionListener: DWLiveMoreFunctionListener? = null
    var dwLiveRTCListener: DWLiveRTCListener? = null
    var dwLiveRoomListener: DWLiveRoomListener? = null
    var userListener: UserListener? = null

    var currentDocId: String? = null
    var currentPageNum = 0
    var totalPageNum = 0

    //用户答案保存
    var practiceResultIndexs: MutableMap<String, ArrayList<Int>>? = null

    /**
     * Creates the map on first use. A repeated practiceId replaces the earlier entry: caching "p1"
     * with [0, 2] and then with [1] leaves [1]. The list is stored as passed, so later changes the
     * caller makes to it also show up here.
     */
    fun cachePracticeResult(practiceId: String, resultIndexs: ArrayList<Int>){
        if(practiceResultIndexs == null){
            practiceResultIndexs = hashMapOf()
        }
        practiceResultIndexs?.put(practiceId,resultIndexs)
    }

    /**
     * Returns null both for an id that was never cached and before any cache call has created the
     * map.
     */
    fun getPracticeResult(practiceId: String): ArrayList<Int>?{
        return practiceResultIndexs?.get(practiceId)
    }

    fun start(){

    }

    fun stop(){

    }

    fun isShowQuality(): Boolean{
        return false
    }

    fun isOpenBarrage(): Boolean{
        return false
    }

    fun isOpenMarquee(): Boolean{
        return false
    }


    fun hasPdfView(): Boolean{
        return false
    }

    fun hasQaView(): Boolean {
        return false
    }

    fun hasChatView(): Boolean {
        return false
    }

    fun isOnlyVideoTemplate(): Boolean {
        return false
    }

    fun jump2PrivateChat(entity: ChatEntity?) {
        dwLiveMoreFunctionListener?.jump2PrivateChat(entity)
    }

    fun showError(msg: String?) {
        dwLiveRoomListener?.showError(msg)
    }

    fun setLiveStop() {
        dwLiveRoomListener?.onStop()
    }

    var isAllowRtc = false

    var mIsVideoRtc: Boolean = false

    fun agreeRTCCall() {

    }


    fun refuseSpeak(){

    }

    fun disConnectSpeak(){

    }

    /**
     * Returns early unless calls are allowed and none is in progress. isRtcing is set before
     * onStartCall fires, so a second call is ignored, even one made from inside the listener,
     * until isRtcing is cleared again, as destroy does. The parameter shadows the property of the
     * same name, which is why the assignment uses this.
     */
    fun startRTCConnect(mIsVideoRtc: Boolean) {
        if (!isAllowRtc) {
            return
        }
        if (isRtcing) {
            return
        }
        isRtcing = true
        this.mIsVideoRtc = mIsVideoRtc
        dwLiveRTCListener?.onStartCall()
    }

    fun isMultiRtc(): Boolean {
        return false
    }

    fun getUserCount() : Int {
       return 0
    }

    fun isShowUserCount(): Boolean {
        return false
    }

    fun destroy() {
        lastRedPacketEndId = null

        dwLiveRedPacketListener = null
        dwLiveQAListener = null
        dwLiveChatListener = null
        dwLiveVideoListener = null
        dwLiveFunctionListener = null
        dwLiveMoreFunctionListener = null
        dwLiveRTCListener = null
        dwLiveRoomListener = null
        userListener = null

        isRtcing = false
        isMultiStreamMode = false
    }

}

/*
 * Uploads a local video in slices as a foreground IntentService and reports progress by posting
 * VideoUploadEvent to the default EventBus. Each intent carries a file path, a duration, a token
 * and a cover image path. The chain getVideoSecret, uploadVideoInit, batches of uploadByThreadPool
 * and uploadSliceToNet, then findVideoFile runs with each step started from the success callback
 * of the one before. Slice state such as block count, read position, success count and percent
 * lives in the shared UploadFile singleton, which is reset at the start and after every success or
 * failure event. A companion cancel flag set by cancelRequest is checked between steps and makes
 * them post rollback events.
 */
package com.brivonex.image.upload

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap

import androidx.core.app.NotificationCompat

import com.elvishew.xlog.XLog
import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.RxObserver
import com.brivonex.basenet.VideoClientInterceptor
import com.brivonex.image.R
import com.brivonex.image.data.VideoInfoData
import com.brivonex.image.data.VideoInitData
import com.brivonex.image.data.VideoSecretData
import com.brivonex.image.data.VideoUploadEvent
import com.brivonex.image.net.ImageRepository
import com.brivonex.service.app.AppConfig
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.bitmap.BitmapUtil
import com.brivonex.utils.file.FileUtils
import com.brivonex.utils.file.UploadFile
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import com.brivonex.utils.toast.BigToast

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

/**
 * <p>文件描述：视频上传逻辑<p>
 */
class VideoUploadService : IntentService("VideoUploadService") {

    /**
     * Access key secret stored by the getVideoSecret success callback; sent as accessKeySecret
     * with the init request and with every slice request, which read it on pool threads.
     */
    private var mKey: String? = null
    /**
     * User ID from the same secret response, sent with the same requests as mKey.
     */
    private var mUserId: String? = null
    /**
     * Set only when the intent carries a cover path and kept across intents; uploadVideo fails
     * while it is null, and uploadVideoInit turns it into bytes.
     */
    private var mVideoCoverBitmap: Bitmap? = null

    private val mRepository: ImageRepository by lazy { ImageRepository() }


    /**
     * A null intent is ignored. A missing path becomes an empty string, which uploadVideo rejects,
     * and a missing duration becomes 0.
     */
    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            val videoPlayPath = intent.getStringExtra(FILE_PATH) ?: ""
            val videoPlayLength = intent.getLongExtra(VIDEO_DURATION, 0)
            val token = intent.getStringExtra(TOKEN) ?: ""
            val coverPath = intent.getStringExtra(BitmapCoverPath)
            if (coverPath != null) {
                mVideoCoverBitmap = BitmapUtil.getBitmapFromFile(coverPath)
            }
            uploadVideo(videoPlayPath, videoPlayLength, token)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Calling this here puts the service in the foreground before the first intent is handled.
        initNotification()
    }

    private fun initNotification() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel ID is the application's package name, and the notification below must be
        // built with the same ID.
        val channelId = AppConfig.application.packageName
        val notificationChannel = NotificationChannel(
            channelId,
            "videoUploadService",
            NotificationManager.IMPORTANCE_MIN
        )
        notificationChannel.enableLights(false)
        notificationChannel.setShowBadge(false)
        // Minimal importance, no lights, no badge and secret lock-screen visibility make the
        // channel show as little as possible.
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        manager.createNotificationChannel(notificationChannel)
        val notification = NotificationCompat.Builder(this, channelId)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setSmallIcon(R.mipmap.commres_ic_launcher)
            .setAutoCancel(true)
            .setOngoing(true)
            .build()
        val id = 12344
        // The same fixed ID is used every time the service is created.
        startForeground(id, notification)
    }


    /**
     * 开始上传视频
     * @param videoPlayPath  需要上传视频的本地播放地址
     * @param videoPlayLength 视频长度
     */
    private fun uploadVideo(videoPlayPath: String?, videoPlayLength: Long, token: String?) {
        //如果视频播放地址为空
        if (videoPlayPath.isNullOrEmpty()) {
            ToastUtils.show("视频文件不存在")
            sendEventBus("UP_LOAD_FAILED")
        } else if (mVideoCoverBitmap == null) {
            ToastUtils.show("视频封面文件不存在")
            sendEventBus("UP_LOAD_FAILED")
        } else {

            // 先将此次封装的数据清空
            UploadFile.getInstance().destroy()
            // 初始化文件信息
            UploadFile.getInstance().init(videoPlayPath, videoPlayLength)
            //判断一下这个文件是否存在
            if (File(videoPlayPath).exists()) {
                // Posted before the secret request, carrying the percent of the freshly
                // initialised UploadFile.
                sendEventBus("UP_LOADING")
                //从后台服务获取 视频上传所需要的密钥
                getVideoSecret(token)
            } else {
                sendEventBus("UP_LOAD_FAILED")
                ToastUtils.show("视频文件不存在")
            }
        }
    }

    /**
     * 获取视频访问秘钥
     */
    private fun getVideoSecret(token: String?, retryTimes: Int = 0) {
        if (mNeedCancelUpload) {
            sendEventBus("UP_LOAD_ROLLBACK")
        }
        // Every retryable failure calls this method again with retryTimes raised by one.
        NetHelper.toSubscribe(mRepository.getVideoSecret(token),
            object : RxObserver<VideoSecretData>() {
                override fun onSucceed(data: VideoSecretData?) {
                    XLog.d("获取视频访问秘钥--成功")
                    if (hasGetSecretSuc(data)) {
                        // A block count of zero means UploadFile produced no slices to send, so
                        // the user is asked to choose the file again.
                        if (UploadFile.getInstance().blockNum == 0) {
                            ToastUtils.show("视频分片开小差了，请重新选择上传")
                            sendEventBus("UP_LOAD_FAILED")
                        } else {
                            mKey = data?.accessKeySecret
                            mUserId = data?.userId
                            // mKey and mUserId are assigned just before the init request is queued
                            // on the shared pool, so the task sees them.
                            ThreadPool.instance.execute {
                                uploadVideoInit()
                            }
                        }
                    } else {
                        // hasGetSecretSuc has already posted the failure event.
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    // Code 58098002 and a set cancel flag end the chain silently. Codes listed in
                    // uploadFailed fail at once, and any other code is retried. retryTimes 0 to 4
                    // gives five attempts; at 4 the check 4 + 1 < 5 is false, so UP_LOAD_FAILED is
                    // posted.
                    if (58098002 != code && !mNeedCancelUpload) {
                        if (uploadFailed(code)) {
                            sendEventBus("UP_LOAD_FAILED")
                        } else if (retryTimes + 1 < 5) {
                            getVideoSecret(token, retryTimes + 1)
                        } else {
                            sendEventBus("UP_LOAD_FAILED")
                        }
                    }
                }

                override fun onCompleted() {

                }
            })
    }


    /**
     * Posts UP_LOAD_FAILED itself when the key or the user ID is null or empty, checking the key
     * first, so callers only need to stop on false.
     */
    private fun hasGetSecretSuc(data: VideoSecretData?): Boolean {
        return if (data?.accessKeySecret.isNullOrEmpty()) {
            ToastUtils.show("上传视频所需密钥获取失败")
            sendEventBus("UP_LOAD_FAILED")
            false
        } else {
            if (data?.userId.isNullOrEmpty()) {
                ToastUtils.show("上传视频所需用户ID获取失败")
                sendEventBus("UP_LOAD_FAILED")
                false
            } else {
                true
            }
        }
    }

    /**
     * 获取视频ID
     */
    private fun uploadVideoInit(retryTimes: Int = 0) {
        //取消上传，回滚数据
        if (mNeedCancelUpload) {
            sendEventBus("UP_LOAD_ROLLBACK")
        }
        // fileMd5, sliceCnt and playLength come from UploadFile as it was initialised in
        // uploadVideo.
        val map = getHashMap()
        map["accessKeySecret"] = mKey
        map["businessSource"] = "doctor"
        map["fileMd5"] = UploadFile.getInstance().fileMd5
        map["sliceCnt"] = UploadFile.getInstance().blockNum
        map["sourceTerminal"] = "android"
        map["userId"] = mUserId
        map["playLength"] = UploadFile.getInstance().duration.toString()
        val byteArray = BitmapUtil.bitmap2Bytes(mVideoCoverBitmap)
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        // The cover bytes go out as the multipart part coverImage; the !! throws if bitmap2Bytes
        // returns null.
        val requestFile = byteArray!!.toRequestBody(mediaType)
        val coverImage = MultipartBody.Part.createFormData(
            "coverImage", "coverImageName", requestFile
        )
        //返回值包含视频文件id, 并且这一步, 服务器端会完成视频文件的秒传
        NetHelper.toSubscribe(
            mRepository.uploadVideoInit(coverImage, map),
            object : RxObserver<VideoInitData>() {
                override fun onError(code: Int, msg: String?) {
                    // Same handling as in getVideoSecret but with three attempts. retryTimes 0, 1
                    // and 2 are sent, and at 2 the check 3 < 3 fails.
                    if (58098002 != code && !mNeedCancelUpload) {
                        if (uploadFailed(code)) {
                            sendEventBus("UP_LOAD_FAILED")
                        } else if (retryTimes + 1 < 3) {
                            uploadVideoInit(retryTimes + 1)
                        } else {
                            sendEventBus("UP_LOAD_FAILED")
                        }
                    }
                }

                override fun onSucceed(bean: VideoInitData?) {
                    XLog.d("视频上传初始化接口, 返回信息：" + bean.toString())
                    // A missing fileId fails the upload because every slice request must carry it.
                    if (bean?.fileId.isNullOrEmpty()) {
                        ToastUtils.show("上传视频ID获取失败")
                        sendEventBus("UP_LOAD_FAILED")
                    } else {
                        //秒传成功直接返回, 不需要真实上传
                        if (bean?.status == "uploaded" || bean?.status == "transcoding" || bean?.status == "success") {
                            sendEventBus("UP_LOAD_SUC", bean?.fileId)
                        } else {
                            //上传视频文件
                            uploadByThreadPool(bean?.fileId)
                        }
                    }
                }

                override fun onCompleted() {

                }
            })
    }

    /**
     * 将分片封装到多线程并上传
     */
    private fun uploadByThreadPool(fileId: String?) {
        // Remaining slices are the total minus those already confirmed, capped at five per batch.
        // Example: 12 slices with 4 confirmed leaves 8, so 5 are queued. With 0 or fewer remaining
        // the loop does not run.
        val blockNum = UploadFile.getInstance().blockNum - UploadFile.getInstance().successCount
        val maxNum = if (blockNum < 5) {
            blockNum
        } else {
            5
        }
        val blockPerSecond = 1
        // i only counts iterations; the slice number comes from UploadFile.blockIndex.
        for (i in blockPerSecond..maxNum) {
            XLog.d("uploadByThreadPool $i")
            if (mNeedCancelUpload) {
                sendEventBus("UP_LOAD_ROLLBACK")
                return
            }
            // Each block and its index are read on the calling thread in order, so every pool task
            // gets its own bytes and sliceNo. A null block is skipped.
            val nextBlock = UploadFile.getInstance().readNextBlock()
            val blockIndex: Int = UploadFile.getInstance().blockIndex
            if (null != nextBlock) {
                // The slice MD5 is computed before the task is queued and sent as sliceMd5.
                val value = FileUtils.getMD5String(nextBlock)
                ThreadPool.instance.execute {
                    // Checked again inside the task, because cancellation can happen while the
                    // task waits in the pool.
                    if (mNeedCancelUpload) {
                        sendEventBus("UP_LOAD_ROLLBACK")
                        return@execute
                    }
                    val map = getHashMap()
                    map["accessKeySecret"] = mKey
                    map["fileId"] = fileId
                    map["sliceMd5"] = value
                    map["sliceNo"] = blockIndex
                    map["userId"] = mUserId

                    val mediaType = "multipart/form-data".toMediaTypeOrNull()
                    val requestFile = nextBlock.toRequestBody(mediaType)
                    val coverImage = MultipartBody.Part.createFormData(
                        "sliceBin", UploadFile.getInstance().fileName, requestFile
                    )
                    // Starts at retry count 0, and every retry reuses the same map and part.
                    uploadSliceToNet(coverImage, map, fileId, 0)
                }
            }
        }
    }


    /**
     * Sends one slice. On success it either queues the next batch or, at 100 percent, checks
     * completion through findVideoFile.
     */
    private fun uploadSliceToNet(
        coverImage: MultipartBody.Part?,
        map: HashMap<String, Any?>,
        fileId: String?,
        retryUploadTimes: Int
    ) {
        NetHelper.toSubscribe(mRepository.uploadVideoSlice(coverImage, map),
            object : RxObserver<Any>() {
                override fun showErrorMsg(code: Int, msg: String?) {
                    // An error toast appears only for a non-empty message and a code other than
                    // 500.
                    if (!msg.isNullOrEmpty() && code != 500) {
                        BigToast.showFailed(msg)
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    XLog.e("code: " + code.toString() + ", msg: " + msg + ", times: " + retryUploadTimes)
                    if (mNeedCancelUpload) {
                        sendEventBus("UP_LOAD_ROLLBACK")
                    }
                    // 58098002 ends this slice with no retry and no failure event.
                    if (58098002 == code) return

                    //失败时最多重试十次，仍失败则视为上传失败
                    if (uploadSliceFailed(code)) {
                        sendEventBus("UP_LOAD_FAILED")
                    } else if (retryUploadTimes < 10) {
                        // uploadSliceFailed does not list 500, so a 500 is retried here. Counts 0
                        // to 10 allow up to eleven sends of the same slice.
                        uploadSliceToNet(
                            coverImage,
                            map,
                            fileId,
                            retryUploadTimes +
                                    1
                        )
                    } else {
                        sendEventBus("UP_LOAD_FAILED")
                    }
                }

                override fun onSucceed(bean: Any?) {
                    // Each confirmed slice raises the shared success count, and completion is
                    // judged by uploadPercent being exactly 100.
                    UploadFile.getInstance().successCountPlusOne()
                    if (UploadFile.getInstance().uploadPercent == 100) {
                        XLog.d("视频上传结束")
                        findVideoFile(fileId)
                    } else {
                        // The next batch is queued on the fourth success of each group of five,
                        // without waiting for the fifth.
                        if (UploadFile.getInstance().successCount % 5 >= 4) { // 4, 9, 14, 19
                            uploadByThreadPool(fileId)
                        }
                        // Progress is posted after every slice that does not finish the upload.
                        sendEventBus("UP_LOADING", fileId)
                    }
                    if (mNeedCancelUpload) {
                        sendEventBus("UP_LOAD_ROLLBACK")
                    }

                }

                override fun onCompleted() {

                }
            })
    }


    /**
     * Reads the file's slice counts after the last slice. Success is posted only when sliceCnt is
     * non-zero and equals uploadedSliceCnt; an error or a mismatch posts UP_LOAD_FAILED.
     */
    private fun findVideoFile(fileId: String?) {
        val map = getHashMap()
        map["fileId"] = fileId
        val params = JsonUtil.parseMapToJson(map)
        NetHelper.toSubscribe(
            mRepository.findVideoFile(params),
            object : RxObserver<VideoInfoData>() {
                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    sendEventBus("UP_LOAD_FAILED")
                }

                override fun onSucceed(bean: VideoInfoData?) {
                    if (bean?.sliceCnt != 0 && bean?.uploadedSliceCnt == bean?.sliceCnt) {
                        //上传完成
                        sendEventBus("UP_LOAD_SUC", fileId)
                    } else {
                        sendEventBus("UP_LOAD_FAILED")
                    }
                }

                override fun onCompleted() {

                }

            })
    }

    /**
     * Codes treated as a definite failure, with no retry, for the secret and init requests; a null
     * code never matches.
     */
    private fun uploadFailed(code: Int?): Boolean {
        //判断此次上传结果是否返回了明确结果
        return (code != null && code == 58098002) ||
                (code != null && code == 20107) ||
                (code != null && code == 403) ||
                (code != null && code == 404) ||
                (code != null && code == 500)
    }

    /**
     * Same list for slice uploads, without 500.
     */
    private fun uploadSliceFailed(code: Int?): Boolean {
        //判断此次上传结果是否返回了明确结果
        return (code != null && code == 58098002) ||
                (code != null && code == 20107) ||
                (code != null && code == 403) ||
                (code != null && code == 404)
    }

    /**
     * 根据上传状态发送事件给EventBus
     */
    private fun sendEventBus(
        uploadState: String,
        fileId: String? = null,
        errorMsg: String? = null
    ) {
        // The percent is read before the switch, so FAILED and SUC report the value from before
        // UploadFile is reset.
        val uploadPercent = UploadFile.getInstance().uploadPercent
        when (uploadState) {
            "UP_LOAD_FAILED" -> {
                // 发送上传进度数据
                EventBus.getDefault()
                    .post(VideoUploadEvent(uploadPercent, "UP_LOAD_FAILED", fileId))
                // 清空此次封装上传文件数据
                UploadFile.getInstance().destroy()
                // errorMsg is only logged in the failed state, and an unknown state string posts
                // nothing.
                errorMsg?.apply { XLog.e(errorMsg) }
            }

            //UP_LOADING状态：发送当前上传进度
            "UP_LOADING" -> {
                // 发送上传进度数据
                EventBus.getDefault()
                    .post(VideoUploadEvent(uploadPercent, "UP_LOADING", fileId))
            }

            "UP_LOAD_ROLLBACK" -> {
                // 发送上传进度数据
                EventBus.getDefault()
                    .post(
                        VideoUploadEvent(
                            uploadPercent,
                            "UP_LOAD_ROLLBACK",
                            fileId
                        )
                    )
            }

            "UP_LOAD_SUC" -> {
                // 发送上传进度数据
                EventBus.getDefault()
                    .post(VideoUploadEvent(uploadPercent, "UP_LOAD_SUC", fileId))
                // 清空此次封装上传文件数据
                UploadFile.getInstance().destroy()
            }
        }
    }

    companion object {
        const val FILE_PATH = "FILE_PATH"
        const val VIDEO_DURATION = "VIDEO_DURATION"
        const val TOKEN = "TOKEN"
        const val BitmapCoverPath = "BitmapCoverPath"
        /**
         * Shared by every instance and by the pool tasks. It is read at each step and written only
         * through cancelRequest.
         */
        private var mNeedCancelUpload = false

        /**
         * Sets the flag and passes the same value to VideoClientInterceptor; passing false clears
         * both before the next upload.
         */
        fun cancelRequest(cancel: Boolean) {
            mNeedCancelUpload = cancel
            VideoClientInterceptor.cancelRequest(cancel)
        }
    }
}

/*
 * Records microphone audio to an AAC file through one shared MediaRecorder and reports the result
 * to a single listener. startRecording configures and starts the recorder, then startCountdown
 * ticks once a second until the limit runs out and calls finishRecord. The tick, finishRecord and
 * stopRecording share the object's monitor, so teardown and ticks do not interleave. finishRecord
 * drops recordings shorter than the minimum, while cancelRecord deletes the file.
 */
package com.brivonex.media.audio

import android.media.MediaRecorder
import com.elvishew.xlog.XLog
import com.brivonex.media.audio.listener.RecorderHelperListener
import com.brivonex.service.app.AppConfig
import java.io.File
import java.util.Timer
import java.util.TimerTask

internal object RecorderHelper {
    private const val TAG = "RecorderHelper"
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null
    private var mRecorder: MediaRecorder? = null
    private var mFile: String? = null
    /**
     * Computed once when the object is first used, so every recording in the process reuses this
     * same path.
     */
    private val filePath= (AppConfig.application.filesDir.toString() +
            "/voice_"
            + System.currentTimeMillis() +
            ".aac")
    private var startTime: Long = 0
    /**
     * Decremented by one on each one-second tick, so a value of 60 ends recording after about 60
     * seconds; mMinSecond is instead compared with elapsed milliseconds.
     */
    private var mMaxSecond = 60000.0
    private var mMinSecond = 1000.0


    private var mRecorderListener:RecorderHelperListener? = null
    private const val COUNTDOWN_ING_INTERVAL_TIME = 1000

    fun startCountdown() {
        startTime = System.currentTimeMillis()
        if (mTimer == null) {
            mTimer = Timer()
        }
        if (mTimerTask == null) {
            mTimerTask = object : TimerTask() {
                override fun run() {
                    // Locks the object itself, the monitor that @Synchronized uses on this
                    // object's methods, so the null check sees a cancellation made by
                    // stopRecording.
                    synchronized(RecorderHelper) {
                        if (mTimerTask != null) { //如果已经被取消就不再发送消息
                            XLog.tag(TAG).e("录音剩余时间====:" + --mMaxSecond)
                            if (mMaxSecond == 0.toDouble()) {
                                finishRecord()
                                mRecorderListener?.recordingTimeoutEnd()
                            }
                        }
                    }
                }
            }
        }
        if (mTimer != null && mTimerTask != null) {
            mTimer!!.schedule(mTimerTask, COUNTDOWN_ING_INTERVAL_TIME.toLong(), COUNTDOWN_ING_INTERVAL_TIME.toLong())
        }
    }


    /**
     * 开始录音
     */
    fun startRecording(maxSecond: Double, minSecond: Double) {
        mMaxSecond = maxSecond
        mMinSecond = minSecond
        //开始录制
        try {
            if (mRecorder != null) {
                mRecorder!!.reset()
            } else {
                mRecorder = MediaRecorder()
            }
            mRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC) // 音频输入源
            mRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS) // 设置输出格式
            mRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            //保存的录制文件路径
            mFile = filePath
            // Only logs whether a file is already there; the recorder writes it after prepare.
            val rootDir = File(mFile)
            XLog.tag(TAG).e("创建文件的路径:$mFile")
            XLog.tag(TAG).e("文件创建成功:" + rootDir.exists())
            mRecorder!!.setOutputFile(mFile)
            mRecorder!!.prepare()
            mRecorder!!.start() // 开始录制
            startCountdown()
        } catch (e: Exception) {
            XLog.tag(TAG).e("preparestart异常,重新开始录音:$e")
            e.printStackTrace()
            // The recorder is released and the recording is not started.
            mRecorder!!.release()
            mRecorder = null
        }
    }

    /**
     * 结束录音
     */
    @Synchronized
    fun stopRecording() {
        // Timer and task are dropped, not kept, because a cancelled Timer or TimerTask cannot be
        // scheduled again; startCountdown builds fresh ones.
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        if (mTimerTask != null) {
            mTimerTask!!.cancel()
            mTimerTask = null
        }
        if (mRecorder != null) {
            try {
                mRecorder!!.setOnErrorListener(null)
                mRecorder!!.setOnInfoListener(null)
                mRecorder!!.setPreviewDisplay(null)
                // MediaRecorder.stop throws a RuntimeException when nothing usable was recorded,
                // as right after start; finally still frees the recorder.
                mRecorder!!.stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } finally {
                mRecorder!!.reset()
                mRecorder!!.release()
                mRecorder = null
            }
        }
    }

    /**
     * 录音完成
     */
    @Synchronized
    fun finishRecord() {
        // Makes a second call, such as a user stop after the timeout already finished, do nothing.
        if (mRecorder == null) return
        // Elapsed milliseconds. For example, 800 is below 1000, so the file is deleted and the
        // listener is not called.
        val lastTime = System.currentTimeMillis() - startTime
        stopRecording()
        if (lastTime < mMinSecond) { //录音时间过短
            XLog.tag(TAG).e("录音时间太短")
            mFile = filePath
            val file = File(mFile)
            file.delete()
            return
        }
        XLog.tag(TAG).e("录音完成的路径:$mFile")
        if (mRecorderListener != null) {
            // Whole seconds, truncated: 2500 ms gives 2.
            val duration = (lastTime / 1000).toInt()
            XLog.tag(TAG).e("$duration")
            mRecorderListener!!.onFinishedRecord(mFile,duration)
        }
    }

    /**
     * 取消录音
     */
    fun cancelRecord() {
        // Unlike finishRecord, deletes whatever length was recorded and tells no listener.
        stopRecording()
        //删除文件
        val file = File(mFile)
        file.delete()
    }

    fun setOnRecordListener(listener: RecorderHelperListener) {
        mRecorderListener = listener
    }
}

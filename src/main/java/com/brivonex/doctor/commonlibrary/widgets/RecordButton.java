/*
 * A press-and-hold voice recorder button: pressing starts a MediaRecorder writing an AAC file and
 * shows a centred dialog, sliding the finger above the button's top edge switches to a cancel
 * state, and releasing either reports the file or deletes it. A main-thread Handler is the hub for
 * all timing: delayed messages start a 10-second countdown at 50 s and force a finish at 60 s, a
 * Timer posts countdown ticks, and a sampler thread posts volume levels 0–5 that pick the dialog
 * icon. resetRecording tears everything down, and its dialog dismissal triggers dismissListener,
 * which runs resetRecording a second time.
 */
package com.brivonex.doctor.commonlibrary.widgets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.brivonex.doctor.commonlibrary.R;

import com.brivonex.utils.log.LogUtils;

import java.io.File;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class RecordButton extends AppCompatButton {
    /**
     * These codes lie outside 0–5, which the sampler thread uses as indexes into volumeIcons, and
     * differ from -1, which the handler ignores.
     */
    private static final int MSG_DISMISS = -100;
    private static final int MSG_START_COUNTDOWN = 50;
    private static final int MSG_COUNTDOWN_TICK = 51;
    private static final int TICK_INTERVAL_MS = 1000;
    private static final int MSG_AUTO_FINISH = 60;
    /**
     * 60 × 1000 = 60000 ms; the warning point is 60000 − 10000 = 50000 ms, so the countdown starts
     * 10 s before auto-finish, matching the initial countdown of 10.
     */
    private static final int MAX_RECORD_MS = 60 * TICK_INTERVAL_MS;
    private static final int WARN_RECORD_MS = MAX_RECORD_MS - 10 * TICK_INTERVAL_MS;
    //记录开始录音时间
    private static long recordStartTime;
    private OnFinishedRecordListener listener;
    private Dialog dialog;
    //文件路径
    private String filePath;
    private Handler handler;
    private MediaRecorder recorder;
    private ImageView stateImage;
    private TextView stateText;
    private TextView countdownText;
    private AmplitudeSamplerThread amplitudeThread;
    /**
     * 是否已经开始了发送倒计时
     */
    private boolean countdownStarted = false;
    /**
     * 倒计时计时器
     */
    public Timer timer;
    private TimerTask timerTask;
    private View dialogView;
    /**
     * Y of the latest touch in button coordinates; a negative value means the finger is above the
     * button's top edge, which is the cancel gesture. The sampler thread also reads it.
     */
    private float touchY;
    private boolean cancelled = false;
    /**
     * 发送倒计时剩余秒数
     */
    private int countdown = 10;
    private String logTag = "RecordButton";

    public RecordButton(Context context) {
        super(context);
        initHandler();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    /**
     * 获取文件路径
     */
    private String getFilePath() {
        // A name built from the current milliseconds gives each recording a new file in the app's
        // internal files directory; the .aac suffix matches the AAC_ADTS format set in
        // startRecorder.
        return getContext().getFilesDir() + "/voice_" + System.currentTimeMillis() + ".aac";
    }

    /**
     * 音量大小图标
     */
    private static int[] volumeIcons = new int[]{R.drawable.common_ic_volume_1, R.drawable.common_ic_volume_2, R.drawable
            .common_ic_volume_3, R.drawable.common_ic_volume_4, R.drawable.common_ic_volume_5, R.drawable
            .common_ic_volume_6};

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // A Handler built without a Looper binds to the thread constructing the view, so these UI
        // updates run there even when the timer or sampler thread posts the messages.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_DISMISS) {
                    resetRecording();
                } else if (msg.what == MSG_AUTO_FINISH) {
                    finishRecording();
                } else if (msg.what == MSG_START_COUNTDOWN) {
                    startCountdown();
                } else if (msg.what == MSG_COUNTDOWN_TICK) {
                    // While the finger is in the cancel zone the cancel hint is kept; the tick is
                    // still logged.
                    if (!cancelled) {
                        stateImage.setVisibility(GONE);
                        countdownText.setVisibility(VISIBLE);
                        stateText.setText("即将发送语音");
                        stateText.setTextColor(getResources().getColor(R.color.common_white));
                        countdownText.setText("" + countdown);
                    }
                    LogUtils.tag(logTag).log("开始" + countdown + "秒倒计时");
                } else if (msg.what != -1) {
                    stateImage.setImageResource(volumeIcons[msg.what]);
                }
            }
        };
    }

    /**
     * Duration is now minus recordStartTime. Under 1000 ms, the error is shown, the file is
     * deleted and the dialog is closed 500 ms later so the message can be read. Otherwise
     * resetRecording stops and releases the recorder before the listener gets the path.
     */
    private void finishRecording() {
        //检查时间是不否太短
        long end = System.currentTimeMillis();
        long lengthTime = end - recordStartTime;
        if (lengthTime < 1000) {
            LogUtils.tag(logTag).log("录音时间太短");
            if (handler != null) {
                handler.sendEmptyMessageDelayed(MSG_DISMISS, 500);
            }
            stateImage.setImageDrawable(getResources().getDrawable(R.drawable.common_icon_voice_error));
            stateText.setText("说话时间太短");
            new File(filePath).delete();
        } else {
            resetRecording();
            LogUtils.tag(logTag).log("录音完成的路径:" + filePath);
            if (listener != null) {
                // Integer division truncates, so 2999 ms reports 2 seconds; an auto-finish at
                // 60000 ms reports 60.
                int seconds = (int) (lengthTime / 1000);
                LogUtils.tag(logTag).log(seconds + "");
                listener.onRecordFinished(filePath, seconds);
            }
        }
    }

    /**
     * The start time is taken before the recorder is set up, so setup time counts toward the
     * length; a new dialog and view are inflated on every press.
     */
    private void showRecordDialog() {
        //获取录音起始时间
        recordStartTime = System.currentTimeMillis();
        dialog = new Dialog(getContext(), R.style.common_like_toast_dialog_style);
        dialogView = View.inflate(getContext(), R.layout.common_dialog_record, null);
        this.stateImage = dialogView.findViewById(R.id.rc_audio_state_image);
        stateText = dialogView.findViewById(R.id.rc_audio_state_text);
        countdownText = dialogView.findViewById(R.id.tv_countdown);
        stateImage.setVisibility(VISIBLE);
        stateImage.setImageResource(R.drawable.common_ic_volume_1);
        stateText.setVisibility(VISIBLE);
        stateText.setText("手指上滑,取消发送");
        stateText.setTextColor(getResources().getColor(R.color.common_white));
        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // A transparent window background leaves only the inflated layout visible; requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        //当dialog隐藏后初始化handler与相关控件和变量
        dialog.setOnDismissListener(dismissListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        startRecorder();
        dialog.show();
    }

    /**
     * Runs resetRecording whenever the dialog closes, including dismissals that resetRecording
     * starts itself; by then recorder is null, so that pass only clears state.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            resetRecording();
        }
    };

    /**
     * Triggered by MSG_START_COUNTDOWN at 50 s. The first tick comes 1 s later and shows 9, and
     * MSG_AUTO_FINISH at 60 s ends the recording near 0.
     */
    private void startCountdown() {
        if (handler != null) {
            countdownStarted = true;
            if (!cancelled) {
                stateImage.setVisibility(GONE);
                countdownText.setVisibility(VISIBLE);
                stateText.setText("即将发送语音");
                stateText.setTextColor(getResources().getColor(R.color.common_white));
            }
            // resetRecording nulls both timer and task, so each recording schedules a fresh pair.
            if (timer == null) {
                timer = new Timer();
            }
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Once resetRecording has nulled the field, a run already under way posts
                        // no further tick.
                        if (timerTask != null) {
                            countdown--;
                            handler.sendEmptyMessage(MSG_COUNTDOWN_TICK);
                        }
                    }
                };
            }
            if (timer != null && timerTask != null) {
                timer.schedule(timerTask, TICK_INTERVAL_MS, TICK_INTERVAL_MS);
            }
        }
    }

    /**
     * 开启录音机
     */
    private void startRecorder() {
        // MediaRecorder requires this order: source, format, encoder, output file, prepare, start.
        // A recorder left from a failed attempt is reset and reused rather than recreated.
        try {
            if (recorder != null) {
                recorder.reset();
            } else {
                recorder = new MediaRecorder();
            }
            //设置音频输入源
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置音频输出格式
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            //指定音频编码方式
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            //生成录音文件路径
            filePath = getFilePath();
            //录音文件
            File file = new File(filePath);
            LogUtils.tag(logTag).log("创建文件的路径:" + filePath);
            LogUtils.tag(logTag).log("文件创建成功:" + file.exists());
            //指定录音文件的存放位置
            recorder.setOutputFile(filePath);
            //准备录音
            recorder.prepare();
            //开始录音
            recorder.start();

            if (handler != null) {
                LogUtils.tag(logTag).log("发送倒计时与结束Handler");
                // Both delays count from the moment recording starts, and both are posted only
                // after start() succeeded.
                handler.sendEmptyMessageDelayed(MSG_START_COUNTDOWN, WARN_RECORD_MS);
                handler.sendEmptyMessageDelayed(MSG_AUTO_FINISH, MAX_RECORD_MS);
            }
        } catch (Exception e) {
            LogUtils.tag(logTag).log("preparestart异常,重新开始录音:" + e.toString());
            e.printStackTrace();
            // Resets the failed recorder and leaves it for resetRecording to release.
            recorder.reset();
            return;
        }
        // Sampling begins only after start() succeeded, since getMaxAmplitude needs a recording
        // recorder.
        amplitudeThread = new AmplitudeSamplerThread();
        amplitudeThread.start();
    }

    /**
     * 处理按下录音、上滑取消与松开结束
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // First the dialog is updated for any event from touchY (cancel state versus normal or
        // countdown display), then the action is handled. Returning true keeps the move and up
        // events coming to this view.
        int action = event.getAction();
        touchY = event.getY();
        // The dialog views stay null until the first showRecordDialog, so nothing is updated
        // before a press.
        if (this.stateText != null && stateImage != null && countdownText != null && touchY < 0) {
            cancelled = true;
            this.stateText.setText("松开手指，取消发送");
            this.setText("松开 取消");
            this.stateImage.setVisibility(VISIBLE);
            this.countdownText.setVisibility(GONE);
            this.stateText.setTextColor(getResources().getColor(R.color.common_c_ffc534));
            stateImage.setImageDrawable(getResources().getDrawable(R.drawable.common_ic_volume_cancel));
        } else if (this.stateText != null && stateImage != null && countdownText != null) {
            cancelled = false;
            if (countdownStarted) {
                this.stateText.setText("即将发送语音");
                this.setText("松开 结束");
                this.stateImage.setVisibility(GONE);
                this.countdownText.setVisibility(VISIBLE);
                this.countdownText.setText(countdown + "");
            } else {
                this.stateImage.setVisibility(VISIBLE);
                this.countdownText.setVisibility(GONE);
                this.stateText.setText("手指上滑，取消发送");
                this.setText("松开 结束");
            }
            this.stateText.setTextColor(getResources().getColor(R.color.common_white));
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.setText("松开 结束");
                showRecordDialog();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.setText("按住 说话");
                // ACTION_CANCEL is treated like a release. After MAX_RECORD_MS, MSG_AUTO_FINISH
                // has already finished the recording, so neither branch runs. At or below the top
                // edge the recording is kept; above it, it is cancelled.
                if (touchY >= 0 && System.currentTimeMillis() - recordStartTime <= MAX_RECORD_MS) {
                    LogUtils.tag(logTag).log("结束录音:");
                    finishRecording();
                } else if (touchY < 0 && System.currentTimeMillis() - recordStartTime <= MAX_RECORD_MS) {
                    cancelRecording();
                }
                break;
        }
        return true;
    }

    /**
     * 重置倒计时
     */
    private void resetRecording() {
        cancelled = false;
        countdownStarted = false;
        countdown = 10;
        if (amplitudeThread != null) {
            amplitudeThread.requestStop();
            amplitudeThread = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (recorder != null) {
            try {
                recorder.setOnErrorListener(null);
                recorder.setOnInfoListener(null);
                recorder.setPreviewDisplay(null);
                try {
                    // stop() can throw, for example when nothing was recorded; it is caught
                    // separately so reset and release still run.
                    recorder.stop();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                recorder.reset();
                recorder.release();
                recorder = null;
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                // Reached only when a recorder existed; the dismissal fires dismissListener, whose
                // second resetRecording finds recorder null and skips this block.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        }
    }

    /**
     * 删除录音文件并取消dialog
     */
    public void cancelRecording() {
        // The reset stops the recorder before the file at the latest filePath is deleted.
        resetRecording();
        //取消录音后,删除刚才的文件
        new File(filePath).delete();
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the file path and the length in truncated whole seconds.
     */
    public interface OnFinishedRecordListener {
        public void onRecordFinished(String audioPath, int recordTime);
    }

    /**
     * Loops with no pause while the recorder, handler and running flag all hold. The level is the
     * amplitude / 600 / 5 in integer steps, for example 9000 → 15 → 3 (fourth icon), or 20000 → 33
     * → 6, which is capped at 5. Each update is posted 200 ms late.
     */
    public class AmplitudeSamplerThread extends Thread {
        /**
         * Volatile so that requestStop, called on the main thread, is seen by the loop.
         */
        private volatile boolean running = true;

        private AmplitudeSamplerThread() {
        }

        public void requestStop() {
            running = false;
        }

        @Override
        public void run() {
            while (recorder != null && running && handler != null) {
                int x = 0;
                try {
                    // Any exception leaves x at 0, which sends no level update.
                    x = recorder.getMaxAmplitude();
                    x = x / 600;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Amplitudes under 600 give 0 and no update; in the cancel zone the cancel icon is
                // left in place.
                if (x != 0 && touchY >= 0) {
                    x = x / 5;
                    if (x == 0) {
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(0, 200);
                        }
                    } else if (x == 1) {
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(1, 200);
                        }
                    } else if (x == 2) {
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(2, 200);
                        }
                    } else if (x == 3) {
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(3, 200);
                        }
                    } else if (x == 4) {
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(4, 200);
                        }
                    } else {
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(5, 200);
                        }
                    }
                }
                if (handler != null) {
                    // Posted on every pass and ignored by the handler.
                    handler.sendEmptyMessage(-1);
                }
            }
        }
    }
}

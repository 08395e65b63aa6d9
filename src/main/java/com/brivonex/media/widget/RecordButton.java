/*
 * Turns a button into a hold-to-talk recorder. While the button is pressed it records microphone
 * audio to an AAC file and shows a centred dialog with a volume icon. On release it passes the
 * file path and the length in whole seconds to a listener. Every touch event first asks for
 * microphone permission: ACTION_DOWN builds the dialog and starts recording, and release either
 * finishes or cancels depending on the finger's y. A polling thread, a countdown Timer and delayed
 * messages all post to one Handler that drives the dialog; stopRecording clears all of this shared
 * state and dismisses the dialog.
 */
package com.brivonex.media.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import com.elvishew.xlog.XLog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.brivonex.commlib.utils.PermissionInterceptor;
import com.brivonex.media.R;
import com.brivonex.toast.comm.ToastUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class RecordButton extends AppCompatButton {

    public String TAG = "RecordButton";
    /**
     * Volume icon frames. handleMessage uses msg.what directly as the index, so the decibel thread
     * only posts 0 to 3.
     */
    public static int[] res = {R.mipmap.media_recorder_one, R.mipmap.media_recorder_two, R.mipmap.media_recorder_three, R.mipmap.media_recorder_four};
    /**
     * Static, so it is shared by every instance. It is set when recording starts and read on
     * release and in finishRecord to measure the elapsed time.
     */
    public static long startTime;
    public OnFinishedRecordListener finishedListener;
    /**
     * True while the finger is above the button's top edge. While it is true, countdown ticks
     * leave the cancel image in place.
     */
    public boolean mIsReadyCancel = false;
    /**
     * Starts at 10 and drops by one each second once the countdown begins at 50 s, so it reads 0
     * near the 60 s finish. stopRecording resets it to 10.
     */
    public int NUMBER_COUNTDOWN = 10;

    public Dialog recordDialog;
    public TextView mStateTV;
    public ImageView mStateIV;
    public TextView mTvCountDown;
    public ObtainDecibelThread mThread;
    public Handler mVolumeHandler;
    public Context mContext;
    public MediaRecorder mRecorder;
    public View view;
    /**
     * Latest touch y in the button's own coordinates, where a negative value means above the top
     * edge. The decibel thread reads it too.
     */
    public float y;
    public static final int MAX_INTERVAL_TIME = 60000;
    public static final int MIN_INTERVAL_TIME = 1000;
    /**
     * Set by each startRecording. cancelRecord and finishRecord rely on it pointing at the current
     * recording.
     */
    public String mFile;
    // 是否开始了 倒计时
    public boolean mIsStartCountdown = false;
    public Timer mTimer;
    public TimerTask mTimerTask;
    // 倒计时 变量  记录的时间是 何时开始
    public static final int START_COUNTDOWN_INTERVAL_TIME = 50000;

    // 倒计时  记录的是 每秒 执行
    public static final int COUNTDOWN_ING_INTERVAL_TIME = 1000;
    // 开始倒计时
    public static final int TIME_START_COUNTDOWN = 50;
    // 倒计时结束
    public static final int TIME_FINISH = 60;
    // 倒计时进行中
    public static final int TIME_COUNTDOWN_ING = 51;
    // 录音时间  太短了  还没有开始就结束了
    public static final int TIME_LESS = -100;

    public RecordButton(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    @SuppressLint("HandlerLeak")
    private void init() {
        // The no-argument Handler binds to the Looper of the thread that builds the view. Codes
        // 50, 51, 60 and -100 control the recording, 0 to 3 select an icon, and -1 does nothing.
        mVolumeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == TIME_LESS) {
                    // 录音时间太短
                    stopRecording();
                } else if (msg.what == TIME_FINISH) {
                    // 录音 完成
                    finishRecord();
                } else if (msg.what == TIME_START_COUNTDOWN) {
                    // 开始倒计时
                    startCountdown();
                } else if (msg.what == TIME_COUNTDOWN_ING) {
                    // 倒计时 进行中
                    if (!mIsReadyCancel) {
                        mStateIV.setVisibility(View.GONE);
                        mTvCountDown.setVisibility(View.VISIBLE);
                        mStateTV.setText("即将发送语音");
                        mStateTV.setTextColor(getResources().getColor(R.color.C_FFFFFF, null));
                        mTvCountDown.setText(NUMBER_COUNTDOWN + "");
                    }
                    XLog.tag(TAG).e("开始" + NUMBER_COUNTDOWN + "秒倒计时");
                } else {
                    // The decibel thread posts -1 on every loop pass. It carries no icon, so it
                    // must not reach the array lookup.
                    if (msg.what != -1) {
                        mStateIV.setImageResource(res[msg.what]);
                    }
                }
            }
        };
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        y = event.getY();
        // These dialog views stay null until the first ACTION_DOWN has built the dialog. The tip
        // is refreshed on every event, including ACTION_MOVE, which the permission callback below
        // ignores.
        if (mStateTV != null && mStateIV != null && mTvCountDown != null && y < 0) {
            mIsReadyCancel = true;
            mStateTV.setText("松开手指，取消发送");
            setText("松开 取消");
            mStateIV.setVisibility(View.VISIBLE);
            mTvCountDown.setVisibility(View.GONE);
            mStateTV.setTextColor(getResources().getColor(R.color.C_FFFFFF, null));
            mStateIV.setImageDrawable(getResources().getDrawable(R.mipmap.media_cancel_recorder, null));
        } else {
            if (mStateTV != null && mStateIV != null && mTvCountDown != null) {
                mIsReadyCancel = false;
                if (mIsStartCountdown) {
                    mStateTV.setText("即将发送语音");
                    setText("松开 结束");
                    mStateIV.setVisibility(View.GONE);
                    mTvCountDown.setVisibility(View.VISIBLE);
                    mTvCountDown.setText(NUMBER_COUNTDOWN + "");
                } else {
                    mStateIV.setVisibility(View.VISIBLE);
                    mTvCountDown.setVisibility(View.GONE);
                    mStateTV.setText("手指上滑，取消发送");
                    setText("松开 结束");
                }
                mStateTV.setTextColor(getResources().getColor(R.color.C_FFFFFF, null));
            }
        }
        // The permission request runs for every event and acts on the captured action only once
        // permission is granted. mContext must be a FragmentActivity, or the cast throws
        // ClassCastException.
        XXPermissions.with(((FragmentActivity) mContext))
                .permission(Manifest.permission.RECORD_AUDIO)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            // ACTION_MOVE reaches default, so only the tip updates above respond
                            // to sliding.
                            switch (action) {
                                case MotionEvent.ACTION_DOWN:
                                    setText("松开 结束");
                                    initDialogAndStartRecord();
                                    break;
                                case MotionEvent.ACTION_CANCEL:
                                case MotionEvent.ACTION_UP:
                                    setText("按住 说话");
                                    // Releasing at or below the top edge within 60 s sends the
                                    // recording. Past 60 s TIME_FINISH has already finished it,
                                    // and releasing above the top edge within 60 s discards it.
                                    if (y >= 0 && System.currentTimeMillis() - startTime <= MAX_INTERVAL_TIME) {
                                        XLog.tag(TAG).e("结束录音:");
                                        finishRecord();
                                    } else if (y < 0 && System.currentTimeMillis() - startTime <= MAX_INTERVAL_TIME) {
                                        cancelRecord();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            ToastUtils.show("请在设置中开启麦克风权限");
                        }
                    }
                });
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    private String getFilePath() {
        // Builds a unique name from the current milliseconds, giving files-dir/voice_<millis>.aac.
        return getContext().getFilesDir() + "/voice_" + System.currentTimeMillis() + ".aac";
    }

    /**
     * Each call builds a new dialog and rebinds the three view fields. startTime is taken before
     * the recorder starts.
     */
    public final void initDialogAndStartRecord() {
        startTime = System.currentTimeMillis();
        recordDialog = new Dialog(getContext(), R.style.media_recorder_dialog_style);
        view = View.inflate(getContext(), R.layout.media_audio_recorder_dialog, null);
        mStateIV = view.findViewById(R.id.iv_status_img);
        mStateTV = view.findViewById(R.id.tv_tip);
        mTvCountDown = view.findViewById(R.id.tv_count_down);

        mStateIV.setVisibility(View.VISIBLE);
        mStateIV.setImageResource(R.mipmap.media_recorder_one);
        mStateTV.setVisibility(View.VISIBLE);
        mStateTV.setText("手指上滑,取消发送");
        mStateTV.setTextColor(getResources().getColor(R.color.C_FFFFFF, null));

        recordDialog.setContentView(view, new LinearLayout.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT));
        Objects.requireNonNull(recordDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        // Any dismissal, including the back key, reaches stopRecording through onDismiss.
        recordDialog.setOnDismissListener(onDismiss);
        recordDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Recording starts before the dialog is shown.
        startRecording();
        recordDialog.show();
    }

    /**
     * Runs when TIME_START_COUNTDOWN arrives, 50 s after start. The flag makes onTouchEvent show
     * the number instead of the icon.
     */
    public final void startCountdown() {
        if (mVolumeHandler != null) {
            mIsStartCountdown = true;
            if (!mIsReadyCancel) {
                mStateIV.setVisibility(View.GONE);
                mTvCountDown.setVisibility(View.VISIBLE);
                mStateTV.setText("即将发送语音");
                mStateTV.setTextColor(getResources().getColor(R.color.C_FFFFFF, null));
            }
            //倒计时  每秒 统计
            if (mTimer == null) mTimer = new Timer();
            if (mTimerTask == null) {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // This runs on the Timer's own thread. It only decrements the counter and
                        // leaves the view update to the Handler.
                        if (mTimerTask != null) {
                            NUMBER_COUNTDOWN--;
                            mVolumeHandler.sendEmptyMessage(TIME_COUNTDOWN_ING);
                        }
                    }
                };
            }
            if (mTimer != null && mTimerTask != null) {
                // First tick after 1 s, then one every second. Ticks at 51 s, 52 s and so on show
                // 9, 8 and down to 0 near the 60 s TIME_FINISH message.
                mTimer.schedule(mTimerTask, COUNTDOWN_ING_INTERVAL_TIME, COUNTDOWN_ING_INTERVAL_TIME);
            }
        }
    }

    /**
     * Assigned in a field initializer, so it exists before any dialog is built.
     */
    public DialogInterface.OnDismissListener onDismiss =
            dialog -> stopRecording();

    /**
     * Polls the shared mRecorder until exit() clears running or the recorder is set to null.
     */
    public class ObtainDecibelThread extends Thread {
        public volatile boolean running = true;

        private ObtainDecibelThread() {}

        public void exit() {
            running = false;
        }

        @Override
        public void run() {
            while (running) {
                // Both running and mRecorder are checked again inside the loop, because
                // stopRecording can change them from the main thread at any time.
                if (mRecorder == null || !running || mVolumeHandler == null) {
                    break;
                }
                int volume = 0;
                try {
                    // getMaxAmplitude gives the peak since the last call, from 0 to 32767, and
                    // dividing by 600 scales it. For example, 4000 gives 6, and 6 / 3 selects icon
                    // 2. Any amplitude of 7200 or more gives 12 or more and falls to default, so
                    // no icon message is sent.
                    volume = mRecorder.getMaxAmplitude() / 600;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 按音量大小切换录音图标
                if (volume != 0 && y >= 0) {
                    switch (volume / 3) {
                        case 0:
                            if (mVolumeHandler != null) {
                                mVolumeHandler.sendEmptyMessageDelayed(0, 200);
                            }
                            break;
                        case 1:
                            if (mVolumeHandler != null) {
                                mVolumeHandler.sendEmptyMessageDelayed(1, 200);
                            }
                            break;
                        case 2:
                            if (mVolumeHandler != null) {
                                mVolumeHandler.sendEmptyMessageDelayed(2, 200);
                            }
                            break;
                        case 3:
                            if (mVolumeHandler != null) {
                                mVolumeHandler.sendEmptyMessageDelayed(3, 200);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // The loop has no pause of its own. Each pass posts this code, which handleMessage
                // ignores.
                if (mVolumeHandler != null) {
                    mVolumeHandler.sendEmptyMessage(-1);
                }
            }
        }
    }

    /**
     * Reached on release at or below the top edge within 60 s, and from the TIME_FINISH message.
     */
    public final void finishRecord() {
        long intervalTime = System.currentTimeMillis() - startTime;
        // Under 1000 ms the recorder keeps running for another 500 ms while the too-short tip
        // shows. TIME_LESS then calls stopRecording, which closes the dialog. The file is deleted
        // and the listener is not called.
        if (intervalTime < MIN_INTERVAL_TIME) {
            XLog.tag(TAG).e("录音时间太短");
            if (mVolumeHandler != null) {
                mVolumeHandler.sendEmptyMessageDelayed(TIME_LESS, 500);
            }
            mStateIV.setImageDrawable(getResources().getDrawable(R.mipmap.media_short_recorder, null));
            mStateTV.setText("说话时间太短");
            new File(mFile).delete();
            return;
        } else {
            // Stopping first means the file is finalised before its path goes to the listener.
            stopRecording();
            XLog.tag(TAG).e("录音完成的路径:" + mFile);
            if (finishedListener != null) {
                // Integer division truncates, so 5900 ms reports 5. This branch needs at least
                // 1000 ms, so the value is never below 1.
                int time = (int) (intervalTime / 1000);
                XLog.tag(TAG).e("" + time);
                finishedListener.onFinishedRecord(mFile, time);
            }
        }
    }

    /**
     * mFile must already be set by an earlier startRecording, because isEmpty is called on it
     * directly.
     */
    public void cancelRecord() {
        stopRecording();
        if (!mFile.isEmpty()) {
            new File(mFile).delete();
        }
    }

    public final void startRecording() {
        // A failure is retried only when an old recorder was reused. The retry builds a fresh
        // recorder after the release, so it cannot retry a second time.
        boolean reused = mRecorder != null;
        try {
            if (mRecorder != null) {
                mRecorder.reset();
            } else {
                mRecorder = new MediaRecorder();
            }
            // MediaRecorder requires this order: source, output format, encoder, output file,
            // prepare, then start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mFile = getFilePath();
            File file = new File(mFile);
            XLog.tag(TAG).e("创建文件的路径:" + mFile);
            XLog.tag(TAG).e("文件创建成功:" + file.exists());
            mRecorder.setOutputFile(mFile);
            mRecorder.prepare();
            mRecorder.start();
            if (mVolumeHandler != null) {
                XLog.tag(TAG).e("发送倒计时与结束Handler");
                // Queues the countdown start at 50 s and the automatic finish at 60 s.
                // stopRecording's removeCallbacksAndMessages cancels both.
                mVolumeHandler.sendEmptyMessageDelayed(TIME_START_COUNTDOWN, START_COUNTDOWN_INTERVAL_TIME);
                mVolumeHandler.sendEmptyMessageDelayed(TIME_FINISH, MAX_INTERVAL_TIME);
            }
        } catch (Exception e) {
            XLog.tag(TAG).e("preparestart异常,重新开始录音:" + e.toString());
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            if (reused) {
                startRecording();
            }
        }
        // The thread starts even after the exception path. If mRecorder is null there, its loop
        // ends at the first check.
        mThread = new ObtainDecibelThread();
        mThread.start();
    }

    /**
     * Every step checks for null before acting. A second call, such as from onDismiss after
     * finishRecord, finds the fields already cleared.
     */
    public final void stopRecording() {
        mIsReadyCancel = false;
        mIsStartCountdown = false;
        NUMBER_COUNTDOWN = 10;
        if (mThread != null) {
            mThread.exit();
            mThread = null;
        }
        if (mVolumeHandler != null) {
            // A null token removes every pending message, including delayed countdown, finish and
            // TIME_LESS messages.
            mVolumeHandler.removeCallbacksAndMessages(null);
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mRecorder != null) {
            try {
                mRecorder.setOnErrorListener(null);
                mRecorder.setOnInfoListener(null);
                mRecorder.setPreviewDisplay(null);
                // If stop throws RuntimeException, the following calls are skipped and mRecorder
                // keeps its reference. The next startRecording then resets and reuses it.
                mRecorder.stop();
                mRecorder.reset();
                mRecorder.release();
                mRecorder = null;
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                // The dialog is only dismissed inside the recorder branch. Dismissing it fires
                // onDismiss, which calls stopRecording again.
                if (recordDialog != null && recordDialog.isShowing()) {
                    recordDialog.dismiss();
                    recordDialog = null;
                }
            }
        }
    }

    /**
     * Receives the output file path and the recorded length in whole seconds.
     */
    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }

    /**
     * Only one listener is kept, and a later call replaces it. With null, finishRecord skips the
     * callback.
     */
    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        finishedListener = listener;
    }
}

/*
 * Detects foreground/background switches from activity lifecycle callbacks by counting started
 * activities that have not yet stopped. Configuration-change restarts are skipped so they don't
 * change the count. The moments of each switch are written as epoch-millisecond strings under
 * "fore_ground_time" and "back_ground_time". Pause-to-resume or pause-to-stop gaps longer than one
 * second are added into appUseReduceTime. Callbacks must arrive in the platform order of started,
 * resumed, paused, stopped, because each one reads flags the previous one set. All state is public
 * and mutable, and lastCheckTime is static, so it is shared across instances.
 */
package com.brivonex.doctor.commonlibrary.statistics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 监听foreground和background，判定依据为：If all activities of your app have called onStopped() without calling onResumed().
 * 注意：竖屏切横屏，横屏转竖屏会执行onActivityStarted，onActivityResumed等回调，不过onActivityStarted和onActivityStopped执行时foreGroundActivityCount未发生变化
 */
public class ActivityLifeCycle implements Application.ActivityLifecycleCallbacks{
    /**
     * Count of activities started and not yet stopped; 0 means the app is in the background.
     */
    public int foregroundActivityCount = 0;
    /**
     * Set when an activity stops because of a configuration change, so the matching restart skips
     * the increment. For example, at count 1 a rotation stops without a decrement and the restart
     * clears the flag without an increment, leaving the count at 1.
     */
    public boolean isChangingConfigActivity = false;//标记位
    public boolean willSwitchToForeground = false;
    public boolean isForegroundNow = false;
    public long appUseReduceTime = 0L;
    /**
     * Static, unlike the other fields, so every instance reads and writes the same value.
     */
    public static long lastCheckTime = 0L; // 用户最后一次活跃时间
    public long appStartTime = 0L;
    public long toBackgroundTime = 0L;
    public long toForegroundTime = 0L;
    public long runTimeThisDay = 0L;


    public ActivityLifeCycle() {
        super();
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    /**
     * 处于前台时更新当日运行时长，否则标记即将切换到前台
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // A start while the count is 0, or before foreground has been confirmed, marks a pending
        // switch. Otherwise the app is already in front, and runTimeThisDay is refreshed from
        // appStartTime.
        if (0 == foregroundActivityCount || !isForegroundNow) {
            willSwitchToForeground = true;
        } else {
            runTimeThisDay = System.currentTimeMillis() - appStartTime;
            //非第一次启动，更新最后活跃时间
            lastCheckTime =  System.currentTimeMillis();
        }
        // Reset only when switching to foreground, so runTimeThisDay measures from when the app
        // came to the foreground.
        if (willSwitchToForeground) {
            // Because willSwitchToForeground stays true until a resume confirms it, several starts
            // before that resume each move appStartTime forward.
            appStartTime = System.currentTimeMillis();
        }
        if (isChangingConfigActivity) {
            isChangingConfigActivity = false;
        } else {
            foregroundActivityCount++;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        lastCheckTime = System.currentTimeMillis();
        addAppUseReduceTimeIfNeeded(activity);
        // Foreground is confirmed only while the screen is interactive. A resume with the screen
        // off leaves willSwitchToForeground set, so a later resume can finish the switch.
        if (willSwitchToForeground && isInteractive(activity)) {
            isForegroundNow = true;
            if(StringUtils.isNotEmpty(BrivoNexConfig.getString("fore_ground_time")) &&
                    StringUtils.isNotEmpty(BrivoNexConfig.getString("back_ground_time"))){
                DataUtil.INSTANCE.getBoolean("HAS_PRIVACY_RIGHT", Boolean.FALSE);
            }
            toForegroundTime = System.currentTimeMillis();
            BrivoNexConfig.setSPValue("fore_ground_time", toForegroundTime+"");//记录前台时间
        }
        // The pending flag is cleared only once foreground is confirmed, never on an unconfirmed
        // resume.
        if (isForegroundNow) {
            willSwitchToForeground = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Remembered so the next resume or stop of the same instance can measure how long it sat
        // paused.
        lastPausedActivityName = getActivityName(activity);
        lastPausedActivityHashCode = activity.hashCode();
        lastPausedTime = System.currentTimeMillis();
    }

    /**
     * app进入background的依据：所有Activity都已执行stop
     */
    @Override
    public void onActivityStopped(Activity activity) {
        // Runs before the configuration-change check, so a paused gap is still counted when the
        // stop comes from rotation.
        addAppUseReduceTimeIfNeeded(activity);
        //如果手机配置变化，会开-关两个Activity，利用这点来标记
        if (activity.isChangingConfigurations()) {
            isChangingConfigActivity = true;
            return;
        }
        foregroundActivityCount--;
        if (0 == foregroundActivityCount) {
            isForegroundNow = false;
            toBackgroundTime = System.currentTimeMillis();
            BrivoNexConfig.setSPValue("back_ground_time", toBackgroundTime+"");//记录后台时间
            // If the app came to the front before today's midnight, only time since midnight
            // counts. For example, front at 23:30 and back at 00:20 gives 20 minutes, not 50.
            if (getTodayStartTime() > appStartTime) {
                runTimeThisDay = System.currentTimeMillis() - getTodayStartTime();
            } else {
                runTimeThisDay = System.currentTimeMillis() - appStartTime;
            }
            lastCheckTime =  System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    // ==========================================
    // 统计 App 中用户的前后台时长
    public int lastPausedActivityHashCode;
    public String lastPausedActivityName;
    public long lastPausedTime;

    /**
     * Credits the time since onActivityPaused only when the same class and hashCode come back, and
     * only if the gap exceeds 1000 ms. For example, a pause at t=10,000 and a resume at t=13,500
     * adds 3,500, while an 800 ms gap adds nothing.
     */
    public final void addAppUseReduceTimeIfNeeded(Activity activity) {
        if (getActivityName(activity).equals(lastPausedActivityName)
                && activity.hashCode() == lastPausedActivityHashCode) {
            long currentTime = System.currentTimeMillis();
            long foreGroundTimeLen = currentTime - lastPausedTime;
            if (foreGroundTimeLen > 1 * 1000) {
                appUseReduceTime += foreGroundTimeLen;
            }
        }
        // Cleared on every call, so each pause is counted at most once, by whichever callback
        // comes first.
        lastPausedActivityHashCode = -1;
        lastPausedActivityName = null;
        lastPausedTime = 0;
    }

    /**
     * 当前是否在屏幕亮状态
     */
    public final boolean isInteractive(Context context) {
        // Uses the screen's interactive state from PowerManager; it is true while the device is
        // awake for the user.
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
    }

    /**
     * 获取 Activity 的名字
     */
    public final String getActivityName(Activity activity) {
        return activity.getClass().getCanonicalName();
    }

    /**
     * Returns today's local midnight in epoch milliseconds.
     */
    public final long getTodayStartTime() {
        //取时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long timeInMillis = calendar.getTimeInMillis();
        // The Calendar keeps the current millisecond field, so truncating to whole seconds zeroes
        // it. For example, 00:00:00.432 becomes 00:00:00.000.
        timeInMillis = (timeInMillis / 1000) * 1000;
        return timeInMillis;
    }

}

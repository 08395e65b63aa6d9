/*
 * Advances a wheel fling by one step per run. The first run clamps the start velocity to ±2000.
 * Each later step moves the wheel's scroll offset by velocity/100 pixels, lowers the speed by 20
 * and posts message 1000 to the wheel's handler. At a speed of 20 or less it cancels the wheel's
 * future task and posts 2000 instead. Non-looping wheels are held at either end.
 */
package com.brivonex.doctor.commonlibrary.widgets.dataPickView;

import java.util.TimerTask;

/**
 * TimerTask with a given velocity
 * 滚轮惯性
 */

public final class InertiaTimerTask extends TimerTask {

    private final float FIRST_VELOCITY_Y_LIMIT = 2000;
    private final float VALUE_OF_SENSITIVE = 20;
    private final float VELOCITY_CHANGE_RATE = 100f;
    private final float VELOCITY_REDUCE = 40f;

    public final WheelView mWheelView;
    public final float mFirstVelocityY;
    public float mCurrentVelocityY ;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        mWheelView = wheelView;
        mFirstVelocityY = velocityY;
        // MAX_VALUE marks that the start velocity has not been clamped yet.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {

    if (mCurrentVelocityY == Integer.MAX_VALUE) {
        //首次运行时，将速度限制在±2000以内
        if (Math.abs(mFirstVelocityY) > FIRST_VELOCITY_Y_LIMIT) {
            //根据手指在Y轴方向滑动的速度判断
            mCurrentVelocityY = mFirstVelocityY > 0 ? FIRST_VELOCITY_Y_LIMIT : -FIRST_VELOCITY_Y_LIMIT;
        } else {
            mCurrentVelocityY = mFirstVelocityY;
        }
    }

    if (Math.abs(mCurrentVelocityY) >= 0 && Math.abs(mCurrentVelocityY) <= VALUE_OF_SENSITIVE) {
        mWheelView.cancelFuture();
        mWheelView.getHandler().sendEmptyMessage(2000);
        return;
    }

    //根据滑动速度计算滚动距离
    int dy = (int) (mCurrentVelocityY / VELOCITY_CHANGE_RATE);
    mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);

    //非循环时防止滚动越界
    if (!mWheelView.isLoop()) {
        float k = mWheelView.getItemHeight();      //item height
        float top = -mWheelView.getInitPosition() * k;                    //first item top offset
        float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * k; //last item top offset

        //超过了限制，就自己加个修正减速度的dv
        double td = 0.25 * k;
        // Near an end, the limit becomes the offset from before this step, so an outward step is
        // undone: with 40px items, initPosition 2 and speed 500, an offset of -70 becomes -75 and
        // is reset to -70.
        if (mWheelView.getTotalScrollY() - td < top) {
            top = mWheelView.getTotalScrollY() + dy;
        } else if (mWheelView.getTotalScrollY() + td > bottom){
            bottom = mWheelView.getTotalScrollY() + dy;
        }

        //防止回弹过度
        if (mWheelView.getTotalScrollY() <= top) {

            // A speed of 40 decays to 20 this run, so the next run stops the fling.
            mCurrentVelocityY = VELOCITY_REDUCE;
            mWheelView.setTotalScrollY((int) top);

        } else if (mWheelView.getTotalScrollY() >= bottom) {

            mWheelView.setTotalScrollY((int) bottom);
            mCurrentVelocityY = -VELOCITY_REDUCE;
        }
    }

    //速度逐步衰减
    if (mCurrentVelocityY < 0) {
        mCurrentVelocityY += VALUE_OF_SENSITIVE;

    } else{
        mCurrentVelocityY -= VALUE_OF_SENSITIVE;
    }

    //刷新UI
    mWheelView.getHandler().sendEmptyMessage(1000);
}
}

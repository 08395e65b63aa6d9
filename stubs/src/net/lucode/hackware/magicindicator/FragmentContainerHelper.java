// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// moves the indicators to a selected page without a ViewPager (animated over the duration).
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex;
    private int mDuration = 150;
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator... magicIndicators) {
        mMagicIndicators.addAll(Arrays.asList(magicIndicators));
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) return;
        if (mScrollAnimator != null) mScrollAnimator.cancel();
        final int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        // No scroll state change is ever sent from here. MagicIndicator reports
        // SCROLL_STATE_SETTLING when a smooth move starts and SCROLL_STATE_IDLE when it ends or on
        // a jump; this stub reports neither.
        for (MagicIndicator indicator : mMagicIndicators) indicator.onPageSelected(selectedIndex);
        if (!smooth) {
            scrollTo(selectedIndex);
            return;
        }
        // The animation always starts from the last selected index. MagicIndicator starts from the
        // running animator's current value when a move is cut short, so the indicator does not
        // jump back first.
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.setDuration(mDuration);
        mScrollAnimator.setInterpolator(mInterpolator);
        mScrollAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int position = (int) Math.floor(value);
            float offset = value - position;
            for (MagicIndicator indicator : mMagicIndicators) indicator.onPageScrolled(position, offset, 0);
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scrollTo(selectedIndex);
            }
        });
        mScrollAnimator.start();
    }

    private void scrollTo(int index) {
        for (MagicIndicator indicator : mMagicIndicators) indicator.onPageScrolled(index, 0f, 0);
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }
}

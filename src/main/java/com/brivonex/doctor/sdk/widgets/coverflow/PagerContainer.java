package com.brivonex.doctor.sdk.widgets.coverflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class PagerContainer extends FrameLayout implements
		ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	public boolean scrolling = false;
	private Point center = new Point();
	private Point touchDown = new Point();
	private Point lastPosition = new Point();

	public PagerContainer(Context context) {
		super(context);
		setupContainer();
	}

	public PagerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupContainer();
	}

	public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupContainer();
	}

	private void setupContainer() {
		// Disable clipping of children so non-selected pages are visible
		setClipChildren(false);

		// Children are drawn in software rather than through hardware acceleration.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	public ViewPager getViewPager() {
		return this.viewPager;
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public void onFinishInflate() {
		try {
			// If there is no child, getChildAt returns null and the next call fails. If the first
			// child is not a ViewPager, the cast fails. Either way the failure is rethrown as the
			// IllegalStateException below.
			viewPager = (ViewPager) getChildAt(0);
			viewPager.addOnPageChangeListener(this);
		} catch (Exception e) {
			throw new IllegalStateException(
					"The root child of PagerContainer must be a ViewPager");
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Any state other than idle (0) counts as scrolling, so both dragging and settling set the
		// flag.
		scrolling = (state != 0);

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Redraw only during a scroll, so pages drawn outside the pager's bounds keep pace with
		// it.
		if (scrolling) {
			invalidate();
		}

	}

	@Override
	public void onPageSelected(int position) {
		NBSActionInstrumentation.onPageSelectedEnter(position, this);
		NBSActionInstrumentation.onPageSelectedExit();
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		Log.d("@@@", "w:" + w + "\n" + "h: " + h);
		// For example, a 720x400 container gives a center of (360, 200).
		center.x = w / 2;
		center.y = h / 2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// We capture any touches and pass them on to the view pager
		// But raw touches in the container lead to bad coordinates
		// When sending those touches to the viewPager
		// So, we fix this by editing all touches to transform their x and y to
		// the
		// viewPager's coordinate system.

		// For x, we offset based on the container's center in relation to the
		// x recorded at the last ACTION_DOWN. The center point is updated in
		// onSizeChanged
		// You can think of this like mapping the point to the center and then
		// subtracting x from the center point

		// There is a similar procedure for y

		// Based on the above will transform touches and send them to the view
		// pager

		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			touchDown.x = (int) ev.getX();
			touchDown.y = (int) ev.getY();
		}
		// Every event gets the same offset, taken from the last ACTION_DOWN. With a down at (100,
		// 50) and a center of (360, 200), the offset is (260, 150), so the down lands on the
		// center. Later moves keep their distance from it.
		ev.offsetLocation(center.x - touchDown.x, center.y - touchDown.y);
		return viewPager.dispatchTouchEvent(ev);
	}
}

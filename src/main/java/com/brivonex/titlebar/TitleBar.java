/*
 * Builds a title bar from four views created by the global initializer. The three text views get
 * the same padding and are layered in a FrameLayout: title centred, left view at start, right view
 * at end, with the line along the bottom. The initializer is read once per constructor, so
 * changing it affects only bars created afterwards. Clicks on the three text views go to onClick,
 * which dispatches to the listener. Without a listener, only the left view reacts, by calling the
 * activity's onBackPressed.
 */
package com.brivonex.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivonex.titlebar.initializer.ITitleBarInitializer;
import com.brivonex.titlebar.initializer.LightBarInitializer;

/**
 * Title bar: a left view (back icon, optional text), a centred title, a right view and a thin
 * bottom line. The look of each part comes from the default initializer the app sets at start
 * (TitleBar.setDefaultInitializer). Clicks go to the OnTitleBarListener; a click on the left view
 * with no listener set finishes the hosting activity.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /**
     * Shared by every TitleBar in the process. It stays null until setDefaultInitializer runs or
     * the first constructor fills in the default.
     */
    private static ITitleBarInitializer sGlobalInitializer;

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;

    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A bar built before setDefaultInitializer installs LightBarInitializer. That default then
        // stays for later bars too, until setDefaultInitializer replaces it.
        if (sGlobalInitializer == null) {
            sGlobalInitializer = new LightBarInitializer();
        }
        ITitleBarInitializer initializer = sGlobalInitializer;
        mLeftView = initializer.getLeftView(context);
        mTitleView = initializer.getTitleView(context);
        mRightView = initializer.getRightView(context);
        mLineView = initializer.getLineView(context);

        int horizontal = initializer.getHorizontalPadding(context);
        int vertical = initializer.getVerticalPadding(context);
        mLeftView.setPadding(horizontal, vertical, horizontal, vertical);
        mTitleView.setPadding(horizontal, vertical, horizontal, vertical);
        mRightView.setPadding(horizontal, vertical, horizontal, vertical);

        Drawable backIcon = initializer.getBackIcon(context);
        if (backIcon != null) {
            setLeftIcon(backIcon);
        }
        Drawable background = initializer.getBackgroundDrawable(context);
        // A background already set keeps priority, for example one applied from XML attributes by
        // the super constructor. The initializer's background only fills in when there is none.
        if (background != null && getBackground() == null) {
            setBackground(background);
        }

        // The title is added first. Where they overlap, the left and right views are drawn over it
        // and receive touches before it.
        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
        addView(mLeftView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        addView(mRightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        // The line is exactly 1 pixel high, not 1 dp, and spans the full width.
        addView(mLineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    /** The initializer used by every TitleBar created after this call. */
    public static void setDefaultInitializer(ITitleBarInitializer initializer) {
        sGlobalInitializer = initializer;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, only the left view reacts, and only when the context is an Activity.
        // For example, a bar inflated with a wrapped context does nothing on a back click.
        if (mListener == null) {
            if (v == mLeftView && getContext() instanceof android.app.Activity) {
                ((android.app.Activity) getContext()).onBackPressed();
            }
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public void setTitle(int id) {
        setTitle(getResources().getString(id));
    }

    public void setTitle(CharSequence text) {
        mTitleView.setText(text);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
    }

    public CharSequence getLeftTitle() {
        return mLeftView.getText();
    }

    public void setRightTitle(int id) {
        setRightTitle(getResources().getString(id));
    }

    public void setRightTitle(CharSequence text) {
        mRightView.setText(text);
    }

    public CharSequence getRightTitle() {
        return mRightView.getText();
    }

    public void setRightColor(int color) {
        mRightView.setTextColor(color);
    }

    /**
     * Id 0 clears the icon instead of looking up a resource.
     */
    public void setLeftIcon(int id) {
        setLeftIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public void setLeftIcon(Drawable drawable) {
        // Relative placement puts the icon at the start side, which is the right in RTL layouts.
        // Any earlier compound drawables on the left view are replaced.
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setRightIcon(int id) {
        setRightIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public void setRightIcon(Drawable drawable) {
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    /** An icon drawn after the title text. */
    public void setTitleRightIcon(int id) {
        setTitleRightIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public void setTitleRightIcon(Drawable drawable) {
        mTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setLineVisible(boolean visible) {
        // Hidden as INVISIBLE rather than GONE, so the line keeps its place in layout.
        mLineView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    public View getLineView() {
        return mLineView;
    }
}

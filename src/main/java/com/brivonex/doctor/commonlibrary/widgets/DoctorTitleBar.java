/*
 * Builds a shared title bar by inflating a fixed layout into this LinearLayout and taking its
 * title, left and right image and text views, dot images and about icon from it. The constructor
 * reads the XML attributes for title, colors, size, side texts and shadow into fields first, then
 * init applies them to the inflated views. A click on the left icon goes to the registered
 * OnTitleClickListener's onClickLeft. The getters expose the inner views so screens can change
 * them further.
 */
package com.brivonex.doctor.commonlibrary.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.sdk.utils.StringUtils;

/**
 * 标题栏统一控件
 */

public class DoctorTitleBar extends LinearLayout {

    public ImageView common_left_iv;
    public ImageView common_right_iv;
    public TextView common_tilte_text;
    public TextView common_left_tv;
    public TextView common_right_tv;
    public View mRootView;
    public RelativeLayout common_top_layout;
    public ImageView commonRightTvPoint;
    public ImageView commonRightIvPoint;
    public ImageView mIvAbout;
    /**
     * Overwritten in the constructor by the title attribute, which can be null when that attribute
     * is not given.
     */
    public String title = "";
    public int bg_color = Color.WHITE;
    public int title_color;
    /**
     * Holds pixels once the constructor has run, not the sp value of DEFAULT_SIZE.
     */
    public float title_size = DEFAULT_SIZE;
    public String left_text;
    public String right_text;
    public Context mContext;
    /**
     * DEFAULT_SIZE is in sp and is only converted to pixels in the constructor.
     */
    public static final float DEFAULT_SIZE = 18;
    public static final int DEFAULT_COLOR = Color.parseColor("#ffffff");
    /**
     * Set through setOnTitleClickListener; it may be null, so the click handler checks it before
     * calling.
     */
    public OnTitleClickListener mOnTitleClickListener;
    public boolean hide_shadow;

    public DoctorTitleBar(Context context) {
        this(context, null);
    }

    public DoctorTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoctorTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be read before init, because init uses these fields when it fills the inflated
        // views.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoctorTitleBar, defStyleAttr, 0);
        title = typedArray.getString(R.styleable.DoctorTitleBar_title);
        bg_color = typedArray.getColor(R.styleable.DoctorTitleBar_bg_color, DEFAULT_COLOR);
        title_color = typedArray.getColor(R.styleable.DoctorTitleBar_title_color, Color.parseColor("#2D2D2D"));
        // getDimension returns pixels when the attribute is given; without it, 18 sp is converted
        // to pixels, so setTextSize always receives pixels.
        title_size = typedArray.getDimension(R.styleable.DoctorTitleBar_title_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_SIZE, context.getResources().getDisplayMetrics()));
        left_text = typedArray.getString(R.styleable.DoctorTitleBar_left_text);
        right_text = typedArray.getString(R.styleable.DoctorTitleBar_right_text);
        hide_shadow = typedArray.getBoolean(R.styleable.DoctorTitleBar_hide_shadow, false);
        // The attribute values have already been copied into fields, so the array can be released
        // here.
        typedArray.recycle();
        init(context);
    }

    public final void init(Context context) {
        mContext = context;
        // Passing this as the parent attaches the inflated layout to the bar, so mRootView is the
        // bar itself and the lookups search its new children.
        mRootView = View.inflate(context, R.layout.common_top_layout, this);
        common_tilte_text = mRootView.findViewById(R.id.common_tilte_text);
        common_left_iv = mRootView.findViewById(R.id.common_iv_left);
        common_left_tv = mRootView.findViewById(R.id.common_tv_left);
        common_right_iv = mRootView.findViewById(R.id.common_iv_right);
        common_right_tv = mRootView.findViewById(R.id.common_tv_right);
        common_top_layout = mRootView.findViewById(R.id.common_top_layout);
        commonRightTvPoint = mRootView.findViewById(R.id.imageViewTvRightPoint);
        commonRightIvPoint = mRootView.findViewById(R.id.imageViewIvRightPoint);
        mIvAbout = mRootView.findViewById(R.id.iv_about);
        // Only the left icon gets a click handler here; it reaches the listener through
        // onClickLeft.
        common_left_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnTitleClickListener != null) mOnTitleClickListener.onClickLeft();
            }
        });
        common_tilte_text.setText(title);
        // Each side text is set and shown only when non-empty; otherwise that view keeps the
        // visibility it has in the layout.
        if (StringUtils.isNotEmpty(left_text)) {
            common_left_tv.setText(left_text);
            common_left_tv.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotEmpty(right_text)) {
            common_right_tv.setText(right_text);
            common_right_tv.setVisibility(View.VISIBLE);
        }
        // The size is already in pixels, so it is applied with the pixel unit to avoid a second sp
        // scaling.
        common_tilte_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, title_size);
        common_tilte_text.setTextColor(title_color);
        common_top_layout.setBackgroundColor(bg_color);

        // A rectangle outline the size of the bar lets the 1 dp elevation cast a shadow along its
        // edges.
        if (!hide_shadow) {
            setElevation(dpToPx(mContext, 1));
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRect(0, 0, view.getWidth(), view.getHeight());
                }
            });
        }
    }

    public void setLeftIvGone(Boolean isGone) {
        // The Boolean is unboxed, so passing null throws a NullPointerException.
        common_left_iv.setVisibility(isGone ? GONE : VISIBLE);
    }

    /**
     * Sets the same view as setCommonTilteText; neither updates the title field.
     */
    public void setTitle(String title){
        common_tilte_text.setText(title);
    }

    public void setIvAboutGone(Boolean isGone) {
        mIvAbout.setVisibility(isGone ? GONE : VISIBLE);
    }

    public void setCommonTilteText(String commonTilteText) {
        common_tilte_text.setText(commonTilteText);
    }

    public void setCommonLeftText(String commonLeftText) {
        common_left_tv.setText(commonLeftText);
    }

    public void setCommonRightText(String commonRightText) {
        common_right_tv.setText(commonRightText);
    }

    public void setCommonLeftIv(int commonLeftIv) {
        common_left_iv.setImageResource(commonLeftIv);
    }

    public void setCommonRightIv(int commonRightIv) {
        common_right_iv.setImageResource(commonRightIv);
    }

    /**
     * The cast truncates: at a density of 2.75, 1 dp gives 2.75 and returns 2 px.
     */
    public int dpToPx(Context context, int dp) {
        Resources r = context.getResources();
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }

    /**
     * 获取到TitleBar
     */
    public RelativeLayout getCommonLayout() {
        // Returns the same view as getTopLayout.
        return common_top_layout;
    }

    public ImageView getCommonLeftIv() {
        return common_left_iv;
    }

    public TextView getCommonLeftTv() {
        return common_left_tv;
    }

    public ImageView getCommonRightIv() {
        return common_right_iv;
    }

    public ImageView getCommonRightIvPoint() {
        return commonRightIvPoint;
    }

    public TextView getCommonRightTv() {
        return common_right_tv;
    }

    public ImageView getCommonRightTvPoint() {
        return commonRightTvPoint;
    }

    public TextView getCommon_tilte_text() {
        return common_tilte_text;
    }

    public ImageView getIvAbout() {
        return mIvAbout;
    }

    public OnTitleClickListener getOnTitleClickListener() {
        return mOnTitleClickListener;
    }

    public RelativeLayout getTopLayout() {
        return common_top_layout;
    }

    public void setCommonRightIvPoint(ImageView commonRightIvPoint) {
        // Replaces only the field; the view inside the inflated layout stays as it is, but later
        // getter calls return the new object.
        this.commonRightIvPoint = commonRightIvPoint;
    }

    public void setCommonRightTvPoint(ImageView commonRightTvPoint) {
        this.commonRightTvPoint = commonRightTvPoint;
    }

    public void setIvAbout(ImageView ivAbout) {
        mIvAbout = ivAbout;
    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        mOnTitleClickListener = onTitleClickListener;
    }

    /**
     * Implementers handle the left icon through onClickLeft; onClick(View) is declared for other
     * click targets.
     */
    public interface OnTitleClickListener {
        void onClickLeft();
        void onClick(View v);
    }
}

/*
 * Shows one of four check states as a left compound drawable: checked and unchecked, which are
 * clickable, and two locked variants of them. The starting state and the four drawable ids come
 * from XML attributes. A click swaps checked and unchecked, redraws, and passes the new checked
 * flag to the listener. Locked states ignore clicks and setCheck, while setCheckDisabled stores
 * any state without notifying.
 */
package com.brivonex.doctor.commonlibrary.widgets.check;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.brivonex.doctor.commonlibrary.R;

public class CheckTextView extends AppCompatTextView {
    /**
     * 不可更改状态
     */
    public static final int NO_CHECK_STATE_DISABLED = 0;
    /**
     * 不可点击，已勾选
     */
    public static final int CHECK_STATE_DISABLED = 1;
    /**
     * 正常未勾选
     */
    public static final int CHECK_STATE_UNCHECKED = 2;
    /**
     * 正常勾选
     */
    public static final int CHECK_STATE_CHECKED = 3;

    public Context mContext;
    /**
     * Drawable resource ids, one per state; 0 when the attribute is absent, and the current
     * state's id must be nonzero whenever the drawable is redrawn.
     */
    public int disable_check_bkg_id;
    public int disable_no_check_bkg_id;
    public int check_bkg_id;
    public int uncheck_bkg_id;
    /**
     * Holds one of the four state constants, though setCheckDisabled stores whatever int it is
     * given.
     */
    public int checkState;
    public OnCheckStateChangedListener listener;

    public CheckTextView(Context context) {
        this(context, null);
    }

    public CheckTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CheckTextView);
        // Defaults to unchecked when the attribute is absent; the drawable for the initial state is
        // applied below when its id is set.
        this.checkState = typedArray.getInteger(R.styleable.CheckTextView_checkState, CHECK_STATE_UNCHECKED);
        this.disable_check_bkg_id = typedArray.getResourceId(R.styleable.CheckTextView_disable_check_bkg_id, 0);
        this.disable_no_check_bkg_id = typedArray.getResourceId(R.styleable.CheckTextView_disable_no_check_bkg_id, 0);
        this.check_bkg_id = typedArray.getResourceId(R.styleable.CheckTextView_check_bkg_id, 0);
        this.uncheck_bkg_id = typedArray.getResourceId(R.styleable.CheckTextView_uncheck_bkg_id, 0);
        typedArray.recycle();

        // Uses the same mapping as setBkgByCheckState, where any value other than 0, 1 or 2 counts
        // as checked, so that a missing id skips the first draw rather than loading resource 0.
        int initialBkgId = checkState == CHECK_STATE_DISABLED ? disable_check_bkg_id
                : checkState == NO_CHECK_STATE_DISABLED ? disable_no_check_bkg_id
                : checkState == CHECK_STATE_UNCHECKED ? uncheck_bkg_id : check_bkg_id;
        if (initialBkgId != 0) {
            // false keeps construction silent; no listener can have been set yet.
            setBkgByCheckState(false);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState();
            }
        });

    }

    /**
     * Toggles only from unchecked or checked; in either locked state it neither redraws nor
     * notifies.
     */
    public final void changeState() {
        if (checkState != CHECK_STATE_DISABLED && checkState != NO_CHECK_STATE_DISABLED) {
            if (checkState == CHECK_STATE_UNCHECKED) {
                checkState = CHECK_STATE_CHECKED;
            } else if (checkState == CHECK_STATE_CHECKED) {
                checkState = CHECK_STATE_UNCHECKED;
            }

            setBkgByCheckState(true);
        }
    }

    private void setBkgByCheckState(boolean isNotify) {
        Drawable mDrawable;
        if (checkState == CHECK_STATE_DISABLED) {
            mDrawable = ContextCompat.getDrawable(mContext, disable_check_bkg_id);
        } else if (checkState == NO_CHECK_STATE_DISABLED) {
            mDrawable = ContextCompat.getDrawable(mContext, disable_no_check_bkg_id);
        } else if (checkState == CHECK_STATE_UNCHECKED) {
            mDrawable = ContextCompat.getDrawable(mContext, uncheck_bkg_id);
        } else {
            mDrawable = ContextCompat.getDrawable(mContext, check_bkg_id);
        }

        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to its
        // minimum size; a fresh drawable's bounds are empty.
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        setCompoundDrawables(mDrawable, null, null, null);

        if (isNotify) {
            notifyListner();
        }

    }

    public void notifyListner() {
        if (listener != null) {
            // Locked states report the flag they show: disabled unchecked gives false, disabled
            // checked gives true.
            if (checkState == CHECK_STATE_UNCHECKED || checkState == NO_CHECK_STATE_DISABLED) {
                listener.onCheckStateChanged(false);
            } else if (checkState == CHECK_STATE_CHECKED || checkState == CHECK_STATE_DISABLED) {
                listener.onCheckStateChanged(true);
            }

        }
    }

    /**
     * Skips the lock check and the listener; for example, passing CHECK_STATE_DISABLED shows the
     * locked-checked drawable and makes later clicks and setCheck calls no-ops.
     */
    public void setCheckDisabled(int state) {
        checkState = state;
        setBkgByCheckState(false);
    }

    /**
     * Notifies even when nothing changes, so setCheck(true) on a checked view reports true again.
     */
    public void setCheck(boolean check) {
        if (checkState != CHECK_STATE_DISABLED && checkState != NO_CHECK_STATE_DISABLED) {
            if (check) {
                checkState = CHECK_STATE_CHECKED;
            } else {
                checkState = CHECK_STATE_UNCHECKED;
            }
            setBkgByCheckState(true);
        }
    }

    public boolean isCheck() {
        // The locked-checked state also counts as checked.
        return checkState == CHECK_STATE_CHECKED || checkState == CHECK_STATE_DISABLED;
    }

    public void setOnCheckStateChangedListener(OnCheckStateChangedListener listener) {
        this.listener = listener;
    }

    public interface OnCheckStateChangedListener {
        void onCheckStateChanged(boolean isChecked);
    }

}

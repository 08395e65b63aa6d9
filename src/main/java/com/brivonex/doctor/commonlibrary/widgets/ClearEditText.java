/*
 * Adds an EditText with a clear icon on its right edge, plus optional input filtering that keeps
 * only Chinese characters, or Chinese characters and Latin letters. The view registers itself as
 * its own focus listener and text watcher. Focus and text changes decide whether the icon shows,
 * and a touch released over the icon empties the field. Listeners that outside code registers are
 * stored and called from inside those callbacks. Typed text is filtered by wrapping the input
 * connection that the keyboard commits text through.
 */
package com.brivonex.doctor.commonlibrary.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.brivonex.doctor.commonlibrary.R;

/**
 * 带有清空功能的EditText
 * 支持中文、中英文过滤
 */

public class ClearEditText extends AppCompatEditText implements
        TextWatcher, View.OnFocusChangeListener {

    /**
     * 设置只能使用汉字
     */
    public boolean isChinese = false;

    /**
     * 设置汉字和字母
     */
    public boolean isChineseAndLetter = false;

    /**
     * 删除按钮的引用
     */
    public Drawable mClearDrawable;

    /**
     * 控件是否有焦点
     */
    public boolean hasFocus;

    /**
     * Holds the single outside focus listener, which onFocusChange calls after it updates the
     * icon.
     */
    public View.OnFocusChangeListener mOnFocusChangeListener;

    /**
     * Holds the single outside text watcher; a second addTextChangedListener call replaces the
     * first one instead of adding to it.
     */
    public TextWatcher mTextWatcher;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Seeds the focus flag that onTextChanged reads, because onFocusChange has not run yet
        // when the view is built.
        hasFocus = hasFocus();
        mClearDrawable = getResources().getDrawable(R.drawable.common_btn_search_close_normal, null);
        // setCompoundDrawables draws a drawable at its own bounds, so without these bounds the
        // icon would have zero size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 由于我们不能直接给EditText设置点击事件，所以我们用记住我们抬起的位置来模拟点击事件
     * 当我们抬起的位置在  EditText的宽度 - 右侧总内边距(含图标) - 图标间距
     * 和
     * EditText的宽度之间我们就算点击了图标，竖直方向没有考虑
     */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mClearDrawable != null && getCompoundDrawables()[2] == mClearDrawable) {
                // The icon's left edge is the width minus the total right padding, minus the
                // drawable padding. For example, with a width of 600, a total right padding of 80
                // and a drawable padding of 10, any release where 510 < x < 600 clears the text.
                int eventX = getWidth() - getTotalPaddingRight() - getCompoundDrawablePadding();
                if (event.getX() > eventX  && event.getX() < getWidth()) {
                    setText("");
                }
            }
        }
        // The event is always passed to super, so cursor placement and focus still work when the
        // icon is tapped.
        return super.onTouchEvent(event);
    }


    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && !TextUtils.isEmpty(getText()));
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }


    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the field that onFocusChange keeps current, so the icon only shows in a focused,
        // non-empty field.
        setClearIconVisible(hasFocus && s.length() > 0);
        if (mTextWatcher != null) {
            mTextWatcher.onTextChanged(s, start, before, count);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (mTextWatcher != null) {
            mTextWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mTextWatcher != null) {
            mTextWatcher.afterTextChanged(s);
        }
    }


    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {
        // Returns early while the drawable is missing, leaving the current right drawable in
        // place.
        if (mClearDrawable == null) {
            return;
        }
        Drawable right = visible ? mClearDrawable : null;
        // Reads the left, top and bottom drawables back and passes them unchanged, so only the
        // right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right,  getCompoundDrawables()[3]);
    }


    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        // Only the view itself reaches the platform listener slot; any other listener is stored
        // and forwarded. This keeps the icon logic from being replaced.
        if (l instanceof ClearEditText) {
            super.setOnFocusChangeListener(l);
        } else {
            mOnFocusChangeListener = l;
        }
    }


    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // The view itself is added to the platform list; any other watcher is stored and called
        // from the three TextWatcher callbacks.
        if (watcher instanceof ClearEditText) {
            super.addTextChangedListener(watcher);
        } else {
            mTextWatcher = watcher;
        }
    }



    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // Every connection the keyboard opens is wrapped, so commitText below filters all
        // committed text.
        return new mInputConnecttion(inputConnection, false);
    }

    /**
     * 输入框过滤方法
     */
    public class mInputConnecttion extends InputConnectionWrapper implements InputConnection {
        public mInputConnecttion(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // isChinese is checked first, so it wins when both flags are set. A commit that fails
            // the pattern is dropped whole: with isChinese, "中a" inserts nothing. The pattern
            // needs one or more characters, so an empty commit is also rejected while a flag is
            // on.
            if(isChinese) {
                if (!text.toString().matches("[\u4E00-\u9FA5]+")) {
                    return false;
                }
            } else if(isChineseAndLetter) {
                if(!text.toString().matches("[a-zA-Z\u4E00-\u9FA5]+")) {
                    return false;
                }
            }
            // Text is passed through unchanged when no flag is set or the pattern matches.
            return super.commitText(text, newCursorPosition);
        }


        @Override
        public boolean setSelection(int start, int end) {
            return super.setSelection(start, end);
        }

    }

    public boolean isChinese() {
        return isChinese;
    }

    public boolean isChineseAndLetter() {
        return isChineseAndLetter;
    }

    public void setChinese(boolean chinese) {
        isChinese = chinese;
    }

    public void setChineseAndLetter(boolean chineseAndLetter) {
        isChineseAndLetter = chineseAndLetter;
    }

}

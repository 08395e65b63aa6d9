/*
 * A composite input of an EditText and a counter TextView, inflated from a layout and styled from
 * XML attributes, that caps input length and shows how many characters remain. setMaxLength
 * installs one MaxLengthWatcher, replacing any earlier one; on each edit it truncates overflow
 * with a toast or updates the counter, stores the remaining count in limitLength, then hands text,
 * length, remaining count and limit to an optional LimitEditorListener. Before setMaxLength no
 * limit is enforced and the counter is not touched.
 */
package com.brivonex.doctor.commonlibrary.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.elvishew.xlog.XLog;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.toast.comm.ToastUtils;

public class LimitEditorView extends RelativeLayout {

    public static final String TAG = "LimitEditorView";

    public static final int DEFAULT_COLOR_EDITOR = Color.BLACK;
    public static final int MIN_LINE = 2;

    public static final float DEFAULT_SIZE = 20;

    /**
     * Reported to the listener as the limit; changed only by setMaxLength.
     */
    public int maxLength = 10;//最大字数
    public int editor_color = DEFAULT_COLOR_EDITOR;
    public int editor_min_line = MIN_LINE;
    public float editor_text_size = DEFAULT_SIZE;

    public int limit_text_color = DEFAULT_COLOR_EDITOR;
    public float limit_text_size = DEFAULT_SIZE;

    public String msg;
    public boolean editor_enabled = true;
    public String editor_hint = "";

    public EditText mEditText;
    public TextView mTextView;
    public LimitEditorListener mLimitEditorListener;
    private MaxLengthWatcher mMaxLengthWatcher;

    /**
     * Remaining characters as last worked out by the watcher, 0 after a truncation; it starts at
     * 10 whatever maxLength is.
     */
    public int limitLength = 10;//剩余字数

    public interface LimitEditorListener {
        /**
         * Called after each edit once a limit is set, with the untrimmed text, its length, the
         * remaining count and the limit.
         */
        void afterTextChanged(String s, int curLength, int limitLength, int maxLength);
    }


    public LimitEditorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public LimitEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Every attribute is copied into a field before the typed array is recycled, and the layout is
     * inflated only afterwards, so the child views exist for the lookups that follow. A missing
     * editor_hint attribute yields null.
     */
    public final void init(Context context, AttributeSet attrs) {
        //加载自定义属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LimitEditorView);
        editor_color = typedArray.getColor(R.styleable.LimitEditorView_editor_text_color, DEFAULT_COLOR_EDITOR);
        editor_min_line = typedArray.getInt(R.styleable.LimitEditorView_editor_min_line, MIN_LINE);
        editor_text_size = typedArray.getDimension(R.styleable.LimitEditorView_editor_text_size, DEFAULT_SIZE);

        limit_text_color = typedArray.getColor(R.styleable.LimitEditorView_limit_text_color, DEFAULT_COLOR_EDITOR);
        limit_text_size = typedArray.getDimension(R.styleable.LimitEditorView_limit_text_size, DEFAULT_SIZE);
        editor_hint = typedArray.getString(R.styleable.LimitEditorView_editor_hint);
        editor_enabled = typedArray.getBoolean(R.styleable.LimitEditorView_editor_enabled, true);

        typedArray.recycle();

        // attachToRoot true makes the layout's views children of this view, which the findViewById
        // calls rely on.
        LayoutInflater.from(context).inflate(R.layout.common_view_limiteditor, this, true);

        mEditText = findViewById(R.id.mEditText);
        mTextView = findViewById(R.id.mTvLimitText);

        mEditText.setMinLines(editor_min_line);
        // getDimension already returns pixels converted from the XML unit, so the size is applied
        // as raw pixels to avoid scaling it twice; the default 20 is taken as 20 px.
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editor_text_size);

        mEditText.setTextColor(editor_color);
        mEditText.setHint(editor_hint);
        // editor_enabled only governs focus; the field stays enabled, which setEnableds controls
        // separately.
        mEditText.setFocusableInTouchMode(editor_enabled);
        mEditText.setFocusable(editor_enabled);

        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, limit_text_size);
        mTextView.setTextColor(limit_text_color);
    }

    public void setEditor_color(@ColorInt int mColorEditor) {
        mEditText.setTextColor(mColorEditor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 设置最大字数
     *
     * @param maxLength 最大气数
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // The counter shows the full limit at once, even if text is already present; the next edit
        // corrects it.
        mTextView.setText("" + maxLength);
        // Removing the old watcher first keeps a single limit in force when the limit is changed.
        if (mMaxLengthWatcher != null) {
            mEditText.removeTextChangedListener(mMaxLengthWatcher);
        }
        mMaxLengthWatcher = new MaxLengthWatcher(maxLength, mEditText);
        mEditText.addTextChangedListener(mMaxLengthWatcher);
    }

    public void setEditor_hint(String editor_hint) {
        // A null or empty hint is ignored, leaving the current hint.
        if (StringUtils.isNotEmpty(editor_hint)) {
            this.editor_hint = editor_hint;
            mEditText.setHint(editor_hint);
        }
    }

    public Editable getEditableText() {
        return mEditText.getEditableText();
    }

    public int getSelectionStart() {
        return mEditText.getSelectionStart();
    }

    public String getEditText() {
        return mEditText.getText().toString().trim();
    }

    public void setEditText(String comment) {
        // Empty input is ignored, so this cannot clear the field; clearEditText does that. The
        // cursor goes to the end of the new text.
        if (StringUtils.isNotEmpty(comment)) {
            mEditText.setText(comment);
            mEditText.setSelection(mEditText.getText().length());
        }
    }

    public void clearEditText() {
        // Goes through the watcher too, so with a limit set the counter returns to the full limit.
        mEditText.setText("");
    }

    public void setEditTextHtml(String content) {
        if (StringUtils.isNotEmpty(content)) {
            mEditText.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
        }
    }

    public void setLimitVisible_Text(int visible) {
        mTextView.setVisibility(visible);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    public void setEnableds(boolean enableds) {
        mEditText.setEnabled(enableds);
    }

    /**
     * 设置最大行数
     *
     * @param maxLines
     */
    public void setLimitMaxLines(int maxLines) {
        mEditText.setMaxLines(maxLines);
        mEditText.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setEditor_enabled(boolean editor_enabled) {
        this.editor_enabled = editor_enabled;
        mEditText.setFocusableInTouchMode(editor_enabled);
        mEditText.setFocusable(editor_enabled);
    }

    public void setLimitFocusable(boolean focusable) {
        mEditText.setFocusable(focusable);
        mEditText.setFocusableInTouchMode(focusable);
        mEditText.requestFocus();
    }

    public String getEditor_hint() {
        return editor_hint;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public EditText getmEditText() {
        return mEditText;
    }

    public boolean isEditor_enabled() {
        return editor_enabled;
    }

    public void setLimitEditorListener(LimitEditorListener limitEditorListener) {
        mLimitEditorListener = limitEditorListener;
    }

    /**
     * 输入文字监听类
     */
    public class MaxLengthWatcher implements TextWatcher {

        public int maxLen;
        public EditText editText;

        public MaxLengthWatcher(int maxLen, EditText editText) {
            this.maxLen = maxLen;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Editable editable = editText.getText();
            int len = editable.length();
            // A limit of 0 or less is logged and then ignored: no truncation, counter update or
            // limitLength change happens, though afterTextChanged still reports to the listener.
            if (maxLen <= 0) {//设置的EditText最大字数小于等于0，则记录日志并返回
                XLog.tag(TAG).e("maxLen 异常为负:" + maxLen);
                return;
            }
            // Example with maxLen 10: a paste that makes 12 characters with the cursor at 12
            // leaves the first 10, puts the cursor at 10 and shows the toast. The setText call
            // re-enters this method, whose else branch sets the counter and limitLength to 0.
            if (len > maxLen) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, maxLen);
                editText.setText(newStr);
                editable = editText.getText();
                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);
                // The default message is built once, from the limit in force at the first
                // overflow, and reused afterwards.
                if (StringUtils.isEmpty(msg)) {
                    msg = "最多只能输入" + maxLen + "个字";
                }
                //弹出吐司并且提示用户输入的字符个数已达上限
                ToastUtils.show(msg);
                limitLength = 0;
            } else {
                // Example: limit 10 with 7 characters gives a counter of 3.
                int remainLen = maxLen - len;
                mTextView.setText("" + remainLen);
                XLog.e("剩余:" + remainLen);
                limitLength = remainLen;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The listener gets the untrimmed current text and its length; maxLength matches
            // maxLen because setMaxLength sets both.
            if (mLimitEditorListener != null) {
                Editable current = editText.getText();
                mLimitEditorListener.afterTextChanged(current.toString(), current.length(), limitLength, maxLength);
            }
        }
    }

}

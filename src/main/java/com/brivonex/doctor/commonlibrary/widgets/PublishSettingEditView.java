/*
 * A composite input of an EditText, a remaining-characters counter and a URL label, inflated from
 * a layout in init. One MaxLengthWatcher is attached at construction with a limit of 80 and kept
 * for the view's life; setMaxLength changes its limit in place, cutting existing text if needed.
 * On each edit the watcher either truncates with a toast or updates the counter, and keeps
 * limitLength, which it shares with the outer class, at the remaining count.
 */
package com.brivonex.doctor.commonlibrary.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.toast.comm.ToastUtils;

public class PublishSettingEditView extends RelativeLayout {

    public boolean editor_enabled = true;

    public EditText mEditText;
    public TextView mTextView;
    public TextView addUrlText;
    public LimitEditorListener mLimitEditorListener;

    /**
     * Written by the watcher and by setMaxLength; after any edit it holds the remaining count, 0
     * after a truncation.
     */
    public int limitLength;//剩余字数
    public MaxLengthWatcher mWatcher;//输入文字监听

    public Context mContext;


    public interface LimitEditorListener {
        void afterTextChanged(String s, int curLength, int limitLength, int maxLength);
    }


    public PublishSettingEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PublishSettingEditView(Context context, AttributeSet attrs) {
        // Delegates with defStyle 0, so init runs once per instance.
        this(context, attrs, 0);
    }

    public final void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.common_edit_view_publish_setting, this, true);

        mEditText = findViewById(R.id.mEditText);
        mTextView = findViewById(R.id.mTvLimitText);
        addUrlText = findViewById(R.id.mAddUrlText);

        // Attached here, so the default limit of 80 applies even if setMaxLength is never called.
        mWatcher = new MaxLengthWatcher(mEditText);
        mEditText.addTextChangedListener(mWatcher);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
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
        if (StringUtils.isNotEmpty(comment)) {
            mEditText.setText(comment);
            mEditText.setSelection(mEditText.getText().length());
        }
    }

    public void clearEditText() {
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

    public void setLimitMaxLines(int maxLines) {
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

    public void setAddUrlText(String text) {
        addUrlText.setText(text);
    }

    public String urlText() {
        return addUrlText.getText().toString();
    }

    /**
     * 设置最大字数
     *
     * @param maxLength 最大气数
     */
    public void setMaxLength(int maxLength) {
        // Holds the new maximum only until setMaxLen's setText re-enters the watcher and
        // overwrites it with the remaining count.
        limitLength = maxLength;
        int len = mEditText.getText().length();
        // Example: limit 50 with 20 characters shows 30. With limit 10 and 15 characters it shows
        // -5 until setMaxLen truncates and the watcher sets 0.
        mTextView.setText((limitLength - len) + "");
        mWatcher.setMaxLen(limitLength);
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

        public int maxLen = 80;
        public EditText editText;

        public void setMaxLen(int maxLen) {
            // Assigned before any setText, so the onTextChanged those calls trigger already checks
            // the new limit.
            this.maxLen = maxLen;
            if (editText.getText().length() > maxLen) {
                // Cuts to the new limit with a toast from a string resource; the nested
                // onTextChanged then finds exactly maxLen characters and sets the counter to 0.
                editText.setText(editText.getText().toString().substring(0, maxLen));
                ToastUtils.show(mContext.getResources().getString(R.string.common_automatic_truncation));
                limitLength = 0;
            } else {
                // Setting the same text again fires onTextChanged, which recomputes the counter
                // and limitLength for the new limit.
                editText.setText(editText.getText());
            }
            int len = editText.getText().length();
            // In both branches the cursor ends at the end of the text.
            Selection.setSelection(editText.getText(), len);
        }

        /**
         * Private, so only the outer class creates the watcher, tied to its own EditText.
         */
        private MaxLengthWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Editable editable = editText.getText();
            int len = editable.length();
            // Example with maxLen 80: typing an 81st character at the end leaves the first 80 and
            // puts the cursor at 80; the nested call from setText sets the counter and limitLength
            // to 0.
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
                //弹出吐司并且提示用户输入的字符个数已达上限
                ToastUtils.show("最多只能输入" + maxLen + "个字");
                limitLength = 0;
            } else {
                // Example: limit 80 with 75 characters gives a counter of 5.
                int remainLen = maxLen - len;
                mTextView.setText("" + remainLen);
                XLog.e("剩余:" + remainLen);
                limitLength = remainLen;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


}

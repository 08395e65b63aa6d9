/*
 * An EditText that, once setMaxLength is called, cuts any text longer than the limit back to it,
 * keeps the cursor in range and shows a toast. The limit lives in the inner watcher, which takes
 * the length at construction and reads the outer msg field for the toast text, filling in a
 * default on the first overflow.
 */
package com.brivonex.doctor.commonlibrary.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.toast.comm.ToastUtils;

public class LimitEditorTextView extends AppCompatEditText {

    /**
     * Only stored and returned; no limit applies until setMaxLength attaches a watcher.
     */
    public int maxLength = 10;//最大字数

    public String msg;


    public LimitEditorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LimitEditorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LimitEditorTextView(Context context) {
        super(context);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 设置最大字数
     *
     * @param maxLength
     */
    public void setMaxLength(int maxLength) {
        // Each call attaches one more watcher next to any attached before.
        this.maxLength = maxLength;
        /* 设置内容监听 */
        this.addTextChangedListener(new MaxLengthWatcher(maxLength, this));
        this.invalidate();
    }


    /**
     * 没有xml属性的初始化工作应该在这里完成
     */
    private void init() {

    }


    public int getMaxLength() {
        return maxLength;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
            // Example with maxLen 10: pasting so the text has 13 characters with the cursor at 13
            // leaves the first 10 characters and moves the cursor to 10.
            if (len > maxLen) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, maxLen);
                // setText fires this watcher again; that nested call sees exactly maxLen
                // characters and so does nothing.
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
                // Once filled, msg keeps the first limit's text even if a later watcher has
                // another limit.
                if (StringUtils.isEmpty(msg)) {
                    msg = "最多只能输入" + maxLen + "个字";
                }
                //弹出吐司并且提示用户输入的字符个数已达上限
                ToastUtils.show(msg);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


}

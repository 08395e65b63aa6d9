/*
 * Lets the user edit a share message, showing how many of 1000 characters are left, and on save
 * returns the text to the caller under consult_share with RESULT_OK. initView must look up the
 * editor and the counter before initData attaches the watcher and presets the text.
 */
package com.brivonex.doctor.ui.consult;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivonex.doctor.R;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorTextView;

import com.brivonex.toast.comm.ToastUtils;
@NBSInstrumented
@Route(path = "/app/ConsultEditShareWordActivity", extras = 299)
public class ConsultEditShareWordActivity extends BaseDoctorActivity {

    public static final String SHARE_SETTING_VALUE = "activity_setting_share";
    private LimitEditorTextView shareWordEditor;
    private TextView wordCountView;
    private int maxLength = 1000;
    private boolean isFromEdit = false;

    @Override
    public void onLeftTvClick() {
        finish();
    }

    /**
     * Saves whatever is in the editor; the watcher keeps this button disabled while the text is
     * empty.
     */
    @Override
    public void onRightButtonClick() {
        Intent intent = new Intent();
        intent.putExtra("consult_share", shareWordEditor.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        ToastUtils.show("已保存");
        finish();
    }

    @Override
    public void initData() {
        setTitleText("编辑分享语");
        backButton.setVisibility(View.GONE);
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText("取消");
        rightText.setText("保存");
        rightText.setVisibility(View.VISIBLE);
        String setting = getIntent().getStringExtra("consult_share_setting");
        isFromEdit = getIntent().getBooleanExtra("consult_is_from_edit_share", false);
        if (SHARE_SETTING_VALUE.equals(setting)) {
            maxLength = 1000;
        }
        shareWordEditor.setMaxLength(maxLength);
        wordCountView.setText("" + maxLength);
        shareWordEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter shows the characters left, so 12 characters typed gives 988.
                int inputWordNum = shareWordEditor.getText().toString().length();
                wordCountView.setText("" + (maxLength - inputWordNum));
                if(inputWordNum==0){
                    rightText.setEnabled(false);
                }else{
                    rightText.setEnabled(true);
                }
            }
        });

        // When the screen is not opened for an edit, the preset tag is placed before the passed
        // text, or used alone when no text is passed. The watcher is attached first so that its
        // count and the button state follow this preset text.
        String initString = getIntent().getStringExtra("consult_share");
        shareWordEditor.setText(isFromEdit ? (initString == null ? "" : initString) : ("#示例医室#" + (initString == null ? "" : initString)));
    }

    @Override
    public void initView() {
        shareWordEditor = (LimitEditorTextView) findViewById(R.id.share_word_size);
        wordCountView = (TextView) findViewById(R.id.share_word_prompt_num);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_edit_share_word;
    }
}

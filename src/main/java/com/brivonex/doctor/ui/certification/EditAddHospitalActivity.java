/*
 * Collects one hospital or department name and returns it to the screen that started this one.
 * initData reads the "edit_type" extra, which sets the title, the hint and a length cap of 20
 * characters for a department or 50 for a hospital. It also attaches a watcher that keeps the save
 * action enabled only while the trimmed text is non-empty. Saving returns the trimmed name under
 * "edit_name" with RESULT_OK, while cancelling or pressing back finishes without setting a result.
 * The lifecycle overrides only wrap the superclass calls with performance-monitoring hooks.
 */
package com.brivonex.doctor.ui.certification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.brivonex.doctor.R;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorTextView;

@NBSInstrumented
public class EditAddHospitalActivity extends BaseDoctorActivity {

    private LimitEditorTextView nameEditor;
    private int maxLength;

    /**
     * Set once from the "edit_type" extra. It decides both the setup in initData and whether
     * cancel and save do anything: a value matching neither constant makes both no-ops, and the
     * screen stays open.
     */
    private String editType;
    public static final String ADD_DEPARTMENT_TYPE = "add_department";
    public static final String ADD_HOSPITAL_TYPE = "add_hospital";
    public NBSTraceUnit traceUnit;

    @Override
    public void onCancel() {
        // No result is set, so the caller receives Activity.RESULT_CANCELED and no "edit_name"
        // extra.
        switch (editType) {
            case ADD_HOSPITAL_TYPE:
                finish();
                break;
            case ADD_DEPARTMENT_TYPE:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent();
        String name;
        switch (editType) {
            case ADD_HOSPITAL_TYPE:
                // Whitespace at both ends is dropped, so "  Ward 3 " comes back as "Ward 3". This
                // is the same trimmed text the watcher checks before enabling save.
                name = nameEditor.getText().toString().trim();
                intent.putExtra("edit_name", name);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case ADD_DEPARTMENT_TYPE:
                name = nameEditor.getText().toString().trim();
                intent.putExtra("edit_name", name);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        setTitleText("");
        // The cancel text takes the place of the back arrow, which is hidden here; the back key is
        // also routed to onCancel.
        leftTextView.setText("取消");
        leftTextView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        rightTextView.setText("保存");
        rightTextView.setVisibility(View.VISIBLE);


        // This must be read before the switch below. nameEditor must already have been assigned by
        // initView, because it is used here without a check.
        editType = getIntent().getStringExtra("edit_type");
        // The watcher is attached before the setText("") calls below, so clearing the field fires
        // afterTextChanged and save starts out disabled.
        nameEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The save button is only enabled once a name has been entered
                if (nameEditor.getText().toString().trim().length() > 0) {
                    rightTextView.setTextColor(getResources().getColor(R.color.common_c_423BB8));
                    rightTextView.setEnabled(true);
                } else {
                    rightTextView.setTextColor(getResources().getColor(R.color.c_999999));
                    rightTextView.setEnabled(false);
                }
            }
        });
        switch (editType) {
            case ADD_DEPARTMENT_TYPE:
                maxLength = 20;
                setTitleText("添加科室");
                nameEditor.setHint("请填写科室名称");
                nameEditor.setText("");
                break;
            case ADD_HOSPITAL_TYPE:
                maxLength = 50;
                setTitleText("添加医院");
                nameEditor.setHint("请填写医院名称");
                nameEditor.setText("");
                break;
            default:
                break;
        }
        // Applied after the switch so that the type-specific cap is the one in force.
        nameEditor.setMaxLength(maxLength);

    }

    @Override
    public void initView() {
        nameEditor = (LimitEditorTextView) findViewById(R.id.add_hospital_name);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Back behaves like cancel. Because true is returned for every key, no key event reaches
        // the superclass's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onCancel();
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_add_hospital;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing begins before super.onCreate and the end of creation is marked after it, so the
        // measured span covers the superclass's setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

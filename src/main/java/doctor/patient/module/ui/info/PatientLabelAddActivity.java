/*
 * Edits a patient's labels, as split by StringUtils.splitLabels, in one text field and returns the
 * result to the caller. initView reads the PatientModel from the intent and prefills its tagging.
 * initListener adds a text watcher that keeps the text to at most maxLabelCount labels of at most
 * maxCharsPerLabel characters each, by deleting an offending character; it also wires the save and
 * cancel buttons. Save sends the normalized text back under "key_label_content" with RESULT_OK.
 * The lifecycle overrides only add instrumentation calls around the base behavior.
 */
package doctor.patient.module.ui.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.commbean.PatientModel;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;

import doctor.patient.module.R;
import doctor.patient.module.ui.BasePatientActivity;

import app.common.core.tools.util.StringUtils;
import app.common.ui.toast.ToastUtils;
import app.common.log.LogUtils;

@Route(extras = 299, path = "/patient/PatientLabelAddActivity")
@NBSInstrumented
public class PatientLabelAddActivity extends BasePatientActivity {


    public NBSTraceUnit traceUnit;
    private PatientModel patientModel;
    private EditText editText;
    private DoctorTitleBar titleBar;


    /* label limits */
    private int maxCharsPerLabel = 5;
    /**
     * Both limits are 5. The toast texts state that number literally, so they do not follow these
     * fields.
     */
    private int maxLabelCount = 5;

    @Override
    public int getLayoutId() {
        return R.layout.patient_activity_patient_label_add;
    }

    @Override
    public void initView() {
        // The launching intent must carry a PatientModel under "bundle_patient_model"; without it,
        // getTagging throws NullPointerException.
        patientModel = (PatientModel) getIntent().getSerializableExtra("bundle_patient_model");
        titleBar = (DoctorTitleBar) findView(R
                .id.doctorTitleBar);
        titleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        titleBar.getCommonRightTv().setText(getResources().getString(R.string.common_save_text));
        titleBar.getCommonLeftTv().setText(getResources().getString(R.string.common_cancel));
        titleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        titleBar.getCommonLeftIv().setVisibility(View.GONE);
        editText = (EditText) findView(R.id.mEt);
        if (StringUtils.isNotEmpty(patientModel.getTagging())) {
            editText.setText(patientModel.getTagging());
        } else {
            // With no existing tagging, save starts disabled until the watcher sees some text.
            titleBar.getCommonRightTv().setEnabled(false);
        }
    }

    @Override
    public void initListener() {
        // limits the number of labels and the length of each label
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // ep is the cursor end. The over-count deletion below removes the character just
                // before it, which assumes the cursor is not at position 0.
                int ep = Selection.getSelectionEnd(s);
                // Cleared text disables save, and every non-empty branch below ends by enabling it
                // again.
                if (StringUtils.isEmpty(s.toString())) {
                    titleBar.getCommonRightTv().setEnabled(false);
                } else {
                    String newStr = s.toString();
                    String[] strAr = StringUtils.splitLabels(newStr);

                    // Too many labels: a trailing separator is dropped by resetting the whole
                    // text, which runs this watcher again. Otherwise the character before the
                    // cursor is removed. The count toast is shown in both cases.
                    if (strAr.length > maxLabelCount) {

                        //处理结尾是逗号的问题
                        if (newStr.endsWith(StringUtils.normalize(","))) {

                            newStr = newStr.substring(0, newStr.length() - 1);

                            editText.setText(newStr);

                        } else {


                            for (int i = 0; i < strAr.length; i++) {
                                if (i < maxLabelCount) {
                                    String s1 = strAr[i];
                                    int length1 = s1.length();
                                }
                            }

                            s.delete(ep - 1, ep);

                            LogUtils.tag(TAG).debug
                                    ("newStr" + "=" + s.toString());


                        }


                        ToastUtils.show("最多5个标注");
                    } else if (strAr.length == maxLabelCount) {

                        // At exactly the limit, a trailing separator, which would open a further
                        // label, is deleted. The over-long label check below still runs on the
                        // same strAr.
                        if (s.toString().endsWith(StringUtils.normalize(","))) {
                            s.delete(s.length() - 1, s.length());

                            ToastUtils.show("每个标注不超过5个字");
                        }


                        //size == 5
                        for (int i = 0; i < strAr.length; i++) {

                            String str = strAr[i];
                            // An over-long label loses one character, at the cursor when the cursor
                            // is inside it. This deletion also re-enters the watcher.
                            if (str.length() > maxCharsPerLabel) {

                                ToastUtils.show("每个标注不超过5个字");
                                trimLabel(s, strAr, i, ep);
                                break;

                            }
                        }

                    } else {
                        // Below the limit only label length is checked, and only the first
                        // over-long label is trimmed per pass. The deletion re-runs the watcher,
                        // which catches any remaining ones.
                        for (int i = 0; i < strAr.length; i++) {

                            String str = strAr[i];
                            if (str.length() > maxCharsPerLabel) {

                                ToastUtils.show("每个标注不超过5个字");
                                trimLabel(s, strAr, i, ep);
                                break;

                            }
                        }

                        LogUtils.tag(TAG).info("s" + "=" + s.toString());

                    }

                    titleBar.getCommonRightTv().setEnabled(true);
                }
            }
        });
        titleBar.getCommonRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Whitespace-only text counts as empty; the click then does nothing and leaves the
                // screen open.
                String trim = editText.getText().toString().trim();
                if (StringUtils.isEmpty(trim)) {
                    // nothing to save
                } else {
                    String s = StringUtils.normalize(trim);


                    titleBar.getCommonRightTv().setClickable(true);
                    Intent data = new Intent();
                    data.putExtra("key_label_content", s);
                    setResult(RESULT_OK, data);
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        titleBar.getCommonLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no label
                // extra.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base setup falls inside it. The other
        // overrides bracket their super calls the same way.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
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

    /**
     * Deletes one character of labels[index] in s. Earlier labels are located in order first, so a
     * label text that appears more than once maps to the right occurrence. Example: "ab,cdefgh"
     * with labels ab and cdefgh and index 1 gives from 2, start 3 and end 9. A cursor at 5 deletes
     * "d" at 4; a cursor at 1, outside the label, deletes its last character "h".
     */
    private void trimLabel(Editable s, String[] labels, int index, int ep) {
        String text = s.toString();
        int from = 0;
        for (int i = 0; i < index; i++) {
            int p = text.indexOf(labels[i], from);
            if (p >= 0) {
                from = p + labels[i].length();
            }
        }
        int start = text.indexOf(labels[index], from);
        // When the label is not found as written, the character before the cursor is deleted
        // instead, and nothing is deleted when the cursor is at 0.
        if (start < 0) {
            if (ep > 0) {
                s.delete(ep - 1, ep);
            }
            return;
        }
        int end = start + labels[index].length();
        // The cursor counts as inside when it lies after the label's first character and no
        // further than its end.
        int at = (ep > start && ep <= end) ? ep : end;
        if (at > 0) {
            s.delete(at - 1, at);
        }
    }

}

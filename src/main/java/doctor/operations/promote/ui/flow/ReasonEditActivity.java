/*
 * Lets the user type a close or appeal reason for a task and submit it. initView reads the reason
 * type and the task and trans ids from the launching intent. It then sets the title, hint, length
 * limit and appeal checkbox for that type, and wires cancel and submit on the title bar. Typing
 * toggles the submit button through the TextWatcher callbacks. Submit passes the type, ids,
 * trimmed text and appeal flag to the presenter, which answers through onSuccess or onError, and
 * on success the activity returns RESULT_OK to its caller and closes.
 */
package doctor.operations.promote.ui.flow;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;

import com.brivonex.doctor.sdk.utils.StringUtils;

import doctor.operations.promote.presenter.flow.FlowDetailPresenterImpl;
import doctor.operations.promote.presenter.flow.contract.FlowDetailPresenter;
import doctor.operations.promote.presenter.flow.contract.ReasonEditView;

@Route(path = "/promote/ReasonEdit", extras = 299)
public class ReasonEditActivity extends BaseOperationsActivity implements TextWatcher, ReasonEditView {


    public static final int REASON_TYPE_CLOSE = 0;//关闭原因
    public static final int REASON_TYPE_APPEAL = 1;//申诉原因


    public static final int APPEAL_CHECKED = 1;//要申诉为1
    public static final int APPEAL_UNCHECKED = 0;//不要申诉为0


    /**
     * Read from the intent extra type_reason in initView; if the extra is missing, the screen
     * falls back to close mode.
     */
    private int reasonType = REASON_TYPE_CLOSE;

    /**
     * Recomputed from the checkbox on every submit click, so its starting value is never sent.
     */
    private int appealChecked = APPEAL_UNCHECKED;

    private LimitEditorView reasonEditor;

    private CheckBox appealCheckBox;

    /**
     * Both ids come from intent extras and go to the presenter unchanged; either is null if its
     * extra was absent.
     */
    private String transId;
    private String taskId;

    /**
     * Filled only by setPresenter; initData creates the presenter but keeps no reference itself,
     * and the submit click needs this field set.
     */
    private FlowDetailPresenter presenter;

    @Override
    public int getLayout_id() {
        return R.layout.promote_activity_close_reason;
    }

    @Override
    public void initData() {
        new FlowDetailPresenterImpl(this);
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // Submit turns on as soon as the untrimmed text is non-empty and off again when it is
        // cleared.
        if (StringUtils.isEmpty(arg0.toString())) {
            titleBar.getCommonRightTv().setEnabled(false);
        } else {
            titleBar.getCommonRightTv().setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {

    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }


    private DoctorTitleBar titleBar;

    @Override
    public void initView() {
        reasonType = getIntent().getIntExtra("type_reason", REASON_TYPE_CLOSE);

        taskId = getIntent().getStringExtra("task_id");

        transId = getIntent().getStringExtra("trans_id");

        titleBar = (DoctorTitleBar) getView(R.id.promote_title);
        reasonEditor = (LimitEditorView) getView(R.id.promote_close_reason_mLimitLayout);
        appealCheckBox = (CheckBox) getView(R.id.promote_appeal_radio_checkbox);
        // A type other than 0 or 1 matches no case, which leaves the title, hint, length limit and
        // checkbox visibility as the layout defines them.
        switch (reasonType) {
            case REASON_TYPE_CLOSE://关闭原因

                titleBar.getCommon_tilte_text().setText("关闭原因");

                reasonEditor.setEditor_hint("请简要填写关闭原因");

                reasonEditor.setMaxLength(20);

                // In close mode the checkbox is hidden, but the submit click still reads its
                // checked state and sends it.
                appealCheckBox.setVisibility(View.GONE);

                break;

            case REASON_TYPE_APPEAL://申诉原因

                titleBar.getCommon_tilte_text().setText("申诉原因");

                reasonEditor.setEditor_hint("请简要填写申诉原因");

                reasonEditor.setMaxLength(50);

                appealCheckBox.setVisibility(View.VISIBLE);

                break;
        }

        titleBar.getCommonLeftIv().setVisibility(View.GONE);
        titleBar.getCommonLeftTv().setText("取消");
        titleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        titleBar.getCommonRightTv().setText("提交");
        titleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        // Submit starts disabled, and the watcher registered next enables it only after the first
        // edit.
        titleBar.getCommonRightTv().setEnabled(false);
        reasonEditor.addTextChangedListener(this);

        titleBar.getCommonLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.getCommonRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed only here, after the enable check has already run on the raw
                // text.
                String reason = reasonEditor.getEditText().toString().trim();
                if (appealCheckBox.isChecked()) {
                    appealChecked = APPEAL_CHECKED;
                } else {
                    appealChecked = APPEAL_UNCHECKED;
                }
                presenter.submitReason(reasonType, transId, taskId, reason, appealChecked);
            }
        });
    }

    @Override
    public void onError(ErrorItem errorItem) {
        handleErrorAction(errorItem);
    }


    @Override
    public void onSuccess() {
        // RESULT_OK tells the launching screen the reason was submitted; cancelling through finish
        // sets no result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(FlowDetailPresenter presenter) {
        this.presenter = presenter;
    }
}

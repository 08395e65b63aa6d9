/*
 * Creates or edits one saved phrase of up to 1000 characters. The phrase passed under
 * consult_useful sets the mode: none means create, otherwise its content is preloaded for editing.
 * Save hands the text to the presenter, and its success callbacks return the phrase under the same
 * key with RESULT_OK and close the screen.
 */
package com.brivonex.doctor.ui.consult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.UsefulExpressionModel;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.ui.BaseDoctorActivity;

import androidx.annotation.Nullable;

import app.core.doctor.consult.useful.presenter.ConsultUsefulPresenterImpl;
import app.core.doctor.consult.useful.presenter.contract.ConsultUsefulPresenter;
import app.core.doctor.consult.useful.presenter.contract.ConsultUsefulView;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.toast.comm.ToastUtils;
@NBSInstrumented
public class ConsultEditUsefulActivity extends BaseDoctorActivity implements ConsultUsefulView {

    private boolean isCreating = true;
    private UsefulExpressionModel usefulModel;
    private ConsultUsefulPresenter presenter;
    private LimitEditorView editView;

    @Override
    public void onLeftTvClick() {
        finish();
    }

    /**
     * Empty text stops here with a toast. Create sends a new model that carries only the content;
     * edit sends the existing id with the new text.
     */
    @Override
    public void onRightButtonClick() {
        String content = editView.getEditText();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show("常用语不能为空");
            return;
        }
        if (isCreating) {
            UsefulExpressionModel params = new UsefulExpressionModel();
            params.setContent(content);
            presenter.saveUseful(params);
        } else {
            presenter.updateUseful(usefulModel.getId(), content);
        }
    }

    @Override
    public void setPresenter(ConsultUsefulPresenter presenter) {
        this.presenter = ListUtils.checkNotNull(presenter);
    }

    @Override
    public void initData() {
        // The new presenter is not kept here; the presenter field is set only through
        // setPresenter, which onRightButtonClick relies on.
        new ConsultUsefulPresenterImpl(this);
        editView.setMaxLength(1000);
        usefulModel = (UsefulExpressionModel) getIntent().getSerializableExtra("consult_useful");
        if (ListUtils.isNull(usefulModel)) {
            isCreating = true;
        } else {
            isCreating = false;
            editView.setEditText(usefulModel.getContent());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_edit_useful;
    }

    @Override
    public void initView() {
        editView = (LimitEditorView) findViewById(R.id.consult_edit_useful_edit);
    }

    @Override
    public void onError(ErrorItem errorItem) {
        handleErrorAction(errorItem);
    }

    @Override
    public void onCreate(@Nullable Bundle arg0) {
        super.onCreate(arg0);
        setTitleText("编辑常用语");
        rightText.setText("保存");
        rightText.setVisibility(View.VISIBLE);
        leftTextView.setText("取消");
        leftTextView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
    }

    @Override
    public void onUpdateSuccess(String content) {
        // In edit mode the model read from the intent is updated in place and sent back, keeping
        // its id.
        usefulModel.setContent(content);
        Intent intent = new Intent();
        intent.putExtra("consult_useful", usefulModel);
        setResult(Activity.RESULT_OK, intent);
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public void onSaveSuccess(UsefulExpressionModel model) {
        Intent intent = new Intent();
        intent.putExtra("consult_useful", model);
        setResult(Activity.RESULT_OK, intent);
        ToastUtils.show("保存成功");
        finish();
    }
}

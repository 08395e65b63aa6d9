package com.brivonex.doctor.ui.patientsreadme;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.entity.CommentsModel;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.string.StringUtils;

/**
 * Writing a report (举报, "comment_report") or a reply (回复) to a comment ("comment_model").
 * 提交/发送 hands back under "comment_model" the reported comment with its reason, or a new
 * comment with the reply's text that names the comment it answers (its id) and its writer.
 */
public class CommentInputActivity extends BaseDoctorActivity {

    private EditText editor;
    private CommentsModel comment;
    private boolean report;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_input;
    }

    @Override
    public void initView() {
        editor = findViewById(R.id.comment_input_editor);
    }

    @Override
    public void initData() {
        comment = (CommentsModel) getIntent().getSerializableExtra("comment_model");
        report = getIntent().getBooleanExtra("comment_report", false);
        setHeaderTitle(report ? "举报" : "回复");
        rightTextView.setText(report ? "提交" : "发送");
        rightTextView.setVisibility(View.VISIBLE);
        editor.setHint(report ? "请填写举报原因" : "回复" + comment.getName());
    }

    @Override
    public void onRightTvClick() {
        String text = editor.getText().toString().trim();
        if (StringUtils.isEmpty(text)) {
            ToastUtils.show("内容不能为空");
            return;
        }
        CommentsModel result = comment;
        if (report) {
            result.setReportContent(text);
        } else {
            result = new CommentsModel();
            result.setId(comment.getId());
            result.setToNickName(comment.getName());
            result.setContent(text);
        }
        setResult(RESULT_OK, new Intent().putExtra("comment_model", result));
        finish();
    }
}

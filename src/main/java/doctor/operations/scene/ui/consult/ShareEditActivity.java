/*
 * Lets the user edit a share text of up to 1000 characters and return it to the caller. Its
 * content and a share type come in as intent extras "share_content" and "share_type". Save returns
 * both through RESULT_OK, and the type is passed back unchanged. Cancel finishes without setting a
 * result. A TextWatcher turns the save button off whenever the text is empty.
 */
package doctor.operations.scene.ui.consult;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.sdk.utils.StringUtils;

import doctor.operations.scene.BaseSceneActivity;
import doctor.operations.scene.R;

@Route(path = "/scene/ShareEditActivity")
public class ShareEditActivity extends BaseSceneActivity implements TextWatcher {


    public LimitEditorView mLimitLayout;

    /**
     * Defaults to 1, and initData uses the same default when the "share_type" extra is missing.
     */
    public int type = 1;
    public String shareContent = "";

    @Override
    public int getLayout_id() {
        return R.layout.scene_activity_share_edit;
    }

    @Override
    public void initView(){
        mTitleBar = (DoctorTitleBar) getView(R.id.scene_my_resources_title);
        mTitleBar.setCommonLeftText("取消");
        mTitleBar.setCommonRightText("保存");
        mLimitLayout = (LimitEditorView) getView(R.id.scene_mLimitLayout);
        // The limit is enforced by the editor view, so the saved text never exceeds 1000
        // characters.
        mLimitLayout.setMaxLength(1000);
        mTitleBar.getCommonLeftIv().setVisibility(View.GONE);
        mTitleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        mTitleBar.getCommonLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before finish while the focused view still has its window
                // token.
                hintKbTwo();
                finish();
            }
        });
        mTitleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        mTitleBar.getCommonRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the current editor text rather than shareContent, so the user's edits are
                // what get returned.
                Intent intent = new Intent();
                intent.putExtra("share_content", mLimitLayout.getEditText());
                intent.putExtra("share_type",type);
                setResult(RESULT_OK, intent);
                hintKbTwo();
                finish();
            }
        });
        mLimitLayout.addTextChangedListener(this);
    }

    @Override
    public void initData(){
        type = getIntent().getIntExtra("share_type",1);
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default.
        shareContent = getIntent().getStringExtra("share_content");
        mLimitLayout.setEditText(shareContent);
    }
    public final void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Skips hiding when the input method is not active or nothing has focus, avoiding a lookup
        // on a null focused view.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty text, such as after deleting everything, disables save so no empty share is
        // returned.
        if (StringUtils.isEmpty(s.toString())){
            mTitleBar.getCommonRightTv().setEnabled(false);
        }else{
            mTitleBar.getCommonRightTv().setEnabled(true);
        }
    }
}

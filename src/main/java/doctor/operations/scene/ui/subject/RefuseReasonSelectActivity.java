/*
 * Lets the user pick why they decline to join a subject, then sends that reason. initData fills
 * the list with four fixed reasons from resources. Picking the last row shows a free-text editor,
 * capped at 30 characters, for a custom reason. The right title-bar button stays disabled while
 * that row is picked and its text is empty. Tapping it sends the chosen text to the presenter, and
 * onSuccess returns RESULT_OK and closes.
 */
package doctor.operations.scene.ui.subject;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.sdk.widgets.ListViewInScrollView;

import doctor.operations.scene.BaseSceneActivity;
import doctor.operations.scene.R;
import doctor.operations.scene.adapter.ReasonSelectAdapter;
import doctor.operations.scene.presenter.subject.SubjectContract;
import doctor.operations.scene.presenter.subject.SubjectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 拒绝加入时的拒绝原因选择
 */
@Route(path = "/scene/RefuseReasonSelectActivity")
public class RefuseReasonSelectActivity extends BaseSceneActivity implements AdapterView.OnItemClickListener, LimitEditorView.LimitEditorListener, SubjectContract.RefuseReasonView {

    public ListViewInScrollView mListView;
    public LimitEditorView mLimitEditorView;
    /**
     * Index of the picked row. It starts at 0, the first reason, until a row is tapped. It is
     * compared with adapter.getCount() - 1 to detect the custom-reason row.
     */
    public int mPosition;
    /**
     * Set only through setPresenter, and used by the submit click.
     */
    public SubjectContract.Presenter mPresenter;
    /**
     * Reason texts shown by the adapter. They are added in initData after the adapter is attached,
     * so notifyDataSetChanged is what makes them appear.
     */
    public List<String> data = new ArrayList<>();
    public ReasonSelectAdapter adapter;
    public String subjectId, reasonContent, popScienceId;


    public int topicType;


    @Override
    public int getLayout_id() {
        return R.layout.scene_activity_reason_select;
    }

    @Override
    public void initView() {
        new SubjectPresenter(this);
        mTitleBar = getView(R.id.scene_title_bar);
        mListView = getView(R.id.scene_reason_list);
        mLimitEditorView = getView(R.id.scene_reason_edit);
        // Limits the custom reason to 30 characters.
        mLimitEditorView.setMaxLength(30);
        mTitleBar.getCommonLeftIv().setVisibility(View.GONE);
        mTitleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
        mTitleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        mListView.setOnItemClickListener(this);
        mLimitEditorView.setLimitEditorListener(this);
        mTitleBar.getCommonLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.getCommonRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the last item means a custom reason typed by the user
                if (mPosition == adapter.getCount() - 1)
                    reasonContent = mLimitEditorView.getEditText();
                else
                    reasonContent = data.get(mPosition);
                // Sends the fixed code "2" with topicType, the reason and both ids. The result
                // comes back through onSuccess or getError.
                mPresenter.isSubjectJoin(topicType, "2", reasonContent, subjectId, popScienceId);
            }
        });

    }

    @Override
    public void initData() {
        subjectId = getIntent().getStringExtra("intent_key_scene_subject_id");
        // topicType falls back to 1 when the extra is absent.
        topicType = getIntent().getIntExtra("subject_type", 1);
        popScienceId = getIntent().getStringExtra("article_id");
        adapter = new ReasonSelectAdapter(this, data);
        mListView.setAdapter(adapter);
        // Order matters: the "other" reason must be added last, because both click handlers treat
        // the final index as the custom reason. With four entries that index is 3.
        data.add(getResources().getString(R.string.scene_reason_long_time));
        data.add(getResources().getString(R.string.scene_reason_authorize_other));
        data.add(getResources().getString(R.string.scene_reason_no_oneself_create));
        data.add(getResources().getString(R.string.scene_reason_other));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mPosition = position;
        // With four rows, tapping position 3 shows the editor and enables submit only if text was
        // already typed. Positions 0 to 2 hide the editor and always enable submit.
        if (position == adapter.getCount() - 1) {
            mLimitEditorView.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(mLimitEditorView.getEditText()))
                mTitleBar.getCommonRightTv().setEnabled(true);
            else
                mTitleBar.getCommonRightTv().setEnabled(false);
        } else {
            mLimitEditorView.setVisibility(View.GONE);
            mTitleBar.getCommonRightTv().setEnabled(true);
        }
        adapter.selectPositon(position);
    }

    @Override
    public void afterTextChanged(String text, int maxCount, int inputCount, int inputRemainder) {
        // Runs as the custom text changes, so submit is enabled only while that text is non-empty.
        if (StringUtils.isNotEmpty(text))
            mTitleBar.getCommonRightTv().setEnabled(true);
        else
            mTitleBar.getCommonRightTv().setEnabled(false);
    }

    @Override
    public void setPresenter(SubjectContract.Presenter presenter) {
        mPresenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void getError(ErrorItem item) {
        handleErrorAction(item);
    }

    @Override
    public void onSuccess() {
        // RESULT_OK tells the caller that the refusal was accepted.
        setResult(RESULT_OK);
        finish();
    }


}

/*
 * Lets the user pick one previously submitted item (articles when type is "1", otherwise videos)
 * from a paged list fetched through the presenter, optionally narrowed by a search term, and
 * forwards the chosen item to the confirmation screen. initView wires the listeners and initData
 * creates the presenter and sends the first unfiltered INIT request. Responses arrive in
 * getHistoryDataSuccess, which keeps two result sets, mAllModels for unfiltered pages and
 * mSearchModels for filtered ones, and copies one of them into mShowModels, the list the adapter
 * draws. mAllPage remembers how far the unfiltered list was paged, so emptying the search box
 * restores it without a new request.
 */
package doctor.operations.promote.ui.others;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;
import com.brivonex.toast.comm.ToastUtils;

import doctor.operations.promote.BaseOperationsActivity;
import doctor.operations.promote.R;
import doctor.operations.promote.adapter.SubmitContentAdapter;
import doctor.operations.promote.api.submit.data.SubmitResult;
import doctor.operations.promote.model.SubmitContentModel;
import doctor.operations.promote.presenter.PromoteContract;
import doctor.operations.promote.presenter.PromotePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录页面
 */

@Route(path = "/promote/PromoteSubmitContentActivity", extras = 100)
public class PromoteSubmitContentActivity extends BaseOperationsActivity implements PromoteContract.SubmitView {

	public RefreshListView mListView;
	public PromoteContract.Presenter mPresenter;
	public SubmitContentAdapter mAdapter;
	/**
	 * Rows the adapter draws; it is only ever rebuilt wholesale from mAllModels or mSearchModels.
	 */
	public List<SubmitContentModel> mShowModels = new ArrayList<>();
	/**
	 * Accumulates every unfiltered page; it is cleared only when an unfiltered INIT or REFRESH
	 * response arrives.
	 */
	public List<SubmitContentModel> mAllModels = new ArrayList<>();
	public DoctorTitleBar mDoctorTitleBar;
	/**
	 * The selected row; null means nothing is chosen, which makes submitBt show the hint instead
	 * of navigating.
	 */
	public SubmitContentModel mModel;
	public String mRelationType;
	public String mActivityTaskId;
	public int articleType;
	public ImageView searchBt;
	public EditText searchEditText;
	public TextView submitBt, chooseHint;
	public InputMethodManager mInputMethodManager;
	/**
	 * Active search term sent with every request; null asks for unfiltered data.
	 */
	public String searchText;
	public LoadStatusView mLoadStatus;
	public String type;
	/**
	 * hasNext of the last unfiltered response, kept so the load-more footer can be restored after
	 * leaving search mode.
	 */
	public boolean isLoadMore;
	public List<SubmitContentModel> mSearchModels = new ArrayList<>();
	/**
	 * True while mShowModels holds search results; it gates the restore in afterTextChanged, so
	 * emptying the box in unfiltered mode does nothing.
	 */
	public boolean isShowSearchData = false;
	public String promoteId;
	/**
	 * Page reached in the unfiltered list, saved because a search resets page to 1.
	 */
	private int mAllPage = 1;

	@Override
	public void initView() {
		mListView = ((RefreshListView) findViewById(R.id.mListView));
		mDoctorTitleBar = (DoctorTitleBar) findViewById(R.id.title_bar);
		searchBt = (ImageView) findViewById(R.id.searchBt);
		searchEditText = (EditText) findViewById(R.id.searchEditText);
		submitBt = (TextView) findViewById(R.id.submitBt);
		mLoadStatus = (LoadStatusView) findViewById(R.id.mLoadStatus);
		chooseHint = (TextView) findViewById(R.id.chooseHint);
		mLoadStatus.mNormalDataView = mListView;
		mDoctorTitleBar.getCommonLeftIv().setVisibility(View.GONE);
		mDoctorTitleBar.getCommonLeftTv().setVisibility(View.VISIBLE);
		mDoctorTitleBar.getCommonLeftTv().setText(getResources().getString(R.string.common_close));
		mDoctorTitleBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mModel = (SubmitContentModel) parent.getAdapter().getItem(position);
				// Adapter rows exclude list headers, so the header count is subtracted; with one
				// header, tapping list position 3 highlights adapter row 2.
				mAdapter.setSelectPosition(position - mListView.getHeaderViewsCount());
			}
		});
		mListView.setXListViewListener(new RefreshListView.IXListViewListener() {
			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				// Asks for page + 1 without advancing page; page grows only when the MORE response
				// succeeds, so a failed load retries the same page. The current searchText is
				// passed, so paging continues whichever list is showing.
				mPresenter.getHistoryContent(promoteId, type, "" + (page + 1), LoadStatus.DataReqType.MORE, searchText);
			}
		});
		searchBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StringUtils.isEmpty(searchEditText.getText().toString())) {
					ToastUtils.show(getResources().getString(R.string.promote_edit_search));
				} else {
					showCommonSubmitDialog();
					searchText = searchEditText.getText().toString();
					mInputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
					// Overwrites the unfiltered page count; mAllPage still holds it for the
					// restore when the box is emptied.
					page = 1;
					mPresenter.getHistoryContent(promoteId, type, "" + page, LoadStatus.DataReqType.INIT, searchText);
				}
			}
		});
		submitBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no selection the hint text is shown as the toast; initData set it to name
				// the expected kind of content.
				if (BeanUtils.isEmpty(mModel)) {
					ToastUtils.show(chooseHint.getText().toString());
				} else {
					// Passes the selected model and the task and relation ids read from the intent
					// to the confirmation screen; this screen stays open.
					ARouter.getInstance()
							.build("/promote/RecommendedConfirmationActivity")
							.withSerializable("submit_model", mModel)
							.withString("task_id", promoteId)
							.withString("VIDEO_RELATION_TYPE", mRelationType)
							.withString("VIDEO_NEW_ACTIVITY_TASK_ID", mActivityTaskId)
							.navigation();
				}
			}
		});
		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Clearing the search box restores the unfiltered list
				if (StringUtils.isEmpty(s.toString()) && isShowSearchData) {
					mInputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
					// The selection may point into search results, so it is dropped together with
					// the highlight.
					mModel = null;
					searchText = null;
					// Returns to the saved unfiltered page so the next load-more continues that
					// list; for example, unfiltered paging at 3 and search paging at 2 leaves page
					// at 3 again.
					page = mAllPage;
					mAdapter.setSelectPosition(-1);
					mShowModels.clear();
					mShowModels.addAll(mAllModels);
					mAdapter.notifyDataSetChanged();
					isShowSearchData = false;
					// The footer follows the saved unfiltered hasNext, because the last search
					// response may have changed it.
					if (isLoadMore)
						mListView.setPullLoadEnable(true);
					else
						mListView.setPullLoadEnable(false);
				}
			}
		});
	}

	@Override
	public void initData() {
		new PromotePresenter(this);
		mAdapter = new SubmitContentAdapter(this, mShowModels);
		mListView.setAdapter(mAdapter);
		mListView.setPullRefreshEnable(false);
		mRelationType = getIntent().getStringExtra("VIDEO_RELATION_TYPE");
		mActivityTaskId = getIntent().getStringExtra("VIDEO_NEW_ACTIVITY_TASK_ID");
		promoteId = getIntent().getStringExtra("task_id");
		type = getIntent().getStringExtra("intent_submit_type");
		articleType = getIntent().getIntExtra("intent_article_type", 0);
		// Type "1" selects the article hint; articleType 1, 2 or 5 names a single kind, and any
		// other value lists all three separated by slashes.
		if ("1".equals(type)) {
			chooseHint.setText(getResources().getString(R.string.promote_choose_article));
			switch (articleType) {
				case 1:
					chooseHint.append(getResources().getString(R.string.promote_release_science));
					break;
				case 2:
					chooseHint.append(getResources().getString(R.string.promote_release_diary));
					break;
				case 5:
					chooseHint.append(getResources().getString(R.string.promote_release_case));
					break;
				default:
					chooseHint.append(getResources().getString(R.string.promote_release_science) + "/");
					chooseHint.append(getResources().getString(R.string.promote_release_diary) + "/");
					chooseHint.append(getResources().getString(R.string.promote_release_case));
					break;
			}
			chooseHint.append(getResources().getString(R.string.promote_choose_article_behind));
		} else {
			chooseHint.setText(getResources().getString(R.string.promote_choose_video));
		}
		// Must be set before any listener that hides the keyboard runs.
		mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// First request uses the current page with searchText still null, so it is unfiltered.
		mPresenter.getHistoryContent(promoteId, type, "" + page, LoadStatus.DataReqType.INIT, searchText);
	}

	@Override
	public int getLayout_id() {
		return R.layout.promote_activity_submit_content;
	}

	@Override
	public void setPresenter(PromoteContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void getHistoryDataSuccess(SubmitResult listItem, LoadStatus.DataReqType type, boolean isNoSearch) {
		// Ends the list's loading state and the progress dialog before the data is touched.
		mListView.onFinish();
		dismissCommonSubmiDialog();
		// Matches onLoadMore, which requested page + 1 without advancing it.
		if (type == LoadStatus.DataReqType.MORE)
			page++;
		mLoadStatus.updateDataStatus(LoadStatus.DataStatus.NORMAL);
		if (isNoSearch) {
			if (type == LoadStatus.DataReqType.INIT || type == LoadStatus.DataReqType.REFRESH) {
				mAllModels.clear();
				mModel = null;
				mAdapter.setSelectPosition(-1);
			}
			searchText = null;
			mAllModels.addAll(listItem.articleList);
			mShowModels.clear();
			mShowModels.addAll(mAllModels);
			isLoadMore = listItem.hasNext;
			isShowSearchData = false;
			// Saves the unfiltered page so a later search can reuse page and be undone.
			mAllPage = page;
		} else {
			// The search branch leaves isLoadMore and mAllPage alone, so the unfiltered state
			// survives for the restore.
			if (type == LoadStatus.DataReqType.INIT || type == LoadStatus.DataReqType.REFRESH) {
				mSearchModels.clear();
				mModel = null;
				mAdapter.setSelectPosition(-1);
			}
			mSearchModels.addAll(listItem.articleList);
			mShowModels.clear();
			mShowModels.addAll(mSearchModels);
			isShowSearchData = true;
		}
		// The footer follows the latest response, filtered or not.
		if (listItem.hasNext) {
			mListView.setPullLoadEnable(true);
		} else {
			mListView.setPullLoadEnable(false);
		}
		// Set after NORMAL, so an empty result overrides it.
		if (BeanUtils.isEmpty(mShowModels))
			mLoadStatus.updateDataStatus(LoadStatus.DataStatus.EMPTY);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void submitSuccess(boolean success) {
		dismissCommonSubmiDialog();
		if (success) {
			ToastUtils.show(getResources().getString(R.string.promote_submit_success));
			setResult(Activity.RESULT_OK);
			finish();
		} else {
			ToastUtils.show(getResources().getString(R.string.promote_submit_error));
		}
	}

	@Override
	public void getError(ErrorItem errorItem) {
		mListView.onFinish();
		dismissCommonSubmiDialog();
		handleErrorAction(errorItem);
	}
}

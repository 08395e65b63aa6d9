/*
 * Shows a single-choice list of articles or videos that can be put on promotion, and reports the
 * picked item to the host listener. newInstance packs the promotion type, resource id, source type
 * and select type into arguments, and onCreate reads them back. onCreateView binds the views in
 * initView before initData builds the adapter and asks the presenter for the list. The presenter
 * answers through getArticleListDataSucceed or getError, and the rows are appended to mData, which
 * is the same list the adapter draws from. For the CMS source type, the request arguments, the
 * empty-state message and the hint line each take a separate branch.
 */
package doctor.operations.promote.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;

import doctor.operations.promote.BaseOperationsFragment;
import doctor.operations.promote.R;
import doctor.operations.promote.adapter.ChooseArticleAdapter;
import doctor.operations.promote.api.article.data.ArticleListData;
import doctor.operations.promote.model.PutOnArticleModel;
import doctor.operations.promote.presenter.PromoteContract;
import doctor.operations.promote.presenter.PromotePresenter;
import doctor.operations.promote.ui.others.ChooseServeArticlesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link ChooseArticleFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChooseArticleFragment extends BaseOperationsFragment implements PromoteContract.ChooseArticleFragmentView {
    /**
     * Article type sent to the presenter when promoteType is the article kind; the next constant
     * is the one sent for videos.
     */
    public static final String ARTICLE_DATA_TEXT = "POPER";
    public static final String ARTICLE_DATA_VIDEO = "VIDEO";
    // the fragment initialization parameters, e.g. ARG_PARAM1
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String ARG_PARAM3 = "param3";
    public static final String ARG_PARAM4 = "param4";

    /**
     * Shared by reference with the adapter, so rows appear by adding here and calling
     * notifyDataSetChanged; it is cleared only in initData.
     */
    public List<PutOnArticleModel> mData = new ArrayList<>();
    public TextView hintTv;
    public ListView mListView;
    public ChooseArticleAdapter mAdapter;
    public LoadStatusView mLoadStatusView;
    public int promoteType;
    public String resoureId;
    public PromoteContract.Presenter mPresenter;
    /**
     * -1 means nothing is chosen yet; each click sets it to the tapped row.
     */
    public int selectPosition = -1;
    /**
     * Kept only when the fragment has no arguments; otherwise onCreate replaces it with the value
     * packed by newInstance.
     */
    public String sourceType = "0";

    public int selectType;

    public ChooseArticleFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ChooseArticleFragment.
     */
    public static ChooseArticleFragment newInstance(int promoteType, String resoureId,String sourceType,int selectType) {
        Bundle args = new Bundle();
        ChooseArticleFragment fragment = new ChooseArticleFragment();
        args.putInt(ARG_PARAM1, promoteType);
        args.putString(ARG_PARAM2,resoureId);
        args.putString(ARG_PARAM3,sourceType);
        args.putInt(ARG_PARAM4,selectType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Keys match those written in newInstance; a missing int reads as 0.
            promoteType = getArguments().getInt(ARG_PARAM1);
            resoureId = getArguments().getString(ARG_PARAM2);
            sourceType = getArguments().getString(ARG_PARAM3);
            selectType = getArguments().getInt(ARG_PARAM4);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.promote_fragment_choose_article, container, false);
        // initView must run first, because initData uses the mListView and mLoadStatusView that it
        // looks up.
        initView("");
        initData();
        return mRootView;
    }

    @Override
    public void initView(String arg) {
        hintTv = (TextView) getView(R.id.promote_choose_article_hint);

        mListView = (ListView) getView(R.id.promote_choose_article_list);

        mLoadStatusView = (LoadStatusView) getView(R.id.promote_choose_article_load);
        mLoadStatusView.mNormalDataView = mListView;

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter gets the same position so it can draw the selection, and the redraw
                // is forced before the listener is told.
                selectPosition = position;
                mAdapter.setSelectPosition(position);
                mAdapter.notifyDataSetChanged();
                // Passes the chosen model along with promoteType, so one callback serves both
                // article and video choices.
                mListener.onFragmentInteraction(mData.get(position), promoteType);
            }
        });
    }

    @Override
    public void initData() {
        // The presenter object is not kept here, and mPresenter is assigned only through
        // setPresenter. getArticleList below calls mPresenter, so that assignment has to have
        // happened by then.
        new PromotePresenter(this);
        mData.clear();
        // The adapter is built over the just-cleared mData and never replaced, so later responses
        // only add to that list.
        mAdapter = new ChooseArticleAdapter(getActivity(), mData);
        mAdapter.setArticleType(promoteType);
        mListView.setAdapter(mAdapter);
        // Any promoteType other than ARTICLE or VIDEO sends no request and sets no empty message.
        if (promoteType == ChooseServeArticlesActivity.ARTICLE) {
            getArticleList(ARTICLE_DATA_TEXT);
            mLoadStatusView.updateEmptyDataMessage(getString(R.string.promote_no_article));
        } else if (promoteType == ChooseServeArticlesActivity.VIDEO) {
            getArticleList(ARTICLE_DATA_VIDEO);
            mLoadStatusView.updateEmptyDataMessage(getString(R.string.promote_no_video));
        }
        // Runs after the type branch, so for the CMS source this message replaces the type-based
        // one. selectType 0 picks the first hint and any other value picks the second.
        if (ChooseServeArticlesActivity.SOURETYPE_CMS.equals(sourceType)){
            if (selectType == 0){
                mLoadStatusView.updateEmptyDataMessage(getString(R.string.promote_no_cms_hint1));
            }else{
                mLoadStatusView.updateEmptyDataMessage(getString(R.string.promote_no_cms_hint2));
            }
        }
    }

    public final void getArticleList(String articleType) {

        // For the CMS source the resource id goes in the second argument and the first is null.
        // For any other source it goes in the first and the second is null. The article type and
        // source type are passed unchanged in both cases.
        if (ChooseServeArticlesActivity.SOURETYPE_CMS.equals(sourceType)) {
            mPresenter.getArticleListData(null, resoureId,articleType,sourceType);
        } else{
            mPresenter.getArticleListData(resoureId, null,articleType,sourceType);
        }
    }

    @Override
    public void getError(ErrorItem error) {
        // Closes any open submit dialog before the base class handles the error.
        dismissCommonSubmiDialog();
        handleErrorAction(error);
    }

    @Override
    public void getArticleListDataSucceed(ArticleListData data) {
        // When BeanUtils reports the response empty, nothing changes: no hint text, no status
        // update and no rows.
        if (BeanUtils.isEmpty(data)) {
            return;
        }

        // getString needs an attached fragment, so a response that arrives after detach is
        // dropped.
        if (!isAdded()) {
            return;
        }
        // The hint is the select prefix, then the valid-day value, then a type suffix. For
        // example, a valid-day value of 7 with the video type gives the prefix, then 7, then the
        // video suffix. Other types get no suffix.
        StringBuffer sbb = new StringBuffer();
        sbb.append(getString(R.string.promote_select));
        sbb.append(data.getValidArticleDay());
        if (promoteType == ChooseServeArticlesActivity.ARTICLE) {
            sbb.append(getString(R.string.promote_select_article_b));
        } else if (promoteType == ChooseServeArticlesActivity.VIDEO) {
            sbb.append(getString(R.string.promote_select_video_b));
        }

        hintTv.setText(sbb);
        // Rows are appended rather than replaced, since mData is cleared only in initData.
        if (BeanUtils.isNotEmpty(data.getPopResourecList())) {
            mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.NORMAL);
            mData.addAll(data.getPopResourecList());
            mAdapter.notifyDataSetChanged();

        } else {
            mLoadStatusView.updateDataStatus(LoadStatus.DataStatus.EMPTY);
        }

        // CMS sources hide the hint line even though its text was just set; all other sources show
        // it.
        if (ChooseServeArticlesActivity.SOURETYPE_CMS.equals(sourceType)){
            hintTv.setVisibility(View.GONE);
        }else{
            hintTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(PromoteContract.Presenter presenter) {
        mPresenter = presenter;
    }
}

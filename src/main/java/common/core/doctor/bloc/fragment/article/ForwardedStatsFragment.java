package common.core.doctor.bloc.fragment.article;

import com.brivonex.doctor.api.bloc.BlocArticleListApi;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import app.core.doctor.model.bloc.entity.BlocData;
import common.core.doctor.bloc.BlocListFragment;

/**
 * 已转发文章: the articles the doctor forwarded; each loaded page also hands the forward counts up
 * to the host's statistics block.
 */
public class ForwardedStatsFragment extends BlocListFragment {

    public static ForwardedStatsFragment newInstance() {
        return new ForwardedStatsFragment();
    }

    @Override
    protected int listType() {
        return BlocArticleListApi.TYPE_FORWARDED;
    }

    @Override
    protected int rowKey() {
        return KEY_ARTICLE_DETAIL;
    }

    @Override
    public void onDataLoaded(BlocData data, LoadStatus.DataReqType req) {
        super.onDataLoaded(data, req);
        handUpData(data, KEY_FORWARD_STATS);
    }
}

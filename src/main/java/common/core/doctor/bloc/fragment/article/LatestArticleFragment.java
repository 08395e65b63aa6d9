package common.core.doctor.bloc.fragment.article;

import com.brivonex.doctor.api.bloc.BlocArticleListApi;

import common.core.doctor.bloc.BlocListFragment;

/** 最新文章: the group's latest articles; a row opens the article, its button forwards it. */
public class LatestArticleFragment extends BlocListFragment {

    public static LatestArticleFragment newInstance() {
        return new LatestArticleFragment();
    }

    @Override
    protected int listType() {
        return BlocArticleListApi.TYPE_LATEST;
    }

    @Override
    protected int rowKey() {
        return KEY_ARTICLE_DETAIL;
    }

    @Override
    protected boolean showsForward() {
        return true;
    }
}

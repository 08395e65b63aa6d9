package common.core.doctor.bloc.fragment.article;

import com.brivonex.doctor.api.bloc.BlocArticleListApi;

import common.core.doctor.bloc.BlocListFragment;

/** 被转发文章: the doctor's articles other doctors forwarded; a row opens its share page. */
public class ForwardedArticleFragment extends BlocListFragment {

    public static ForwardedArticleFragment newInstance() {
        return new ForwardedArticleFragment();
    }

    @Override
    protected int listType() {
        return BlocArticleListApi.TYPE_BEEN_FORWARDED;
    }

    @Override
    protected int rowKey() {
        return KEY_ARTICLE_SHARE;
    }
}

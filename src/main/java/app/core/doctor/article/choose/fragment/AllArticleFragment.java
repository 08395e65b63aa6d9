/*
 * Lists the doctor's articles of every type (ALL) straight into the host's allArticles list, where
 * the host reads the picks; newInstance stores in the arguments whether several may be ticked.
 */
package app.core.doctor.article.choose.fragment;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.ui.consult.ChooseArticleActivity;

import java.util.List;

/** 选择文章's tab of all the doctor's articles (全部文章). */
public class AllArticleFragment extends ArticleFragment {

    public static AllArticleFragment newInstance(boolean multiple) {
        return withMultiple(new AllArticleFragment(), multiple);
    }

    @Override
    public String articleType() {
        return TYPE_ALL;
    }

    @Override
    public List<ArticleModel> hostArticles(ChooseArticleActivity host) {
        return host.allArticles;
    }
}

/*
 * Lists the doctor's case analyses (CASE_ANALYSIS) straight into the host's caseArticles list,
 * where the host reads the picks; newInstance stores in the arguments whether several may be
 * ticked.
 */
package app.core.doctor.article.choose.fragment;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.ui.consult.ChooseArticleActivity;

import java.util.List;

/** 选择文章's tab of case analyses (病例分析). */
public class CaseArticleFragment extends ArticleFragment {

    public static CaseArticleFragment newInstance(boolean multiple) {
        return withMultiple(new CaseArticleFragment(), multiple);
    }

    @Override
    public String articleType() {
        return TYPE_CASE;
    }

    @Override
    public List<ArticleModel> hostArticles(ChooseArticleActivity host) {
        return host.caseArticles;
    }
}

/*
 * Lists the doctor's health science articles (HEALTH_SCIENCE) straight into the host's
 * scienceArticles list, where the host reads the picks; newInstance stores in the arguments
 * whether several may be ticked.
 */
package app.core.doctor.article.choose.fragment;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.ui.consult.ChooseArticleActivity;

import java.util.List;

/** 选择文章's tab of health science articles (健康科普). */
public class HealthArticleFragment extends ArticleFragment {

    public static HealthArticleFragment newInstance(boolean multiple) {
        return withMultiple(new HealthArticleFragment(), multiple);
    }

    @Override
    public String articleType() {
        return TYPE_HEALTH;
    }

    @Override
    public List<ArticleModel> hostArticles(ChooseArticleActivity host) {
        return host.scienceArticles;
    }
}

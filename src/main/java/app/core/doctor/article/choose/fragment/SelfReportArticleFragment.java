/*
 * Lists patients' own accounts (PATIENTS_README) straight into the host's selfReportArticles list,
 * where the host reads the picks; newInstance stores in the arguments whether several articles may
 * be ticked.
 */
package app.core.doctor.article.choose.fragment;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.ui.consult.ChooseArticleActivity;

import java.util.List;

/** 选择文章's tab of patients' own accounts (患者自述). */
public class SelfReportArticleFragment extends ArticleFragment {

    public static SelfReportArticleFragment newInstance(boolean multiple) {
        return withMultiple(new SelfReportArticleFragment(), multiple);
    }

    @Override
    public String articleType() {
        return TYPE_SELF_REPORT;
    }

    @Override
    public List<ArticleModel> hostArticles(ChooseArticleActivity host) {
        return host.selfReportArticles;
    }
}

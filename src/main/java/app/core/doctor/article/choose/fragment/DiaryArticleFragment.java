/*
 * Lists the doctor's clinic diaries (DIARY) straight into the host's diaryArticles list, where the
 * host reads the picks; newInstance stores in the arguments whether several may be ticked.
 */
package app.core.doctor.article.choose.fragment;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.ui.consult.ChooseArticleActivity;

import java.util.List;

/** 选择文章's tab of clinic diaries (诊间日记). */
public class DiaryArticleFragment extends ArticleFragment {

    public static DiaryArticleFragment newInstance(boolean multiple) {
        return withMultiple(new DiaryArticleFragment(), multiple);
    }

    @Override
    public String articleType() {
        return TYPE_DIARY;
    }

    @Override
    public List<ArticleModel> hostArticles(ChooseArticleActivity host) {
        return host.diaryArticles;
    }
}

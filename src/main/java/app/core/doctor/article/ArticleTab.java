package app.core.doctor.article;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.ui.consult.ChooseArticleActivity;

import java.util.List;

import app.core.doctor.common.base.fragment.ArticleTabItem;

/**
 * One kind of the doctor's articles as a tab of 选择文章: the kind asked of the server and the list
 * of the host screen the tab's articles are kept in (the host reads the picks from those lists).
 */
public abstract class ArticleTab extends ArticleTabItem {

    /** Content types of the doctor's article list. */
    public static final String TYPE_ALL = "ALL";
    public static final String TYPE_DIARY = "DIARY";
    public static final String TYPE_HEALTH = "HEALTH_SCIENCE";
    public static final String TYPE_SELF_REPORT = "PATIENTS_README";
    public static final String TYPE_CASE = "CASE_ANALYSIS";

    /** The content type this tab lists. */
    public abstract String articleType();

    /** The host's list that holds this tab's articles. */
    public abstract List<ArticleModel> hostArticles(ChooseArticleActivity host);
}

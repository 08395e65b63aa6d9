package module.mutual.core.utils;

import java.util.Comparator;

import doctor.operations.mutually.model.MutuallyArticleModel;

/** Newest first, by the article's yyyy-MM-dd date (timeFormat); dates compare as text. */
public class ArticleComparator implements Comparator<MutuallyArticleModel> {
    @Override
    public int compare(MutuallyArticleModel left, MutuallyArticleModel right) {
        String a = left.getTimeFormat() == null ? "" : left.getTimeFormat();
        String b = right.getTimeFormat() == null ? "" : right.getTimeFormat();
        return b.compareTo(a);
    }
}

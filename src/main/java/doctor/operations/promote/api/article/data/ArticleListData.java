/*
 * Response data for ArticleListApi: the list of submittable articles and the valid-day count, with
 * plain getters and setters.
 */
package doctor.operations.promote.api.article.data;

import doctor.operations.promote.model.PutOnArticleModel;

import java.util.List;

public class ArticleListData {

    /**
     * 投稿列表
     */
    private List<PutOnArticleModel> popResourecList;

    /**
     * 有效投稿天数
     */
    private String validArticleDay;


    public List<PutOnArticleModel> getPopResourecList() {
        return popResourecList;
    }

    /**
     * Kept as the string the server sent; callers parse it if they need a number.
     */
    public String getValidArticleDay() {
        return validArticleDay;
    }

    public void setPopResourecList(List<PutOnArticleModel> popResourecList) {
        this.popResourecList = popResourecList;
    }

    public void setValidArticleDay(String validArticleDay) {
        this.validArticleDay = validArticleDay;
    }
}

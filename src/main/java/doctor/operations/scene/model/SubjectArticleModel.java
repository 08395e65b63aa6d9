package doctor.operations.scene.model;

import java.io.Serializable;

/**
 * An article handed in for a subject: id, title, cover and its state in the subject as a string:
 * "1" waiting for the doctor to agree, "2" agreed (used), "3" refused, "4" refused by the system
 * at the deadline.
 */
public class SubjectArticleModel implements Serializable {

    private String articleId;

    private String articleTitle;

    private String articleCover;

    private String status;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleCover() {
        return articleCover;
    }

    public void setArticleCover(String articleCover) {
        this.articleCover = articleCover;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

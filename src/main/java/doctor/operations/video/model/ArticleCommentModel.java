/*
 * Serializable record of one article comment: its text and time, the commenting user's id, name
 * and photo, and the id and name of the user it targets.
 */
package doctor.operations.video.model;

import java.io.Serializable;

public class ArticleCommentModel implements Serializable {
    private static final long serialVersionUID = 72477146660987L;

    /**
     * 评论id
     */
    public String id;
    /**
     * 音频id
     */
    public String article_id;
    /**
     * 评论内容
     */
    public String content;
    /**
     * 评论时间
     */
    public String create_time;
    /**
     * 评论者头像
     */
    public String head_photo;
    /**
     * 评论者id
     */
    public String from_user_id;
    /**
     * 评论者名字
     */
    public String from_user_name;
    /**
     * 回复者id
     */
    public String to_user_id;
    /**
     * 回复者名字
     */
    public String to_user_name;

}

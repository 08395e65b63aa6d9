/*
 * Builds and parses the requests of the readme screen; the path passed in picks the request, and
 * both buildParams and parseData branch on it. The caller fills the public fields that path needs
 * before the request is sent, and buildParams copies only non-null values into requestParam.
 * parseData reads data and fills one part of the ReadmeResult: the article for the detail, the
 * comment page for the list, or the comment id for a save; any other path fills nothing.
 */
package com.brivonex.doctor.api.readme;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.readme.data.ReadmeResult;
import com.brivonex.doctor.commonlibrary.entity.CommentsModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import java.util.List;

/**
 * The patient's readme (患者自述) detail: one request per path of ApiProtocol (README_DETAIL,
 * README_COMMENT_LIST, _SAVE, _DELETE, _REPORT). The list answers the doctors' comments and a page
 * of the users' comments with both totals; a save answers the new comment's id.
 */
public class ReadmeApi extends BaseRequest<ReadmeResult> {

    /**
     * The ApiProtocol path this request serves; it is both the URL getTypeURL returns and the key
     * of every branch below.
     */
    private final String path;
    public String readmeId;
    public int articleType;
    /** "drComment" or "userComment" for the list. */
    public String commentType;
    /**
     * Start at page 1 with 10 comments per page; both are sent as text only on the comment list
     * path.
     */
    public int pageNumber = 1;
    public int pageSize = 10;
    /** The comment saved, deleted or reported. */
    public CommentsModel comment;
    public String commentId;
    public String reportContent;

    /**
     * Points BASE_URL at the BaseBuildConfig domain; getAid answers null, so the path alone names
     * the request.
     */
    public ReadmeApi(Object requestContext, String path, IReturnCallback<ReadmeResult> callback) {
        super(requestContext, callback);
        this.path = path;
        BASE_URL = BaseBuildConfig.INSTANCE.getDomain();
    }

    @Override
    public ReadmeResult getResultObj() {
        return new ReadmeResult();
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return path;
    }

    /**
     * Skips null values, so an unset field is left out of the request instead of being sent.
     */
    private void put(String key, String value) {
        if (value != null) {
            requestParam.put(key, value);
        }
    }

    @Override
    public void buildParams() {
        put("readmeId", readmeId);
        if (ApiProtocol.README_DETAIL.equals(path)) {
            put("articleType", String.valueOf(articleType));
        } else if (ApiProtocol.README_COMMENT_LIST.equals(path)) {
            put("commentType", commentType);
            put("pageNumber", String.valueOf(pageNumber));
            put("pageSize", String.valueOf(pageSize));
        } else if (ApiProtocol.README_COMMENT_SAVE.equals(path)) {
            // The save path reads comment without a null check, so comment must be set before a
            // save. Its id and toNickName go out only when not null, so a new top-level comment
            // can leave them null.
            put("content", comment.getContent());
            put("type", String.valueOf(comment.getType()));
            // a reply carries the comment it answers and that comment's writer
            put("replyId", comment.getId());
            put("toNickName", comment.getToNickName());
        } else {
            put("commentId", commentId);
            put("reportContent", reportContent);
        }
    }

    @Override
    public void parseData(ReadmeResult result, ResultItem item) {
        // With no data object the result keeps its defaults: article and commentId stay null and
        // the page stays empty.
        ResultItem data = item.getItem("data");
        if (data == null) {
            return;
        }
        if (ApiProtocol.README_DETAIL.equals(path)) {
            ArticleModel article = new ArticleModel(articleType);
            article.setId(data.getString("readmeId"));
            article.setTitle(data.getString("title"));
            article.setContent(data.getString("content"));
            article.setTime(data.getString("time"));
            // the counters are shown as text and counted up and down by the screen
            article.setReadNum(String.valueOf(data.getIntValue("readNum")));
            article.setPraiseNum(String.valueOf(data.getIntValue("praiseNum")));
            article.setCommentNum(String.valueOf(data.getIntValue("commentNum")));
            article.setHasLike(data.getBooleanValue("hasLike"));
            result.article = article;
        } else if (ApiProtocol.README_COMMENT_LIST.equals(path)) {
            // The totals are converted to text the same way, and both lists are appended to the
            // lists the page already holds.
            result.page.doctorCount = String.valueOf(data.getIntValue("doctorCount"));
            result.page.userCount = String.valueOf(data.getIntValue("userCount"));
            result.page.hasMore = data.getBooleanValue("hasMore");
            addComments(result.page.doctorList, data.getItems("doctorList"), CommentsModel.README_COMMENT);
            addComments(result.page.userList, data.getItems("userList"), CommentsModel.REPLY_COMMENT);
        } else if (ApiProtocol.README_COMMENT_SAVE.equals(path)) {
            result.commentId = data.getString("commentId");
        }
    }

    /**
     * Turns each row into a CommentsModel. The constructor gets DOCTOR_COMMENT for README_COMMENT
     * and PATIENT_COMMENT for any other type, while setType stores the type as passed.
     */
    private void addComments(List<CommentsModel> list, List<ResultItem> rows, int type) {
        if (BeanUtils.isEmpty(rows)) {
            return;
        }
        for (ResultItem row : rows) {
            CommentsModel model = new CommentsModel(type == CommentsModel.README_COMMENT
                    ? CommentsModel.DOCTOR_COMMENT : CommentsModel.PATIENT_COMMENT);
            model.setType(type);
            // Every comment is tied to this request's readmeId, not to an id taken from the row.
            model.setArticleId(readmeId);
            model.setId(row.getString("commentId"));
            model.setUserId(row.getString("userId"));
            model.setName(row.getString("nickName"));
            model.setContent(row.getString("content"));
            model.setTime(row.getString("time"));
            model.setGoodNum(String.valueOf(row.getIntValue("goodNum")));
            model.setHasLike(row.getBooleanValue("hasLike"));
            model.setToNickName(row.getString("toNickName"));
            // the server marks the doctor's own comments: those can be deleted, others reported
            model.setMycomment(row.getBooleanValue("isMine"));
            PhotoModel photo = new PhotoModel();
            photo.setPhototype(PHOTOTYPE.WEB_PHOTO);
            photo.setUrl(row.getString("headImg"));
            model.setPhoto(photo);
            list.add(model);
        }
    }
}

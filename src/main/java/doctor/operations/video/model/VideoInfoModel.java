/*
 * Carries the details of one video as a serializable bean: text fields, a cover and video
 * location, two flags and several identifiers. Every field is public and also has a getter and
 * setter that read or write it directly, with no checks or conversion, so code may use either form
 * with the same effect.
 */
package doctor.operations.video.model;

import java.io.Serializable;

public class VideoInfoModel implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after compatible edits; changing it makes
     * earlier serialized data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 72477146660879L;

    public String coverImage;
    public String videoPath;
    public boolean time15;
    public String subject;
    public String intro;
    /**
     * Booleans start false, so a new instance reports no upload needed until this is set.
     */
    public boolean needUploadVideo;

    public String promoteTaskId; //推广用
    public String promoteResourceId;
    public String file_id;
    public String series_id;
    public String articleId;
    /**
     * The size is kept as text, so callers must parse it before any arithmetic.
     */
    public String videoSize;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public boolean isTime15() {
        return time15;
    }

    public void setTime15(boolean time15) {
        this.time15 = time15;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public boolean isNeedUploadVideo() {
        return needUploadVideo;
    }

    public void setNeedUploadVideo(boolean needUploadVideo) {
        this.needUploadVideo = needUploadVideo;
    }


    public String getPromoteTaskId() {
        return promoteTaskId;
    }

    public void setPromoteTaskId(String promoteTaskId) {
        this.promoteTaskId = promoteTaskId;
    }

    public String getPromoteResourceId() {
        return promoteResourceId;
    }

    public void setPromoteResourceId(String promoteResourceId) {
        this.promoteResourceId = promoteResourceId;
    }

    /**
     * These accessor names mirror the underscore field names, so bean-based mappers see the
     * property as file_id rather than fileId.
     */
    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }
}

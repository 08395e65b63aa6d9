/*
 * Holds one video article as Gson reads it from the reply: text and time fields as strings, three
 * counters, a web page link, and nested series and file objects. Every field is exposed through a
 * getter only.
 */
package doctor.operations.video.model;

import java.io.Serializable;

/**
 * One video article of the legacy video API (Gson: field names are the reply's keys).
 */
public class VideoArticlesModel implements Serializable {
    /**
     * A fixed version id, so Java serialization of this class does not rely on one computed from
     * its members.
     */
    private static final long serialVersionUID = 72477146660887L;
    private String id;
    private String subject;
    private String intro;
    private String publish_time;
    private String update_time;
    /**
     * These counters have no initializer, so any counter missing from the reply stays at 0.
     */
    private int read_count;
    private int favorite_count;
    private int comment_count;
    /** Web page of the video, shared to WeChat. */
    private String video_web_url;
    private ArticlesSeriesModel series;
    private ArticlesFileModel file;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getIntro() {
        return intro;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public int getRead_count() {
        return read_count;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getVideoWebUrl() {
        return video_web_url;
    }

    public ArticlesSeriesModel getSeries() {
        return series;
    }

    public ArticlesFileModel getFile() {
        return file;
    }
}

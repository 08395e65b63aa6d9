/*
 * Serializable description of a series: id, name, intro, cover URL and creation time as strings,
 * plus an int count of its files that defaults to 0.
 */
package doctor.operations.video.model;

import java.io.Serializable;

/**
 *  系列对象
 */
public class ArticlesSeriesModel implements Serializable {
    private static final long serialVersionUID = 72477146660887L;

    /**
     * 系列id
     */
    public String id;
    /**
     * 系列名
     */
    public String name;
    /**
     * 系列简介
     */
    public String intro;

    /**
     * 封面图URL
     */
    public String cover_image_url;
    /**
     * 创建时间。
     */
    public String create_time;

    /**
     * 视频个数
     */
    public int file_count;
}

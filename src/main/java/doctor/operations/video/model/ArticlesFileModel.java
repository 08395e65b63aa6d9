/*
 * Serializable record of one video file: identity, cover and play URLs, creation time, status and
 * MD5 as strings, with play count and play length kept as ints that default to 0 when unset.
 */
package doctor.operations.video.model;

import java.io.Serializable;

public class ArticlesFileModel implements Serializable {
    private static final long serialVersionUID = 72477146660887L;
    /**
     * 文件id
     */
    public String id;
    /**
     * 封面图URL
     */
    public String cover_image_url;
    /**
     * 创建时间。
     */
    public String create_time;
    /**
     * 播放地址
     */
    public String play_url;
    /**
     * 文件状态
     */
    public String status;
    /**
     * 播放量
     */
    public int play_count;
    /**
     * MD5值
     */
    public String md5;
    /**
     * 视频时长
     */
    public int play_length;
}

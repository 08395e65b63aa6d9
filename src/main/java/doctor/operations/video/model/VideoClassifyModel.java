/*
 * Serializable series record passed between screens as the "classify_mode" extra; the detail
 * screen overwrites file_count with the number of videos it loads.
 */
package doctor.operations.video.model;

import java.io.Serializable;

public class VideoClassifyModel implements Serializable {
    private static final long serialVersionUID = 72477146660877L;

    public String Owner;//创建者
    public String create_time;
    public String cover_image_url;//封面url
    public String id;
    public String intro;//系列简介
    public String name;//视频集名字
    public int read_count;//阅读量
    public int file_count;//视频个数

}

/*
 * Single-field payload carrying an article id as a string.
 */
package doctor.operations.video.api.video.data;

public class VideoSaveData {
    public String article_id;
}

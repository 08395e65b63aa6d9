package doctor.operations.scene.model;

import java.io.Serializable;

/**
 * One sponsor, donation project or celebrity entry of an activity: picture, name and description;
 * donation entries also carry the picture of their donation platform. Passed whole to the
 * commonweal detail screen as a serializable extra.
 */
public class StarSponsorModel implements Serializable {

    private String imageUrl;

    private String title;

    private String content;

    private String platformUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    public void setPlatformUrl(String platformUrl) {
        this.platformUrl = platformUrl;
    }
}

package doctor.operations.scene.model;

import java.io.Serializable;

/**
 * An article type a subject task accepts (九宫格 entry): its name and its content type code as a
 * decimal string ("1" popular science, "2" diary, "5" case analysis, ...).
 */
public class ArticleTypeModel implements Serializable {

    private String name;

    private String contentType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}

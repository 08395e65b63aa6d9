/*
 * Holds one name and value pair of strings, with public fields and matching accessors; nothing
 * ties the two together or checks them, and either may be null.
 */
package doctor.operations.video.model;

public class VideoLessonDataModel {
    public String lessonDataName;
    public String lessonDataValue;

    public String getLessonDataName() {
        return lessonDataName;
    }

    public void setLessonDataName(String lessonDataName) {
        this.lessonDataName = lessonDataName;
    }

    public String getLessonDataValue() {
        return lessonDataValue;
    }

    public void setLessonDataValue(String lessonDataValue) {
        this.lessonDataValue = lessonDataValue;
    }
}

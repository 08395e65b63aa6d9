/*
 * Carries an exposure figure as text together with two int counters, read and written only through
 * plain accessors; the counters default to 0 and the exposure text to null until set.
 */
package doctor.operations.scene.model;

public class SubjectIndexModel {

    private String exposureData;

    private int scriptSuccess;

    private int scriptWaiting;

    public String getExposureData() {
        return exposureData;
    }

    public int getScriptSuccess() {
        return scriptSuccess;
    }

    public int getScriptWaiting() {
        return scriptWaiting;
    }

    public void setExposureData(String exposureData) {
        this.exposureData = exposureData;
    }

    public void setScriptSuccess(int scriptSuccess) {
        this.scriptSuccess = scriptSuccess;
    }

    public void setScriptWaiting(int scriptWaiting) {
        this.scriptWaiting = scriptWaiting;
    }
}

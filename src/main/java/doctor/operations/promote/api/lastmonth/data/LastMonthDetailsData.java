/*
 * Plain data holder for seven values, each with one getter and one setter, built from response
 * text in LastMonthDetailsApi.parseJsonData. The same seven names and types appear in IndexData,
 * so either can fill the other field by field.
 */
package doctor.operations.promote.api.lastmonth.data;

public class LastMonthDetailsData {
    /**
     * gitId is a String, so ids are kept as text.
     */
    private String gitId;
    private int lastExposureCount;
    private int lastMonthArticleCount;
    /**
     * The percent value is kept as a String, so no numeric parsing happens here and any text set
     * comes back unchanged.
     */
    private String lastMonthPercentCount;
    private String lastMonthRecurceName;
    private int lastResourceCount;
    /**
     * An int with no range check; it is zero until set.
     */
    private int month;

    public String getGitId() {
        return this.gitId;
    }

    public int getLastExposureCount() {
        return this.lastExposureCount;
    }

    public int getLastMonthArticleCount() {
        return this.lastMonthArticleCount;
    }

    public String getLastMonthPercentCount() {
        return this.lastMonthPercentCount;
    }

    public String getLastMonthRecurceName() {
        return this.lastMonthRecurceName;
    }

    public int getLastResourceCount() {
        return this.lastResourceCount;
    }

    public int getMonth() {
        return this.month;
    }

    public void setGitId(String gitId) {
        this.gitId = gitId;
    }

    public void setLastExposureCount(int lastExposureCount) {
        this.lastExposureCount = lastExposureCount;
    }

    public void setLastMonthArticleCount(int lastMonthArticleCount) {
        this.lastMonthArticleCount = lastMonthArticleCount;
    }

    public void setLastMonthPercentCount(String lastMonthPercentCount) {
        this.lastMonthPercentCount = lastMonthPercentCount;
    }

    public void setLastMonthRecurceName(String lastMonthRecurceName) {
        this.lastMonthRecurceName = lastMonthRecurceName;
    }

    public void setLastResourceCount(int lastResourceCount) {
        this.lastResourceCount = lastResourceCount;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}

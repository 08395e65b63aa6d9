/*
 * Plain data holder whose fields are all private, each with exactly one getter and one setter that
 * only read or write it, with no checks and no defaults beyond Java's zero, false and null. Seven
 * of its fields repeat LastMonthDetailsData under the same names and types, and the rest add
 * counts and flags of their own.
 */
package doctor.operations.promote.api.index.data;

public class IndexData {
    /**
     * gitId through month share names and types with LastMonthDetailsData, so values can be copied
     * across field by field.
     */
    private String gitId;
    private int lastExposureCount;
    private int lastMonthArticleCount;
    /**
     * Percent values are kept as Strings, not numbers, so any text set here comes back unchanged
     * and nothing is parsed.
     */
    private String lastMonthPercentCount;
    /**
     * lastMonthRanking and firstMonth are booleans read through the is-style getters
     * isLastMonthRanking and isFirstMonth.
     */
    private boolean lastMonthRanking;
    private String lastMonthRecurceName;
    private int lastResourceCount;
    private int month;
    private boolean firstMonth;
    /**
     * monthArticleCount and monthPercentCount match lastMonthArticleCount and
     * lastMonthPercentCount in type, int and String respectively.
     */
    private int monthArticleCount;
    private String monthPercentCount;
    private int needFinishArticleCount;
    /**
     * Held as an int rather than a boolean; it is zero until set.
     */
    private int redPoint;
    private int resourceCount;
    /**
     * The field itself carries the is prefix, so its getter is isShowGuide and its setter is
     * setShowGuide, both bound to this one field.
     */
    private boolean isShowGuide;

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

    public int getMonthArticleCount() {
        return this.monthArticleCount;
    }

    public String getMonthPercentCount() {
        return this.monthPercentCount;
    }

    public int getNeedFinishArticleCount() {
        return this.needFinishArticleCount;
    }

    public int getRedPoint() {
        return this.redPoint;
    }

    public int getResourceCount() {
        return this.resourceCount;
    }

    public boolean isFirstMonth() {
        return this.firstMonth;
    }

    public boolean isLastMonthRanking() {
        return this.lastMonthRanking;
    }

    public boolean isShowGuide() {
        return this.isShowGuide;
    }

    public void setFirstMonth(boolean firstMonth) {
        this.firstMonth = firstMonth;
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

    public void setLastMonthRanking(boolean lastMonthRanking) {
        this.lastMonthRanking = lastMonthRanking;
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

    public void setMonthArticleCount(int monthArticleCount) {
        this.monthArticleCount = monthArticleCount;
    }

    public void setMonthPercentCount(String monthPercentCount) {
        this.monthPercentCount = monthPercentCount;
    }

    public void setNeedFinishArticleCount(int needFinishArticleCount) {
        this.needFinishArticleCount = needFinishArticleCount;
    }

    public void setRedPoint(int redPoint) {
        this.redPoint = redPoint;
    }

    public void setResourceCount(int resourceCount) {
        this.resourceCount = resourceCount;
    }

    public void setShowGuide(boolean showGuide) {
        isShowGuide = showGuide;
    }
}

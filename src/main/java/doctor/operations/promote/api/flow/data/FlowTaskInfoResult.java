/*
 * Carries the setup of one promotion task: the article and its feed data, the amount of flow
 * bought, a price, a suggested price, and targeting by city and department. All fields are private
 * with plain accessors, so nothing here validates or converts them.
 */
package doctor.operations.promote.api.flow.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import doctor.operations.promote.model.TitleFeedEntity;

public class FlowTaskInfoResult extends CommonResult {
    private String mid;
    /**
     * buyFlow and price are longs while recommendedPrice is a String, so comparing the chosen
     * price with the suggestion means parsing that string first and handling null or non-numeric
     * text.
     */
    private long buyFlow;
    private long price;
    private String recommendedPrice;
    private String city;
    /**
     * The department name and departId are stored as separate fields, so setting one never updates
     * the other.
     */
    private String department;
    /**
     * endTime is kept as unparsed text, unlike the numeric price fields.
     */
    private String endTime;
    private String departId;
    private String articleId;//任务articleid
    private TitleFeedEntity titleFeed;//任务文章基本数据

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public long getBuyFlow() {
        return buyFlow;
    }

    public void setBuyFlow(long buyFlow) {
        this.buyFlow = buyFlow;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getRecommendedPrice() {
        return recommendedPrice;
    }

    public void setRecommendedPrice(String recommendedPrice) {
        this.recommendedPrice = recommendedPrice;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public TitleFeedEntity getTitleFeed() {
        return titleFeed;
    }

    public void setTitleFeed(TitleFeedEntity titleFeed) {
        this.titleFeed = titleFeed;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}

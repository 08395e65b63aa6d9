/*
 * Serializable bean for one promotion resource record: each field has a plain getter and setter
 * with no checks or conversion. Nested interfaces list the string codes for the status, type and
 * source-type values. All dates and times are kept as raw strings, so any parsing or format
 * agreement is left to the code that fills and reads them.
 */
package doctor.operations.promote.model;

import java.io.Serializable;

public class PromoteResourcesModel implements Serializable {
	/**
	 * Fixed stream version: changing it makes previously serialized instances fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 72477146660806L;

	/**
	 * Time values are stored exactly as given; an empty or badly formatted string passes through
	 * unchanged.
	 */
	private String confirmRewardTime;
	/**
	 * contentType and resume are primitive ints, so they read 0 when never set, while the String
	 * fields read null.
	 */
	private int contentType;
	private String deliveryFailReason;
	private String endTime;
	private String introductonLink;
	private String issuedTime;
	private String overTime;
	private String popPic;
	private String popScienceId;
	private String popTitle;
	private String putTime;
	private String reNumber;
	private String resourceFrom;
	private String resourceFromMonth;
	private String resourceFromType;
	private String resourceId;
	private String resourceName;
	private String resourcePic;
	private String resourceStatus;
	private String resourceType;
	private int resume;
	private String serialId;
	private String validEndTime;
	private String validStartTime;

	/**
	 * Static accessor for the serialization constant; bean tools that look only at instance
	 * getters do not treat it as a property.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getConfirmRewardTime() {
		return confirmRewardTime;
	}

	public int getContentType() {
		return contentType;
	}

	public String getDeliveryFailReason() {
		return deliveryFailReason;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getIntroductonLink() {
		return introductonLink;
	}

	public String getIssuedTime() {
		return issuedTime;
	}

	public String getOverTime() {
		return overTime;
	}

	public String getPopPic() {
		return popPic;
	}

	public String getPopScienceId() {
		return popScienceId;
	}

	public String getPopTitle() {
		return popTitle;
	}

	public String getPutTime() {
		return putTime;
	}

	public String getReNumber() {
		return reNumber;
	}

	public String getResourceFrom() {
		return resourceFrom;
	}

	public String getResourceFromMonth() {
		return resourceFromMonth;
	}

	public String getResourceFromType() {
		return resourceFromType;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getResourceName() {
		return resourceName;
	}

	public String getResourcePic() {
		return resourcePic;
	}

	public String getResourceStatus() {
		return resourceStatus;
	}

	public String getResourceType() {
		return resourceType;
	}

	public int getResume() {
		return resume;
	}

	public String getSerialId() {
		return serialId;
	}

	public String getValidEndTime() {
		return validEndTime;
	}

	public String getValidStartTime() {
		return validStartTime;
	}

	public void setConfirmRewardTime(String confirmRewardTime) {
		this.confirmRewardTime = confirmRewardTime;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public void setDeliveryFailReason(String deliveryFailReason) {
		this.deliveryFailReason = deliveryFailReason;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setIntroductonLink(String introductonLink) {
		this.introductonLink = introductonLink;
	}

	public void setIssuedTime(String issuedTime) {
		this.issuedTime = issuedTime;
	}

	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}

	public void setPopPic(String popPic) {
		this.popPic = popPic;
	}

	public void setPopScienceId(String popScienceId) {
		this.popScienceId = popScienceId;
	}

	public void setPopTitle(String popTitle) {
		this.popTitle = popTitle;
	}

	public void setPutTime(String putTime) {
		this.putTime = putTime;
	}

	public void setReNumber(String reNumber) {
		this.reNumber = reNumber;
	}

	public void setResourceFrom(String resourceFrom) {
		this.resourceFrom = resourceFrom;
	}

	public void setResourceFromMonth(String resourceFromMonth) {
		this.resourceFromMonth = resourceFromMonth;
	}

	public void setResourceFromType(String resourceFromType) {
		this.resourceFromType = resourceFromType;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public void setResourcePic(String resourcePic) {
		this.resourcePic = resourcePic;
	}

	/**
	 * Accepts any string; the ResourcesStatus codes "1" to "5" are not enforced here, so the
	 * caller must pass one of them.
	 */
	public void setResourceStatus(String resourceStatus) {
		this.resourceStatus = resourceStatus;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public void setResume(int resume) {
		this.resume = resume;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}

	public void setValidEndTime(String validEndTime) {
		this.validEndTime = validEndTime;
	}

	public void setValidStartTime(String validStartTime) {
		this.validStartTime = validStartTime;
	}

	/**
	 * Status codes are strings, so comparing them with a stored status needs equals rather than
	 * ==, since == compares references.
	 */
	public interface ResourcesStatus{
		/*   1：未使用    2：已过期   3：待送达   4：送达失败   5:已送达*/
		String NO_USE = "1";
		String HAS_EXPIRED = "2";
		String TO_SERVED = "3";
		String DELIVERY_FAILED = "4";
		String HAS_DELIVERED = "5";
	}

	/**
	 * Two classification codes: "1" for resource classification and "2" for account
	 * classification.
	 */
	public interface ResourcesType{
		/*   1：资源分类    2：账号分类*/
		String RESOURCES_CLASS = "1";
		String ACCOUNT_NUMBER_CLASS = "2";
	}

	/**
	 * Only TYPE_NOVICE is declared as a constant; the other source codes appear only in the
	 * comment below.
	 */
	public interface ResourceFromType{
		/* 来源:   0:任务中心 1:资源申领 2:新手期福利（公众号奖励资源）3:新手期投稿文章奖励 4:新手期福利直送 5:轻应用（预诊）*/
		String TYPE_NOVICE = "6"; /* 新手期福利类（整合升级）*/

	}
}

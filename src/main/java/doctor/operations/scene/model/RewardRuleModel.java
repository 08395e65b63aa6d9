/*
 * Holds one reward rule: a title, rule text, a gold amount and label, a reward type and an int
 * display state, with the amount after adoption kept apart in aGlod. The int constants 1 to 3 are
 * the display-state codes and the string constants are reward-type codes, but the setters store
 * values without checking them against these.
 */
package doctor.operations.scene.model;

public class RewardRuleModel {

	/**
	 * 参与情况不显示
	 */
	public static final int NOT_SHOW=1;
	/**
	 * 参与情况采纳未完成
	 */
	public static final int NOCOMPLETE_SHOW=2;
	/**
	 * 参与情况采纳完成
	 */
	public static final int COMPLETE_SHOW=3;
	/**
	 * 回答奖励
	 */
	public static final String ANSWER_DREWARD="answer";
	/**
	 * 转发一次奖励
	 */
	public static final String SHARE_ONE_DREWARD="share_one";
	/**
	 * 转发两次奖励
	 */
	public static final String SHARE_TWO_DREWARD="share_two";
	/**
	 * 报名
	 */
	public static final String SIGNUP_DREWARD="sign_up";

	private String title;
	
	private String contentRule;
	
	/**
	 * The gold amount is kept as text, so any arithmetic on it needs parsing by the caller.
	 */
	private String glodNum;
	
	/**
	 * setRewardType accepts any String, not only the four reward-type constants above.
	 */
	private String rewardType;
	
	private String glodText;

	/*
	 * 参与情况是否显示
	 */
	private int  state;

	/**
	 * 采纳之后的具体奖励
	 */
	private String aGlod;

	public String getContentRule() {
		return contentRule;
	}

	public String getGlodNum() {
		return glodNum;
	}

	public String getGlodText() {
		return glodText;
	}

	public String getRewardType() {
		return rewardType;
	}

	/**
	 * state defaults to 0 when never set, which matches none of NOT_SHOW, NOCOMPLETE_SHOW or
	 * COMPLETE_SHOW.
	 */
	public int getState() {
		return state;
	}

	public String getTitle() {
		return title;
	}

	public void setContentRule(String contentRule) {
		this.contentRule = contentRule;
	}

	public void setGlodNum(String glodNum) {
		this.glodNum = glodNum;
	}

	public void setGlodText(String glodText) {
		this.glodText = glodText;
	}

	public void setRewardType(String type) {
		this.rewardType = type;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getaGlod() {
		return aGlod;
	}

	public void setaGlod(String aGlod) {
		this.aGlod = aGlod;
	}
}

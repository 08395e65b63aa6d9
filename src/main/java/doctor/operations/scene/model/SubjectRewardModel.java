/*
 * Describes one reward entry: its name, requirement, gold amount, a status string and a type, with
 * getters and setters only. The status starts as "1", the same value as NOT_SHOW, so an entry
 * whose status is never set equals that code.
 */
package doctor.operations.scene.model;

public class SubjectRewardModel {

    /**
     * 参与情况不显示
     */
    public static final String NOT_SHOW="1";
    /**
     * 参与情况采纳未完成
     */
    public static final String NOCOMPLETE_SHOW="2";
    /**
     * 参与情况采纳完成
     */
    public static final String COMPLETE_SHOW="3";

    private String rewardName;


    private String requirement;
    /**
     * 金币数量
     */
    private String gold;

    /**
     * These status codes are Strings, unlike the int codes of the same names in RewardRuleModel,
     * so comparisons must use equals on String values.
     */
    private String rewardStatus="1";

    /**
     * 类型
     */
    private String actType;

    public String getActType() {
        return actType;
    }

    public String getGold() {
        return gold;
    }

    public String getRequirement() {
        return requirement;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardStatus() {
        return rewardStatus;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardStatus(String rewardStatus) {
        this.rewardStatus = rewardStatus;
    }
}

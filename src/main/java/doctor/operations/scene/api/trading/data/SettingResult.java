/*
 * Plain response payload for join and share settings: a numeric status, share text for two steps,
 * card picture and title, amounts and consult count kept as strings, and flags for which step a
 * share is in and whether it has happened.
 */
package doctor.operations.scene.api.trading.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

public class SettingResult extends CommonResult {
    public int status;
    public String startShareContent;//开始文案
    public String conductShareContent;//中间文案

    public String cardPic;
    public String cardTile;

    public String beforeGoldNum;
    public String middleGoldNum;
    public String consultNum;
    public boolean isBeforeShare;//是否是步骤一的分享
    public boolean isMiddleShare;//是否是步骤二的分享

    public boolean hasBeforeShare;//是否步骤一分享过
    public boolean hasMiddleShare;//是否步骤二分享过

    /**
     * Join-state codes are held as strings, so any comparison must use a string value rather than
     * the int status field.
     */
    public static final String JOINED = "1";//1：已提交
    public static final String JOIN_UN = "0";//0：需要提交签约信息
    public static final String ERROR_JOIN_UN = "2";//2:未加入
}

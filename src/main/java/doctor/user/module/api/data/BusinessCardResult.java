/*
 * Carries one response's data in private fields, each behind a plain getter and setter, on top of
 * what CommonResult provides. Getters hand back the stored objects themselves, so a caller that
 * edits a returned list edits the one held here.
 */
package doctor.user.module.api.data;

import com.brivonex.commbean.DiseaseModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.List;

public class BusinessCardResult extends CommonResult {

    private List<String> medalList;
    /**
     * The int fields serviceNum, lovelPoint and joindays read 0 when never set, so 0 cannot tell a
     * missing value from a real zero.
     */
    private int serviceNum;
    /**
     * Kept as a String rather than a number, so no rate arithmetic or range check happens here.
     */
    private String praiseRate;
    private int lovelPoint;      //爱心值
    /**
     * Null until set; setIllnessTagList stores the caller's list reference as is.
     */
    private List<DiseaseModel> illnessTagList;
    private int joindays;
    private String areasExpertise;
    private String QRCode;
    private String weiXinName;

    public String getAreasExpertise() {
        return areasExpertise;
    }

    public List<DiseaseModel> getIllnessTagList() {
        return illnessTagList;
    }

    public int getJoindays() {
        return joindays;
    }

    public int getLovelPoint() {
        return lovelPoint;
    }

    public List<String> getMedalList() {
        return medalList;
    }

    public String getPraiseRate() {
        return praiseRate;
    }

    public String getQRCode() {
        return QRCode;
    }

    public int getServiceNum() {
        return serviceNum;
    }

    public String getWeiXinName() {
        return weiXinName;
    }

    public void setAreasExpertise(String areasExpertise) {
        this.areasExpertise = areasExpertise;
    }

    public void setIllnessTagList(List<DiseaseModel> illnessTagList) {
        this.illnessTagList = illnessTagList;
    }

    public void setJoindays(int joindays) {
        this.joindays = joindays;
    }

    public void setLovelPoint(int lovelPoint) {
        this.lovelPoint = lovelPoint;
    }

    public void setMedalList(List<String> medalList) {
        this.medalList = medalList;
    }

    public void setPraiseRate(String praiseRate) {
        this.praiseRate = praiseRate;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public void setServiceNum(int serviceNum) {
        this.serviceNum = serviceNum;
    }

    public void setWeiXinName(String weiXinName) {
        this.weiXinName = weiXinName;
    }
}

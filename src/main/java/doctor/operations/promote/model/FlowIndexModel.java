/*
 * Holds the four summary counters for the promotion home: tasks published, tasks joined, total
 * exposure and total gold earned. Each count is kept as a String exactly as received, so a caller
 * that needs arithmetic must parse it and handle a null or non-numeric value.
 */
package doctor.operations.promote.model;

public class FlowIndexModel {
    private String myPublishCnt;//我发布的任务个数
    private String myParticipateCnt;//我参与的任务个数
    private String gainExposureCnt;//累计获得人次
    private String gainGoldCnt;//累计获得金额

    public String getMyPublishCnt() {
        return myPublishCnt;
    }

    public void setMyPublishCnt(String myPublishCnt) {
        this.myPublishCnt = myPublishCnt;
    }

    public String getMyParticipateCnt() {
        return myParticipateCnt;
    }

    public void setMyParticipateCnt(String myParticipateCnt) {
        this.myParticipateCnt = myParticipateCnt;
    }

    public String getGainExposureCnt() {
        return gainExposureCnt;
    }

    public void setGainExposureCnt(String gainExposureCnt) {
        this.gainExposureCnt = gainExposureCnt;
    }

    public String getGainGoldCnt() {
        return gainGoldCnt;
    }

    public void setGainGoldCnt(String gainGoldCnt) {
        this.gainGoldCnt = gainGoldCnt;
    }
}

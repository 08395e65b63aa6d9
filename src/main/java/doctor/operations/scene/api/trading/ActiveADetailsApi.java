/*
 * Loads the details of a general trading activity from "baseData". The caller sets tradingId,
 * which buildParams sends as "activityId". parseSceneData then copies the reply's "data" object
 * onto an ActiveDetailsResult: plain task fields, time ranges joined from start and end values,
 * gold amounts turned into strings, and four lists for donations, sponsors, celebrities and reward
 * texts.
 */
package doctor.operations.scene.api.trading;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import doctor.operations.scene.api.BaseRequestApi;
import doctor.operations.scene.api.trading.data.ActiveDetailsResult;
import doctor.operations.scene.model.StarSponsorModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 一般交易活动详情
 */
public class ActiveADetailsApi extends BaseRequestApi<ActiveDetailsResult> {

    public String tradingId;

    public ActiveADetailsApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    @Override
    public ActiveDetailsResult getResultObj() {
        return new ActiveDetailsResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("activityId", tradingId);
    }

    @Override
    public void parseSceneData(ActiveDetailsResult t, ResultItem jsonObjectResult) {
        ResultItem data = jsonObjectResult.getItem("data");
        // The activity id comes back under "taskId", not "activityId".
        t.id = data.getString("taskId");
        t.docTaskStatus=data.getIntValue("docTaskStatus");
        t.doctorStatus=data.getIntValue("doctorStatus");
        t.title=data.getString("taskName");
        t.description=data.getString("taskDescribe");
        t.activingTime=data.getString("playTime");
        // Ranges are built by joining two strings with "至". For example, startTime "09:00" and
        // endTime "18:00" give "09:00至18:00".
        t.consultTime=data.getString("startTime")+"至"+data.getString("endTime");
        t.answerTime=data.getString("doctorAnswerTime")+"至"+data.getString("doctorFinishTime");
        t.patientNum=data.getIntValue("patientNo");
        t.moneyNum=data.getIntValue("donationNum");
        t.goldNum=data.getIntValue("gainGold");
        t.closeReason=data.getString("closeReason");
        t.hasJoin=data.getBooleanValue("isSignUp");
        t.joinTime=data.getString("joinEndTime");
        // Gold amounts are read as ints and stored as strings, e.g. 20 becomes "20". The matching
        // reward values stay ints.
        t.joinGold=String.valueOf(data.getIntValue("joinGold"));
        t.shareOneGold=String.valueOf(data.getIntValue("share1Gold"));
        t.shareTwoGold=String.valueOf(data.getIntValue("share2Gold"));
        t.answerGold=String.valueOf(data.getIntValue("answerGold"));
        t.joinReward=data.getIntValue("joinReward");
        t.shareOneReward=data.getIntValue("share1Reward");
        t.shareTwoReward=data.getIntValue("share2Reward");
        t.answerReward=data.getIntValue("answerReward");
        t.balanceNote=data.getString("rewardNote");
        t.totalGold=data.getIntValue("totalGold");

        List<ResultItem> donationItem=data.getItems("donation");
        // Each list is created before the check, so the result field is never null; it is empty
        // whenever BeanUtils.isNotEmpty rejects the items.
        List<StarSponsorModel> donationModels = new ArrayList<>();
        if (BeanUtils.isNotEmpty(donationItem)){
            for (ResultItem itemDonation:donationItem){
                StarSponsorModel model=new StarSponsorModel();
                model.setImageUrl(itemDonation.getString("donationPic"));
                model.setTitle(itemDonation.getString("donationTitle"));
                model.setContent(itemDonation.getString("donationDescribe"));
                // Only donations carry a platform URL. Sponsor and celebrity entries set image,
                // title and content alone.
                model.setPlatformUrl(itemDonation.getString("donationPlatform"));
                donationModels.add(model);
            }
        }
        t.donationModels=donationModels;

        List<ResultItem> sponsorItem=data.getItems("sponsor");
        List<StarSponsorModel> sponsorModels=new ArrayList<>();
        if (BeanUtils.isNotEmpty(sponsorItem)){
            for (ResultItem itemSponsor:sponsorItem){
                StarSponsorModel model=new StarSponsorModel();
                model.setImageUrl(itemSponsor.getString("sponsorPic"));
                model.setTitle(itemSponsor.getString("sponsorName"));
                model.setContent(itemSponsor.getString("sponsorDescribe"));
                sponsorModels.add(model);
            }
        }
        t.sponsorModels=sponsorModels;

        // Celebrity items come from the "celeprity" array, while their fields use the "celebrity"
        // prefix. Both keys must match the server exactly as written.
        List<ResultItem> celebrityItem=data.getItems("celeprity");
        List<StarSponsorModel> celebrityModels=new ArrayList<>();
        if (BeanUtils.isNotEmpty(celebrityItem)){
            for (ResultItem itemCelebrity:celebrityItem){
                StarSponsorModel model=new StarSponsorModel();
                model.setImageUrl(itemCelebrity.getString("celebrityPic"));
                model.setTitle(itemCelebrity.getString("celebrityName"));
                model.setContent(itemCelebrity.getString("celebrityDescribe"));
                celebrityModels.add(model);
            }
        }

        List<ResultItem> rewardItem=data.getItems("rewardList");
        List<String> rewardList=new ArrayList<>();
        if (BeanUtils.isNotEmpty(rewardItem)){
            for (ResultItem itemReward:rewardItem){
                // Each reward item contributes only its "reward" string, so the list keeps the
                // items' order and any duplicates.
                rewardList.add(itemReward.getString("reward"));
            }
        }
        t.rewardList=rewardList;
        // Celebrity models end up in starModels, assigned last, after the reward list.
        t.starModels=celebrityModels;
    }

    @Override
    public String getTypeURL() {
        // A relative path without a leading slash, unlike the paths of the subject APIs.
        return "baseData";
    }
}

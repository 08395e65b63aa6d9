package app.core.doctor.model.bloc.entity;

import com.brivonex.doctor.api.model.BlocArticleDetailsModel;
import com.brivonex.doctor.api.model.BlocForwardModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the group-doctor mutual promotion (团医互推) articles, with the doctor's forward
 * counts: forwarded by others today and in all (dateBeenForward, allBeenForward), forwarded by the
 * doctor today and in all (dateForward, allForward); or one page of an article's forward records.
 */
public class BlocData extends CommonResult {
    public List<BlocArticleDetailsModel> list = new ArrayList<>();
    public boolean hasMore;
    public String dateBeenForward;
    public String allBeenForward;
    public String dateForward;
    public String allForward;
    /** An article's forward records (BlocForwardListApi): the page, the total and whether the doctor forwarded it. */
    public List<BlocForwardModel> forwardList = new ArrayList<>();
    public int forwardCount;
    public boolean forwarded;
}

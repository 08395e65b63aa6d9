/*
 * Bundles the results of the flow calls into one object with public fields: paging counters, the
 * index summary, task lists split into new, published and joined, task info and detail, and
 * payment data for WeChat Pay and Alipay. Any member that is not filled keeps its Java default of
 * null, false or zero.
 */
package doctor.operations.promote.api.flow.data;

import com.brivonex.doctor.commonlibrary.entity.WeixinPayModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import doctor.operations.promote.model.FlowIndexModel;
import doctor.operations.promote.model.FlowTaskModel;
import doctor.operations.promote.model.PutOnArticleModel;

import java.util.List;

public class FlowResult extends CommonResult {
    public boolean hasNext;
    public int total;// 总共条目数
    public int pageSize;// 当前分页条目数量
    public int page;
    public FlowIndexModel mFlowIndexModel;
    public FlowTaskModel mFlowTaskModel;
    public List<FlowTaskModel> mFlowTaskNew;
    public List<FlowTaskModel> mFlowTaskPublish;
    public List<FlowTaskModel> mFlowTaskJoin;
    public FlowTaskInfoResult mFlowTaskInfoResult;
    public FlowDetailResult mFlowDetailResult;
    public boolean hasPassword;
    public int goldNum;
    public WeixinPayModel weixinPayModel;
    public List<PutOnArticleModel> putOnArticleModels;
    public boolean taskReceive;
    /** 支付宝订单串，交给 PayTask */
    public String orderInfo;
}

/*
 * Fetches the list of share channels through BaseRequest under aid "215", with no type URL,
 * sending only the shareSaas parameter. parseData turns each entry of data.paperChannelList into a
 * ChannelModel, in response order. It holds one matching "sina" entry apart in weiboChannelModel,
 * marks "other" entries as selected, and keeps the rest as they are. channelModels is replaced
 * with the collected list, which is empty when the response has no entries.
 */
package doctor.operations.video.api.video;

import com.brivonex.article_export.data.ChannelModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.EmptyUtils;
import com.brivonex.utils.log.LogUtils;

import doctor.operations.video.api.video.data.ChannelCommetResult;

import java.util.ArrayList;
import java.util.List;

public class VideoChannelApi extends BaseRequest<ChannelCommetResult> {
    public VideoChannelApi(Object tag, IReturnCallback<ChannelCommetResult> callback) {
        super(tag, callback);
    }
    public String shareSaas;

    @Override
    public ChannelCommetResult getResultObj() {
        return new ChannelCommetResult();
    }
    @Override
    public void parseData(ChannelCommetResult chartResult, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        List<ResultItem> paperChannelList = data.getItems("paperChannelList");

        List<ChannelModel> channelModelList = new ArrayList<>();

        if(EmptyUtils.isNotEmpty(paperChannelList)){
            for (ResultItem item : paperChannelList) {
                LogUtils.tag("list大小").d(item.getString("clientChineseName"));

                ChannelModel model = new ChannelModel();
                model.setType(item.getString("isAothor"));
                model.setName(item.getString("clientChineseName"));
                model.setId(item.getString("clientId"));
                model.setImageUrlSelect(item.getString("clientPicApp"));
                model.setImageUrlUnselect(item.getString("clientGrayPicApp"));
                // sort must be a decimal integer string; any other text makes Integer.parseInt
                // throw NumberFormatException and aborts the parse.
                model.setSort(Integer.parseInt(item.getString("sort")));

                // If getString yields null for isAothor, switching on the String throws
                // NullPointerException.
                switch (item.getString("isAothor")) {
                    case "sina":
                        // 新浪微博单独保存，不加入列表
                        if ("新浪微博".equals(item.getString("clientChineseName"))) {
                            model.setHasChild(true);
                            chartResult.weiboChannelModel = model;
                            // continue applies to the enclosing for loop, so this model skips the
                            // add below; a "sina" entry with any other name breaks out and is
                            // listed normally.
                            continue;
                        }
                        break;
                    case "other":
                        model.setSelect(true);
                }
                channelModelList.add(model);
            }
        }
        chartResult.channelModels = channelModelList;
    }

    @Override
    public void buildParams() {
        requestParam.put("shareSaas", shareSaas);
    }
    @Override
    public String getAid() {
        return "215";
    }

    @Override
    public String getTypeURL() {
        return null;
    }
}

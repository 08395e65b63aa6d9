/*
 * Builds one page of the forward records of one group-doctor article, keyed by articleId and paged
 * by pageNumber and pageSize. parseData reads the reply's data object into BlocData. It sets the
 * paging flag, the total count and the doctor's own forwarded flag, then appends one
 * BlocForwardModel per record to result.forwardList.
 */
package com.brivonex.doctor.api.bloc;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.model.BlocForwardModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import java.util.List;

import app.core.doctor.model.bloc.entity.BlocData;

/**
 * One page of a group-doctor article's forward records (who forwarded it, with what words, when),
 * with the total forward count and whether the doctor has forwarded it already.
 */
public class BlocForwardListApi extends BaseRequest<BlocData> {

    /**
     * Sent as blocArticleId. Pages start at 1 with 10 records each unless the caller changes them
     * before sending.
     */
    public String articleId;
    public int pageNumber = 1;
    public int pageSize = 10;

    public BlocForwardListApi(Object requestContext, IReturnCallback<BlocData> callback) {
        super(requestContext, callback);
        BASE_URL = BaseBuildConfig.INSTANCE.getDomain();
    }

    @Override
    public BlocData getResultObj() {
        return new BlocData();
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.BLOC_FORWARD_LIST;
    }

    @Override
    public void buildParams() {
        requestParam.put("blocArticleId", articleId);
        requestParam.put("pageNumber", String.valueOf(pageNumber));
        requestParam.put("pageSize", String.valueOf(pageSize));
    }

    @Override
    public void parseData(BlocData result, ResultItem item) {
        ResultItem data = item.getItem("data");
        // Without data, nothing is set and the result stays as getResultObj made it.
        if (data == null) {
            return;
        }
        // hasMore tells whether to ask for pageNumber + 1; forwardCount is the article's total,
        // not this page's size.
        result.hasMore = data.getBooleanValue("hasMore");
        result.forwardCount = data.getIntValue("forwardCount");
        result.forwarded = data.getBooleanValue("forwarded");
        List<ResultItem> records = data.getItems("forwardList");
        // Records are appended in reply order; an empty or missing forwardList leaves the list
        // untouched.
        if (BeanUtils.isNotEmpty(records)) {
            for (ResultItem r : records) {
                BlocForwardModel model = new BlocForwardModel();
                model.personLogo = r.getString("personLogo");
                model.personName = r.getString("personName");
                model.sendContent = r.getString("sendContent");
                model.sendTime = r.getString("sendTime");
                result.forwardList.add(model);
            }
        }
    }
}

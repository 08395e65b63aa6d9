/*
 * Sends one call on the doctor's saved phrases, with a path fixed at construction. The same path
 * picks what buildParams sends and how parseData reads the reply. The list path sends only paging
 * and fills result.list and hasMore from the rows. The other paths send id and content when set
 * and add the single returned expression, if any, to result.list.
 */
package com.brivonex.doctor.api.consult;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.api.model.UsefulExpressionModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import java.util.List;

import core.shared.app.api.model.page.ExpressionPageData;

/**
 * The doctor's useful expressions (常用语) of the consult chat: one request per path of
 * ApiProtocol (USEFUL_EXPRESSION_LIST, _SAVE, _UPDATE, _DELETE). The list answers a page
 * (list, hasMore); a save or an update answers the expression it stored.
 */
public class UsefulExpressionApi extends BaseRequest<ExpressionPageData> {

    /**
     * Fixed per instance, so one object serves only one kind of call.
     */
    private final String path;
    /**
     * Used only on non-list paths, where a null id or content is left out; for example, a save
     * with no id sends only content.
     */
    public String id;
    public String content;
    public int pageNumber = 1;
    /**
     * Used only by the list path; pages start at 1.
     */
    public int pageSize = 10;

    public UsefulExpressionApi(Object requestContext, String path, IReturnCallback<ExpressionPageData> callback) {
        super(requestContext, callback);
        this.path = path;
        // A named path on the domain, as the brand-school requests, with no action code.
        BASE_URL = BaseBuildConfig.INSTANCE.getDomain();
    }

    @Override
    public ExpressionPageData getResultObj() {
        return new ExpressionPageData();
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return path;
    }

    @Override
    public void buildParams() {
        // The list call sends pageNumber and pageSize and nothing else, even when id or content
        // are set.
        if (ApiProtocol.USEFUL_EXPRESSION_LIST.equals(path)) {
            requestParam.put("pageNumber", String.valueOf(pageNumber));
            requestParam.put("pageSize", String.valueOf(pageSize));
            return;
        }
        if (id != null) {
            requestParam.put("id", id);
        }
        if (content != null) {
            requestParam.put("content", content);
        }
    }

    @Override
    public void parseData(ExpressionPageData result, ResultItem item) {
        ResultItem data = item.getItem("data");
        // Each list row becomes one model, appended in reply order; an empty list adds none.
        if (ApiProtocol.USEFUL_EXPRESSION_LIST.equals(path)) {
            result.hasMore = data.getBooleanValue("hasMore");
            List<ResultItem> rows = data.getItems("list");
            if (BeanUtils.isNotEmpty(rows)) {
                for (ResultItem row : rows) {
                    result.list.add(expression(row));
                }
            }
        } else if (!data.isEmpty()) {
            result.list.add(expression(data));
        }
    }

    /**
     * Copies only id and content from a row or from the data object itself.
     */
    private static UsefulExpressionModel expression(ResultItem row) {
        UsefulExpressionModel model = new UsefulExpressionModel();
        model.setId(row.getString("id"));
        model.setContent(row.getString("content"));
        return model;
    }
}

/*
 * Asks for the forward card of one group-doctor article, keyed by articleId and articleType.
 * parseData copies the seven card fields of the reply's data object straight onto the
 * BlocShareInfo result. The texts, such as weiboText and editText, are taken as the server gives
 * them and are not checked.
 */
package com.brivonex.doctor.api.bloc;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.api.ApiProtocol;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import app.core.doctor.model.bloc.entity.BlocShareInfo;

/** The Weibo forward card of a group-doctor article (BlocShareInfo). */
public class BlocShareInfoApi extends BaseRequest<BlocShareInfo> {

    public String articleId;
    public int articleType;

    public BlocShareInfoApi(Object requestContext, IReturnCallback<BlocShareInfo> callback) {
        super(requestContext, callback);
        BASE_URL = BaseBuildConfig.INSTANCE.getDomain();
    }

    @Override
    public BlocShareInfo getResultObj() {
        return new BlocShareInfo();
    }

    @Override
    public String getAid() {
        return null;
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.BLOC_SHARE_INFO;
    }

    @Override
    public void buildParams() {
        requestParam.put("blocArticleId", articleId);
        // Both keys are sent on every call; articleType goes out as decimal text.
        requestParam.put("articleType", String.valueOf(articleType));
    }

    @Override
    public void parseData(BlocShareInfo result, ResultItem item) {
        ResultItem data = item.getItem("data");
        // A reply without data leaves every card field as getResultObj made it.
        if (data == null) {
            return;
        }
        // shareType is read as an int and title, content, imageUrl and the texts as strings, each
        // copied one-for-one.
        result.shareType = data.getIntValue("shareType");
        result.title = data.getString("title");
        result.content = data.getString("content");
        result.imageUrl = data.getString("imageUrl");
        result.doctorName = data.getString("doctorName");
        result.weiboText = data.getString("weiboText");
        result.editText = data.getString("editText");
    }
}

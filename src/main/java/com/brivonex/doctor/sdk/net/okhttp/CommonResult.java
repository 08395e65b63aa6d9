/*
 * Result container that goes from the network layer to callers: the parsed body is in object, a
 * failure in errorItem, and isOkApi marks a successful parse. The OkHttp request, response and
 * call fields are transient.
 */
package com.brivonex.doctor.sdk.net.okhttp;

import com.brivonex.doctor.sdk.base.model.ResultItem;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CommonResult extends ResultItem{
    public String aid;
    public Object object;
    public String jsonstr;
    public int arg1;
    public int arg2;
    public String strArg1;
    public String strArg2;
    public boolean booleanArg1;
    public ErrorItem errorItem;
    public boolean isOkApi;
    public transient Request request;
    public transient Response response;
    public transient Call call;
    public int versionNo;
    @Override
    public String toString() {
        return "jsonstr=[aid=" + aid + ",json={" + jsonstr + "}]";
    }
}

/*
 * Base class for one API call. A subclass fills requestParam and requestFile in buildParams. exec
 * turns them into parameter, header and file vectors and hands them to OkhttpHelper as a GET or a
 * POST. Every lifecycle event from the helper goes through doCallBack, which builds a fresh result
 * from getResultObj, parses the response into it and posts it to a main-looper Handler.
 * Third-party APIs are parsed as raw JSON; other APIs go through the ret/aid/version envelope. The
 * Handler calls returnCallback.onReturn and, after any event but START, release, which clears the
 * collected parameters and cancels the call.
 */
package com.brivonex.doctor.sdk.net.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elvishew.xlog.XLog;
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.HttpsEntity;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class BaseRequest<T extends CommonResult> implements IRequest {

    /**
     * Message code for the Handler messages that carry a MessageModel; release removes pending
     * messages with this code.
     */
    private static final int RESULT_API = 0x1;

    protected String TAG = getClass().getSimpleName();
    public enum Method {
        GET(1), POST(2);
        final int nativeInt;
        Method(int i) {
            nativeInt = i;
        }
    }
    /**
     * exec compares only against GET, so any other value, including this POST default, takes the
     * Post branch.
     */
    protected Method requestMethod = Method.POST;
    /**
     * Parameters in requestParam's iteration order, rebuilt by buildRequestParam on each exec and
     * passed to OkhttpHelper for both GET and POST.
     */
    private Vector<Param> paramVector = new Vector<Param>();
    /**
     * Same pairs as paramVector but sorted by key and handed with it to BeanUtils.encrypt; a
     * repeated key replaces the earlier value.
     */
    private TreeMap<String, String> treeMap = new TreeMap<String, String>();
    /**
     * Request headers; addCommonHeader empties them at the start of each exec and release empties
     * them again.
     */
    public Vector<Param> paramVector_header = new Vector<Param>();
    /**
     * 保存requestParam
     */
    protected Map<String, String> requestParam = new HashMap<>();
    /**
     * Upload files keyed by name; only the values are copied into mFileVector, and only on the
     * non-third-party path.
     */
    protected Map<String, File> requestFile = new HashMap<>();
    protected Vector<File> mFileVector = new Vector<>();
    protected HttpsEntity mHttpsEntity;
    protected Call call;
    /***
     * 接口参数体集合
     */
    protected List<ParamO> reqpuestParamOList = new ArrayList<ParamO>();
    protected int uploadType = 0;
    /**
     * processDataSource uses this to decide how the body is kept: CDATA and UPLOAD parse it into a
     * ResultItem, and DOWNLOAD stores the raw InputStream.
     */
    protected ResponseDataType.RequestType requestType = ResponseDataType.RequestType.CDATA;
    /**
     * When true, which is the default, the non-third-party path passes the parameters through
     * BeanUtils.encrypt; third-party requests never do.
     */
    protected boolean encrypt = true;
    private String encode = "UTF-8";
    /**
     * Base address given to OkhttpHelper together with getTypeURL(); empty by default.
     */
    public String BASE_URL = "";
    /**
     * Caller object handed to OkhttpHelper and back to returnCallback.onReturn with each event.
     */
    protected Object invoker;
    protected boolean thirdApi;
    protected boolean isAsyRequest = true;
    protected IReturnCallback<T> returnCallback;
    public abstract String getTypeURL();

    public abstract void buildParams();

    public abstract String getAid();

    public abstract T getResultObj();

    // isTrad: third-party API, parameters are passed as-is without aid, common params or encryption
    private void buildRequestParam(boolean isTrad) {
        // Clearing first keeps parameters from a previous exec from being sent twice.
        paramVector.clear();
        if(isTrad){
            if (!BeanUtils.isEmpty(requestParam)) {
                for (Map.Entry<String, String> entry : requestParam
                        .entrySet()) {
                    Param param = new Param(entry.getKey(), entry.getValue());
                    paramVector.add(param);
                    treeMap.put(param.key, param.value);
                }
            }
        }else {
            // aid is written into requestParam itself, so it is sent like any other parameter and
            // stays there until release.
            if (StringUtils.isNotEmpty(getAid())){
                requestParam.put("aid", getAid());
            }
            // The global HTTP listener can add or change common parameters in place before they
            // are copied into the vectors.
            BrivoNexConfig.getHttpListener().prepareRequest(requestParam);
            if (!BeanUtils.isEmpty(requestParam)) {
                for (Map.Entry<String, String> entry : requestParam
                        .entrySet()) {
                    Param param = new Param(entry.getKey(), entry.getValue());
                    paramVector.add(param);
                    treeMap.put(param.key, param.value);
                }
            }

            if (!BeanUtils.isEmpty(requestFile)) {
                for (Map.Entry<String, File> entry : requestFile.entrySet()) {
                    // exec clears mFileVector before buildParams, so these files are appended to
                    // an empty vector.
                    mFileVector.add(entry.getValue());
                }
            }

            // Encryption runs only after every parameter, including aid and the ones the listener
            // added, is in both collections.
            if (encrypt) {
                BeanUtils.encrypt(paramVector, treeMap);
            }
        }

    }

    /**
     * returnCallback must be non-null, because the Handler calls it for every event without a
     * check.
     */
    public BaseRequest(Object invoker, IReturnCallback<T> returnCallback) {
        this.invoker = invoker;
        this.returnCallback = returnCallback;
    }

    /**
     * Runs as a regular API, with aid, common parameters and encryption.
     */
    public final void exec() {
        exec(false);
    }

    @SuppressWarnings("unchecked")
    public final void exec(boolean isTrad) {
        // Kept in a field because doCallBack, which runs later from the helper's callback, needs
        // it to choose the parsing path.
        this.thirdApi = isTrad;
        addCommonHeader();
        mFileVector.clear();
        buildParams();
        buildRequestParam(thirdApi);
        try {
            if (Method.GET == requestMethod) {

                // call holds the returned Call so that cancel and release can stop it.
                call = OkhttpHelper.getInstance().AsyGet(mHttpsEntity, BASE_URL, thirdApi, getTypeURL(), invoker, requestType,
                        paramVector, paramVector_header, new ResultCallback() {
                            @Override
                            public void onStart(Call call) {
                                BaseRequest.this.doCallBack(IReturnCallback.ResponseEvent.START, null);
                            }
                            @Override
                            public void onFailure(CommonResult t) {
                                BaseRequest.this.doCallBack(IReturnCallback.ResponseEvent.ERROR, null);
                            }
                            @Override
                            public void onSuccessed(CommonResult t) {
                                BaseRequest.this.doCallBack(IReturnCallback.ResponseEvent.SUCCESS, t);
                            }
                        });
            } else {

                call = OkhttpHelper.getInstance().Post(isAsyRequest, mHttpsEntity, BASE_URL, thirdApi, getTypeURL(), invoker,
                        requestType, uploadType, reqpuestParamOList,
                        paramVector, mFileVector, paramVector_header, new ResultCallback() {
                            @Override
                            public void onStart(Call call) {
                                BaseRequest.this.doCallBack(IReturnCallback.ResponseEvent.START, null);
                            }
                            @Override
                            public void onFailure(CommonResult t) {
                                BaseRequest.this.doCallBack(IReturnCallback.ResponseEvent.ERROR, null);
                            }
                            @Override
                            public void onSuccessed(CommonResult t) {
                                BaseRequest.this.doCallBack(IReturnCallback.ResponseEvent.SUCCESS, t);
                            }
                        });
            }
        }catch (Exception e){
            // An exception while building or starting the call is reported as ERROR with a null
            // result, which parseError turns into a 404 item.
            doCallBack(IReturnCallback.ResponseEvent.ERROR, null);
        }

    }

    /**
     * Cancels the OkHttp call if there is one, then delivers CANCEL itself; doCallBack turns that
     * into error code 001.
     */
    private void cancel(Object tag) {
        if (call != null) {
            call.cancel();
        }
        doCallBack(IReturnCallback.ResponseEvent.CANCEL, null);
    }

    public void cancel() {
        cancel(null);
    }

    /**
     * Bound to the main looper, so onReturn runs on the UI thread whichever thread produced the
     * event.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == RESULT_API) {
                MessageModel model = (MessageModel) msg.obj;
                returnCallback.onReturn(invoker, model.event, model.result);
                // 释放请求资源
                if (IReturnCallback.ResponseEvent.START != model.event) {
                    // START is followed by more events, so resources are released only after
                    // SUCCESS, ERROR or CANCEL has been delivered.
                    release();
                }
            }
        }
    };

    /**
     * Pairs one event with its typed result for a single Handler message; result is null for
     * START.
     */
    public class MessageModel {
        public IReturnCallback.ResponseEvent event;
        public T result;
    }

    /**
     * Builds the result and posts it. Any exception is printed; if it happened while building a
     * SUCCESS result, an ERROR is delivered instead.
     */
    private void doCallBack(IReturnCallback.ResponseEvent event, CommonResult result) {
        try {
            T r = null;
            // For START no result object is built and onReturn gets null; every other event gets a
            // new object from getResultObj, stamped with getAid().
            if (event != IReturnCallback.ResponseEvent.START) {
                r = getResultObj();
                r.aid = getAid();
            }
            if (event == IReturnCallback.ResponseEvent.SUCCESS) {
                if(thirdApi){
                    String t_res;
                    if(result.response!=null && result.response.body()!=null){
                        // body().string() consumes the body, so the text is read once here and
                        // reused for the log, r.object and parsing.
                        t_res = result.response.body().string();
                    }else{
                        t_res = null;
                    }
                    XLog.tag(TAG).e("第三方服务器返回数据:" + t_res);
                    r.object = t_res;
                    // A body that is not a JSON object throws here, and ERROR follows instead
                    // of SUCCESS.
                    JSONObject t_jo = new JSONObject(t_res);
                    XLog.tag(TAG).json(t_res);
                    ResultItem item = BeanUtils.convertJSONObject(t_jo);
                    // Third-party responses skip the ret/version checks in parseSuccess; any JSON
                    // object counts as success and goes straight to parseData.
                    r.isOkApi = true;
                    parseData(r, item);
                }else {
                    // processDataSource stores the parsed body in r.object, and parseSuccess then
                    // reads it as a ResultItem.
                    processDataSource(result.response, r);
                    parseSuccess(r);
                }
            }
            if (event == IReturnCallback.ResponseEvent.ERROR) {
                XLog.tag(TAG).e("请求失败:");
                // Every ERROR raised in this class passes a null result, so parseError always
                // fills a 404 item here, with isOkApi false.
                parseError(r, result);
            }
            if (event == IReturnCallback.ResponseEvent.CANCEL) {
                XLog.tag(TAG).e("请求取消");
                ErrorItem item = new ErrorItem("001", "中断取消");
                item.setAid(getAid());
                // cancel always passes null, so a new CommonResult is created only to carry the
                // 001 item into parseError, which copies it to r.
                if (result == null) {
                    result = new CommonResult();
                }
                result.errorItem = item;
                parseError(r, result);
            }

            // The message is posted only after parsing has finished; if parsing threw, nothing is
            // posted for this event.
            Message msg = mHandler.obtainMessage();
            msg.what = RESULT_API;
            MessageModel model = new MessageModel();
            model.event = event;
            model.result = r;
            msg.obj = model;
            mHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            // Only a failed SUCCESS is retried as ERROR. A failure while handling ERROR or CANCEL
            // is only printed, which keeps the recursion to one level.
            if (event == IReturnCallback.ResponseEvent.SUCCESS) {
                doCallBack(IReturnCallback.ResponseEvent.ERROR, null);
            }
        }
    }

    public void parseError(T r, CommonResult result){
        if(result == null){
            ErrorItem errorItem = new ErrorItem("404", "网络请求失败");
            errorItem.setAid(getAid());
            r.errorItem = errorItem;
            r.isOkApi = false;
        }else {
            // 网络或服务器问题
            r.errorItem = result.errorItem;
        }
    }

    /**
     * Success needs ret to be true and either aid 1000 or a non-empty androidVersionNo. For
     * example, ret true with aid 1000 and no version reaches parseData, while ret true with aid
     * 2001 and no version builds an error item.
     */
    public void parseSuccess(T r) throws IOException {
        ResultItem log_data = (ResultItem) r.object;
        // If r.object is null, for instance because the response was null, r is left untouched and
        // SUCCESS is still delivered, with isOkApi false and no errorItem.
        if (log_data != null) {
            boolean ret = log_data.getBooleanValue("ret", "ok");
            int aid = log_data.getIntValue("aid");
            // The server's aid replaces the one doCallBack set from getAid().
            r.aid = String.valueOf(aid);
            String androidVersionNo = log_data.getString("androidVersionNo");
            // value is read but not used
            log_data.getBooleanValue("androidForceUpdate");
            // For aid 1000 the version is never parsed, so r.versionNo keeps its default of 0.
            if(!"1000".equals(r.aid) && StringUtils.isNotEmpty(androidVersionNo)){
                // A non-numeric version makes parseInt throw, which ends in doCallBack's catch
                // and is reported as ERROR.
                r.versionNo = Integer.parseInt(androidVersionNo);
            }
            // outside aid 1000 a response without a version number is handled as an error
            if (ret && ("1000".equals(r.aid) || StringUtils.isNotEmpty(androidVersionNo))) {
                r.isOkApi = true;
                parseData(r, log_data);
            } else {
                int apiLevel = log_data.getIntValue("apiLevel");
                // A non-zero apiLevel makes an upgrade error: the item carries the guide page,
                // description, download address and MD5, and open is forced to false.
                if (apiLevel != 0) {
                    String message = log_data.getString("ERRORMSG");
                    String errorKey = log_data.getString("ERRORKEY") ;
                    ErrorItem errorItem = new ErrorItem(errorKey, message);
                    errorItem.setApiLevel(apiLevel);
                    errorItem.setApiGuideH5(log_data.getString("apiGuideH5"));
                    errorItem.setApiVersionDesc(log_data.getString("apiVersionDesc"));
                    errorItem.setDownloadUrl(log_data.getString("downloadUrl"));
                    errorItem.setMD5(log_data.getString("MD5"));
                    errorItem.setOpen(false);
                    r.errorItem = errorItem;
                    r.isOkApi = false;
                    BrivoNexConfig.getHttpListener().onParseResponseEnd(errorItem);
                } else {
                    // Plain business error: the item takes the server's aid, and showError sets
                    // its open flag.
                    String message = log_data.getString("ERRORMSG"), errorKey = log_data.getString("ERRORKEY"),
                            aid_string = String.valueOf(aid);
                    boolean showError = log_data.getBooleanValue("showError");
                    ErrorItem errorItem = new ErrorItem(errorKey, message, aid_string, showError);
                    r.errorItem = errorItem;
                    r.isOkApi = false;
                    BrivoNexConfig.getHttpListener().onParseResponseEnd(errorItem);
                }
            }
        }
    }

    /**
     * 解析接口返回值对象类型对象
     *
     * @param t
     * @param object
     */
    public abstract void parseData(T t, ResultItem object);

    /**
     * 判断response处理方式
     *
     * @param response
     */
    public void processDataSource(Object response, CommonResult r) {
        // Accepts an OkHttp Response, a raw InputStream or a String; null or any other type leaves
        // r.object unchanged.
        InputStream in = null;
        if (response != null) {
            if (response instanceof okhttp3.Response) {
                in = ((Response) response).body().byteStream();
            } else if (response instanceof InputStream) {
                in = (InputStream) response;
            } else if (response instanceof String) {
                in = new ByteArrayInputStream(((String) response).getBytes());
            }
            if (in != null) {
                try {
                    // Exceptions here are printed and leave r.object as it was; processJson
                    // already catches JSON errors and returns an empty ResultItem.
                    if (requestType == ResponseDataType.RequestType.CDATA) {
                        r.object = processJson(in);
                    } else if (requestType == ResponseDataType.RequestType.DOWNLOAD) {
                        // The stream is stored open for the caller and is not closed here.
                        r.object = in;
                    } else if (requestType == ResponseDataType.RequestType.UPLOAD) {
                        r.object = processJson(in);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called first in every exec, so headers from a previous run are dropped before the new
     * request.
     */
    public void addCommonHeader() {
        paramVector_header.clear();
    }

    /**
     * 将流对象转成String对象，再转成json对象
     *
     * @param in
     * @return
     */
    public ResultItem processJson(InputStream in) {
        // On any read or JSON error the listener gets onParseResponseEnd(null), and an empty
        // ResultItem is returned instead of null.
        ResultItem object = new ResultItem();
        try {
            String result = BeanUtils.getContent(in, "UTF-8");
            JSONObject json = new JSONObject(result);
            object = BeanUtils.convertJSONObject(json);
            // source keeps the raw response text alongside the parsed fields.
            object.source = result;
        } catch (Exception e) {
            BrivoNexConfig.getHttpListener().onParseResponseEnd(null);
            e.printStackTrace();
        } finally {
            // The stream is closed in every case, including when it is a Response body stream.
            BeanUtils.close(in);
        }
        return object;
    }

    /**
     * 释放请求资源
     */
    @Override
    public void release() {
        // Runs after each final event. requestParam is emptied too, so a reused instance depends
        // on buildParams to fill it again.
        paramVector.clear();
        paramVector_header.clear();
        requestParam.clear();
        treeMap.clear();
        if (!BeanUtils.isEmpty(call)) {
            if(call.isExecuted()) {
                call.cancel();
            }
        }
        // Dropping pending RESULT_API messages means an event queued after the final one is not
        // delivered.
        mHandler.removeMessages(RESULT_API);
    }

}

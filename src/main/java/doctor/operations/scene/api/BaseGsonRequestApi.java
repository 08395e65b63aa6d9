package doctor.operations.scene.api;

import com.elvishew.xlog.XLog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 *  @description  Gson相关解析
 */

public abstract class BaseGsonRequestApi<T extends CommonResult> extends BaseRequest {
    public BaseGsonRequestApi(Object requestTag, IReturnCallback<T> callback) {
        super(requestTag, callback);
        // This is assigned after super(), so it replaces any base that BaseRequest set. Requests
        // from these subclasses go to the bare domain, not to ApiProtocol.BASE_URL.
        // The type paths here start with "/", so the domain's own trailing "/" is dropped (no "//").
        String domain = BaseBuildConfig.INSTANCE.getDomain();
        BASE_URL = domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
    }
    @Override
  public void parseData(CommonResult result, ResultItem resultItem) {
    // The source must be a JSON object with a "data" object member. A missing member makes obj
    // null and toString() throws. An array or primitive there throws ClassCastException.
    JsonParser parser = new JsonParser();
    JsonElement element = parser.parse(resultItem.source);
    JsonObject obj = element.getAsJsonObject();
    obj = obj.getAsJsonObject("data");
    parseJsonData(result,obj.toString());

  }

    /**
     * 解析data
     * @param result
     * @param jsondata
     */
    public abstract void parseJsonData(Object result, String jsondata);


    /**
     * Example: rowCount 45 and dataSize 20 give 2 full pages plus a remainder, so 3 pages.
     * currPage 2 returns true and currPage 3 returns false. A zero dataSize with a positive
     * rowCount throws ArithmeticException.
     */
    public boolean pageableCount(int rowCount, int currPage, int dataSize) {
        XLog.tag(TAG).d("总共有数据total:"+rowCount + " 条，当前请求的页数是currentpage:"+currPage+",每页请求的数据为 datasize:"+dataSize);
        boolean hasMore = false;
        if (rowCount <= dataSize)
            hasMore = false;
        else if (rowCount > dataSize) {
            int pageCount = rowCount / dataSize;
            XLog.tag(TAG).d("总的页数 pageCount="+(pageCount + 1));
            if (rowCount % dataSize != 0)
                pageCount++;
            if (pageCount > currPage)
                hasMore = true;
            XLog.tag(TAG).d("是否还有加载更多 hasNextPage=" + hasMore);
        }
        return hasMore;
    }

    @Override
    public String getAid() {
        return "";
    }


}

package com.brivonex.doctor.sdk.net.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.host.BackendStandIn;
import com.brivonex.service.app.AppConfig;
import com.elvishew.xlog.XLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A legacy "action" request against the backend stand-in: URL from the domain, aid, common params
 * from the HTTP listener and the sign, then the reply parsed into the result (success and error).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {

    /** The listener's two jobs: add the common params and receive parsed errors. */
    private final List<ErrorItem> parsedErrors = new ArrayList<>();
    private BackendStandIn backend;

    /** A legacy request as the app writes them (see e.g. TradingIndexListApi). */
    static class ListRequest extends BaseRequest<CommonResult> {
        /**
         * Set by each test before exec; buildParams copies it into requestParam.
         */
        String pageNumber;

        ListRequest(Object invoker, IReturnCallback<CommonResult> callback) {
            super(invoker, callback);
        }

        @Override
        public String getTypeURL() {
            return "/doCommercialActivityAction";
        }

        @Override
        public void buildParams() {
            requestParam.put("pageNumber", pageNumber);
        }

        @Override
        public String getAid() {
            return "271";
        }

        @Override
        public CommonResult getResultObj() {
            return new CommonResult();
        }

        @Override
        public void parseData(CommonResult result, ResultItem item) {
            // The stubbed reply object is read back under data, so taskName lands in strArg1.
            result.strArg1 = item.getItem("data").getString("taskName");
        }
    }

    @Before
    public void setUp() {
        XLog.init();
        // what the app start does first (BaseApplication): the app context the stored settings are read with
        AppConfig.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
        backend = BackendStandIn.startFor(RuntimeEnvironment.getApplication());
        backend.reset();
        BrivoNexConfig.initConfig(RuntimeEnvironment.getApplication());
        // The app key is the signing key: the success test re-signs the sent form with this same
        // value.
        BrivoNexConfig.setAppKey("app.example");
        BrivoNexConfig.setHttpListener(new IRequestHelperListener() {
            @Override
            public void prepareHeader(Map<String, String> headers) {
            }

            @Override
            public void prepareRequest(Map<String, String> params) {
                // Common params the listener adds to every request; versionNo "7" comes back as
                // the result's int versionNo 7.
                params.put("sid", "TOKEN");
                params.put("versionNo", "7");
            }

            @Override
            public boolean isLog() {
                return false;
            }

            @Override
            public void onParseResponseEnd(ErrorItem errorItem) {
                // Collects each parsed error: the success test expects none, and the error test
                // expects exactly the callback's own errorItem.
                parsedErrors.add(errorItem);
            }
        });
    }

    @Test
    public void postsSignedParamsToDomainActionPathAndParsesReply() throws Exception {
        backend.reply("action/doCommercialActivityAction", "{\"taskName\":\"义诊\"}");
        List<IReturnCallback.ResponseEvent> events = new ArrayList<>();
        List<CommonResult> results = new ArrayList<>();
        ListRequest request = new ListRequest(this, (invoker, event, result) -> {
            events.add(event);
            if (result != null) results.add(result);
        });
        request.pageNumber = "2";
        request.exec();

        BackendStandIn.Request sent = backend.awaitRequest("action/doCommercialActivityAction", 5000);
        assertNotNull(sent);
        assertEquals("POST", sent.method);
        assertEquals("271", sent.form.get("aid"));
        assertEquals("2", sent.form.get("pageNumber"));
        assertEquals("TOKEN", sent.form.get("sid"));
        // Copying the form into a TreeMap sorts it by key; once sign is removed and the rest
        // re-signed with the same key, a match shows the sign covers every other sent field.
        TreeMap<String, String> signed = new TreeMap<>(sent.form);
        signed.remove("sign");
        assertEquals(BeanUtils.sign(signed, "app.example"), sent.form.get("sign"));

        awaitResult(results);
        // The first event is START and the last is SUCCESS; any events in between are not checked.
        assertEquals(IReturnCallback.ResponseEvent.START, events.get(0));
        assertEquals(IReturnCallback.ResponseEvent.SUCCESS, events.get(events.size() - 1));
        CommonResult result = results.get(0);
        assertTrue(result.isOkApi);
        assertEquals("271", result.aid);
        assertEquals(7, result.versionNo);
        assertEquals("义诊", result.strArg1);
        assertTrue(parsedErrors.isEmpty());
    }

    @Test
    public void errorReplyGivesErrorItemToCallbackAndListener() throws Exception {
        // A 500 reply with a message gives a failed result whose errorItem carries that message
        // and reports isOpen.
        backend.replyError("action/doCommercialActivityAction", 500, "活动已结束");
        List<CommonResult> results = new ArrayList<>();
        ListRequest request = new ListRequest(this, (invoker, event, result) -> {
            if (result != null) results.add(result);
        });
        request.pageNumber = "2";
        request.exec();

        awaitResult(results);
        CommonResult result = results.get(0);
        assertFalse(result.isOkApi);
        assertEquals("活动已结束", result.errorItem.getErrorMessage());
        assertTrue(result.errorItem.isOpen());
        assertEquals(1, parsedErrors.size());
        assertEquals(result.errorItem, parsedErrors.get(0));
    }

    @Test
    public void replyTheRequestCannotReadEndsInError() throws Exception {
        // A null body is a reply the request cannot read, and it ends in the generic failure
        // message instead of a success.
        backend.reply("action/doCommercialActivityAction", null);
        List<CommonResult> results = new ArrayList<>();
        ListRequest request = new ListRequest(this, (invoker, event, result) -> {
            if (result != null) results.add(result);
        });
        request.pageNumber = "2";
        request.exec();

        awaitResult(results);
        assertFalse(results.get(0).isOkApi);
        assertEquals("网络请求失败", results.get(0).errorItem.getErrorMessage());
    }

    /**
     * Idles the main looper and sleeps 20 ms in turns until a result arrives or 5000 ms pass, then
     * fails with "no result delivered" if the list is still empty.
     */
    private static void awaitResult(List<CommonResult> results) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse("no result delivered", results.isEmpty());
    }
}

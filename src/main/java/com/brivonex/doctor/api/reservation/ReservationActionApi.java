/*
 * Several small reservation actions share this one request. The constructor maps the action id to
 * a path and to the data key, if any, whose text is read back into strArg1. Callers fill params
 * before the request is built, and buildParams copies them in insertion order without checking
 * them. Any id outside the listed ones, GUIDE_READ included, takes the guide path.
 */
package com.brivonex.doctor.api.reservation;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The reservation actions that send a few fields and read one text back (strArg1 from data's
 * resultKey): the share image of a scene (253, imageUrl), closing the top hint (254) and the
 * guide read mark (255); deleting (261) or cancelling (262, with the reason; the schedule's id
 * back as outPatientId) a schedule, accepting or refusing an application (264) and appealing a
 * comment (268).
 */
public class ReservationActionApi extends BaseRequest<CommonResult> {

    public static final String SHARE_IMAGE = "253";
    public static final String CLOSE_TOP_HINT = "254";
    public static final String GUIDE_READ = "255";
    public static final String DELETE_OUTPATIENT = "261";
    public static final String CANCEL_OUTPATIENT = "262";
    public static final String REPLY_APPOINT = "264";
    public static final String COMMENT_APPEAL = "268";

    private final String aid;
    private final String path;
    private final String resultKey;
    /**
     * Filled by the caller for each action. LinkedHashMap keeps the order in which entries were
     * put, and nothing here checks which keys an action needs.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    public ReservationActionApi(Object invoker, String aid, IReturnCallback<CommonResult> callback) {
        super(invoker, callback);
        this.aid = aid;
        // Both final fields must be assigned on every path, so the default branch is required and
        // gives unknown ids the guide path.
        switch (aid) {
            case SHARE_IMAGE:
                path = "/getReservationShareImage";
                resultKey = "imageUrl";
                break;
            case CLOSE_TOP_HINT:
                path = "/closeReservationTopHint";
                resultKey = null;
                break;
            case DELETE_OUTPATIENT:
                path = "/deleteOutPatient";
                resultKey = null;
                break;
            case CANCEL_OUTPATIENT:
                path = "/cancelOutPatient";
                resultKey = "outPatientId";
                break;
            case REPLY_APPOINT:
                path = "/replyOutPatientAppoint";
                resultKey = null;
                break;
            case COMMENT_APPEAL:
                path = "/submitCommentAppeal";
                resultKey = null;
                break;
            default:
                path = "/updateReservationGuide";
                resultKey = null;
                break;
        }
    }

    @Override
    public String getTypeURL() {
        return path;
    }

    @Override
    public String getAid() {
        return aid;
    }

    @Override
    public void buildParams() {
        requestParam.putAll(params);
    }

    @Override
    public void parseData(CommonResult result, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        // Actions with a null key read nothing, so strArg1 stays as a new CommonResult leaves it.
        // CANCEL_OUTPATIENT reads outPatientId and SHARE_IMAGE reads imageUrl.
        if (resultKey != null && data != null) {
            result.strArg1 = data.getString(resultKey);
        }
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }
}

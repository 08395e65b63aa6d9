/*
 * One request class lists, reads, adds, changes and deletes the doctor's practice points, chosen
 * by the action id given to the constructor. That id picks the path in getTypeURL and decides
 * which fields buildParams sends. DETAIL and DELETE use the separate id fields, while ADD and
 * UPDATE flatten model into parameters, with the insurers and the photo ids as JSON array strings.
 * parseData reads a practicePointList, a single practicePoint, or both, through the static
 * parsePoint.
 */
package com.brivonex.doctor.api.reservation;

import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.api.model.InsuranceCompanyModel;
import com.brivonex.doctor.api.model.PracticePointModel;
import com.brivonex.doctor.api.reservation.data.PracticePointResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's practice points: the list (280), one point with the list (281), adding (282),
 * changing (283) and deleting (284) one. A point travels as practicePointId, its name, area,
 * address, phone, introduction, isInsurance ("1"/"0"), its insurers (JSON array) and its photos
 * (JSON array of picture ids).
 */
public class PracticePointApi extends BaseRequest<PracticePointResult> {

    /**
     * Action ids; the one passed to the constructor is also the value getAid reports.
     */
    public static final String LIST = "280";
    public static final String DETAIL = "281";
    public static final String ADD = "282";
    public static final String UPDATE = "283";
    public static final String DELETE = "284";

    /**
     * Fixed at construction. Any value other than the four named ones, LIST included, takes the
     * list path and sends no parameters.
     */
    private final String aid;
    /** The point sent by ADD and UPDATE. */
    public PracticePointModel model;
    /** DETAIL and DELETE: the point's id; DETAIL also sends its name and city. */
    public String practicePointId;
    public String practicePointName;
    public String cityName;

    public PracticePointApi(Object invoker, String aid, IReturnCallback<PracticePointResult> callback) {
        super(invoker, callback);
        this.aid = aid;
    }

    @Override
    public String getTypeURL() {
        // A String switch calls aid's hashCode, so a null aid passed to the constructor throws
        // here.
        switch (aid) {
            case DETAIL:
                return "/getPracticePointDetail";
            case ADD:
                return "/addPracticePoint";
            case UPDATE:
                return "/updatePracticePoint";
            case DELETE:
                return "/deletePracticePoint";
            default:
                return "/getPracticePointList";
        }
    }

    @Override
    public String getAid() {
        return aid;
    }

    @Override
    public void buildParams() {
        switch (aid) {
            case DETAIL:
                requestParam.put("practicePointId", practicePointId);
                requestParam.put("practicePointName", practicePointName);
                requestParam.put("cityName", cityName);
                break;
            case DELETE:
                requestParam.put("practicePointId", practicePointId);
                break;
            case ADD:
            case UPDATE:
                // ADD and UPDATE share this branch; only UPDATE sends the existing id, so an added
                // point has no practicePointId.
                if (UPDATE.equals(aid)) {
                    // model must be set before ADD or UPDATE builds its parameters, since every
                    // field below is read from it.
                    requestParam.put("practicePointId", model.getId());
                }
                requestParam.put("practicePointName", model.getPracticePointName());
                requestParam.put("provinceName", model.getProvinceName());
                requestParam.put("cityName", model.getCityName());
                requestParam.put("areaName", model.getAreaName());
                requestParam.put("address", model.getAddress());
                requestParam.put("phoneNumber", model.getPhoneNumber());
                requestParam.put("practicePointIntroduction", model.getPracticePointIntroduction());
                // The flag goes as the text "1" or "0", not as a boolean.
                requestParam.put("isInsurance", model.isInsurance() ? "1" : "0");
                // A null or empty insurer list still sends "[]", so the field is present on every
                // add or update.
                JSONArray insurers = new JSONArray();
                if (BeanUtils.isNotEmpty(model.getInsuranceCompanyModels())) {
                    for (InsuranceCompanyModel company : model.getInsuranceCompanyModels()) {
                        insurers.put(company.toJson());
                    }
                }
                requestParam.put("insuranceCompanyList", insurers.toString());
                JSONArray photos = new JSONArray();
                if (BeanUtils.isNotEmpty(model.getPracticePointImg())) {
                    for (PhotoModel photo : model.getPracticePointImg()) {
                        // Only picture ids are sent. The reply returns picId with oPicId and
                        // sPicId, which parsePoint maps to url and url_small.
                        photos.put(photo.getPic_Id());
                    }
                }
                requestParam.put("practicePointImg", photos.toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void parseData(PracticePointResult result, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        if (data == null) {
            return;
        }
        // A missing list leaves result.data untouched, while a present but empty one gives an
        // empty list. The same reply may also carry a single practicePoint.
        List<ResultItem> items = data.getItems("practicePointList");
        if (items != null) {
            result.data = new ArrayList<>();
            for (ResultItem item : items) {
                result.data.add(parsePoint(item));
            }
        }
        ResultItem point = data.getItem("practicePoint");
        if (point != null) {
            result.mPracticePointModel = parsePoint(point);
        }
    }

    /**
     * Public and static, so it needs no request instance. Each image is marked WEB_PHOTO, and the
     * insurers go through InsuranceCompanyApi.parseCompanies.
     */
    public static PracticePointModel parsePoint(ResultItem item) {
        PracticePointModel model = new PracticePointModel();
        model.setId(item.getString("practicePointId"));
        model.setPracticePointName(item.getString("practicePointName"));
        model.setProvinceName(item.getString("provinceName"));
        model.setCityName(item.getString("cityName"));
        model.setAreaName(item.getString("areaName"));
        model.setAddress(item.getString("address"));
        model.setPhoneNumber(item.getString("phoneNumber"));
        model.setPracticePointIntroduction(item.getString("practicePointIntroduction"));
        model.setInsurance(item.getBooleanValue("isInsurance"));
        model.setInsuranceCompanyModels(InsuranceCompanyApi.parseCompanies(item.getItems("insuranceCompanyList")));
        List<ResultItem> images = item.getItems("practicePointImg");
        // Without a practicePointImg array, the model keeps its own photo list rather than getting
        // an empty one.
        if (images != null) {
            List<PhotoModel> photos = new ArrayList<>();
            for (ResultItem image : images) {
                PhotoModel photo = new PhotoModel();
                photo.setPhototype(PHOTOTYPE.WEB_PHOTO);
                photo.setPic_Id(image.getString("picId"));
                photo.setUrl(image.getString("oPicId"));
                photo.setUrl_small(image.getString("sPicId"));
                photos.add(photo);
            }
            model.setPracticePointImg(photos);
        }
        return model;
    }

    @Override
    public PracticePointResult getResultObj() {
        return new PracticePointResult();
    }
}

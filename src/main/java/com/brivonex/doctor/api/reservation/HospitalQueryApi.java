/*
 * One request class serves two actions, picked by the aid passed in: HOSPITALS calls
 * /getHospitalListByArea, and any other aid calls /getPracticeInfoByHospital. The caller fills
 * params with the request's keys, and buildParams copies all of them into requestParam. parseData
 * then either appends hospitals to the hospitals list, leaving the result object untouched, or
 * copies the practice fields and photos into the result.
 */
package com.brivonex.doctor.api.reservation;

import com.brivonex.doctor.api.reservation.data.PracticeInfoByHospitalResult;
import com.brivonex.doctor.commonlibrary.entity.HospitalModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The hospitals of an area (286: province, city and county names and codes; the list comes back
 * in hospitals) and what a hospital's practice already holds (287: hospitalId; address,
 * introduction, phone and photos come back in the result).
 */
public class HospitalQueryApi extends BaseRequest<PracticeInfoByHospitalResult> {

    public static final String HOSPITALS = "286";
    public static final String PRACTICE_INFO = "287";

    private final String aid;
    /**
     * A LinkedHashMap, so keys iterate in the order they were put. buildParams adds them all, and
     * nothing here checks which keys the action needs.
     */
    public final java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
    /** The hospitals of a HOSPITALS reply (empty when none). */
    public final List<HospitalModel> hospitals = new ArrayList<>();

    public HospitalQueryApi(Object invoker, String aid, IReturnCallback<PracticeInfoByHospitalResult> callback) {
        super(invoker, callback);
        this.aid = aid;
    }

    @Override
    public String getTypeURL() {
        // Only HOSPITALS selects the area list; every other aid, PRACTICE_INFO or not, goes to the
        // practice info path.
        return HOSPITALS.equals(aid) ? "/getHospitalListByArea" : "/getPracticeInfoByHospital";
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
    public void parseData(PracticeInfoByHospitalResult result, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        if (data == null) {
            return;
        }
        // A hospital reply fills only the hospitals list, appending to what it already holds, and
        // returns before the practice fields.
        if (HOSPITALS.equals(aid)) {
            List<ResultItem> items = data.getItems("hospitalList");
            if (items != null) {
                for (ResultItem item : items) {
                    HospitalModel hospital = new HospitalModel();
                    hospital.setHospitalId(item.getString("hospitalId"));
                    hospital.setHospitalName(item.getString("hospitalName"));
                    hospitals.add(hospital);
                }
            }
            return;
        }
        // For practice info, each field is copied as given and is null when absent.
        result.setAddress(data.getString("address"));
        result.setIntroduce(data.getString("introduce"));
        result.setPhone(data.getString("phone"));
        result.setPracticeName(data.getString("practiceName"));
        result.setPracticePointId(data.getString("practicePointId"));
        List<ResultItem> images = data.getItems("practiceImageList");
        // Without practiceImageList, the result's photo list is left as the result created it.
        if (images != null) {
            ArrayList<PracticeInfoByHospitalResult.PhotoBean> photos = new ArrayList<>();
            for (ResultItem image : images) {
                // PhotoBean is an inner class, so each one is built through the result instance.
                PracticeInfoByHospitalResult.PhotoBean photo = result.new PhotoBean();
                photo.setPicId(image.getString("picId"));
                photo.setSPicId(image.getString("sPicId"));
                photo.setOPicId(image.getString("oPicId"));
                photos.add(photo);
            }
            result.setPracticeImageList(photos);
        }
    }

    @Override
    public PracticeInfoByHospitalResult getResultObj() {
        return new PracticeInfoByHospitalResult();
    }
}

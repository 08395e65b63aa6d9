/*
 * Response for one practice point looked up by hospital: its address, introduction, phone, name,
 * id and a list of photos, each set and read through plain accessors. Each photo is a PhotoBean
 * that holds five picture id strings.
 */
package com.brivonex.doctor.api.reservation.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.ArrayList;

/**
 * description: 执业点网络请求实体
 */
public class PracticeInfoByHospitalResult extends CommonResult {

    private String address;
    private String introduce;
    private String phone;
    private String practiceName;
    private String practicePointId;
    /**
     * Typed as the concrete ArrayList and null until setPracticeImageList runs; the setter stores
     * the given list reference without copying it.
     */
    private ArrayList<PhotoBean> practiceImageList;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public void setPracticePointId(String practicePointId) {
        this.practicePointId = practicePointId;
    }

    public void setPracticeImageList(ArrayList<PhotoBean> practiceImageList) {
        this.practiceImageList = practiceImageList;
    }

    public String getAddress() {
        return address;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPhone() {
        return phone;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public String getPracticePointId() {
        return practicePointId;
    }

    public ArrayList<PhotoBean> getPracticeImageList() {
        return practiceImageList;
    }

    /**
     * A non-static inner class, so each PhotoBean needs an enclosing PracticeInfoByHospitalResult
     * and keeps a reference to it; code outside the class must create one with outer.new
     * PhotoBean().
     */
    public class PhotoBean {

        private String picId;
        private String sPicId;
        private String oPicId;
        private String bPicId;
        private String mPicId;

        public void setPicId(String picId) {
            this.picId = picId;
        }

        /**
         * Under JavaBeans naming, getSPicId and setSPicId give the property SPicId, because two
         * leading capitals are kept, and that differs from the field name sPicId; the same holds
         * for OPicId, BPicId and MPicId.
         */
        public void setSPicId(String sPicId) {
            this.sPicId = sPicId;
        }

        public void setOPicId(String oPicId) {
            this.oPicId = oPicId;
        }

        public void setBPicId(String bPicId) {
            this.bPicId = bPicId;
        }

        public void setMPicId(String mPicId) {
            this.mPicId = mPicId;
        }

        public String getPicId() {
            return picId;
        }

        public String getSPicId() {
            return sPicId;
        }

        public String getOPicId() {
            return oPicId;
        }

        public String getBPicId() {
            return bPicId;
        }

        public String getMPicId() {
            return mPicId;
        }
    }
}

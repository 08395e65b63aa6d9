/*
 * Pairs a list of photos with a public int tag marking their source; both fields are accessed
 * directly.
 */
package com.brivonex.doctor.api.model;

import com.brivonex.commbean.PhotoModel;

import java.util.List;

public class PhonePostionModel {
    /**
     * 1:手机端传过来的图片
     * 2:手机端传过来+服务端上传成功的图片
     */
    public int postion;
    /**
     * 图片
     */
    public List<PhotoModel> data;
}

package com.brivonex.doctor.api.account.data;

import com.brivonex.commbean.PhotoModel;

import java.util.List;

/**
 * What the Weibo attestation screen shows: whether a Weibo account is bound and its name, the
 * attestation text sent before, the photos of the attestation under review or approved (read) and
 * the photos to edit and send (write).
 */
public class AttestInfo {
    public boolean bound;
    public String weiboName;
    public String content;
    public List<PhotoModel> readPhotos;
    public List<PhotoModel> writePhotos;
}

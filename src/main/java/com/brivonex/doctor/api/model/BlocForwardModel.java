/*
 * Four public string fields, all null until assigned; the class is Java-serializable.
 */
package com.brivonex.doctor.api.model;

import java.io.Serializable;

/**
 * 组合 分享无直接打开子文章为该model
 */
public class BlocForwardModel implements Serializable {
    public String personLogo;
    public String personName;
    public String sendContent;
    public String sendTime;
}

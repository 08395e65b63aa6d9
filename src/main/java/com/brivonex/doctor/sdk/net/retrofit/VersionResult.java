/*
 * Public-field holder for app upgrade data. BaseResult carries it, and BaseObserver reads
 * forceUpdate to raise a "505" error item.
 */
package com.brivonex.doctor.sdk.net.retrofit;

public class VersionResult {


    /**
     * forceUpdate : false
     * versionCode : 0
     * versionTitle :
     * versionDesc :
     * downloadUrl : http://download.example/android/app.apk
     * apkMD5 :
     */

    public String apkMD5;
    public String downloadUrl;
    public boolean forceUpdate;
    public int versionCode;
    public String versionDesc;
    public String versionTitle;
}

/*
 * Request kinds and integer form codes selecting Post's body-building branch.
 */
package com.brivonex.doctor.sdk.net.okhttp;

public class ResponseDataType {

    public static enum RequestType{UPLOAD,DOWNLOAD,CDATA};



    public interface FormData {

        int FILE = 1;
        int BYTE = 2;
        int STRING =3;
    }

}

/*
 * Key/value pair for uploads; Post reads value as File, String or byte[].
 */
package com.brivonex.doctor.sdk.net.okhttp;

public class ParamO {
    public String key ;
    public Object value ;
    public String name ;

    public ParamO(){}

    public ParamO(String key ,Object value){
        this.key =key ;
        this.value =value ;
    }
}

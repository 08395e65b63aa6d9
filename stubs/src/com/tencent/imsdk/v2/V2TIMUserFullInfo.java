// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMUserFullInfo: the own profile passed to onSelfInfoUpdated.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public V2TIMUserFullInfo(String userID) {
        super(userID);
    }
}

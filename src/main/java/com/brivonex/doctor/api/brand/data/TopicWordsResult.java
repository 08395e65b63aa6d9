/*
 * Holds the single topicName string that TopicWordsApi reads.
 */
package com.brivonex.doctor.api.brand.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

public class TopicWordsResult extends CommonResult {

    public String topicName;
}

package com.brivonex.doctor.api.interview;

import com.brivonex.doctor.api.model.InterviewModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/** One page of a past interview (InterviewDetailApi): its details with this page's answered questions. */
public class InterviewResult extends CommonResult {
    public InterviewModel data;
    /** Whether another page of questions follows. */
    public boolean hasMore;
}

package com.brivonex.doctor.api.assistant.data;

import com.brivonex.commbean.QuestionModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.ArrayList;
import java.util.List;

/** The messages between the doctor and the assistant, oldest first, as chat rows. */
public class AssistantListResult extends CommonResult {
    public List<QuestionModel> questions = new ArrayList<>();
}

package com.clinic.base.model.question.result;

import com.brivonex.commbean.QuestionModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.ArrayList;
import java.util.List;

/** The answer to a reply of a one-reply consult: the rows with the reply, and the rewards it earned. */
public class ReplyResult extends CommonResult {
    public List<QuestionModel> questions = new ArrayList<>();
    public boolean shareEnabled;
    public String reward;
    public String timelyReward;
}

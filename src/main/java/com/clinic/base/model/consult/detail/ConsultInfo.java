package com.clinic.base.model.consult.detail;

import com.brivonex.commbean.PatientModel;
import com.brivonex.commbean.QuestionModel;
import com.brivonex.doctor.commonlibrary.entity.CommentsModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A consult with follow-up questions (咨询对话): the patient, the question and answer rows, the
 * patient's comment, and the state code (consultTypeCode, see QuestionModel's codes) that decides
 * which bars the chat shows.
 */
public class ConsultInfo extends CommonResult {
    public PatientModel patient;
    public CommentsModel comments = new CommentsModel();
    public List<QuestionModel> questions = new ArrayList<>();
    /** 1 free, 2 paid. */
    public int questionType;
    /** The fee; 0 for a free consult. */
    public double price;
    public String consultTypeCode = "";
    public boolean finished;
}

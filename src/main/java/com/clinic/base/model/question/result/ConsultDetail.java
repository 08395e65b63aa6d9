package com.clinic.base.model.question.result;

import com.brivonex.commbean.PatientModel;
import com.brivonex.commbean.QuestionModel;
import com.brivonex.doctor.commonlibrary.entity.CommentsModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A consult that allows one reply (public-welfare or activity consults): the patient, the rows,
 * whether it was replied to and settled, the comment, and the rewards and donation the notices name.
 */
public class ConsultDetail extends CommonResult {
    public PatientModel patient;
    public List<QuestionModel> questions = new ArrayList<>();
    public CommentsModel comments;
    public boolean commentable;
    public boolean replied;
    public boolean settled;
    public int consultType;
    /** An activity consult (shared to Weibo for love points). */
    public boolean activityConsult;
    public boolean shareEnabled;
    public String shareId;
    public String shareContent;
    /** The reward for the reply (coins or love points). */
    public String reward;
    /** The reward for replying in time. */
    public String timelyReward;
    /** The public-welfare project the sponsor donates to. */
    public String charity;
    /** The donation in yuan. */
    public String donation;
    public String activityId;
}

package app.core.doctor.model.bloc.entity;

import com.brivonex.doctor.api.model.BlocArticleDetailsModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

/** A group-doctor article's content (BlocArticleDetailApi): body, mood picture and case questions. */
public class BlocArticleDetailResult extends CommonResult {
    public BlocArticleDetailsModel model;
}

package com.brivonex.doctor.api.consult.data;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.ArrayList;
import java.util.List;

/** One page of the doctor's own articles (DoctorArticleListApi). */
public class DoctorArticleListResult extends CommonResult {
    public List<ArticleModel> list = new ArrayList<>();
    public boolean hasMore;
}

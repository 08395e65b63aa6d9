package core.shared.app.api.model.page;

import com.brivonex.doctor.api.model.UsefulExpressionModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the doctor's useful expressions (常用语), or the one expression a save or an update
 * answered with (first in list).
 */
public class ExpressionPageData extends CommonResult {
    public List<UsefulExpressionModel> list = new ArrayList<>();
    public boolean hasMore;
}

/*
 * Result holder for subject trading replies. It carries either a simple trade model or a sign-up
 * trade model, along with a task model, an article model and the trading state codes as string
 * constants.
 */
package doctor.operations.scene.api.subject.data;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import doctor.operations.scene.model.SubjectTaskModel;
import doctor.operations.scene.model.SubjectTradeDatailsModel;
import doctor.operations.scene.model.SubjectTradeSimpleModel;

public class SubjectResult extends CommonResult {
    //专题交易 无报名
    public SubjectTradeSimpleModel subjectTradeSimpleModel;
    //专题交易 有报名
    public SubjectTradeDatailsModel tradeDatailsModel;
    public SubjectTaskModel subjectTaskModel;
    /**
     * The four trading states are the string codes "1" to "4", not ints.
     */
    public static final String TRADING_SIGU = "1";
    public static final String TRADING_START = "2";
    public static final String TRADING_END = "3";
    public static final String TRADING_OFF = "4";
    public ArticleModel articleModel;
}

/*
 * Holds one parsed page of history submissions plus whether HistoryContentListApi reported a
 * further page.
 */
package doctor.operations.promote.api.submit.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import doctor.operations.promote.model.SubmitContentModel;

import java.util.List;

/**
 * Description 文章类任务 历史投稿列表数据
 */

public class SubmitResult extends CommonResult {
    public List<SubmitContentModel> articleList;
    public boolean hasNext;
}

/*
 * Extends the common result, so it carries whatever that base holds plus a page of articles, a
 * new-content flag, paging data and a total.
 */
package doctor.operations.mutually.api.friend.data;

import com.brivonex.doctor.commonlibrary.entity.Pageable;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import doctor.operations.mutually.model.MutuallyArticleModel;

import java.util.List;

/**
 * @ClassName: FriendMutuallyResult
 * @Description: 亲友列表
 */
public class FriendMutuallyResult extends CommonResult {
    public List<MutuallyArticleModel> articleList;
    public boolean isNew;
    public Pageable pageable;
    public int total;
}

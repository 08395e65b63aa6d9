/*
 * Holds one page of article entries with a total and paging data; the same article model is used
 * by the other list results.
 */
package doctor.operations.mutually.api.friend.data;

import com.brivonex.doctor.commonlibrary.entity.Pageable;

import doctor.operations.mutually.model.MutuallyArticleModel;

import java.util.List;

/**
 * @ClassName: FriendForwardRecordResult
 * @Description: 分享
 */
public class FriendForwardRecordResult {
    public List<MutuallyArticleModel> articleList;
    public int total;
    public Pageable pageable;
}

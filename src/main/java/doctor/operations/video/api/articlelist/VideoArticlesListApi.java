/*
 * Lists the doctor's video articles, filtered by state, by video set, by both or by neither, paged
 * or in one go. buildParams adds only the filters that are set, so an empty status or series_id is
 * left off the request instead of being sent as an empty value. parseJsonData turns "article_list"
 * into VideoArticlesModel objects on the VideoArticlesListData that getResultObj creates.
 */
package doctor.operations.video.api.articlelist;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.EmptyUtils;

import doctor.operations.video.api.VideoBaseApi;
import doctor.operations.video.api.articlelist.data.VideoArticlesListData;
import doctor.operations.video.model.VideoArticlesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的视频文章列表: the articles of one state (已发布 / 定时发布 / 草稿) page by page, or every
 * article of one video set (series_id).
 */
public class VideoArticlesListApi extends VideoBaseApi<VideoArticlesListData> {

    /**
     * These constants are the values the status field takes, and they are sent as they are in the
     * "status" param.
     */
    public static final String STATUS_PUBLISHED = "published";
    public static final String STATUS_TIMING = "timing";
    public static final String STATUS_DRAFT = "draft";

    public VideoArticlesListApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    /** 文章状态，为空时不限 */
    public String status;
    /** 所在视频集，为空时不限 */
    public String series_id;
    /** 页码（从1开始）与每页条数；page 为 0 时不分页 */
    public int page;
    public int page_size;

    /** article_list is copied into the result; a reply without it reads as an empty list. */
    @Override
    protected void parseJsonData(Object headerO, String result) {
        JsonElement list = JsonParser.parseString(result).getAsJsonObject().get("article_list");
        // The TypeToken makes Gson build VideoArticlesModel elements rather than generic maps; a
        // JSON null counts the same as a missing key.
        List<VideoArticlesModel> articles = list == null || list.isJsonNull() ? null
                : mGson.fromJson(list, new TypeToken<List<VideoArticlesModel>>() {
                }.getType());
        ((VideoArticlesListData) headerO).article_list = articles == null ? new ArrayList<>() : articles;
    }

    @Override
    public CommonResult getResultObj() {
        return new VideoArticlesListData();
    }

    @Override
    public void buildParams() {
        super.buildParams();
        if (EmptyUtils.isNotEmpty(status)) requestParam.put("status", status);
        if (EmptyUtils.isNotEmpty(series_id)) requestParam.put("series_id", series_id);
        // A page of 0 or below sends neither key, so page_size is ignored then. Page 2 with
        // page_size 20 sends "2" and "20" as text.
        if (page > 0) {
            requestParam.put("page", String.valueOf(page));
            requestParam.put("page_size", String.valueOf(page_size));
        }
    }

    @Override
    public String getTypeURL() {
        return "/articles/list";
    }
}

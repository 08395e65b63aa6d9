package doctor.operations.video.api.articlelist;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.brivonex.doctor.commonlibrary.api.share.data.ShareLinkData;
import com.brivonex.doctor.commonlibrary.entity.LinkShareModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.EmptyUtils;

import doctor.operations.video.api.VideoBaseApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享附带链接: the links that can go with a Weibo share of a video article ("links"), with
 * which ones may be chosen and which are chosen. With links_json set, the doctor's choice is saved
 * instead (分享时保存).
 */
public class VideoArticleShareLinksApi extends VideoBaseApi<ShareLinkData> {

    /** 文章ID */
    public String article_id;
    /** 保存时：链接列表（JSON） */
    public String links_json;

    public VideoArticleShareLinksApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    /** A reply without "links" reads as no links (an empty list, never null). */
    @Override
    protected void parseJsonData(Object headerO, String result) {
        JsonElement list = JsonParser.parseString(result).getAsJsonObject().get("links");
        List<LinkShareModel> links = list == null || list.isJsonNull() ? null
                : mGson.fromJson(list, new TypeToken<List<LinkShareModel>>() {
                }.getType());
        ((ShareLinkData) headerO).linkModels = links == null ? new ArrayList<>() : links;
    }

    @Override
    public CommonResult getResultObj() {
        return new ShareLinkData();
    }

    @Override
    public void buildParams() {
        super.buildParams();
        requestParam.put("id", article_id);
        if (EmptyUtils.isNotEmpty(links_json)) requestParam.put("links", links_json);
    }

    @Override
    public String getTypeURL() {
        return EmptyUtils.isNotEmpty(links_json) ? "/articles/save_share_links" : "/articles/share_links";
    }
}

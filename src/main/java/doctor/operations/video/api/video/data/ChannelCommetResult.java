/*
 * Response wrapper holding a list of channel models plus one separate channel model, alongside
 * CommonResult's fields.
 */
package doctor.operations.video.api.video.data;

import com.brivonex.article_export.data.ChannelModel;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import java.util.List;

public class ChannelCommetResult extends CommonResult {

    /**
     * 频道头条评论列表
     */
    public List<ChannelModel> channelModels;

    public ChannelModel weiboChannelModel;

}

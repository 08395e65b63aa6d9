/*
 * Binds submission records, showing time, title, cover and a result line, and opens the submitted
 * item's detail screen when the row is tapped. The result text and colour come from
 * contributeState, and the tap target comes from contributeType; both are read from the model on
 * every bind. Navigation goes through ARouter with a Bundle under the router_bundle key. The keys
 * inside that bundle differ between video and article.
 */
package doctor.operations.promote.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.ui.BaseDoctorAdapter;
import com.brivonex.doctor.commonlibrary.ui.ViewHolder;
import com.brivonex.doctor.sdk.image.IAskImageLoader;

import doctor.operations.promote.R;
import doctor.operations.promote.model.SubmitRecordsModel;

import java.util.List;

public class PromoteContributeAdapter extends BaseDoctorAdapter<SubmitRecordsModel> {

    public PromoteContributeAdapter(Context context, List<SubmitRecordsModel> data) {
        super(context, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(mContext, R.layout.promote_item_contribute, null);
        }

        TextView promote_tv_contribute_time = ViewHolder.get(view, R.id.tv_contribute_time);
        TextView promote_tv_result = ViewHolder.get(view, R.id.tv_result);
        TextView promote_tv_contribute_title = ViewHolder.get(view, R.id.tv_contribute_title);
        ImageView promote_img_article = ViewHolder.get(view, R.id.img_article);
        LinearLayout promote_ll_article_record = ViewHolder.get(view, R.id.ll_article_record);

        // Declared final so the click listener below can capture it. Each bind installs a new
        // listener tied to this row's model.
        final SubmitRecordsModel model = getItem(position);

        promote_tv_contribute_time.setText(model.contributeTime);
        promote_tv_contribute_title.setText(model.articleTitle);

        IAskImageLoader.displayImage(model.coverPicture, promote_img_article);

        int contributeState = model.contributeState;
        //投稿结果：0待审核 1使用 2打赏 3使用并打赏
        if (0 == contributeState) {
            // State 0 shows the pending text in common_c_cccccc. A state outside 0 to 3 matches no
            // branch and sets neither text nor colour.
            promote_tv_result.setText(mContext.getString(R.string.promote_subject));
            promote_tv_result.setTextColor(mContext.getResources().getColor(R.color.common_c_cccccc));
        } else if (1 == contributeState) {
            // The count sits between two localized strings: useNumber 4 gives promote_using + "4"
            // + promote_time.
            promote_tv_result.setText(mContext.getString(R.string.promote_using) + model.useNumber + mContext.getString(R.string.promote_time));
            promote_tv_result.setTextColor(mContext.getResources().getColor(R.color.common_c_423BB8));
        } else if (2 == contributeState) {
            promote_tv_result.setText(mContext.getString(R.string.promote_reward));
            promote_tv_result.setTextColor(mContext.getResources().getColor(R.color.common_c_ff5a00));
        } else if (3 == contributeState) {
            // State 3 shows both results on one line: the usage text in #00cc66 and the reward
            // text in #ff5a00, separated by "  |  ". The colours come from the font tags, not
            // setTextColor. The fromHtml overload with a flags argument needs API level 24 or
            // higher.
            promote_tv_result.setText(Html.fromHtml("<font color = #00cc66>" + mContext.getString(R.string.promote_using) + model.useNumber + mContext.getString(R.string.promote_time)
                    + "</font>" + "  |  " + "<font color = #ff5a00>" + mContext.getString(R.string.promote_reward) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        }

        promote_ll_article_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至详情页面
                //类型：1：文章，2：视频
                if (model.contributeType == 2) {
                    // Videos open the video detail screen, with the id under VIDEO_ID and a fixed
                    // PAGE_COME_SOURCE value.
                    Bundle bundle = new Bundle();
                    bundle.putString("VIDEO_ID", model.articleId);
                    bundle.putString("PAGE_COME_SOURCE", "PAGE_COME_SOURCE_BRAND");

                    ARouter.getInstance()
                            .build("/video1/ui/VideoDetailActivity")
                            .withBundle("router_bundle", bundle)
                            .navigation();

                } else if (model.contributeType == 1) {

                    // Articles open the article detail screen, keyed by article_id. A
                    // contributeType other than 1 or 2 makes the tap do nothing.
                    Bundle articleBundle = new Bundle();

                    articleBundle.putString("article_id", model.articleId);

                    ARouter.getInstance()
                            .build("/article_new/ArticleDetailsActivity")
                            .withBundle("router_bundle", articleBundle)
                            .navigation();
                }
            }
        });

        return view;
    }

}

/*
 * Shows one public welfare project that the caller passes in the intent as a serialized
 * StarSponsorModel under "public_welfare_projects_model". initView binds the title, content and
 * picture views and makes the back icon finish the screen. initData then copies the model's title,
 * content and image URL into them.
 */
package doctor.operations.scene.ui.trading;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.utils.BeanUtils;

import doctor.operations.scene.BaseSceneActivity;
import doctor.operations.scene.R;
import doctor.operations.scene.model.StarSponsorModel;

/**
 * 公益项目
 */
@Route(path = "/scene/CommonwealDetailsActivity")
public class CommonwealDetailsActivity extends BaseSceneActivity {
    public TextView title;
    public TextView content;
    public ImageView themeImage;

    @Override
    public int getLayout_id() {
        return R.layout.scene_activity_commonweal;
    }

    @Override
    public void initView() {
        mTitleBar = (DoctorTitleBar) getView(R.id.scene_my_resources_title);
        title = (TextView) getView(R.id.scene_public_welfare_title);
        content = (TextView) getView(R.id.scene_public_welfare_content);
        themeImage = (ImageView) getView(R.id.scene_public_welfare_pic);
        mTitleBar.getCommonLeftIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        StarSponsorModel model = (StarSponsorModel) getIntent().getSerializableExtra("public_welfare_projects_model");
        // With no such extra, the views keep their layout defaults and nothing is loaded.
        if (BeanUtils.isNotEmpty(model)) {
            title.setText(model.getTitle());
            content.setText(model.getContent());
            // icon_default_ad is passed as the default drawable for the picture.
            IAskImageLoader.displayImage(model.getImageUrl(), themeImage,R.drawable.icon_default_ad);
        }


    }
}

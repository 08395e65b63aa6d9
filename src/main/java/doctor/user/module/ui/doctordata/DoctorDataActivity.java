/*
 * Shows the signed-in doctor's profile screen: a header with avatar, name, hospital and department
 * above seven profile sections, each marked complete or not and each opening its own edit screen.
 * initData relies on initView having found the views; it builds the rows and header, registers a
 * local broadcast receiver and opens the loading dialog. onResume asks the presenter for the
 * profile on every return, and onDoctorDataLoaded fills the header, the row flags and the review
 * banner. An avatar change goes through permission, picker (request 1544), ImageHelper and an
 * upload whose URL is saved into the login data and broadcast locally.
 */
package doctor.user.module.ui.doctordata;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.entity.DoctorDetailDataModel;
import com.brivonex.doctor.commonlibrary.receiver.CommonReceiver;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;

import doctor.user.module.R;
import doctor.user.module.model.DoctorDataTypeModel;
import doctor.user.module.ui.BaseUserActivity;

import com.brivonex.doctor.commonlibrary.utils.image.ImageHelper;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.app.context.AppContextHolder;
import com.brivonex.utils.density.DensityUtils;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.commres.recyclerview.DividerItemDecoration;
import com.brivonex.toast.comm.ToastUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.permissionx.guolindev.PermissionX;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import doctor.user.module.mvp.achievement.AchievementPresenterImpl;
import doctor.user.module.mvp.achievement.contract.AchievementPresenter;
import doctor.user.module.mvp.achievement.contract.AchievementView;
import doctor.user.module.ui.adapter.DoctorDataAdapter;

import java.util.ArrayList;

/**
 * ARouter-based navigation reaches this screen by this path.
 */
@Route(path = "/user/DoctorDataActivity")
@NBSInstrumented
public class DoctorDataActivity extends BaseUserActivity implements AchievementView,CommonReceiver.OnReceiveListener{

    private RecyclerView dataRecycler;
    private AchievementPresenter presenter;
    private DoctorTitleBar titleBar;
    private DoctorDataAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so flags set on its models in
     * onDoctorDataLoaded appear after notifyDataSetChanged without passing a new list.
     */
    private ArrayList<DoctorDataTypeModel> dataTypes = new ArrayList<>();
    private LinearLayout contentLayout;
    /**
     * Null until the first onDoctorDataLoaded stores it; onPreviewClick gates the preview on it.
     */
    private DoctorDetailDataModel detailData;
    /**
     * Kept, with receiver, so onDestroy can unregister what initData registered.
     */
    private LocalBroadcastManager localBroadcastManager;
    private CommonReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_doctor_data;
    }

    @Override
    public void initData() {

        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notify_user_image_RECEIVER");
        receiver = new CommonReceiver();
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        // This activity, as OnReceiveListener, listens for the same action that onAvatarUploaded
        // broadcasts.
        receiver.setOnReceiveListener(this);
        // The instance is not kept here; the presenter field is filled only through setPresenter,
        // and onResume and onActivityResult depend on it being set.
        new AchievementPresenterImpl(this);

        titleBar.getCommonLeftIv().setOnClickListener(this::onBackClick);
        titleBar.getCommonRightTv().setVisibility(View.VISIBLE);
        titleBar.getCommonRightTv().setText(getResources().getString(R.string.user_doctor_data_preview));
        titleBar.getCommonRightTv().setOnClickListener(this::onPreviewClick);

        dataRecycler.setLayoutManager(new LinearLayoutManager(this));
        dataRecycler.addItemDecoration(new DividerItemDecoration(this, 0, 1, ContextCompat.getColor(mContext,R.color.common_c_f3f4f5)));

        adapter = new DoctorDataAdapter(R.layout.user_adapter_doctor_data,dataTypes);

        // Each row's dataType number, not its place in the list, drives onDataItemClick and the
        // flag switch in onDoctorDataLoaded; the diseases row (type 7) is added second, so the
        // rows run 1, 7, 2, 3, 4, 5, 6.
        DoctorDataTypeModel doctorDataTypeModel1 = new DoctorDataTypeModel();
        doctorDataTypeModel1.setDataName(getResources().getString(R.string.user_doctor_data_good_at));
        doctorDataTypeModel1.setDataType(1);

        DoctorDataTypeModel doctorDataTypeModel5 = new DoctorDataTypeModel();
        doctorDataTypeModel5.setDataName(getResources().getString(R.string.user_doctor_data_good_at_disease));
        doctorDataTypeModel5.setDataType(7);

        DoctorDataTypeModel doctorDataTypeModel2 = new DoctorDataTypeModel();
        doctorDataTypeModel2.setDataName(getResources().getString(R.string.user_doctor_data_personality));
        doctorDataTypeModel2.setDataType(2);

        DoctorDataTypeModel doctorDataTypeModel3 = new DoctorDataTypeModel();
        doctorDataTypeModel3.setDataName(getResources().getString(R.string.user_doctor_data_job));
        doctorDataTypeModel3.setDataType(3);

        DoctorDataTypeModel doctorDataTypeModel4 = new DoctorDataTypeModel();
        doctorDataTypeModel4.setDataType(4);
        doctorDataTypeModel4.setDataName(getResources().getString(R.string.user_doctor_data_education));

        DoctorDataTypeModel doctorDataTypeModel6 = new DoctorDataTypeModel();
        doctorDataTypeModel6.setDataType(5);
        doctorDataTypeModel6.setDataName(getResources().getString(R.string.user_doctor_data_achievement));

        DoctorDataTypeModel doctorDataTypeModel7 = new DoctorDataTypeModel();
        doctorDataTypeModel7.setDataType(6);
        doctorDataTypeModel7.setDataName(getResources().getString(R.string.user_doctor_data_honor));

        dataTypes.add(doctorDataTypeModel1);
        dataTypes.add(doctorDataTypeModel5);

        dataTypes.add(doctorDataTypeModel2);
        dataTypes.add(doctorDataTypeModel3);
        dataTypes.add(doctorDataTypeModel4);
        dataTypes.add(doctorDataTypeModel6);
        dataTypes.add(doctorDataTypeModel7);

        View header = View.inflate(this, R.layout.user_layout_doctor_data_head, null);
        // measure(0, 0) passes UNSPECIFIED specs of size 0, so the header reports its natural
        // height before it is attached; showPerfectDiseasePopup adds this height to its offset.
        header.measure(0, 0);
        headHeight = header.getMeasuredHeight();

        // These views belong to the inflated header, not the activity layout, so they are looked
        // up on header.
        headImage = header.findViewById(R.id.imageDoctor);
        nameTv = header.findViewById(R.id.doctorName);
        hospitalTv = header.findViewById(R.id.doctorHospital);
        departmentTv = header.findViewById(R.id.doctorDepartment);
        modifyTv = header.findViewById(R.id.modifyTv);

        adapter.addHeaderView(header);

        dataRecycler.setAdapter(adapter);

        ImageView imageView = header.findViewById(R.id.chooseAvatar);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // On grant, requestPermissionAndSelectImage asks for the same mPermissionsRWC set
                // again and then opens the one-image picker, whose result returns to
                // onActivityResult under 1544; on refusal only a toast is shown.
                PermissionX.init(DoctorDataActivity.this).permissions(mPermissionsRWC).request((granted, deniedPermissions, grantedPermissions) -> {
                    if(granted){
                        requestPermissionAndSelectImage();
                    }else{
                        //存储及相机权限未打开
                        ToastUtils.show("\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u6253\u5f00\u5b58\u50a8\u53ca\u76f8\u673a\u6743\u9650");
                    }

                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> onDataItemClick(adapter1,view,position));

        modifyTv.setOnClickListener(view -> {
            ARouter.getInstance().build("/mine/UserInfoActivity").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Avatar and name come from the stored login data at once; hospital and department stay
        // empty until onDoctorDataLoaded.
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        LoginData loginData = loginService.getLoginData();
        IAskImageLoader.displayImage(loginData.getHeadImg(),headImage,R.mipmap.commres_holder_doctor_head);
        nameTv.setText(loginData.getRealName());

        // This dialog is closed by onDoctorDataLoaded or onError once the load started from
        // onResume answers.
        showLoading();
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPreviewClick(View view) {
        // Before the first profile load detailData is null and a tap only records the click;
        // afterwards the preview opens in a web screen using the share URL from the login data,
        // not data from detailData.
        if (ListUtils.isEmpty(detailData)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        //跳转资料预览
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        ARouter.getInstance().build("/common/DoctorH5Activity")
                .withString("web_url"
                        , loginService.getLoginData().getCopyShareUrl())
                .withBoolean("titleCustom",false)
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Types 1 and 2 open EditDataActivity with go_edit_data 1 and 2 for results 10053 and 10054;
     * types 3 and 4 open MajorExperienceActivity with go_edit_data 4 and 5; types 5, 6 and 7 open
     * their own screens, 7 with source flag 1. Flags refresh on return because onResume reloads
     * the profile.
     */
    private void onDataItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
        DoctorDataTypeModel doctorDataTypeModel = (DoctorDataTypeModel) adapter1.getItem(position);
        // A position with no model is ignored.
        if(doctorDataTypeModel == null){
            return;
        }
        switch (doctorDataTypeModel.getDataType()){
            case 1://擅长
                ARouter.getInstance().build("/user/EditDataActivity")
                        .withInt("go_edit_data", 1).navigation(this, 10053);
                break;
            case 2://简介
                ARouter.getInstance().build("/user/EditDataActivity")
                        .withInt("go_edit_data", 2).navigation(this, 10054);
                break;
            case 3://经历
                ARouter.getInstance().build("/user/MajorExperienceActivity")
                        .withInt("go_edit_data",4).navigation();
                break;
            case 4://教育
                ARouter.getInstance().build("/user/MajorExperienceActivity")
                        .withInt("go_edit_data",5).navigation();
                break;
            case 5://成就
                ARouter.getInstance().build("/user/PersonageAchievementActivity").navigation();
                break;
            case 6://荣誉
                ARouter.getInstance().build("/user/PersonalHonorActivity").navigation();
                break;
            case 7://擅长疾病
                ARouter.getInstance().build("/user/GoodAtDiseaseActivity")
                        .withInt("intent_flag_activity_source",1).navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Natural header height measured in initData; 0 before that.
     */
    private int headHeight;

    /**
     * A focusable popup hung below contentLayout, 15px in and headHeight plus 88dp down, or plus
     * 138dp while underReviewTv is visible, so the banner pushes it 50dp lower. For example, with
     * headHeight 300 and dp2px(88) giving 264, the y offset is 564. Nothing shows if contentLayout
     * was not found.
     */
    private void showPerfectDiseasePopup() {
        View view = View.inflate(this,R.layout.user_popup_perfect_disease,null);
        PopupWindow perfectDiseasePopup = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        if(contentLayout != null){
            if(underReviewTv.getVisibility() == View.GONE){
                perfectDiseasePopup.showAsDropDown(contentLayout,15,headHeight + DensityUtils.dp2px(this,88));
            }else {
                perfectDiseasePopup.showAsDropDown(contentLayout,15,headHeight + DensityUtils.dp2px(this,138));
            }
        }
    }

    @Override
    public void initView() {
        dataRecycler = findViewById(R.id.dataRecycle);
        titleBar = findViewById(R.id.titleBar);
        underReviewTv = findViewById(R.id.underReviewTv);
        contentLayout = findViewById(R.id.ll_content);
    }

    @Override
    public void onError(ErrorItem item) {
        // showError also calls hideLoading before handleErrorAction, so the dialog close runs
        // twice on this path.
        hideLoading();
        showError(item);
    }

    private ImageView headImage;
    private TextView nameTv;
    private TextView hospitalTv;
    private TextView departmentTv;
    private TextView modifyTv;
    private TextView underReviewTv;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(Activity.RESULT_OK == resultCode){
            if(requestCode == 1544){
                ArrayList<Uri> uris = (ArrayList<Uri>)data.getSerializableExtra("extra_result_selection");
                if(ListUtils.isNotEmpty(uris)){
                    //修改头像
                    ImageHelper.getInstance().processImage(this, uris.get(0));
                }
            }else if(requestCode == 3339){
                // For 3339 data is only checked for null; the file path comes from ImageHelper's
                // cameraImagePath, wrapped as one SDCARD_PHOTO model and uploaded at index 0.
                if(data != null){
                    try{
                        String imagePath = ImageHelper.getInstance().cameraImagePath;
                        ArrayList<PhotoModel> photos = new ArrayList<>();
                        PhotoModel photoModel = new PhotoModel();
                        photoModel.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                        photoModel.setSd_path(imagePath);
                        photos.add(photoModel);

                        // onAvatarUploaded and onError are the methods here that close this
                        // dialog.
                        showLoadingWithText(getResources().getString(R.string.user_submit));
                        presenter.uploadImages(photos,0);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();

        presenter.loadDoctorData();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDoctorDataLoaded(DoctorDetailDataModel dataModel) {
        // Closes the dialog opened in initData or before an upload.
        hideLoading();

        hospitalTv.setText(dataModel.getWorkUnit());
        departmentTv.setText(dataModel.getDepartments()+"  "+dataModel.getTitles());
        detailData = dataModel;
        // A section counts as complete unless its field is exactly "N": "N" gives false, while
        // "Y", any other text or null gives true.
        for (DoctorDataTypeModel doctorDataTypeModel : dataTypes){
            switch (doctorDataTypeModel.getDataType()){
                case 1://擅长
                    doctorDataTypeModel.setPerfect(!"N".equals(dataModel.getDrInfo()));
                    break;
                case 2://简介
                    doctorDataTypeModel.setPerfect(!"N".equals(dataModel.getDrIntro()));
                    break;
                case 3://经历
                    doctorDataTypeModel.setPerfect(!"N".equals(dataModel.getCareerExperience()));
                    break;
                case 4://教育
                    doctorDataTypeModel.setPerfect(!"N".equals(dataModel.getDrEducation()));
                    break;
                case 5://成就
                    doctorDataTypeModel.setPerfect(!"N".equals(dataModel.getDrAchievement()));
                    break;
                case 6://荣誉
                    doctorDataTypeModel.setPerfect(!"N".equals(dataModel.getDrHonor()));
                    break;
                case 7://擅长疾病
                    doctorDataTypeModel.setPerfect(!"N".equals(dataModel.getDrAdeptIllness()));
                    break;
                default:
                    break;
            }
        }
        // Data state "W" shows the under-review banner; any other value, null included, hides it,
        // which also changes the popup offset.
        if("W".equals(dataModel.getDataState())){
            underReviewTv.setVisibility(View.VISIBLE);
        }else{
            underReviewTv.setVisibility(View.GONE);
        }

        // The flag is read before it is written below, so the disease popup can appear only on the
        // first load that finds the flag unset, and only if drAdeptIllness is "N" in any letter
        // case on that load.
        boolean isFirstEditGoodAtDisease = AppContextHolder.getBoolean("key_is_first_edit_good_at_disease", false);

        if(!isFirstEditGoodAtDisease && "N".equalsIgnoreCase(dataModel.getDrAdeptIllness()) ){
            showPerfectDiseasePopup();
        }

        // The whole model is stored serialized under key_doctor_data on every load.
        AppContextHolder
                .put("key_doctor_data", DoctorDetailDataModel.serialize(dataModel));

        // Set whether or not the popup was shown, so later loads never show it while the stored
        // flag stays true.
        if(!isFirstEditGoodAtDisease){
            AppContextHolder
                    .put("key_is_first_edit_good_at_disease", Boolean.TRUE);
        }

        // Redraws every row with the flags just set on the shared dataTypes models.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(AchievementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAvatarChanged(String avatar) {
        if(headImage != null){
            LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
            LoginData loginData = loginService.getLoginData();
            IAskImageLoader.displayImage(loginData.getHeadImg(),headImage,R.mipmap.commres_holder_doctor_head);
        }
    }

    @Override
    public void onAvatarUploaded(String avatar) {
        hideLoading();

        // The new URL is written into the login data first, so later reads of headImg, as in
        // onAvatarChanged, get it.
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        LoginData loginData = loginService.getLoginData();
        loginData.setHeadImg(avatar);
        loginService.updateLoginData(loginData);

        IAskImageLoader.displayImage(avatar,headImage);
        // Reaches every local receiver registered for notify_user_image_RECEIVER, including the
        // one this screen registered in initData.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("notify_user_image_RECEIVER"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base setup it runs falls inside the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key, then returns the default handling's result unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end calls bracket super.onRestart so its time is measured.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Reports the start before super.onStart and ends the measurement after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop before super.onStop; unlike onStart there is no end call.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The null check covers a screen destroyed before initData registered the receiver;
        // unregistering happens before super.onDestroy.
        if (localBroadcastManager != null && receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    public NBSTraceUnit nbsTraceUnit;
}

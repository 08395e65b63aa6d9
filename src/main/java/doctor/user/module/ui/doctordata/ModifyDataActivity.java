/*
 * Screen where a doctor edits practice details (clinic name, practice region, hospital and a short
 * list of proof photos), changes the avatar, and opens the identity, qualification and title
 * verification screens. initData builds the presenter, starts a background parse of the cached
 * region data and requests the current profile. onModifyDataLoaded fills the form and records the
 * loaded region and hospital as a baseline. Later edits are compared with that baseline to set
 * areaChanged, hospitalChanged and the submit button. Submitting uploads the photo list through
 * the presenter when it has entries, then submitModifyData sends one map of fields, and
 * onActivityResult applies results from child screens by request code.
 */
package doctor.user.module.ui.doctordata;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.old.adapter.BaseAdapter;
import com.permissionx.guolindev.PermissionX;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.entity.AllAreaModel;
import com.brivonex.doctor.commonlibrary.entity.AreaInfoModel;
import com.brivonex.doctor.commonlibrary.entity.HospitalModel;
import com.brivonex.doctor.commonlibrary.utils.image.ImageHelper;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.brivonex.doctor.sdk.image.IAskImageLoader;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.CollectionUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.toast.comm.ToastUtils;

import doctor.user.module.R;
import doctor.user.module.api.data.ModifyRoomDataResult;
import doctor.user.module.mvp.doctordata.ModifyDataPresenterImpl;
import doctor.user.module.mvp.doctordata.contract.ModifyDataPresenter;
import doctor.user.module.mvp.doctordata.contract.ModifyDataView;
import doctor.user.module.ui.BaseUserActivity;
import doctor.user.module.ui.adapter.PhotoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ARouter registers this screen under the path below, and other modules open it by that path.
 */
@Route(path = "/user/ModifyDataActivity")
public class ModifyDataActivity extends BaseUserActivity implements ModifyDataView {

    public NBSTraceUnit _nbs_trace;

    private DoctorTitleBar titleBar;  // title栏

    private EditText clinicNameEt; // 诊所名

    private EditText hospitalEt; // 手动输入医院

    private RelativeLayout headImageLayout; // 头像修改布局

    private RecyclerView photoRecycler; // 照片列表

    private ModifyDataPresenter presenter; // 修改资料

    private TextView areaTypeTv;  // 出诊地点

    private LinearLayout areaTypeLayout; // 地点选择布局

    private LinearLayout locationChinaLayout; // 中国地区选择布局

    private LinearLayout locationOtherLayout; // 海外地区布局

    private TextView chooseHospitalTv; // 选择 的所在医院

    private TextView contactAssistantTv; // 联系小助手

    private ImageView doctorImage;  // 医生头像

    private TextView submitTv; // 提交修改资料按钮

    private TextView modifyFailTv; // 修改资料失败的信息

    private ModifyRoomDataResult modifyData; // 自己定义结果返回对象


    private AreaInfoModel areaInfo;  // 所选地区和医院信息

    private PhotoAdapter photoAdapter; // 照片列表

    private java.util.ArrayList<PhotoModel> mPhotoModels = new ArrayList<PhotoModel>(); // 照片列表数据源

    /**
     * Value 1 shows the hospital chooser layout. Value 2 shows the free-text hospital field and is
     * used for the overseas entry and for Hong Kong, Macau and Taiwan.
     */
    private int locationType = 1; // 地址选择方式

    /**
     * 0 while the avatar flow is active and 1 for the photo list; onActivityResult reads it to
     * route picker and preview results.
     */
    private int pickMode;


    private int maxPhotos = 3;        // 照片数少于该值时显示添加按钮

    private String hospitalName;            // 用户选中/手动输入的医院名称
    /**
     * These names, and the codes and ids below, come from the loaded data or the area picker and
     * are sent as they are by submitModifyData.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private LinearLayout qualiLayout;  // 资格认证入口
    private LinearLayout profileLayout; // 职称认证入口
    private LinearLayout verifiedLayout; // 身份验证
    private TextView professionTv; // 职称
    private TextView qualiTv;
    private TextView verifiedTv;
    private TextView profTitleTv;

    private String provinceId;
    private String cityId;
    private String areaId;

    private Thread cityDataThread; // 城市数据线程

    /**
     * Set only at the end of a complete buildAreaLists run; while false, showAreaPicker shows a
     * toast instead of the picker.
     */
    private boolean areaDataReady = false; // 地址数据是否解析完成

    private List<AllAreaModel.DataBean> areaList = new ArrayList<>(); // 所有地址列表

    /**
     * Indexed in step with areaList: cityList[i] holds the city names of province i, and
     * countyList[i][j] holds the county names of city j in that province.
     */
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>(); // 所有城市列表

    private ArrayList<ArrayList<ArrayList<String>>> countyList = new ArrayList<>(); // 所有区域列表

    /**
     * Numeric profession code from the loaded data; it stays 1 when the server value is empty and
     * picks the row labels in onModifyDataLoaded.
     */
    private int profession = 1;

    /**
     * True when the chosen region or hospital differs, ignoring case, from the baseline recorded
     * in onModifyDataLoaded; either flag makes submission require at least one real photo.
     */
    private boolean areaChanged = false;
    private boolean hospitalChanged = false;

    /**
     * Empty until onModifyDataLoaded copies the loaded region and hospital here; the changed flags
     * and the area picker compare against them.
     */
    private String originalProvince = "";
    private String originalCity = "";
    private String originalArea = "";
    private String originalHospital = "";

    /**
     * Casts and stores the presenter; this is the only path that sets the presenter field, and
     * every later presenter call depends on it.
     */
    @Override
    public void bindPresenter(Object presenter) {
        setPresenter((ModifyDataPresenter) presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_modify_data;
    }

    @Override
    public void initView() {
        //  titlebar
        titleBar = findViewById(R.id.titleBar);
        // 头像修改布局
        headImageLayout = findViewById(R.id.headImageLayout);
        // 提交修改
        submitTv = findViewById(R.id.submitTv);
        // 相框头像
        doctorImage = findViewById(R.id.imageDoctor);
        // 诊所名字
        clinicNameEt = findViewById(R.id.clinicNameEt);
        // 照片列表
        photoRecycler = findViewById(R.id.modifyPhoto);
        // 出诊地点
        areaTypeTv = findViewById(R.id.areaTypeTv);
        // 中国地区选择列表
        locationChinaLayout = findViewById(R.id.locationChinaLayout);
        // 国外地区布局
        locationOtherLayout = findViewById(R.id.locationOtherLayout);
        // 选择所在的医院
        chooseHospitalTv = findViewById(R.id.chooseHospitalTv);
        // 手动输入医院
        hospitalEt = findViewById(R.id.hospitalEt);
        // 选择地址布局
        areaTypeLayout = findViewById(R.id.areaTypeLayout);

        contactAssistantTv = findViewById(R.id.contactAssistant);

        modifyFailTv = findViewById(R.id.modifyFailTv);

        profTitleTv = findViewById(R.id.tv_profile);

        profileLayout = findViewById(R.id.rl_profile);

        verifiedTv = findViewById(R.id.tv_verified);

        verifiedLayout = findViewById(R.id.ll_verified);

        qualiLayout = findViewById(R.id.ll_quali);

        professionTv = findViewById(R.id.tv_profe);

        qualiTv = findViewById(R.id.tv_quali);
    }

    @Override
    public void initData() {
        // The new instance isn't kept here: the presenter field is filled only through
        // bindPresenter, and loadModifyData at the end of this method relies on that having
        // happened during this construction.
        new ModifyDataPresenterImpl(this);

        // Starts the region parse off the main thread before the profile request, so it can finish
        // while that request is pending.
        startCityDataLoad();

        // LoginService is resolved through ARouter, and its cached login data supplies the avatar
        // URL before the profile load returns.
        LoginService loginService = ARouter.getInstance()
                .navigation(LoginService.class);

        IAskImageLoader.displayImage(loginService.getLoginData()
                .getHeadImg(), doctorImage);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 创建LinearLayoutManager对象，用于管理RecyclerView的布局
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 设置LinearLayoutManager的滚动方向为水平方向
        photoRecycler.setLayoutManager(layoutManager);
        // 给RecyclerView设置LinearLayoutManager，以确定列表的布局方式

        photoAdapter =
                new PhotoAdapter(R.layout.user_adapter_modify_photo, mPhotoModels);
        // 创建PhotoAdapter对象，用于管理列表中的照片信息
        // 这⾥传⼊了布局资源和照片信息的列表
        photoRecycler.setAdapter(photoAdapter);
        // 给RecyclerView设置PhotoAdapter，以便显示列表中的照片信息

        photoAdapter.setOnItemClickListener((baseAdapter, view, i) -> onPhotoItemClick(baseAdapter, view, i));

        photoAdapter.setOnItemChildClickListener((baseAdapter, view, i) -> onPhotoChildClick(baseAdapter, view, i));

        // 点击事件

        // 头像点击事件关联相册
        headImageLayout.setOnClickListener(view -> onHeadImageClick(view));

        // 照片在线预览
        doctorImage.setOnClickListener(v -> onDoctorImageClick(loginService, v));
        // 提交修改
        submitTv.setOnClickListener(v -> onSubmitClick(v));

        areaTypeLayout.setOnClickListener(v -> onAreaTypeClick(v));

        chooseHospitalTv.setOnClickListener(v -> onHospitalClick(v));

        titleBar.getCommonLeftIv()
                .setOnClickListener(v -> onBackClick(v));

        contactAssistantTv.setOnClickListener(v -> onAssistantClick(v));

        verifiedLayout.setOnClickListener(v -> onIdCardClick(v));

        qualiLayout.setOnClickListener(v -> onQualiClick(v));

        profileLayout.setOnClickListener(v -> onProfessionClick(v));


        clinicNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();

                // Empty text always disables submit. A name equal to the loaded one (ignoring
                // case) enables it only if the region or hospital changed, and any other name
                // enables it. Before modifyData arrives, a non-empty name leaves the button as it
                // is.
                if (StringUtils.isNotEmpty(text)) {
                    if (modifyData != null) {
                        if (text.equalsIgnoreCase(modifyData.getClinicName())) {
                            if (hospitalChanged || areaChanged) {
                                submitTv.setEnabled(true);
                            } else {
                                submitTv.setEnabled(false);
                            }
                        } else {
                            submitTv.setEnabled(true);
                        }
                    }
                } else {
                    submitTv.setEnabled(false);
                }
            }
        });
        hospitalEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on typing and on every setText from this class, so hospitalName and
                // hospitalChanged follow the field. Unlike the clinic watcher, any non-empty name
                // enables submit, whether or not it changed.
                hospitalName = s.toString();
                hospitalChanged = !hospitalName.equalsIgnoreCase(originalHospital);
                submitTv.setEnabled(StringUtils.isNotEmpty(hospitalName));
            }
        });

        // Both onModifyDataLoaded and onRequestError hide this indicator.
        showLoading();
        // 查询医生资料
        presenter.loadModifyData();
    }

    /**
     * Has the same body as onAlbumPermissionResult; pickMode, set before the request, decides
     * where the chosen image goes in onActivityResult.
     */
    private void onCameraPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {

            choosePhoto();
        } else {
            ToastUtils.show("请在设置中打开存储及相机权限");
        }
    }

    private void onPhotoItemClick(BaseAdapter adapter, View view, int position) {
        PhotoModel info = (PhotoModel) adapter.getData()
                .get(position);

        // Marks the photo-list flow so that results for requests 1544 and 3335 are applied to
        // mPhotoModels.
        pickMode = 1;

        // The add placeholder opens the picker once permissions are granted; tapping any real
        // photo opens the preview instead.
        if (PHOTOTYPE.DRAWABLE_PHOTO == info.getPhototype()) {
            PermissionX.init(this)
                    .permissions(mPermissionsRWC)
                    .request(this::onCameraPermissionResult);
        } else {
            ArrayList<PhotoModel> photos = ((ArrayList<PhotoModel>) adapter.getData());
            if (CollectionUtils.isNotEmpty(photos)) {

                // When the placeholder sits at index 0, the preview index is shifted by one: in
                // [add, p1, p2], tapping p2 at position 2 previews index 1.
                if (photos.get(0)
                        .getPhototype() == PHOTOTYPE.DRAWABLE_PHOTO) {
                    //这里因为第一张点击为虚拟按钮
                    previewImages(photos, position - 1, true);
                } else {
                    previewImages(photos, position, true);
                }
            }
        }
    }

    /**
     * Fired by a child view inside an item. Removing that item and refreshing puts the add
     * placeholder back at the front when the list has fallen below maxPhotos and lacks one.
     */
    private void onPhotoChildClick(BaseAdapter adapter, View view, int position) {
        PhotoModel info = (PhotoModel) adapter.getData()
                .get(position);
        mPhotoModels.remove(info);
        refreshPhotoList(false);
    }

    private void onAlbumPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {

            choosePhoto();
        } else {
            ToastUtils.show("请在设置中打开存储及相机权限");
        }
    }

    private void onHeadImageClick(View view) {
        // pickMode 0 sends a 1544 result to ImageHelper.processImage instead of the photo list.
        pickMode = 0;
        PermissionX.init(this)
                .permissions(mPermissionsRWC)
                .request(this::onAlbumPermissionResult);
        // Every click handler reports its view to the analytics helper on each path, including
        // early returns such as those in onIdCardClick.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDoctorImageClick(LoginService loginService, View v) {
        // Builds a one-item list from the cached avatar URL, and pickMode 0 keeps a 3335 result
        // from replacing the photo list.
        pickMode = 0;
        List<PhotoModel> previewList = new ArrayList<>();
        PhotoModel info = new PhotoModel();
        info.setUrl(loginService.getLoginData()
                .getHeadImg());
        previewList.add(info);
        previewImages(previewList, 0, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSubmitClick(View v) {
        // A changed region or hospital needs at least one real proof photo; a list holding only
        // the add placeholder fails this check.
        if ((hospitalChanged || areaChanged) && !hasUploadPhotos()) {
            ToastUtils.show("请上传执业地点和证明图片");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The copy drops the placeholder, so photos holds loaded and newly picked entries only.
        // With entries, they go to the presenter with type argument 2, and submitModifyData runs
        // when onPhotosReady is called. With none, the map is sent at once without updatePics.
        ArrayList<PhotoModel> photos = getUploadPhotos();
        if (!CollectionUtils.isEmpty(photos) && photos.size() != 0) {

            showLoading();

            // 把我们刚才选择的图片上传进去
            presenter.uploadPhotos(photos, 2);
        } else {
            submitModifyData(photos);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onAreaTypeClick(View view) {
        showAreaPicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onHospitalClick(View view) {
        // With no region shown yet, the area picker opens first, because the chooser needs the
        // region names and codes passed below; its result comes back as request 10048.
        if (StringUtils.isEmpty(areaTypeTv.getText()
                .toString()
                .trim())) {
            showAreaPicker();
        } else {
            ARouter.getInstance()
                    .build("/app/chooseListActivity")
                    .withString("choose_list_type", "2")
                    .withString("key_province_name", provinceName)
                    .withString("key_city_name", cityName)
                    .withString("key_area_name", areaName)
                    .withString("key_province_code", provinceCode)
                    .withString("key_city_code", cityCode)
                    .withString("key_area_code", areaCode)

                    .navigation(this, 10048);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Static because it touches no instance state; it only opens the assistant screen.
     */
    private static void onAssistantClick(View v) {
        ARouter.getInstance()
                .build("/app/DoctorAssistantActivity")
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Does nothing until onModifyDataLoaded sets modifyData. The same holds for onProfessionClick;
     * onQualiClick passes modifyData on as it is.
     */
    private void onIdCardClick(View v) {
        if (modifyData == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Audit status Y opens the passed screen with the loaded data. Any other value starts
        // verification with request 10063, whose result updates modifyData in onActivityResult.
        if ("Y".equalsIgnoreCase(modifyData.getIdCardAuditStatus())) {

            ARouter.getInstance()
                    .build("/user/IdCardAuthPassedActivity")
                    .withSerializable("key_basic_data", modifyData)
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/user/IdCardAuthActivity")
                    .navigation(this, 10063);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onQualiClick(View v) {

        ARouter.getInstance()
                .build("/user/QualificateAuthPassedActivity")
                .withSerializable("key_basic_data", modifyData)
                .navigation();


        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onProfessionClick(View v) {
        if (modifyData == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if ("I".equalsIgnoreCase(modifyData.getProfessionPicAuditStatus())) {

            ARouter.getInstance()
                    .build("/user/CertifiedJobTitleActivity")
                    .withInt("certify_enter", 2)
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/user/JobTitleAuthPassedActivity")
                    .withSerializable("key_basic_data", modifyData)
                    .navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void startCityDataLoad() {
        // The null check makes this one-shot: a second call neither starts another thread nor
        // repeats the parse.
        if (cityDataThread == null) {
            cityDataThread = new Thread(this::runCityDataParse);
            cityDataThread.start();
        }
    }

    private void runCityDataParse() {
        buildAreaLists();
    }

    /**
     * Synchronized so the background run and a main-thread call from showAreaPicker never build
     * the lists together; the later caller waits, then returns on areaDataReady. With no cached
     * CITY_DATA or an empty parse, it returns with the flag still false, so a later tap tries
     * again.
     */
    private synchronized void buildAreaLists() {
        if (areaDataReady) {
            return;
        }
        String areaJson = DataUtil.INSTANCE.getString("CITY_DATA", "");
        if (StringUtils.isEmpty(areaJson)) {
            return;
        }
        ArrayList<AllAreaModel.DataBean> areaList = parseAreaJson(areaJson);
        if (areaList == null || areaList.size() == 0) {
            return;
        }
        this.areaList = areaList;
        for (int i = 0; i < areaList.size(); i++) {

            ArrayList<String> firstList = new ArrayList<>();
            ArrayList<ArrayList<String>> secondList = new ArrayList<>();

            //省份没有下级
            if (areaList.get(i)
                    .getList() == null || areaList.get(i)
                    .getList()
                    .size() <= 0) {
                //添加一个空的数据
                firstList.add("");
                ArrayList<String> thirdList = new ArrayList<>();
                thirdList.add("");
                secondList.add(thirdList);
            } else {
                // Example: a province with city A (counties x, y) and city B (no counties) gives
                // cityList[i] = [A, B] and countyList[i] = [[x, y], []].
                for (int j = 0; j < areaList.get(i)
                        .getList()
                        .size(); j++) {
                    //城市
                    firstList.add(areaList.get(i)
                            .getList()
                            .get(j)
                            .getDictValue());

                    ArrayList<String> thirdList = new ArrayList<>();
                    for (int k = 0; k < areaList.get(i)
                            .getList()
                            .get(j)
                            .getList()
                            .size(); k++) {
                        //区或县
                        thirdList.add(areaList.get(i)
                                .getList()
                                .get(j)
                                .getList()
                                .get(k)
                                .getDictValue());
                    }
                    secondList.add(thirdList);
                }
            }
            // Only a run that got past the early returns appends, and that run sets areaDataReady
            // at the end, so later calls return before appending again.
            this.cityList.add(firstList);
            this.countyList.add(secondList);
        }
        areaDataReady = true;
    }

    public ArrayList<AllAreaModel.DataBean> parseAreaJson(String json) {
        ArrayList<AllAreaModel.DataBean> areaList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is turned back into a string and mapped by Gson to one DataBean.
                // optJSONObject returns null for a non-object element, and its toString then
                // throws into the catch, which ends the loop and keeps the entries parsed before
                // it.
                JSONObject jsonObj = jsonArray.optJSONObject(i);
                String jsonString = !(jsonObj instanceof JSONObject) ? jsonObj.toString() : NBSJSONObjectInstrumentation.toString(jsonObj);
                // gson is always a Gson, so this ternary, like the one above for any non-null
                // element, takes the tracing wrapper, which receives the same inputs as the plain
                // call.
                AllAreaModel.DataBean city = !(gson instanceof Gson) ? gson.fromJson(jsonString, AllAreaModel.DataBean.class) : NBSGsonInstrumentation.fromJson(gson, jsonString, AllAreaModel.DataBean.class);
                areaList.add(city);
            }
        } catch (Exception e) {
            e.printStackTrace();
            areaDataReady = false;
        }
        return areaList;
    }

    private void showAreaPicker() {
        // Without parsed data, this tap only shows a toast and runs buildAreaLists on the calling
        // thread, waiting on the lock if the background parse holds it. The picker opens on a
        // later tap.
        if (!areaDataReady) {
            ToastUtils.show("正在解析各省市区数据，请稍后再试");
            hideLoading();
            buildAreaLists();
        } else {
            OptionsPickerView areaPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View view) {
                    String provinceName, cityName, areaName;

                    //选择省
                    if (areaList.size() > 0) {
                        provinceName = areaList.get(options1)
                                .getPickerViewText();
                    } else {
                        provinceName = "";
                    }

                    //选择城市
                    if (cityList.size() > 0 && cityList.get(options1)
                            .size() > 0) {
                        cityName = cityList.get(options1)
                                .get(options2);
                    } else {
                        cityName = "";
                    }

                    //选择区和县
                    if (cityList.size() > 0 && countyList.get(options1)
                            .size() > 0 && countyList.get(options1)
                            .get(options2)
                            .size() > 0) {
                        areaName = countyList.get(options1)
                                .get(options2)
                                .get(options3);
                    } else {
                        areaName = "";
                    }

                    // Picking the loaded region again restores the loaded hospital. Any other
                    // region clears the hospital, so one from the new region has to be chosen or
                    // typed.
                    if (provinceName.equalsIgnoreCase(originalProvince) && cityName.equalsIgnoreCase(
                            originalCity) && areaName.equalsIgnoreCase(originalArea)) {
                        areaChanged = false;
                        hospitalName = modifyData.getMedicalInstitutions();
                        chooseHospitalTv.setText(hospitalName);
                        // setText fires the hospitalEt watcher, which recomputes hospitalChanged
                        // against originalHospital and enables submit if the name is non-empty.
                        hospitalEt.setText(hospitalName);
                    } else {
                        areaChanged = true;

                        submitTv.setEnabled(true);
                        hospitalName = "";
                        chooseHospitalTv.setText("");
                        // This setText also fires the watcher. The empty name disables submitTv
                        // again right after the enable above, and hospitalChanged becomes true
                        // when the loaded hospital wasn't empty.
                        hospitalEt.setText("");
                    }

                    // The locals shadow the fields of the same names, so the fields are written
                    // through ModifyDataActivity.this.
                    ModifyDataActivity.this.provinceName = provinceName;
                    ModifyDataActivity.this.cityName = cityName;
                    ModifyDataActivity.this.areaName = areaName;

                    provinceCode = areaList.get(options1)
                            .getDictCode();
                    provinceId = areaList.get(options1)
                            .getDictId() + "";
                    //海外区域
                    if (getResources().getString(R.string.common_haiwai)
                            .equalsIgnoreCase(ModifyDataActivity.this.provinceName) && StringUtils
                            .isEmpty(ModifyDataActivity.this.cityName) && StringUtils.isEmpty(ModifyDataActivity.this.areaName)) {
                        locationType = 2;
                        areaTypeTv.setText(ModifyDataActivity.this.provinceName);
                        cityCode = "";
                        cityId = "";
                        areaCode = "";
                        areaId = "";
                    } else {
                        //港澳台地区按海外处理
                        if (provinceName.contains(getResources().getString(R.string.common_xianggang)) || provinceName.contains(
                                getResources().getString(R.string.common_aomen)) || provinceName.contains(getResources().getString(R.string.common_taiwan))) {
                            // These regions still fill their city and county codes below; only the
                            // hospital layout differs.
                            locationType = 2;
                        } else {
                            locationType = 1;
                        }
                        areaTypeTv.setText(ModifyDataActivity.this.provinceName + " " + ModifyDataActivity.this.cityName + " " + ModifyDataActivity.this.areaName);
                        cityCode = areaList.get(options1)
                                .getList()
                                .get(options2)
                                .getDictCode();
                        cityId = areaList.get(options1)
                                .getList()
                                .get(options2)
                                .getDictId() + "";

                        // The size check covers cities with no counties, whose code and id stay ""
                        // instead of indexing past the end of the list.
                        if (areaList.get(options1)
                                .getList()
                                .get(options2)
                                .getList()
                                .size() > options3) {
                            areaCode = areaList.get(options1)
                                    .getList()
                                    .get(options2)
                                    .getList()
                                    .get(options3)
                                    .getDictCode();
                            areaId = areaList.get(options1)
                                    .getList()
                                    .get(options2)
                                    .getList()
                                    .get(options3)
                                    .getDictId() + "";
                        } else {
                            areaCode = "";
                            areaId = "";
                        }
                    }

                    // In the chooser layout, false keeps the hospitalName set above. In the
                    // free-text layout, the name is read again from hospitalEt, which was just
                    // set.
                    refreshHospitalView(false);
                }
            }).setTitleText(getResources().getString(R.string.common_choose_area))
                    .setContentTextSize(21)
                    .setDividerColor(Color.LTGRAY)
                    .setBgColor(getResources().getColor(R.color.common_app_bg))

                    .setCancelColor(getResources().getColor(R.color.common_c_999999))
                    .setTitleColor(getResources().getColor(R.color.common_c_2d2d2d))
                    .setSubmitColor(getResources().getColor(R.color.common_c_423BB8))
                    .isCenterLabel(true)
                    .setCyclic(false, false, false)
                    .setOutSideColor(-1711276032)
                    .setDecorView((ViewGroup) getWindow().getDecorView()
                            .findViewById(android.R.id.content))
                    .build();

            // The three lists are passed together, and their indexes must stay aligned with
            // areaList as buildAreaLists built them.
            areaPicker.setPicker(areaList, cityList, countyList);
            areaPicker.show();
        }
    }

    private boolean hasUploadPhotos() {
        // True when the list holds anything besides a lone add placeholder: [add] gives false, and
        // [add, p1] or three real photos give true.
        if (!CollectionUtils.isEmpty(mPhotoModels)) {
            if (mPhotoModels.size() == 1 && mPhotoModels.get(0)
                    .getPhototype() == PHOTOTYPE.DRAWABLE_PHOTO) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled child screen leaves every field unchanged.
        if (resultCode == RESULT_OK) {
            switch(requestCode)
            {
                case 10063:
                    //身份证认证成功
                    String authBirthday = data.getStringExtra("key_id_card_birthday");
                    String authIdcard = data.getStringExtra("key_id_card_number");
                    verifiedTv.setText("已认证");
                    modifyData.setIdCardAuditStatus("Y");
                    modifyData.setBirthday(authBirthday);
                    modifyData.setIdCard(authIdcard);
                    modifyData.setIdentityType("0");
                    break;
                // 选择图片返回
                case 1544:
                    // pickMode 为 1 时添加到照片列表，否则处理头像图片
                    if (pickMode == 1) {

                        // Only the first returned model is added, even if the picker returns more
                        // than one.
                        ArrayList<PhotoModel> resultImageList =
                                (ArrayList<PhotoModel>) data.getSerializableExtra("image_select_model");
                        if (CollectionUtils.isNotEmpty(resultImageList)) {
                            // 添加我们的照片列表
                            addPickedPhoto(resultImageList.get(0));
                        }
                    } else {
                        // The avatar flow reads Uri values from a different extra and hands the
                        // first one to ImageHelper.
                        ArrayList<Uri> resultList = (ArrayList<Uri>) data.getSerializableExtra("extra_result_selection");
                        if (CollectionUtils.isNotEmpty(resultList)) {
                            //处理头像图片
                            ImageHelper.getInstance()
                                    .processImage(this, resultList.get(0));
                        }
                    }
                    break;
                // 照片预览返回
                case 3335:
                    if (data != null && pickMode == 1) {
                        //获得列表最新传递结果
                        ArrayList<PhotoModel> resultImageList =
                                (ArrayList<PhotoModel>) data.getSerializableExtra("intent_photolist_key");

                        // The returned list replaces mPhotoModels entirely; refreshPhotoList then
                        // adds the placeholder back when the list is short and lacks one.
                        mPhotoModels.clear();
                        mPhotoModels.addAll(resultImageList);

                        // 刷新照片列表
                        refreshPhotoList(false);
                    }
                    break;
                // 头像图片处理完成
                case 3339:

                    if (data != null) {
                        try {
                            // The processed avatar path is read from ImageHelper, not from data,
                            // and uploaded as one local-file model with type argument 0.
                            // Exceptions are printed and dropped.
                            String cameraImagePath = ImageHelper.getInstance().cameraImagePath;

                            ArrayList<PhotoModel> toUploads = new ArrayList<>();
                            PhotoModel originalModel = new PhotoModel();
                            originalModel.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
                            originalModel.setSd_path(cameraImagePath);
                            toUploads.add(originalModel);

                            showLoading();

                            // 上传头像图片
                            presenter.uploadPhotos(toUploads, 0);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // 选择医院
                case 10048:
                    areaInfo = (AreaInfoModel) data.getSerializableExtra("choose_list_result");

                    HospitalModel hospitalModel = areaInfo.getHospitalModel();

                    hospitalName = hospitalModel.getHospitalName();

                    // hospitalChanged comes from a case-insensitive comparison with the loaded
                    // hospital, and submit is enabled either way.
                    if (hospitalName.equalsIgnoreCase(originalHospital)) {
                        hospitalChanged = false;
                    } else {
                        hospitalChanged = true;
                    }

                    chooseHospitalTv.setText(hospitalModel.getHospitalName());
                    submitTv.setEnabled(true);
                    break;
            }
        }
    }

    // region MVP 回调方法
    @Override
    public void onModifyDataLoaded(ModifyRoomDataResult resultData) {
        hideLoading();
        // modifyData is set before clinicNameEt.setText so that the clinic watcher this setText
        // fires can see it. The name matches, both changed flags are still false, and submit
        // starts disabled.
        modifyData = resultData;

        clinicNameEt.setText(resultData.getClinicName());

        if (StringUtils.isNotEmpty(resultData.getProfession())) {
            profession = Integer.parseInt(resultData.getProfession());
        }


        // N shows the rejection reason through a format string, W shows the review notice, and any
        // other state hides the line.
        if ("N".equals(resultData.getModificationState())) {

            modifyFailTv.setVisibility(View.VISIBLE);
            modifyFailTv.setText(getResources().getString(R.string.user_modify_fail, resultData.getNoPassReson()));
        } else if ("W".equals(resultData.getModificationState())) {

            modifyFailTv.setVisibility(View.VISIBLE);
            modifyFailTv.setText("资料审核中，请勿重复操作！");
        } else {

            modifyFailTv.setVisibility(View.GONE);
        }

        // 这里第一次进行医院数据构造
        areaInfo = new AreaInfoModel();
        // areaInfo starts out holding only the loaded hospital name, and refreshHospitalView(true)
        // reads it back in the chooser layout.
        HospitalModel hospitalModel = new HospitalModel();

        // 要修改的诊所名字,省，市，区,医院
        hospitalName = resultData.getMedicalInstitutions();
        provinceName = resultData.getProvinceName();
        provinceCode = resultData.getProvinceCode();
        provinceId = resultData.getProvinceID();
        cityName = resultData.getCityName();
        cityCode = resultData.getCityCode();
        cityId = resultData.getCityID();
        areaName = resultData.getAreaName();
        areaCode = resultData.getAreaCode();
        areaId = resultData.getAreaID();

        // The baseline is recorded before refreshHospitalView(true), so any hospitalEt watcher
        // that call fires compares against the loaded hospital.
        originalProvince = provinceName;
        originalCity = cityName;
        originalArea = areaName;
        originalHospital = hospitalName;

        // With no loaded province, the region text stays blank and locationType keeps its current
        // value, which starts as 1.
        if (StringUtils.isNotEmpty(originalProvince)) {
            //海外区域
            if (getResources().getString(R.string.common_haiwai)
                    .equalsIgnoreCase(provinceName) && StringUtils.isEmpty(cityName) && StringUtils.isEmpty(areaName)) {
                locationType = 2;
                areaTypeTv.setText(provinceName);
            } else {
                //港澳台地区按海外处理
                if (provinceName.contains(getResources().getString(R.string.common_xianggang)) || provinceName.contains(
                        getResources().getString(R.string.common_aomen)) || provinceName.contains(getResources().getString(R.string.common_taiwan))) {
                    locationType = 2;
                } else {
                    locationType = 1;
                }
                areaTypeTv.setText(provinceName + " " + cityName + " " + areaName);
            }
        }

        hospitalModel.setHospitalName(hospitalName);
        areaInfo.setHospitalModel(hospitalModel);

        refreshHospitalView(true);

        // 清空照片列表，重新设置
        mPhotoModels.clear();

        // Each loaded picture keeps its id and its four URL sizes; submitModifyData later joins
        // these ids into updatePics.
        if (CollectionUtils.isNotEmpty(resultData.getUpdatePics())) {
            for (int i = 0; i < resultData.getUpdatePics()
                    .size(); i++) {
                PhotoModel info = new PhotoModel();
                info.setPic_Id(resultData.getUpdatePics()
                        .get(i)
                        .getPicId());
                info.setUrl(resultData.getUpdatePics()
                        .get(i)
                        .getoPicId());
                info.setUrl_large(resultData.getUpdatePics()
                        .get(i)
                        .getbPicId());
                info.setUrl_medium(resultData.getUpdatePics()
                        .get(i)
                        .getmPicId());
                info.setUrl_small(resultData.getUpdatePics()
                        .get(i)
                        .getsPicId());
                mPhotoModels.add(info);
            }
        }
        if (profession == 1 || profession == 2 || profession ==
                3) {
            qualiTv.setText("执业认证");
        } else {
            qualiTv.setText("资格认证");
        }

        if (profession == 5 || profession == 4 || profession
                == 6) {
            professionTv.setText("等级");
        } else {
            professionTv.setText("职称");
        }

        if ("Y".equalsIgnoreCase(modifyData.getIdCardAuditStatus())) {
            verifiedTv.setText("已认证");
        } else {
            verifiedTv.setText("未认证");
        }


        if ("Y".equalsIgnoreCase(modifyData.getProfessionPicAuditStatus())) {
            if (profTitleTv != null) {
                profTitleTv.setText(modifyData.getProfTitle());
            }
        } else if ("N".equalsIgnoreCase(modifyData.getProfessionPicAuditStatus())) {
            profTitleTv.setText("审核不通过");
        } else if ("W".equalsIgnoreCase(modifyData.getProfessionPicAuditStatus())) {
            profTitleTv.setText("审核中");
        } else if ("I".equalsIgnoreCase(modifyData.getProfessionPicAuditStatus())) {
            profTitleTv.setText("未认证");
        }
        // true leaves submitTv as the watchers set it; only calls made after user edits pass false
        // and enable it.
        refreshPhotoList(true);
    }

    // endregion

    // region MVP 回调方法

    @Override
    public void onUserInfoUpdated(String userImage,
                                  String gender,
                                  String name,
                                  String clinicName,
                                  String hospitalName,
                                  String idCard) {

        hideLoading();
        LoginService loginService = ARouter.getInstance()
                .navigation(LoginService.class);

        LoginData loginData = loginService.getLoginData();

        // Only non-empty values are written into the cached login data, and each one is saved
        // through updateLoginData right away.
        if (StringUtils.isNotEmpty(gender)) {

            loginData.setGender(gender);
            loginService.updateLoginData(loginData);
        }

        if (StringUtils.isNotEmpty(userImage)) {

            loginData.setHeadImg(userImage);
            loginService.updateLoginData(loginData);
            IAskImageLoader.displayImage(userImage, doctorImage);

            // Announces the new avatar with a local broadcast, which only receivers in this app
            // registered for that action get.
            Intent i = new Intent("notify_user_image_RECEIVER");
            LocalBroadcastManager.getInstance(this).sendBroadcast(i);
        }
    }

    @Override
    public void onPhotosReady(List<PhotoModel> photos) {
        // Presenter callback that passes the photo list straight to submitModifyData.
        submitModifyData(photos);
    }

    private void submitModifyData(List<PhotoModel> photos) {
        HashMap<String, String> paramsMap = new HashMap<>();

        // An empty hospital name is left out of the map, but the region names, codes and ids are
        // always put, null included.
        if (StringUtils.isNotEmpty(hospitalName)) {
            paramsMap.put("medicalInstitutions", hospitalName);
        }
        paramsMap.put("provinceName", provinceName);
        paramsMap.put("cityName", cityName);
        paramsMap.put("areaName", areaName);

        paramsMap.put("provinceCode", provinceCode);
        paramsMap.put("cityCode", cityCode);
        paramsMap.put("areaCode", areaCode);

        paramsMap.put("provinceID", provinceId);
        paramsMap.put("cityID", cityId);
        paramsMap.put("areaID", areaId);

        String clinicName = clinicNameEt.getText()
                .toString();
        // The clinic name is sent exactly as typed and only when non-empty.
        if (StringUtils.isNotEmpty(clinicName)) {
            paramsMap.put("clinicName", clinicName);
        }

        if (CollectionUtils.isNotEmpty(photos)) {
            if (photos.size() > 0) {
                StringBuffer photoIds = new StringBuffer();
                // 图片 id 用逗号隔开
                for (PhotoModel model : photos) {
                    // Testing the buffer so far puts commas only between ids: ids 11 and 12 give
                    // "11,12".
                    if (StringUtils.isNotEmpty(photoIds.toString())) {
                        photoIds.append(",");
                    }
                    photoIds.append(model.getPic_Id());
                }
                paramsMap.put("updatePics", photoIds.toString());
            }
        }

        showLoading();
        // 提交修改资料
        presenter.commitModifyData(paramsMap);
    }

    @Override
    public void onModifySuccess() {
        hideLoading();
        // Opens the success screen and finishes this one, so Back doesn't return to the form.
        ARouter.getInstance()
                .build("/user/ModifySuccessActivity")
                .navigation();
        finish();
    }

    //endregion

    private void addPickedPhoto(PhotoModel photoModel) {
        // New photos go to the front with delete shown, then the first placeholder is removed and
        // refreshPhotoList adds one back only if the list is still short. Example: [add, p1] plus
        // p2 becomes [p2, p1], then [add, p2, p1]; [add, p1, p2] plus p3 ends as [p3, p1, p2] with
        // no add button.
        photoModel.setDel_show(true);
        photoModel.setMODE_Layout(PhotoModel.MODE_TWO);
        mPhotoModels.add(0, photoModel);

        // 定义一个循环，用于遍历照片列表
        for (int i = 0; i < mPhotoModels.size(); i++) {
            // 获取照片Model对象，用于判断照片类型
            PhotoModel model = mPhotoModels.get(i);

            // 如果照片类型为DRAWABLE_PHOTO，则删除该照片，并停止循环
            if (PHOTOTYPE.DRAWABLE_PHOTO == model.getPhototype()) {
                mPhotoModels.remove(i);
                break;
            }
        }

        refreshPhotoList(false);
        submitTv.setEnabled(true);
    }


    /**
     * 显示照片列表,true 时是刚进入列表,false 是操作刷新
     */
    private void refreshPhotoList(boolean isHN) {
        // The placeholder goes to index 0 when the list is empty, or when it holds fewer than
        // maxPhotos items and doesn't already start with one. Two real photos become three items
        // with the add button first; three real photos stay as they are.
        if (mPhotoModels.size() == 0 || (mPhotoModels.size() < maxPhotos && mPhotoModels.get(0)
                .getPhototype() != PHOTOTYPE.DRAWABLE_PHOTO)) {
            PhotoModel addModel = new PhotoModel();
            addModel.setMODE_Layout(PhotoModel.MODE_TWO);
            addModel.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
            addModel.setDrawable_id(R.drawable.user_def_add_photo);
            addModel.setIsdefault(true);
            mPhotoModels.add(0, addModel);
        }
        photoAdapter.notifyDataSetChanged();

        if (!isHN) {
            submitTv.setEnabled(true);
        }
    }


    /**
     * 领取上传图片列表
     */
    private ArrayList<PhotoModel> getUploadPhotos() {
        ArrayList<PhotoModel> photos = new ArrayList<>();

        // Works on a copy, so mPhotoModels and the adapter keep the placeholder.
        photos.addAll(mPhotoModels);

        // Removes only the first placeholder, and the break right after the removal ends the
        // for-each before its iterator advances again.
        for (PhotoModel model : photos) {
            if (PHOTOTYPE.DRAWABLE_PHOTO == model.getPhototype()) {
                photos.remove(model);
                break;
            }
        }

        return photos;
    }

    //region MVP核心方法
    public void setPresenter(ModifyDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRequestError(ErrorItem errorItem) {
        // Shared failure path for presenter requests: it clears the loading state before showing
        // the error.
        hideLoading();
        showError(errorItem);
    }
    //endregion

    /**
     * 刷新医院选择界面
     */
    private void refreshHospitalView(boolean is) {
        // In the chooser layout, the initial hospital comes from areaInfo. In the free-text layout, it
        // comes from hospitalEt. Switching layouts changes where hospitalName is read from.
        if (locationType == 1) {
            //中国地区
            locationChinaLayout.setVisibility(View.VISIBLE);
            locationOtherLayout.setVisibility(View.GONE);
            //初始化是，刷一次
            if (is && CollectionUtils.isNotEmpty(modifyData)) {
                chooseHospitalTv.setText(modifyData.getMedicalInstitutions());
            }

            // Only the initial call (is true) overwrites hospitalName from areaInfo; later calls
            // keep the value the area picker or the chooser set.
            if (is && areaInfo != null) {
                hospitalName = areaInfo.getHospitalModel()
                        .getHospitalName();
            } else if (is) {
                hospitalName = "";
            }
        } else {
            //海外地区
            locationChinaLayout.setVisibility(View.GONE);
            locationOtherLayout.setVisibility(View.VISIBLE);
            //初始化是，刷一次
            if (is && CollectionUtils.isNotEmpty(modifyData)) {
                // This setText fires the hospitalEt watcher, which compares against
                // originalHospital and enables submit when the name is non-empty.
                hospitalEt.setText(modifyData.getMedicalInstitutions());
            }
            // The free-text layout takes hospitalName from the field on every call, initial or
            // not.
            hospitalName = hospitalEt.getText()
                    .toString();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing hooks wrap the platform callbacks: begin hooks run before super and end hooks
        // after it, so each span covers the framework's own work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the app-state monitor before super, and onStart adds an
        // end hook after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}

/*
 * Collects a doctor's basic registration details (name, ID card number, profession, region,
 * hospital and department) and submits them through a presenter. initData wires the listeners,
 * starts a background thread that builds three parallel name lists from cached region JSON, and
 * asks the presenter for saved data, which comes back in fillCertifiedData. Region picks, results
 * from the shared list screen, and text edits all write shared fields and re-run isFormValid to
 * enable the next button. locationType, derived from the chosen province, decides whether the
 * hospital comes from the picked TextView or the free-text EditText; profession decides whether
 * the department row is shown and required.
 */
package doctor.user.module.ui.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.brivonex.commbean.DepartmentsModel;
import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.dialog.comm.CommDialog;
import com.brivonex.doctor.commonlibrary.entity.AllAreaModel;
import com.brivonex.doctor.commonlibrary.entity.AreaInfoModel;
import com.brivonex.doctor.commonlibrary.entity.DoctorInformationModel;
import com.brivonex.doctor.commonlibrary.entity.HospitalModel;
import com.brivonex.doctor.commonlibrary.manager.AreaDataManager;
import com.brivonex.doctor.commonlibrary.utils.InputCheckUtils;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.jump.JumpManager;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.utils.density.DensityUtils;

import doctor.user.module.R;
import doctor.user.module.api.data.CertifiedDataResult;
import doctor.user.module.mvp.certify.CertifiedIdentityPresenterImpl;
import doctor.user.module.mvp.certify.contract.CertifiedIdentityPresenter;
import doctor.user.module.mvp.certify.contract.CertifiedIdentityView;
import doctor.user.module.ui.BaseUserActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 填写基本信息
 */
@Route(path = "/user/editBasicInformationActivity")
public class BasicInformationActivity extends BaseUserActivity implements CertifiedIdentityView {

    /**
     * Public trace unit for the instrumentation library; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;

    private TextView hospitalTv, doctorTypeTv, departmentTv, countryTv, nextTv, jumpOverTv, titleTv;
    private ImageView backIv;
    private LinearLayout chinaLocationLayout, otherLocationLayout, topLayout;
    /**
     * hospitalEt replaces hospitalTv as the hospital source whenever locationType is 2;
     * updateProfessionLayout switches which layout is visible.
     */
    private EditText nameEt, hospitalEt, idCardEt;
    /**
     * Its visibility also decides whether submitBasicInfo sends the department fields, so it is
     * more than decoration.
     */
    private RelativeLayout departmentLayout;
    private View departmentLine;

    /**
     * initData discards the presenter object it constructs and later calls
     * presenter.loadCertifiedData, so this field must already be filled through attachPresenter or
     * setPresenter by then.
     */
    private CertifiedIdentityPresenter presenter;
    /**
     * 1-中国，2-其他,默认中国
     */
    private int locationType = 1, profession = 1;
    /**
     * Volatile because parseCityData writes it on the loader thread while showAreaPicker reads it
     * on the UI thread; it turns true only after all three lists are filled.
     */
    private volatile boolean cityDataLoaded = false;
    /**
     * Last hospital result from request 10048; updateProfessionLayout copies its hospital name
     * into hospitalName when locationType is 1.
     */
    private AreaInfoModel areaInfo;
    /**
     * Filled by the region picker, by fillCertifiedData or by list results; submitBasicInfo sends
     * each one only when it is non-empty.
     */
    private String cityName, areaName, provinceName, cityCode, areaCode, provinceCode, hospitalName, departmentsId, provinceId, cityId, areaId;
    /**
     * The three lists are parallel: entry i of cityNames holds the city names of areaList entry i,
     * and countyNames[i][c] holds the county names of that city, so picker indices address all
     * three alike.
     */
    private List<AllAreaModel.DataBean> areaList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> countyNames = new ArrayList<>();

    /**
     * 认证入口标识，0-默认认证入口
     */
    private int certifyEnter = 0;//默认0

    /**
     * Casts without checking, so a presenter of another type throws ClassCastException here.
     */
    @Override
    public void attachPresenter(Object mPresenter) {
        setPresenter((CertifiedIdentityPresenter) mPresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_basic_information;
    }

    /**
     * Only looks views up; initData dereferences titleTv, topLayout, backIv and the rest, so these
     * lookups must have run before it.
     */
    @Override
    public void initView() {
        doctorTypeTv = findViewById(R.id.editDoctorTypeTv);
        countryTv = findViewById(R.id.chooseCountryTv);
        hospitalTv = findViewById(R.id.chooseHospitalTv);
        departmentTv = findViewById(R.id.chooseDepartmentTv);
        chinaLocationLayout = findViewById(R.id.locationChinaLayout);
        otherLocationLayout = findViewById(R.id.locationOtherLayout);
        nextTv =  findViewById(R.id.nextTv);
        backIv =  findViewById(R.id.rightIv);
        jumpOverTv =  findViewById(R.id.jumpOverTv);
        nameEt = findViewById(R.id.nameEt);
        hospitalEt = findViewById(R.id.hospitalEt);
        departmentLayout = findViewById(R.id.chooseDepartmentLayout);
        departmentLine = findViewById(R.id.chooseDepartmentLine);
        idCardEt = findViewById(R.id.et_idcard);
        titleTv = findViewById(R.id.tv_title);
        topLayout = findViewById(R.id.ll_top);
    }

    /**
     * Order matters here: the presenter is created first, region parsing starts early so the
     * picker has data sooner, listeners are attached, and only then are saved data requested.
     */
    @Override
    public void initData() {
        new CertifiedIdentityPresenterImpl(this);
        // Entry value 0 (also the default when the extra is missing) shows the registration title
        // and top layout and hides the back icon; any other value hides the top layout and leaves
        // the back icon visible.
        certifyEnter = getIntent().getIntExtra("certify_enter", 0);
        if (certifyEnter == 0) {
            titleTv.setText("注册账号");
            topLayout.setVisibility(View.VISIBLE);
            backIv.setVisibility(View.GONE);
        } else {
            titleTv.setText("完成认证");
            topLayout.setVisibility(View.GONE);
        }
        startLoadingCityData();
        doctorTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opens the shared list screen with list type "10" under request code 10047; the
                // chosen profession comes back in onActivityResult.
                ARouter.getInstance().build("/app/chooseListActivity").withString("choose_list_type", "10").navigation(BasicInformationActivity.this, 10047);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.rl_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showAreaPicker();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        hospitalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // If the region text is empty or equals the user_registered_hospital_name_hint
                // string (ignoring case), the user is sent to pick a region first; otherwise the
                // hospital list opens filtered by the six stored region names and codes, under
                // request code 10048.
                if (StringUtils.isEmpty(countryTv.getText().toString().trim()) || getResources().getString(R.string.user_registered_hospital_name_hint).equalsIgnoreCase(countryTv.getText().toString().trim())) {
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
                            .navigation(BasicInformationActivity.this, 10048);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        departmentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // List type "3" under request code 10050; onActivityResult stores the department
                // name and id.
                ARouter.getInstance()
                        .build("/app/chooseListActivity")
                        .withString("choose_list_type", "3")
                        .navigation(BasicInformationActivity.this, 10050);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // submitBasicInfo runs its own name and ID card checks, so an enabled button does
                // not by itself mean the data will be sent.
                submitBasicInfo();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // "先不认证" dismisses and leaves for the main page; "去认证" only dismisses, keeping the user on
        // this form.
        jumpOverTv.setOnClickListener(view -> {
            new CommDialog.Builder(BasicInformationActivity.this)
                    .setContentPadding(DensityUtils.INSTANCE.dip2px(BasicInformationActivity.this, 15.0F), DensityUtils.INSTANCE.dip2px(BasicInformationActivity.this, 15.0F))
                    .setContent("若不认证，无法获得患者订单和参与平台活动哦！")
                    .setNegativeButton("先不认证", (dialog) -> {
                        dialog.dismiss();
                        JumpManager.INSTANCE.toMainPage();
                    })
                    .setNegativeTextColor(getResources().getColor(R.color.C_423BB8))
                    .setPositiveButton("去认证", (dialog) -> {
                        dialog.dismiss();
                    })
                    .show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Each edit to the name re-evaluates isFormValid, which only checks that the fields are
        // non-empty, not their format.
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                nextTv.setEnabled(isFormValid());
            }
        });
        idCardEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                nextTv.setEnabled(isFormValid());
            }
        });
        // The format check on leaving the field only shows a toast; it does not disable the next
        // button.
        idCardEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!InputCheckUtils.isIdCard(idCardEt.getText().toString().trim())) {
                    ToastUtils.show("请输入正确的身份证号码");
                }
            }
        });

        // This watcher also overwrites hospitalName, so typed text wins over an earlier value from
        // saved data.
        hospitalEt.addTextChangedListener(new HospitalNameWatcher());
        // The loading indicator is hidden again by fillCertifiedData, onError or
        // navigateToCertify.
        showLoading();
        presenter.loadCertifiedData();

    }

    /**
     * －－－－－－－－－－－－－－－－－－－－－－选择地址
     */

    private Thread loadThread = null;

    //后台加载城市数据
    private void startLoadingCityData() {
        // Only the first call starts a thread; loadThread is never cleared, so later calls do
        // nothing and retries go through showAreaPicker instead.
        if (loadThread == null) {
            loadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    parseCityData();
                }
            });
            loadThread.start();
        }
    }

    /**
     * Synchronized so the loader thread and a retry from showAreaPicker never append to the lists
     * at the same time; every early return leaves cityDataLoaded false, so a later call tries
     * again.
     */
    private synchronized void parseCityData() {
        if (cityDataLoaded) return;
        // Reads the cached region JSON under key CITY_DATA; with nothing cached it returns before
        // touching any list.
        String cityJson = DataUtil.INSTANCE.getString("CITY_DATA", "");
        if (StringUtils.isEmpty(cityJson)) return;

        ArrayList<AllAreaModel.DataBean> entityList = parseAreaJson(cityJson);
        if (entityList == null || entityList.size() == 0) return;
        areaList = entityList;

        // For example, a province with two cities of three counties each yields a cityList of 2
        // names and a countyList of two 3-name lists.
        for (int i = 0; i < entityList.size(); i++) {// 当前省的所有市
            ArrayList<String> cityList = new ArrayList<>();// 该省的所有市
            ArrayList<ArrayList<String>> countyList = new ArrayList<>();// 该省的所有市对应的区县
            if (entityList.get(i).getList() != null && entityList.get(i).getList().size() > 0) {
                for (int c = 0; c < entityList.get(i).getList().size(); c++) {// 遍历该省份的所有城市
                    cityList.add(entityList.get(i).getList().get(c).getDictValue());

                    //市对应的区县集合
                    ArrayList<String> countyList_sub = new ArrayList<>();
                    for (int d = 0; d < entityList.get(i).getList().get(c).getList().size(); d++) {// 遍历该城市多对应的所有区县
                        countyList_sub.add(entityList.get(i).getList().get(c).getList().get(d).getDictValue());
                    }
                    countyList.add(countyList_sub);
                }
            } else {
                // A province without cities gets one empty city and one empty county, so all three
                // lists keep the same shape and picker indices 0,0 still resolve, to "".
                cityList.add("");
                ArrayList<String> countyList_sub = new ArrayList<>();
                countyList_sub.add("");
                countyList.add(countyList_sub);
            }
            cityNames.add(cityList);
            countyNames.add(countyList);
        }
        // Set only after the loop, so the picker never opens on lists that are still being filled
        // by this call.
        cityDataLoaded = true;
    }

    /**
     * Parses a JSON array, turning each element back into a string and mapping it with Gson onto
     * DataBean. On any exception it clears cityDataLoaded and returns the beans parsed so far,
     * possibly none, which parseCityData then rejects.
     */
    public ArrayList<AllAreaModel.DataBean> parseAreaJson(String json) {
        ArrayList<AllAreaModel.DataBean> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);

                AllAreaModel.DataBean beanTemp = NBSGsonInstrumentation.fromJson(gson, NBSJSONObjectInstrumentation.toString(object), AllAreaModel.DataBean.class);
                list.add(beanTemp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            cityDataLoaded = false;
        }
        return list;
    }
    //选择地址，默认中国
    private void showAreaPicker() {
        // Without parsed data it asks AreaDataManager to fetch region data, retries the parse on
        // the UI thread and returns without opening the picker; the user must tap again to see it.
        if (!cityDataLoaded) {
            AreaDataManager.getInstance().requestAreaData();
            parseCityData();
            return;
        }
        if (cityDataLoaded) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //选中的省份
                            provinceName = areaList.size() > 0 ?
                                    areaList.get(options1).getPickerViewText()
                                    : "";
                            //选中的 地级市
                            cityName = cityNames.size() > 0 && cityNames.get(options1).size() > 0 ?
                                    cityNames.get(options1).get(options2) : "";
                            //选中的 区县
                            areaName = cityNames.size() > 0 && countyNames.get(options1).size() > 0 && countyNames.get(options1).get(options2).size() > 0 ?
                                    countyNames.get(options1).get(options2).get(options3) : "";
                            // Province code and id always come from areaList, while city and
                            // county codes below are read only outside the common_haiwai branch.
                            provinceCode = areaList.get(options1).getDictCode();
                            provinceId = areaList.get(options1).getDictId() + "";

                            // A province matching the common_haiwai string with no city or county
                            // becomes locationType 2; the display shows only the province and the
                            // lower codes and ids are cleared, so submitBasicInfo skips them.
                            if (getResources().getString(R.string.common_haiwai).equalsIgnoreCase(provinceName)
                                    && StringUtils.isEmpty(cityName)
                                    && StringUtils.isEmpty(areaName)) {
                                locationType = 2;
                                countryTv.setText(provinceName);
                                cityCode = "";
                                cityId = "";
                                areaCode = "";
                                areaId = "";
                            } else {
                                // A province whose name contains the common_xianggang,
                                // common_aomen or common_taiwan string is also type 2 but keeps
                                // its city and county codes; every other province is type 1.
                                if (provinceName.contains(getResources().getString(R.string.common_xianggang)) || provinceName.contains(getResources().getString(R.string.common_aomen)) || provinceName.contains(getResources().getString(R.string.common_taiwan))) {
                                    locationType = 2;
                                } else {
                                    locationType = 1;
                                }
                                countryTv.setText(provinceName + " " + cityName + " " + areaName);

                                // These lookups read the nested bean lists directly, unlike the
                                // guarded name lookups above.
                                cityCode = areaList.get(options1).getList().get(options2).getDictCode();
                                cityId = areaList.get(options1).getList().get(options2).getDictId() + "";
                                areaCode = areaList.get(options1).getList().get(options2).getList().get(options3).getDictCode();
                                areaId = areaList.get(options1).getList().get(options2).getList().get(options3).getDictId() + "";
                            }
                            // Re-applied because locationType may have just changed, which swaps
                            // the hospital layout and refreshes hospitalName.
                            updateProfessionLayout(profession);
                            nextTv.setEnabled(isFormValid());
                        }
                    })
                    .setTitleText(getResources().getString(R.string.common_choose_area))
                    .setContentTextSize(21)
                    .setDividerColor(0xFFCCCCCC)
                    .setTitleBgColor(getResources().getColor(R.color.common_app_bg))
                    .setCancelColor(getResources().getColor(R.color.common_c_999999))
                    .setTitleColor(getResources().getColor(R.color.common_c_2d2d2d))
                    .setSubmitColor(getResources().getColor(R.color.common_c_423BB8))
                    .isRestoreItem(true)
                    .isCenterLabel(false)
                    .setOutSideColor(0x9A000000)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();
            pvOptions.setPicker(areaList, cityNames, countyNames);
            pvOptions.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored entirely, including the final validity check.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10047: { // 选择职业
                // Defaults to profession 1 when the extra is missing; the label and layout follow
                // the number.
                profession = data.getIntExtra("doctor_profession", 1);
                doctorTypeTv.setText(DoctorInformationModel.professionNumToString(profession));
                updateProfessionLayout(profession);
                break; }
            case 10048: { // 选择医院
                // Kept in areaInfo so updateProfessionLayout can later restore hospitalName from
                // it when locationType is 1.
                areaInfo = (AreaInfoModel) data.getSerializableExtra("choose_list_result");
                HospitalModel hospitalInfo = areaInfo.getHospitalModel();

                hospitalName = hospitalInfo.getHospitalName();
                hospitalTv.setText(hospitalInfo.getHospitalName());

                break; }
            case 10050: { // 选择科室
                DepartmentsModel departmentsModel = (DepartmentsModel) data.getSerializableExtra("choose_list_result");
                departmentTv.setText(departmentsModel.getName());
                departmentsId = departmentsModel.getId();
                break; }
        }
        // Runs for every OK result, including request codes not handled above.
        nextTv.setEnabled(isFormValid());
    }

    public void setPresenter(CertifiedIdentityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ErrorItem error) {
        hideLoading();
        showError(error);
    }

    @Override
    public void navigateToCertify() {
        hideLoading();
        ARouter.getInstance().build("/user/certifiedIdentityActivity")
                .withInt("certify_enter", certifyEnter)
                .navigation();
    }

    @Override
    public void showNotCertifiedDialog() {
        // Confirming hides the loading indicator and goes to the main page; cancelling does
        // nothing.
        ConfirmDialog dialog =  new ConfirmDialog(mContext, getResources().getString(com.brivonex.doctor.commonlibrary.R.string.common_data_not_certified_title), "",getResources().getString(com.brivonex.doctor.commonlibrary.R.string.common_data_not_certified_left),getResources().getString(com.brivonex.doctor.commonlibrary.R.string.common_data_not_certified_right));
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onConfirm(int flagId, Object value) {
                hideLoading();
                JumpManager.INSTANCE.toMainPage();
            }

            @Override
            public void onCancel(int flagId) {}
        });
        dialog.show();
    }

    @Override
    public void fillCertifiedData(CertifiedDataResult certifiedDataResult) {
        hideLoading();
        provinceName = certifiedDataResult.getProvinceName();
        cityName = certifiedDataResult.getHospitalCity();
        areaName = certifiedDataResult.getAreaName();
        provinceCode = certifiedDataResult.getProvinceCode();
        cityCode = certifiedDataResult.getCityCode();
        areaCode = certifiedDataResult.getAreaCode();
        provinceId = certifiedDataResult.getProvinceID();
        cityId = certifiedDataResult.getCityID();
        areaId = certifiedDataResult.getAreaID();
        hospitalName = certifiedDataResult.getMedicalInstitutions();
        departmentsId = certifiedDataResult.getDepartId();

        if (getResources().getString(R.string.common_haiwai).equalsIgnoreCase(provinceName)
                && StringUtils.isEmpty(cityName)
                && StringUtils.isEmpty(areaName)) {
            locationType = 2;
            hospitalEt.setText(hospitalName);
            countryTv.setText(provinceName);
            cityCode = "";
            cityId = "";
            areaCode = "";
            areaId = "";
        } else {
            if (provinceName != null && StringUtils.isNotEmpty(provinceName)) {
                if (provinceName.contains(getResources().getString(R.string.common_xianggang)) || provinceName.contains(getResources().getString(R.string.common_aomen)) || provinceName.contains(getResources().getString(R.string.common_taiwan))) {
                    locationType = 2;
                    hospitalEt.setText(hospitalName);
                } else {
                    locationType = 1;
                    hospitalTv.setText(hospitalName);
                }
                countryTv.setText(provinceName + " " + cityName + " " + areaName);
            }
        }
        // The profession string is parsed only when non-empty; otherwise the current profession, 1
        // by default, stays and still drives the label below.
        if (StringUtils.isNotEmpty(certifiedDataResult.getProfession())) {
            profession = Integer.parseInt(certifiedDataResult.getProfession());
            updateProfessionLayout(profession);
        }
        departmentTv.setText(certifiedDataResult.getDepartments());
        // Setting the name and ID card texts fires their watchers, but the final check below also
        // covers the region and hospital fields, which have no watcher.
        nameEt.setText(certifiedDataResult.getRealName());
        idCardEt.setText(certifiedDataResult.getIdCard());
        doctorTypeTv.setText(DoctorInformationModel.professionNumToString(profession));
        nextTv.setEnabled(isFormValid());
    }

    /**
     * 提交基本信息
     */
    private void submitBasicInfo() {
        String strName = nameEt.getText().toString().trim();
        // The name must equal its filtered form, so any character removed by keepChineseAndEnglish
        // rejects it, e.g. a digit in the name.
        if (!strName.equalsIgnoreCase(InputCheckUtils.keepChineseAndEnglish(strName))) {
            ToastUtils.show("真实姓名只支持中英文输入");
            return;
        }

        if (!InputCheckUtils.isIdCard(idCardEt.getText().toString().trim())) {
            ToastUtils.show("请输入正确的身份证号码");
            return;
        }
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        // Only non-empty location fields are sent; the keys use mixed spellings (provinceID,
        // cityId, areaID) and are sent exactly as written.
        if (StringUtils.isNotEmpty(provinceName)) {
            params.put("provinceName", provinceName);
        }
        if (StringUtils.isNotEmpty(cityName)) {
            params.put("hospitalCity", cityName);
        }
        if (StringUtils.isNotEmpty(areaName)) {
            params.put("areaName", areaName);
        }
        if (StringUtils.isNotEmpty(provinceCode)) {
            params.put("provinceCode", provinceCode);
        }
        if (StringUtils.isNotEmpty(cityCode)) {
            params.put("cityCode", cityCode);
        }
        if (StringUtils.isNotEmpty(areaCode)) {
            params.put("areaCode", areaCode);
        }
        if (StringUtils.isNotEmpty(provinceId)) {
            params.put("provinceID", provinceId);
        }
        if (StringUtils.isNotEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        if (StringUtils.isNotEmpty(areaId)) {
            params.put("areaID", areaId);
        }
        // The hospital comes from the field that matches locationType; if that field is empty, the
        // stored hospitalName is sent instead.
        if (locationType == 1) {
            if (StringUtils.isNotEmpty(hospitalTv.getText().toString().trim())) {
                hospitalName = hospitalTv.getText().toString().trim();
            }
        } else if (StringUtils.isNotEmpty(hospitalEt.getText().toString().trim())) {
            hospitalName = hospitalEt.getText().toString().trim();
        }
        //去掉医院名称中的空格
        if (hospitalName.contains(" ")) {
            // Every space is removed, not only leading or trailing ones, e.g. "A B" becomes "AB".
            hospitalName = hospitalName.replace(" ", "");
        }

        if (StringUtils.isNotEmpty(hospitalName)) {
            params.put("medicalInstitutions", hospitalName);
        }
        params.put("profession", String.valueOf(profession));
        // Department fields go out only while the row is visible, which updateProfessionLayout
        // allows only for profession 1.
        if (departmentLayout.getVisibility() == View.VISIBLE) {
            if (StringUtils.isNotEmpty(departmentTv.getText().toString())) {
                params.put("departments", departmentTv.getText().toString());
            }
            if (StringUtils.isNotEmpty(departmentsId)) {
                params.put("departId", departmentsId);
            }
        }
        // realName is sent untrimmed while idCard is trimmed; auditSteps is always "1".
        params.put("realName", nameEt.getText().toString());
        params.put("auditSteps", "1");
        params.put("idCard", idCardEt.getText().toString().trim());

        // The presenter reports back through onError, navigateToCertify or showNotCertifiedDialog.
        presenter.saveBasicInfo(params);
    }

    /**
     * Requires a non-empty name and ID card and a hospital from the field chosen by locationType;
     * profession 1 also needs a department. For example, profession 1, locationType 2, hospitalEt
     * "A" and an empty department gives false. A profession outside 1 to 9 passes with only the
     * common checks.
     */
    private boolean isFormValid() {
        if (StringUtils.isEmpty(nameEt.getText().toString().trim())) {
            return false;
        }
        if(StringUtils.isEmpty(idCardEt.getText().toString().trim())){
            return false;
        }
        if (locationType == 1) {
            if (StringUtils.isEmpty(hospitalTv.getText().toString().trim())) {
                return false;
            }
        } else if (StringUtils.isEmpty(hospitalEt.getText().toString().trim())) {
            return false;
        }

        switch (profession) {
            case 1:
                // Repeats the hospital check made above, so this branch adds only the department
                // requirement.
                if (locationType == 1) {
                    if (StringUtils.isEmpty(hospitalTv.getText().toString().trim())) {
                        return false;
                    }
                } else if (StringUtils.isEmpty(hospitalEt.getText().toString().trim())) {
                    return false;
                }

                if (StringUtils.isEmpty(departmentTv.getText().toString())) {
                    return false;
                }
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                if (locationType == 1) {
                    if (StringUtils.isEmpty(hospitalTv.getText().toString().trim())) {
                        return false;
                    }
                } else if (StringUtils.isEmpty(hospitalEt.getText().toString().trim())) {
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }
    /**
     * 职称发生变化
     */
    private void updateProfessionLayout(int professionType) {
        // Profession 1 shows the department row and 2 to 9 hide it; any other value leaves every
        // view and hospitalName unchanged.
        switch (professionType) {
            case 1:
                departmentLayout.setVisibility(View.VISIBLE);
                departmentLine.setVisibility(View.VISIBLE);
                // Type 1 shows the picked-hospital layout and restores hospitalName from areaInfo
                // only if a hospital was chosen; otherwise the free-text layout is shown and
                // hospitalName takes its raw text.
                if (locationType == 1) {
                    chinaLocationLayout.setVisibility(View.VISIBLE);
                    otherLocationLayout.setVisibility(View.GONE);
                    if (areaInfo != null) {
                        hospitalName = areaInfo.getHospitalModel().getHospitalName();
                    }
                } else {
                    chinaLocationLayout.setVisibility(View.GONE);
                    otherLocationLayout.setVisibility(View.VISIBLE);
                    hospitalName = hospitalEt.getText().toString();
                }
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                departmentLayout.setVisibility(View.GONE);
                departmentLine.setVisibility(View.GONE);
                if (locationType == 1) {
                    chinaLocationLayout.setVisibility(View.VISIBLE);
                    otherLocationLayout.setVisibility(View.GONE);
                    if (areaInfo != null) {
                        hospitalName = areaInfo.getHospitalModel().getHospitalName();
                    }
                } else {
                    chinaLocationLayout.setVisibility(View.GONE);
                    otherLocationLayout.setVisibility(View.VISIBLE);
                    hospitalName = hospitalEt.getText().toString();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is covered; the other
        // lifecycle overrides wrap super the same way with begin and end hooks.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves handling to the superclass, so back navigation is
        // unchanged.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super.onStop, mirroring onStart, which reports before
        // super.onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Keeps hospitalName equal to the free-text hospital field, untrimmed; submitBasicInfo trims
     * it and strips spaces before sending.
     */
    class HospitalNameWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            hospitalName = s.toString();
            // Re-checks the form because the free-text hospital is required whenever locationType
            // is 2.
            nextTv.setEnabled(isFormValid());
        }
    }
}

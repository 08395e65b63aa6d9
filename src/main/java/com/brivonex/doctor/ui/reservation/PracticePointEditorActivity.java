/*
 * Add/edit screen for a practice point. The user builds the record in three steps: a
 * province/city/county chosen from area JSON parsed on a background thread, then a practice name
 * taken from the hospital list the presenter returns or typed into a dialog, then address,
 * introduction, phone, insurance companies and up to five photos. photoList feeds the photo grid
 * adapter directly and carries at most one placeholder "add" tile, which is stripped before upload
 * and re-added after each change. Three flags gate the save button. Saving uploads the photos
 * first and then calls savePracticePoint; the PracticePointView callbacks hide the loading state
 * and close the screen.
 */
package com.brivonex.doctor.ui.reservation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.InsuranceCompanyModel;
import com.brivonex.doctor.api.model.PracticePointModel;
import com.brivonex.doctor.api.reservation.data.PracticeInfoByHospitalResult;
import com.brivonex.doctor.commonlibrary.entity.AllAreaModel;
import com.brivonex.doctor.commonlibrary.entity.HospitalModel;
import com.brivonex.doctor.commonlibrary.entity.PickerHospitalModel;
import com.brivonex.doctor.commonlibrary.ui.matisse.MimeType;
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.CommonInputDialog;
import com.brivonex.doctor.commonlibrary.widgets.dialog.ConfirmDialog;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.ui.BaseDoctorActivity;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.utils.json.JsonUtil;

import com.old.adapter.BaseQuickAdapter;
import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.utils.screen.ScreenUtils;
import com.brivonex.doctor.commonlibrary.ui.matisse.Matisse;
import com.brivonex.doctor.commonlibrary.ui.matisse.engine.impl.GlideEngine;
import com.brivonex.doctor.commonlibrary.ui.matisse.internal.entity.CaptureStrategy;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenterImpl;
import com.brivonex.doctor.presenter.reservation.OutpatientServicePresenter;
import com.brivonex.doctor.presenter.reservation.PracticePointView;
import com.brivonex.doctor.commonlibrary.utils.helper.ImageUploadHelper;
import com.brivonex.utils.list.ListUtils;
import com.brivonex.utils.string.StringUtils;
import com.brivonex.doctor.ui.adapter.PracticeImageAdapter;
import com.brivonex.toast.comm.ToastUtils;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新增/编辑执业点
 */
@Route(path = "/app/PracticePointEditorActivity")
@NBSInstrumented
public class PracticePointEditorActivity extends BaseDoctorActivity implements View.OnClickListener, PracticePointView {

    /**
     * Record being built or edited. initView replaces a missing intent extra with an empty model,
     * so it is non-null from then on, and bindPracticePoint swaps in the loaded record.
     * onRightTvClick copies every form field into it before saving.
     */
    private PracticePointModel practicePointModel;
    /**
     * Entries whose isdefault flag is true are placeholder tiles; every other entry is a picked or
     * loaded photo. The adapter holds this same list, so each change must be followed by
     * notifyDataSetChanged.
     */
    private List<PhotoModel> photoList = new ArrayList<>(); //图片，默认含一个添加占位图
    private List<InsuranceCompanyModel> insuranceCompanyList = new ArrayList<>(); //保险
    /**
     * Read from the intent extra and passed unchanged to savePracticePoint; it also decides the
     * title, whether the delete button shows and whether the record is loaded at start.
     */
    private boolean isAddMode = true; //true 新增，false 编辑
    private List<PracticePointModel> practicePointList = new ArrayList<>();

    //三级地址
    private String provinceName; //省
    private String cityName;   //地级市
    private String areaName;   //区县
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    /**
     * areaList, cityNameList and countyNameList are parallel: cityNameList.get(i) holds the city
     * names of areaList.get(i), and countyNameList.get(i).get(j) holds the county names of that
     * province's city j. The area picker's three wheel indices index all of them.
     */
    private List<AllAreaModel.DataBean> areaList = new ArrayList<>(); //行政区域
    private ArrayList<ArrayList<String>> cityNameList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> countyNameList = new ArrayList<>();
    /**
     * Worker thread that parses the area data; it is created only while the field is null, so the
     * parse runs at most once per activity.
     */
    private Thread runnable;
    /**
     * Written by the worker thread and read on the UI thread in showAreaPicker; volatile makes the
     * lists filled before the flag is set visible to the UI thread.
     */
    private volatile boolean isAreaDataLoaded = false; //行政区域数据是否获取完成

    private static final int MAX_PHOTO_COUNT = 5;
    /**
     * Passed to the image picker as its maximum selection count, so picked photos plus existing
     * photos stay within MAX_PHOTO_COUNT.
     */
    private int remainingPhotoSlots = MAX_PHOTO_COUNT; // 剩余可选择图片数量
    //选择数据
    private boolean isCityChosen = false;
    /**
     * isCityChosen, isPracticeNameSet and isAddressFilled are the three conditions
     * updateSubmitButton checks; each is set wherever its field is filled or cleared.
     */
    private boolean isPracticeNameSet = false;
    private boolean isAddressFilled = false;
    //view
    private LimitEditorView addressEditor, introduceEditor;
    private OptionsPickerView pickerView;
    private RecyclerView recyclerView;
    private EditText phoneEditText;
    private SwitchCompat insuranceSwitch;
    private TextView cityText, deleteText, insuranceTipText, insuranceCompanyText, insuranceCountText,
            practiceText;
    private PracticeImageAdapter photoAdapter;
    private OutpatientServicePresenter presenter;
    /**
     * Time of the last accepted tap on the practice-name row; taps within 300 ms of it are ignored
     * in onClick.
     */
    private long lastClickTime = 0;
    public NBSTraceUnit nbsTraceUnit;

    /**
     * Appends the add tile only while the list has fewer than five entries, so a full set of five
     * photos shows no tile. Callers clear the list or strip old placeholders first so only one
     * tile exists.
     */
    private void addPlaceholderPhoto() {
        if (photoList.size() < MAX_PHOTO_COUNT) {
            PhotoModel placeholderPhoto = new PhotoModel();
            placeholderPhoto.setIsdefault(true);
            placeholderPhoto.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
            placeholderPhoto.setMODE_Layout(PhotoModel.MODE_TWO);
            photoList.add(placeholderPhoto);
        }
    }

    /**
     * Save is enabled and drawn in the accent colour only when area, practice name and address are
     * all set; otherwise it is disabled and greyed. Call it after changing any of the three flags.
     */
    private void updateSubmitButton() {
        if (isCityChosen && isPracticeNameSet && isAddressFilled) {
            rightTextView.setEnabled(true);
            rightTextView.setTextColor(getResources().getColor(R.color.common_c_423BB8));
        } else {
            rightTextView.setEnabled(false);
            rightTextView.setTextColor(getResources().getColor(R.color.common_c_999999));
        }
    }

    /**
     * Removing through the iterator lets entries be dropped while walking the list without a
     * ConcurrentModificationException.
     */
    private void removeDefaultPhotos() {
        Iterator<PhotoModel> iterator = photoList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getIsdefault()) {
                iterator.remove();
            }
        }
    }

    /**
     * Asks the presenter for hospitals in the currently chosen area; the answer arrives in
     * onHospitalsLoaded.
     */
    private void submitAreaSelection() {
        presenter.queryHospitals(provinceName, cityName, areaName, provinceCode, cityCode, areaCode);
    }

    /**
     * Parsing runs off the UI thread because the cached area JSON can be large; a second call does
     * nothing since runnable stays set.
     */
    private void startLoadingAreaData() {
        if (runnable == null) {
            runnable = new Thread(() -> loadAreaData());
            runnable.start();
        }
    }

    /**
     * Runs on the worker thread. When nothing is cached, or nothing parses, it returns early,
     * isAreaDataLoaded stays false, and showAreaPicker then shows its failure toast instead of
     * opening.
     */
    private void parseAreaData() {
        String areaJson = DataUtil.INSTANCE.getString("CITY_DATA", "");
        if (StringUtils.isEmpty(areaJson)) {
            return;
        }
        // parseAreaJson returns whatever parsed before any error, so this check only rejects input
        // that yields no entries at all.
        ArrayList<AllAreaModel.DataBean> parsedData = parseAreaJson(areaJson);
        if (parsedData == null || parsedData.size() == 0) {
            return;
        }
        // The name lists are appended to, not cleared, which depends on this method running only
        // once.
        areaList = parsedData;
        for (int i = 0; i < parsedData.size(); i++) {
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> counties = new ArrayList<>();
            // A province without cities gets one empty city holding one empty county, so every
            // wheel index still resolves. Example: a province with two cities of three counties
            // each adds ["A","B"] and [[x,y,z],[u,v,w]], while a province without cities adds [""]
            // and [[""]].
            if (parsedData.get(i).getList() == null || parsedData.get(i).getList().size() <= 0) {
                cities.add("");
                ArrayList<String> countyOnly = new ArrayList<>();
                countyOnly.add("");
                counties.add(countyOnly);
            } else {
                for (int j = 0; j < parsedData.get(i).getList().size(); j++) {
                    cities.add(parsedData.get(i).getList().get(j).getDictValue());
                    ArrayList<String> countyItems = new ArrayList<>();
                    for (int k = 0; k < parsedData.get(i).getList().get(j).getList().size(); k++) {
                        countyItems.add(parsedData.get(i).getList().get(j).getList().get(k).getDictValue());
                    }
                    counties.add(countyItems);
                }
            }
            // One entry is appended per province in both lists, keeping them the same length as
            // areaList.
            cityNameList.add(cities);
            countyNameList.add(counties);
        }
        // Set only after all three lists are complete; the volatile write publishes them to the UI
        // thread.
        isAreaDataLoaded = true;
    }

    /**
     * Body of the worker thread started in startLoadingAreaData.
     */
    private void loadAreaData() {
        parseAreaData();
    }

    /**
     * Tapping the add tile requests mPermissionsRWC and then opens the picker; tapping a real
     * photo opens a preview of the whole list at that position.
     */
    private void onPhotoItemClick(BaseQuickAdapter adapter, View view, int i) {
        if (((PhotoModel) adapter.getItem(i)).getIsdefault()) {
            PermissionX.init(this).permissions(mPermissionsRWC)
                    .request((allGranted, granted, deniedList) -> openImagePicker(allGranted, granted, deniedList));
        } else {
            previewPhotos(photoList, i, true);
        }
    }

    /**
     * Only the delete icon inside a cell is handled.
     */
    private void onPhotoChildClick(BaseQuickAdapter adapter, View view, int i) {
        if (view.getId() == R.id.iv_del) {
            // The tapped entry is removed first, then any placeholder, and then the slot count is
            // recomputed from the real photos. Example: five photos and no tile; deleting one
            // leaves four, gives one free slot, and appends the tile, giving five entries.
            photoList.remove(i);
            removeDefaultPhotos();
            if (photoList.size() < MAX_PHOTO_COUNT) {
                remainingPhotoSlots = MAX_PHOTO_COUNT - photoList.size();
            }
            addPlaceholderPhoto();
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the switch state in the model at once; onRightTvClick reads the switch again before
     * saving anyway.
     */
    @SensorsDataInstrumented
    private void onInsuranceToggled(CompoundButton compoundButton, boolean z) {
        practicePointModel.setInsurance(z);
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    /**
     * Opens the image picker with camera capture, numbered selection and a limit of
     * remainingPhotoSlots. The result comes back under request code 1544 in onActivityResult. If
     * any permission is denied, a toast asks the user to enable storage and camera access in
     * settings.
     */
    private void openImagePicker(boolean allGranted, List<String> granted, List<String> deniedList) {
        if (allGranted) {
            Matisse.from(this).choose(MimeType.ofImage()).countable(true).capture(true).captureStrategy(new CaptureStrategy(true, ScreenUtils.INSTANCE.getAuthority(getApplicationContext()))).maxSelectable(remainingPhotoSlots).restrictOrientation(-1).thumbnailScale(0.85f).imageEngine(new GlideEngine()).forResult(1544);
        } else {
            ToastUtils.show("请在设置中打开存储及相机权限");
        }
    }

    /**
     * Refuses to open until the worker thread has finished parsing. A new picker is built on every
     * call and starts at the first entry of each wheel.
     */
    private void showAreaPicker() {
        OptionsPickerView areaPicker;
        if (!isAreaDataLoaded) {
            ToastUtils.show("数据解析失败，请稍后重试");
            return;
        }
        // Converts the three wheel indices into names, falling back to empty strings when a level
        // has no entries. Because of the placeholders added in parseAreaData, a province without
        // cities yields empty city and county names.
        areaPicker = new OptionsPickerBuilder(this, (OnOptionsSelectListener) (i, i2, i3, view) -> {
            provinceName = areaList.size() > 0 ? areaList.get(i)
                    .getPickerViewText() : "";
            cityName = cityNameList.size() > 0 && cityNameList.get(i)
                    .size() > 0 ? cityNameList.get(i)
                    .get(i2) : "";
            areaName = cityNameList.size() > 0 && countyNameList.get(i)
                    .size() > 0 && countyNameList.get(i)
                    .get(i2)
                    .size() > 0 ? countyNameList.get(i)
                    .get(i2)
                    .get(i3) : "";
            // The province code is read straight from areaList, since every province index is
            // valid.
            provinceCode = areaList.get(i)
                    .getDictCode();
            // An overseas entry with empty city and county has no sub-entries to read codes from,
            // so both codes are cleared. For any other area, the codes are read from the same
            // nested positions as the names; a level without entries leaves its code empty.
            if (getResources().getString(R.string.common_haiwai).equalsIgnoreCase(provinceName) && StringUtils.isEmpty(cityName) && StringUtils.isEmpty(areaName)) {
                cityCode = "";
                areaCode = "";
            } else {
                boolean hasCities = areaList.get(i).getList() != null && areaList.get(i).getList().size() > 0;
                cityCode = hasCities ? areaList.get(i)
                        .getList()
                        .get(i2)
                        .getDictCode() : "";
                areaCode = hasCities && countyNameList.get(i).get(i2).size() > 0 ? areaList.get(i)
                        .getList()
                        .get(i2)
                        .getList()
                        .get(i3)
                        .getDictCode() : "";
            }
            // Writes the names into the model and shows them space-joined. Setting isCityChosen
            // lets save become enabled once a name and address are also present.
            practicePointModel.setProvinceName(provinceName);
            practicePointModel.setCityName(cityName);
            practicePointModel.setAreaName(areaName);
            cityText.setText(provinceName + " " + cityName + " " + areaName);
            cityText.setTextColor(getResources().getColor(R.color.common_c_666666));
            isCityChosen = true;
            updateSubmitButton();
            // Choosing an area immediately queries hospitals there, so the user moves on to
            // picking a practice name.
            submitAreaSelection();
        }).setTitleText(getResources().getString(R.string.common_choose_area))
                .setContentTextSize(21)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0, 0)
                .setBgColor(getResources().getColor(R.color.common_app_bg))
                .setTitleColor(getResources().getColor(R.color.common_c_999999))
                .setCancelColor(getResources().getColor(R.color.common_c_2d2d2d))
                .setSubmitColor(getResources().getColor(R.color.common_c_423BB8))
                .setOutSideCancelable(true)
                .isDialog(false)
                .setOutSideColor(-1711276032)
                .setDecorView((ViewGroup) getWindow().getDecorView()
                        .findViewById(android.R.id.content))
                .build();
        // The three parallel lists feed the three wheels; their alignment is what keeps a
        // selection's indices valid.
        areaPicker.setPicker(areaList, cityNameList, countyNameList);
        areaPicker.show();
    }

    /**
     * Fills the form from the chosen hospital's details once it is picked. A null result leaves
     * the form untouched. The text fields are only set when their views exist.
     */
    @Override
    public void onPracticeInfoLoaded(PracticeInfoByHospitalResult practiceInfoByHospitalResult) {
        if (practiceInfoByHospitalResult == null) {
            return;
        }
        if (addressEditor != null) {
            addressEditor.setEditText(practiceInfoByHospitalResult.getAddress());
        }

        if (introduceEditor != null) {
            introduceEditor.setEditText(practiceInfoByHospitalResult.getIntroduce());
        }
        if (phoneEditText != null) {
            phoneEditText.setText(practiceInfoByHospitalResult.getPhone());
        }
        // Returned images replace the current photos as URL entries with original and small
        // picture ids; when none come back, the grid is reset to just the add tile.
        ArrayList<PracticeInfoByHospitalResult.PhotoBean> photoBeanList = practiceInfoByHospitalResult.getPracticeImageList();
        if (photoBeanList != null && photoBeanList.size() > 0) {
            photoList.clear();
            for (PracticeInfoByHospitalResult.PhotoBean photoBean : photoBeanList) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setMODE_Layout(PhotoModel.MODE_TWO);
                photoModel.setURLTYPE(PhotoModel.TYPE_URL);
                photoModel.setUrl(photoBean.getOPicId());
                photoModel.setUrl_small(photoBean.getSPicId());
                photoModel.setPic_Id(photoBean.getPicId());
                photoList.add(photoModel);
            }
            addPlaceholderPhoto();
            photoAdapter.notifyDataSetChanged();

        } else {
            photoList.clear();
            addPlaceholderPhoto();
            photoAdapter.notifyDataSetChanged();
        }
        if (photoList.size() <= MAX_PHOTO_COUNT) {
            // When photoList holds the add tile, it is counted back. Example: 3 loaded
            // photos plus the tile gives 4 entries, and 5 − 4 + 1 = 2 free slots.
            remainingPhotoSlots = MAX_PHOTO_COUNT - photoList.size()
                    + (photoList.get(photoList.size() - 1).getIsdefault() ? 1 : 0);
        }
    }

    /**
     * Leaves the screen without saving anything.
     */
    @Override
    public void onLeftIvClick() {
        super.onLeftIvClick();
        finish();
    }

    /**
     * Copies every form field into the model and validates them in order: area, practice name,
     * address, then phone. The first failure shows its toast and stops.
     */
    @Override
    public void onRightTvClick() {
        super.onRightTvClick();
        practicePointModel.setAddress(addressEditor.getEditText()
                .trim());
        practicePointModel.setPracticePointIntroduction(introduceEditor.getEditText()
                .trim());
        practicePointModel.setPhoneNumber(phoneEditText.getText()
                .toString()
                .trim());
        practicePointModel.setInsurance(insuranceSwitch.isChecked());
        practicePointModel.setInsuranceCompanyModels(insuranceCompanyList);
        if (StringUtils.isEmpty(practicePointModel.getProvinceName())) {
            ToastUtils.show(getResources().getString(R.string.choose_city));
            return;
        }
        if (StringUtils.isEmpty(practicePointModel.getPracticePointName())) {
            ToastUtils.show(getResources().getString(R.string.please_fill_practice_point));
            return;
        }
        if (StringUtils.isEmpty(practicePointModel.getAddress())) {
            ToastUtils.show(getResources().getString(R.string.please_fill_full_address));
            return;
        }
        // A phone number is rejected only when it is non-empty, does not start with "1" and is
        // longer than 12 characters. Example: "0571123456789" (13 characters) is rejected, while
        // "13800000000" passes.
        if (StringUtils.isNotEmpty(practicePointModel.getPhoneNumber()) && !practicePointModel.getPhoneNumber()
                .startsWith("1") && practicePointModel.getPhoneNumber().length() > 12) {
            ToastUtils.show(getResources().getString(R.string.contact_phone_format_error));
            return;
        }
        // The add tile is stripped so only real photos are uploaded and stored. The loading
        // indicator stays up until a callback hides it.
        removeDefaultPhotos();
        showLoading("");
        if (ListUtils.isNotEmpty(photoList)) {
            ImageUploadHelper.getInstance()
                    .uploadImage(photoList, new ImageUploadHelper.ImageUploadingListener() {
                        @Override
                        public void onAsyncImageAllFinish(List<PhotoModel> list, List<PhotoModel> success, List<PhotoModel> failed) {
                            // The record is saved only when every photo uploaded; it then stores
                            // the success list as the practice images. Example: three photos with
                            // two successes takes the failure branch, which restores the tile and
                            // asks the user to retry.
                            if (list.size() == success.size()) {
                                practicePointModel.setPracticePointImg(success);
                                presenter.savePracticePoint(isAddMode, practicePointModel);
                            } else {
                                hideLoading();
                                addPlaceholderPhoto();
                                photoAdapter.notifyDataSetChanged();
                                ToastUtils.show("图片上传失败，请重试");
                            }
                        }

                        @Override
                        public void onAsyncImageAllStarted(List<PhotoModel> list) {

                        }

                        @Override
                        public void onUploadingStarted(int i, PhotoModel photoModel) {

                        }

                        @Override
                        public void onUploadingCancelled(int i, PhotoModel photoModel) {

                        }

                        @Override
                        public void onUploadingComplete(int i, PhotoModel photoModel) {

                        }

                        @Override
                        public void onUploadingFailed(int i, PhotoModel photoModel) {

                        }
                    });
        } else {
            // With no photos, the image list is sent as null and the save starts at once.
            practicePointModel.setPracticePointImg(null);
            presenter.savePracticePoint(isAddMode, practicePointModel);
        }
    }


    /**
     * 设置监听器
     */
    @Override
    public void initData() {
        // Uses the views found in initView, so it must run after that method. It sets the limits
        // of 50 and 500 characters, seeds the grid with the add tile and wires the photo, address
        // and switch listeners.
        addressEditor.setMaxLength(50);
        introduceEditor.setMaxLength(500);
        addPlaceholderPhoto();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, MAX_PHOTO_COUNT);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is given photoList itself, so later in-place edits show after
        // notifyDataSetChanged. The five grid columns match the photo limit.
        photoAdapter = new PracticeImageAdapter(R.layout.app_adapter_practice_img, photoList);
        recyclerView.setAdapter(photoAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        photoAdapter.setOnItemClickListener((adapter, view, i) -> onPhotoItemClick(adapter, view, i));

        photoAdapter.setOnItemChildClickListener((adapter, view, i) -> onPhotoChildClick(adapter, view, i));
        addressEditor.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The text is trimmed, so an address made only of spaces keeps save disabled.
                String address = addressEditor.getEditText().toString().trim();
                if (StringUtils.isNotEmpty(address))
                {
                    isAddressFilled = true;
                }
                else
                {
                    isAddressFilled = false;
                }
                updateSubmitButton();
            }
        });



        insuranceSwitch.setOnCheckedChangeListener((compoundButton, z) -> onInsuranceToggled(compoundButton, z));
    }

    /**
     * 收到信息，绑定到ui
     */
    @Override
    public void bindPracticePoint(PracticePointModel point) {
        // Replaces the model with the loaded record and restores each field together with its
        // flag; an empty area or name falls back to the hint text in grey.
        practicePointModel = point;
        if (StringUtils.isNotEmpty(practicePointModel.getProvinceName())) {
            provinceName = practicePointModel.getProvinceName();
            cityName = practicePointModel.getCityName();
            areaName = practicePointModel.getAreaName();
            cityText.setText(provinceName + " " + cityName + " " + areaName);
            cityText.setTextColor(getResources().getColor(R.color.common_c_666666));
            isCityChosen = true;
        } else {
            cityText.setText(getResources().getString(R.string.hint_select_city));
            cityText.setTextColor(getResources().getColor(R.color.common_c_999999));
            isCityChosen = false;
        }

        if (StringUtils.isNotEmpty(practicePointModel.getPracticePointName())) {
            practiceText.setText(practicePointModel.getPracticePointName());
            practiceText.setTextColor(getResources().getColor(R.color.common_c_666666));
            isPracticeNameSet = true;
        } else {
            practiceText.setText(getResources().getString(R.string.common_hint_sel_practice));
            practiceText.setTextColor(getResources().getColor(R.color.common_c_999999));
            isPracticeNameSet = false;
        }

        if (StringUtils.isNotEmpty(practicePointModel.getAddress())) {
            addressEditor.setEditText(practicePointModel.getAddress());
            isAddressFilled = true;
        } else {
            isAddressFilled = false;
        }

        updateSubmitButton();

        introduceEditor.setEditText(practicePointModel.getPracticePointIntroduction());
        // Loaded photos are marked as URL images in the grid layout. Example: two photos give
        // three free slots and an add tile, for three entries in all.
        photoList.clear();
        if (ListUtils.isNotEmpty(practicePointModel.getPracticePointImg())) {
            for (PhotoModel photoModel : practicePointModel.getPracticePointImg()) {
                photoModel.setMODE_Layout(PhotoModel.MODE_TWO);
                photoModel.setURLTYPE(PhotoModel.TYPE_URL);
            }
            photoList.addAll(practicePointModel.getPracticePointImg());
        }
        remainingPhotoSlots = MAX_PHOTO_COUNT - photoList.size();
        addPlaceholderPhoto();
        photoAdapter.notifyDataSetChanged();
        phoneEditText.setText(practicePointModel.getPhoneNumber());
        insuranceSwitch.setChecked(practicePointModel.isInsurance());
        // The company names are joined with "、" and the trailing separator is cut. Example: "A、B、"
        // becomes "A、B", with the count shown as "2家".
        insuranceCompanyList.clear();
        List<InsuranceCompanyModel> insuranceModels = practicePointModel.getInsuranceCompanyModels();
        if (ListUtils.isNotEmpty(insuranceModels)) {
            insuranceCompanyList.addAll(insuranceModels);
            String names = "";
            for (InsuranceCompanyModel company : insuranceModels) {
                names += company.getCompanyName() + "、";
            }
            insuranceTipText.setVisibility(View.GONE);
            insuranceCompanyText.setVisibility(View.VISIBLE);
            insuranceCompanyText.setText(names.substring(0, names.length() - 1));
            insuranceCountText.setText(insuranceModels.size() + "家");
            insuranceCountText.setTextColor(getResources().getColor(R.color.common_c_666666));
        } else {
            insuranceCountText.setText(getResources().getString(R.string.common_please_choose));
            insuranceCountText.setTextColor(getResources().getColor(R.color.common_c_999999));
            insuranceTipText.setVisibility(View.VISIBLE);
            insuranceCompanyText.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化页面view
     */
    @Override
    public void initView() {
        // The presenter field is only ever assigned in setPresenter, and loadPracticePoint below
        // reads it right after this construction.
        new OutpatientServicePresenterImpl(this);
        // A missing model extra is replaced by an empty model, so later getters and setters always
        // have an object to work on.
        isAddMode = getIntent().getBooleanExtra("practice_point_editro_type", true);
        practicePointModel = (PracticePointModel) getIntent().getSerializableExtra("practice_point_MODEL");
        if (practicePointModel == null){
            practicePointModel = new PracticePointModel();
        }
        if (isAddMode) {
            setTitleText("添加执业点");
        } else {
            setTitleText("编辑执业点");
        }

        rightTextView.setText("保存");
        rightTextView.setVisibility(View.VISIBLE);
        introduceEditor = (LimitEditorView) findView(R.id.mEtIntroduce);
        addressEditor = (LimitEditorView) findView(R.id.mEtAddress);
        recyclerView = (RecyclerView) findView(R.id.recy_img);
        deleteText = (TextView) findView(R.id.tv_del);
        cityText = (TextView) findView(R.id.mTvCity);
        phoneEditText = (EditText) findView(R.id.mEtPhoneNumber);
        insuranceSwitch = (SwitchCompat) findView(R.id.mToggleButton);
        insuranceTipText = (TextView) findView(R.id.mTvTipInsurerSelect);
        insuranceCompanyText = (TextView) findView(R.id.tv_sel_insure);
        insuranceCountText = (TextView) findView(R.id.tv_insure_num);
        practiceText = (TextView) findView(R.id.tv_practice);
        // Add mode hides delete (INVISIBLE keeps its space) and greys out save because all flags
        // start false. Edit mode loads the full record by id, name and city.
        if (isAddMode) {
            deleteText.setVisibility(View.INVISIBLE);
            updateSubmitButton();
        } else {
            deleteText.setVisibility(View.VISIBLE);
            presenter.loadPracticePoint(practicePointModel.getId(), practicePointModel.getPracticePointName(), practicePointModel.getCityName());

        }
        deleteText.setOnClickListener(this);
        findView(R.id.rl_area).setOnClickListener(this);
        findView(R.id.layout_practice_point).setOnClickListener(this);
        findView(R.id.rl_insure).setOnClickListener(this);
        // Area parsing starts last, in the background, so the picker may still report failure if
        // opened right away.
        startLoadingAreaData();

    }

    /**
     * 联网失败的回调
     */
    @Override
    public void onError(ErrorItem error) {
        // Also ends the loading state begun in onRightTvClick when a save request fails.
        hideLoading();
        showError(error);
    }

    /**
     * A non-empty list opens the hospital picker; a null or empty one goes straight to typing a
     * practice name.
     */
    @Override
    public void onHospitalsLoaded(List<HospitalModel> hitosptals) {
        if (hitosptals != null && hitosptals.size() > 0) {
            showHospitalPicker(hitosptals);
        } else {
            showPracticeNameDialog();
        }
    }

    /**
     * The save button (the right click) stores the typed text as the practice name and sets its
     * flag; cancel changes nothing.
     */
    private void showPracticeNameDialog(){
        CommonInputDialog dialog = new CommonInputDialog(this).setDialogTitle(getResources().getString(R.string.practicepoint_publish)).setInputHint(getResources().getString(R.string.common_practicepoint_hint)).setSaveText(getResources().getString(R.string.common_save_text));
        dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onRightClick(int i, Object poject) {
                practicePointModel.setPracticePointName((String) poject);
                practiceText.setText((String) poject);
                practiceText.setTextColor(getResources().getColor(R.color.common_c_666666));
                isPracticeNameSet = true;
                updateSubmitButton();
            }

            @Override
            public void onLeftClick(int i) {

            }
        });
        dialog.show();
    }

    /**
     * Each hospital becomes a picker entry holding its id and name. The id of the chosen entry is
     * then used to fetch that hospital's details.
     */
    private void showHospitalPicker(List<HospitalModel> hitosptals) {
        List<PickerHospitalModel> pickerList = new ArrayList<>();
        for (HospitalModel hospital : hitosptals) {
            pickerList.add(new PickerHospitalModel(hospital.getHospitalId(), hospital.getHospitalName()));
        }
        // Held in a field because the custom buttons below need the same picker instance to return
        // data and dismiss; build finishes before show, so it is set before any tap.
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String hospitalName = pickerList.get(options1).getPickerViewText();
                practicePointModel.setPracticePointName(hospitalName);
                practiceText.setText(hospitalName);
                practiceText.setTextColor(getResources().getColor(R.color.common_c_666666));
                isPracticeNameSet = true;
                updateSubmitButton();
                // Hospital details come back in onPracticeInfoLoaded, which fills in address,
                // introduction, phone and photos.
                presenter.queryPracticeInfoByHospital(pickerList.get(options1).getId());
            }
        }).setLayoutRes(R.layout.pickerview_choose_hospital, new CustomListener() {
            @Override
            public void customLayout(View inflate) {
                // The custom layout replaces the default header, so the title, confirm, cancel and
                // add-hospital buttons are all wired here.
                TextView tv_title = inflate.findViewById(R.id.tvTitle);
                tv_title.setGravity(Gravity.CENTER);
                tv_title.setTextSize(12f);
                tv_title.setTextColor(getResources().getColor(R.color.common_c_999999));
                tv_title.setText(getResources().getString(R.string.common_choose_hospital));
                inflate.findViewById(R.id.btnSubmit)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                // returnData passes the current wheel position to onOptionsSelect
                                // before the picker closes.
                                pickerView.returnData();
                                pickerView.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                inflate.findViewById(R.id.btnCancel)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                pickerView.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                inflate.findViewById(R.id.tv_add_hospital)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                // Lets the user enter a practice name when the right hospital is
                                // not listed.
                                pickerView.dismiss();
                                //添加执业点
                                showPracticeNameDialog();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
            }
        }).setContentTextSize(21)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(getResources().getColor(R.color.common_app_bg))
                .setTitleColor(getResources().getColor(R.color.common_c_999999))
                .setCancelColor(getResources().getColor(R.color.common_c_2d2d2d))
                .setSubmitColor(getResources().getColor(R.color.common_c_423BB8))
                .setOutSideCancelable(true)
                .isDialog(false)
                .setOutSideColor(-1711276032)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pickerView.setPicker(pickerList);
        pickerView.show();
    }

    /**
     * 处理系统的页面跳转回来时的返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; cancelled or failed returns leave the form as it
        // was.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request 36 returns the chosen insurers, which replace insuranceCompanyList. An empty
            // selection clears the list and restores the "please choose" state.
            case 36 /* 选择的保险 */:
                if (data != null) {
                    List<InsuranceCompanyModel> selectedList = (List<InsuranceCompanyModel>) data.getSerializableExtra("insure_select");
                    if (ListUtils.isNotEmpty(selectedList)) {
                        String insuranceNames = "";
                        for (InsuranceCompanyModel company : selectedList) {
                            insuranceNames
                                    += (company.getCompanyName() + "、");
                        }
                        insuranceCompanyList.clear();
                        insuranceCompanyList.addAll(selectedList);
                        insuranceCompanyText.setText(insuranceNames.substring(0, insuranceNames.length() - 1));
                        insuranceTipText.setVisibility(View.GONE);
                        insuranceCompanyText.setVisibility(View.VISIBLE);
                        insuranceCountText.setText(selectedList.size() + "家");
                        insuranceCountText.setTextColor(getResources().getColor(R.color.common_c_666666));
                    } else {
                        insuranceCompanyList.clear();
                        insuranceCountText.setText(getResources().getString(R.string.common_please_choose));
                        insuranceCountText.setTextColor(getResources().getColor(R.color.common_c_999999));
                        insuranceTipText.setVisibility(View.VISIBLE);
                        insuranceCompanyText.setVisibility(View.GONE);
                    }
                }

                break;
            case 1544 /* 选择的图片 */:
                ArrayList<PhotoModel> photoModels = (ArrayList<PhotoModel>) data.getSerializableExtra("image_select_model");
                // Request 1544: picked images are appended after the tile is stripped. Example:
                // one photo plus the tile, then two picks, gives three photos, two free slots and
                // a new tile, for four entries.
                removeDefaultPhotos();
                photoList.addAll(photoModels);
                if (photoList.size() < MAX_PHOTO_COUNT) {
                    remainingPhotoSlots = MAX_PHOTO_COUNT - photoList.size();
                }
                addPlaceholderPhoto();
                photoAdapter.notifyDataSetChanged();
                break;
            // Request 3335 replaces the whole photo list with the returned one. The slots are
            // recomputed, and the tile is added only when fewer than five photos remain.
            case 3335:
                if (data != null) {
                    List<PhotoModel> selectedImages = (List<PhotoModel>) data.getSerializableExtra("intent_photolist_key");
                    photoList.clear();
                    photoList.addAll(selectedImages);
                    remainingPhotoSlots = MAX_PHOTO_COUNT - photoList.size();
                    if (selectedImages.size() < MAX_PHOTO_COUNT) {
                        addPlaceholderPhoto();
                    }
                    photoAdapter.notifyDataSetChanged();
                }

                break;
        }
    }

    /**
     * Every branch, including the early return, ends with the click-tracking and instrumentation
     * exit calls, so each entry call is matched by an exit.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_practice_point:
                long currentTime = System.currentTimeMillis();
                // Double taps within 300 ms are dropped so the picker or hospital query does not
                // open twice.
                if (currentTime - lastClickTime < 300) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                lastClickTime = currentTime;
                String str = cityText.getText()
                        .toString();
                // While the city text still shows the hint, no area is chosen, so the area picker
                // opens first; otherwise hospitals for the current area are queried again.
                if (getResources().getString(R.string.hint_select_city)
                        .equalsIgnoreCase(str)) {
                    showAreaPicker();
                } else {
                    submitAreaSelection();
                }
                break;
            case R.id.rl_area:
                showAreaPicker();
                break;
            case R.id.rl_insure:
                // Opens insurer selection with the current list; the choice comes back as request
                // 36.
                openInsuranceSelect(insuranceCompanyList);
                break;

            case R.id.tv_del:
                showDeleteConfirmDialog();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showDeleteConfirmDialog() {
        // The left button deletes and is drawn in the accent colour; the right one only closes the
        // dialog.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, "确定删除该执业点？", "", getResources().getString(R.string.common_dialog_photo_select_del), getResources().getString(R.string.common_cancel));
        confirmDialog.setLeftButtonColor(getResources().getColor(R.color.common_c_423BB8));
        confirmDialog.setRightButtonColor(getResources().getColor(R.color.common_c_2d2d2d));
        confirmDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onRightClick(int i, Object poject) {

            }

            @Override
            public void onLeftClick(int i) {
                // Deletes by the record's id; success arrives in onDeleteSuccess.
                presenter.deletePracticePoint(practicePointModel.getId());
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the measurement covers the
        // base activity's setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onPracticePointsLoaded(List<PracticePointModel> list) {
        // The list is cleared even when the result is null or empty, so it never keeps data from
        // an earlier load.
        practicePointList.clear();
        if (ListUtils.isNotEmpty(list)) {
            practicePointList.addAll(list);
        }
    }

    /**
     * Sets a success result for the caller and closes the screen.
     */
    @Override
    public void onDeleteSuccess() {
        setSuccessResult();
        finish();
    }

    /**
     * 编辑 ／ 添加 成功后回调
     */
    @Override
    public void onSubmitResult(boolean isSuccess) {
        // Both outcomes choose a toast by the flag and then set a success result and close the
        // screen.
        hideLoading();
        if (isSuccess){
            ToastUtils.show(getResources().getString(R.string.common_add_success));
        }else{
            ToastUtils.show(getResources().getString(R.string.update_completed));
        }
        setSuccessResult();
        finish();
    }

    /**
     * Reads a JSON array of provinces into DataBean objects. On any exception it clears
     * isAreaDataLoaded and returns the entries parsed so far, possibly none.
     */
    public ArrayList<AllAreaModel.DataBean> parseAreaJson(String json){
        ArrayList<AllAreaModel.DataBean> areas = new ArrayList<>();
        try {
            // Each array element is turned back into text and parsed by JsonUtil into one province
            // with its nested cities and counties.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                AllAreaModel.DataBean areaModel = JsonUtil.fromJson(object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(object) : object.toString(), AllAreaModel.DataBean.class);
                areas.add(areaModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isAreaDataLoaded = false;
        }
        return areas;
    }

    /**
     * The only place presenter is assigned; every presenter call in this class depends on it.
     */
    @Override
    public void setPresenter(OutpatientServicePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Layout that initView searches for every view id it binds.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_point_add;
    }
    
    /**
     * Reports the key press to the instrumentation and then keeps the default handling.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * The restart, resume, start and stop overrides wrap the super calls in instrumentation begin
     * and end calls without changing lifecycle behaviour.
     */
    @Override
    public void onRestart() {
        String name = this.getClass().getName();
        NBSAppInstrumentation.activityRestartBeginIns(name);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        String name = this.getClass().getName();
        NBSAppInstrumentation.activityResumeBeginIns(name);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        String name = this.getClass().getName();
        NBSApplicationStateMonitor.getInstance().activityStarted(name);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        String name = this.getClass().getName();
        NBSApplicationStateMonitor.getInstance().activityStopped(name);
        super.onStop();
    }

}

/*
 * Runs the certification step where a user supplies three identity photos (front, back, handheld)
 * plus either practice certificate photos or one qualification certificate photo, then submits
 * them. Startup creates the presenter, shows the ID card fragment at once and asks the presenter
 * for saved data. onCertifiedDataResult fills informationModel and decides between practice and
 * qualification mode. A tap on a photo slot records the slot in photoSlot, and onActivityResult
 * uses it to decide which list in informationModel to change and which fragment to refresh.
 * Submission has two calls: the next button uploads an ordered photo list, and onPhotosUploaded
 * turns the uploaded ids into request parameters for submitCertifiedData.
 */
package doctor.user.module.ui.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.dialog.comm.CommDialog;
import com.brivonex.dialog.comm.DialogHandle;
import com.brivonex.doctor.commonlibrary.entity.DoctorInformationModel;
import com.brivonex.doctor.sdk.base.ui.mvp.BaseView;
import com.brivonex.doctor.sdk.net.okhttp.ErrorItem;
import com.brivonex.doctor.sdk.utils.CollectionUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.jump.JumpManager;
import com.brivonex.utils.density.DensityUtils;

import doctor.user.module.R;
import doctor.user.module.api.data.CertifiedDataResult;
import doctor.user.module.presenter.login.CertifiedIdentityPresenterImpl;
import doctor.user.module.presenter.login.contract.CertifiedIdentityPresenter;
import doctor.user.module.presenter.login.contract.CertifiedIdentityView;
import doctor.user.module.ui.BaseUserFragmentActivity;
import doctor.user.module.ui.login.fragment.IdCardPhotosFragment;
import doctor.user.module.ui.login.fragment.PracticePhotosFragment;
import doctor.user.module.ui.login.fragment.QualificationPhotosFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ARouter opens this screen by this path; callers can pass an int extra "certify_enter".
 */
@Route(path = "/user/certifiedIdentityActivity")
public class CertifiedIdentityActivity extends BaseUserFragmentActivity implements BaseView, CertifiedIdentityView {

    public NBSTraceUnit _nbs_trace;

    /**
     * Assigned only in attachPresenter, reached through setPresenter, so it stays null until the
     * presenter built in initData calls back.
     */
    private CertifiedIdentityPresenter presenter;

    private ImageView closeView;
    private TextView jumpOverView;
    private TextView nextView;
    private LinearLayout topLayout;
    private TextView titleView;

    /**
     * Created lazily and added to R.id.fl_idcard once; later refreshes reuse the same instance.
     */
    private IdCardPhotosFragment idCardFragment;
    /**
     * The practice and qualification fragments share the R.id.fl_practice container, and
     * setupPracticeView shows one and hides the other.
     */
    private PracticePhotosFragment practiceFragment;
    private QualificationPhotosFragment qualificationsFragment;
    // 3 身份证正面，4 身份证反面，17 手持身份证，12~14 执业证书，16 资格证书
    private int photoSlot = 7;
    /**
     * Read from the "certify_enter" extra with default 0. Values 1 and 2 hide the skip option and
     * top bar, and 2 also changes where onSubmitSuccess navigates.
     */
    private int certifyEnter;//认证途径
    /**
     * Holds every photo list this screen edits. The three ID lists start empty in initData, and
     * setupPracticeView pads the practice list to at least three entries so slots 12 to 14 can be
     * replaced by index.
     */
    private DoctorInformationModel informationModel;
    /**
     * Defaults to practice mode until onCertifiedDataResult recomputes it from the profession; it
     * selects the certificate list used for display, validation and submission.
     */
    private boolean isPracticeProfession = true; // true 上传执业证书，false 上传资格证书

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_certified_identity;
    }

    @Override
    public void initView() {
        closeView = (ImageView) findViewById(R.id.rightIv);
        jumpOverView = (TextView) findViewById(R.id.jumpOverTv);
        nextView = (TextView) findViewById(R.id.nextTv);
        topLayout = (LinearLayout) findViewById(R.id.registeredTop);
        titleView = (TextView) findViewById(R.id.titleTv);
    }

    /**
     * Wires the views and requests saved data. The presenter must be attached before
     * presenter.loadCertifiedData runs at the end of this method.
     */
    @Override
    public void initData() {
        // presenter 通过 setPresenter 回调注入
        new CertifiedIdentityPresenterImpl(this);
        // With no extra the value is 0, so the skip link and top layout stay visible.
        certifyEnter = getIntent().getIntExtra("certify_enter", 0);
        if (certifyEnter == 1 || certifyEnter == 2) {
            jumpOverView.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
            titleView.setText(getResources().getString(R.string.user_complete_certified));
        }
        // The skip link asks for confirmation before skipping; see onJumpOverClick.
        jumpOverView.setOnClickListener(view -> onJumpOverClick(view));

        closeView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Builds the upload list in a fixed order: front, back and handheld ID photos first, then
        // certificate photos. onPhotosUploaded depends on this order, taking the first three
        // uploaded ids as identity pictures and the rest as certificates.
        nextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showLoadingWithText(getResources().getString(R.string.user_submit));
                ArrayList<PhotoModel> photoSubmitList = new ArrayList<>();
                // informationModel is assigned further down in this method, which is still in
                // place because the listener only runs on a later click.
                photoSubmitList.addAll(informationModel.getFrontIdsPhotos());
                photoSubmitList.addAll(informationModel.getContraryIdsPhotos());
                photoSubmitList.addAll(informationModel.getHandleIdsPhotos());
                // In practice mode, placeholder entries are left out, so an empty optional third
                // slot is not uploaded. For example, [P1, P2, placeholder] adds only P1 and P2.
                if (isPracticeProfession) {
                    //去除list中所有PHOTOTYPE.DRAWABLE_PHOTO类型的元素
                    for (PhotoModel photoModel : informationModel.getPracticePhotos()) {
                        if (photoModel.getPhototype() != PHOTOTYPE.DRAWABLE_PHOTO) {
                            photoSubmitList.add(photoModel);
                        }
                    }
                } else {
                    // The qualification list is added as it stands. updateNextButton only enables
                    // submission when it holds exactly one entry, a real photo.
                    photoSubmitList.addAll(informationModel.getQualificationsPhotos());
                }
                presenter.uploadPhotos(photoSubmitList);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The ID lists start empty rather than null, so updateNextButton keeps the button disabled
        // until each list has been filled.
        informationModel = new DoctorInformationModel();
        informationModel.setFrontIdsPhotos(new ArrayList<PhotoModel>());
        informationModel.setContraryIdsPhotos(new ArrayList<PhotoModel>());
        informationModel.setHandleIdsPhotos(new ArrayList<PhotoModel>());

        // Shows the ID card fragment before the server answers. Its updateNextButton call returns
        // early at the empty front list, before any certificate list is read.
        setupIdCardView();
        // The loading state ends in onCertifiedDataResult, or in onRequestError if the load fails.
        showLoading();
        presenter.loadCertifiedData();
    }

    /**
     * Shows a confirmation dialog. The negative button goes on to skip certification through
     * onSkipConfirm, and the positive button only closes the dialog so the user stays on this
     * screen.
     */
    private void onJumpOverClick(View v) {
        new CommDialog.Builder(CertifiedIdentityActivity.this)
                .setContentPadding(DensityUtils.INSTANCE.dip2px(CertifiedIdentityActivity.this, 15f), DensityUtils.INSTANCE.dip2px(CertifiedIdentityActivity.this, 15f))
                .setContent("若不认证，无法获得患者订单和参与平台活动哦！")
                .setNegativeButton("先不认证", (dialog) -> CertifiedIdentityActivity.this.onSkipConfirm(dialog))
                .setNegativeTextColor(getResources().getColor(R.color.C_423BB8)).setPositiveButton("去认证", (dialog) -> CertifiedIdentityActivity.dismissDialog(dialog))
                .show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Closes the dialog first, then shows loading while the presenter skips. onSkipSuccess or
     * onRequestError ends the loading state.
     */
    private void onSkipConfirm(DialogHandle dialog) {
        dialog.dismiss();

        showLoading();
        presenter.skipCertify();
    }

    private static void dismissDialog(DialogHandle dialog) {
        dialog.dismiss();
    }

    /**
     * 刷新执业证书
     */
    private void refreshPracticePhotos() {
        // Hands the fragment a new list holding the same entries instead of the model's own list
        // object.
        ArrayList<PhotoModel> list = new ArrayList<>(informationModel.getPracticePhotos());
        practiceFragment.updatePracticePhotos(list);
    }

    /**
     * models carries the slot number as an Integer (3, 4, 17, 12 to 14 or 16). It is stored before
     * either branch so onActivityResult knows which slot the picked or previewed photos belong to.
     */
    @Override
    public void onPhotoClick(Object models, int mode) {
        photoSlot = (Integer) models;
        // Mode 1 opens the picker; any other mode previews what the slot holds.
        if (mode == 1) {
            choosePhoto();
        } else {
            ArrayList<PhotoModel> photos = new ArrayList<>();
            // ID slots preview their whole list from index 0. Practice slots preview one entry by
            // position, guarded by list size; for example, slot 13 with a three-entry practice
            // list previews index 1.
            switch (photoSlot) {

                case 3:
                    previewImages(informationModel.getFrontIdsPhotos(), 0, true);
                    break;
                case 4:
                    previewImages(informationModel.getContraryIdsPhotos(), 0, true);
                    break;
                case 17:
                    previewImages(informationModel.getHandleIdsPhotos(), 0, true);
                    break;

                case 12:

                    if (CollectionUtils.isNotEmpty(informationModel.getPracticePhotos())) {
                        photos.add(informationModel.getPracticePhotos().get(0));
                        previewImages(photos, 0, true);
                    }
                    break;

                case 13:

                    if (CollectionUtils.isNotEmpty(informationModel.getPracticePhotos()) && informationModel.getPracticePhotos().size() > 1) {
                        photos.add(informationModel.getPracticePhotos().get(1));
                        previewImages(photos, 0, true);
                    }
                    break;

                case 14:

                    if (CollectionUtils.isNotEmpty(informationModel.getPracticePhotos()) && informationModel.getPracticePhotos().size() > 2) {
                        photos.add(informationModel.getPracticePhotos().get(2));
                        previewImages(photos, 0, true);
                    }
                    break;
                // Previews the first and only qualification entry, wrapped in a one-element list
                // like the practice slots.
                case 16:
                    photos.add(informationModel.getQualificationsPhotos().get(0));
                    previewImages(photos, 0, true);
                    break;
                default:
                    break;

            }
        }

    }

    /**
     * Acts only on RESULT_OK. Request code 1544 returns a selection under "image_select_model",
     * and only its first photo is used. Every other request code returns a full list under
     * "intent_photolist_key", which replaces the slot's content. Both paths then recompute the
     * next button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1544) {
                ArrayList<PhotoModel> phos = (ArrayList<PhotoModel>) data.getSerializableExtra("image_select_model");
                if (CollectionUtils.isNotEmpty(phos)) {
                    onPhotoSelected(phos.get(0));
                }
            } else {
                handlePickedPhotos((ArrayList<PhotoModel>) data.getSerializableExtra("intent_photolist_key"));
            }
            updateNextButton();
        }
    }

    /**
     * Applies a returned list to the slot stored in photoSlot. ID slots replace their list and
     * push a three-entry view list to the ID fragment. Practice slots replace one position, and
     * the qualification slot keeps exactly one entry.
     */
    private void handlePickedPhotos(ArrayList<PhotoModel> pickedPhotos) {
        switch (photoSlot) {
            case 3:
                // The picked list replaces the old content. If it is empty, the ID list stays
                // empty, and updateNextButton then disables submission.
                informationModel.getFrontIdsPhotos().clear();
                informationModel.getFrontIdsPhotos().addAll(pickedPhotos);
                // The fragment always gets three entries in the order front, back, handheld, with
                // a placeholder for each empty list. For example, front [A], back [], handheld [C]
                // gives [A, placeholder, C].
                ArrayList<PhotoModel> front = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(informationModel.getFrontIdsPhotos())) {
                    front.add(informationModel.getFrontIdsPhotos().get(0));
                } else {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    front.add(model);
                }
                if (CollectionUtils.isNotEmpty(informationModel.getContraryIdsPhotos())) {
                    front.add(informationModel.getContraryIdsPhotos().get(0));
                } else {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    front.add(model);
                }

                if (CollectionUtils.isNotEmpty(informationModel.getHandleIdsPhotos())) {
                    front.add(informationModel.getHandleIdsPhotos().get(0));
                } else {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    front.add(model);
                }
                if (idCardFragment != null)
                    idCardFragment.updateIdCardPhotos(front);
                break;

            case 4:
                informationModel.getContraryIdsPhotos().clear();
                informationModel.getContraryIdsPhotos().addAll(pickedPhotos);
                ArrayList<PhotoModel> contrary = new ArrayList<>();
                // The list is freshly created, so this clear has no effect on the result.
                contrary.clear();
                if (CollectionUtils.isNotEmpty(informationModel.getFrontIdsPhotos())) {
                    contrary.add(informationModel.getFrontIdsPhotos().get(0));
                } else {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    contrary.add(model);
                }

                if (CollectionUtils.isNotEmpty(informationModel.getContraryIdsPhotos())) {
                    contrary.add(informationModel.getContraryIdsPhotos().get(0));
                } else {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    contrary.add(model);
                }
                if (CollectionUtils.isNotEmpty(informationModel.getHandleIdsPhotos())) {
                    contrary.add(informationModel.getHandleIdsPhotos().get(0));
                } else {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    contrary.add(model);
                }
                if (idCardFragment != null)
                    idCardFragment.updateIdCardPhotos(contrary);
                break;

            case 17:
                informationModel.getHandleIdsPhotos().clear();
                informationModel.getHandleIdsPhotos().addAll(pickedPhotos);
                ArrayList<PhotoModel> hands = new ArrayList<>();
                hands.clear();
                if (CollectionUtils.isNotEmpty(informationModel.getFrontIdsPhotos())) {
                    hands.add(informationModel.getFrontIdsPhotos().get(0));
                } else {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    hands.add(model);
                }
                if (CollectionUtils.isNotEmpty(informationModel.getContraryIdsPhotos())) {
                    hands.add(informationModel.getContraryIdsPhotos().get(0));
                } else {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    hands.add(model);
                }

                if (CollectionUtils.isNotEmpty(informationModel.getHandleIdsPhotos())) {
                    hands.add(informationModel.getHandleIdsPhotos().get(0));
                } else {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    hands.add(model);
                }
                if (idCardFragment != null)
                    idCardFragment.updateIdCardPhotos(hands);
                break;

            // Uses set rather than add so the practice list keeps its length and each slot keeps
            // its position. An empty result puts a placeholder back, which makes updateNextButton
            // treat slot 12 as missing.
            case 12:
                if (CollectionUtils.isEmpty(pickedPhotos)) {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    informationModel.getPracticePhotos().set(0, model);
                } else
                    informationModel.getPracticePhotos().set(0, pickedPhotos.get(0));
                refreshPracticePhotos();
                break;

            // Same as slot 12 but at index 1, which is the second required practice photo.
            case 13:
                if (CollectionUtils.isEmpty(pickedPhotos)) {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    informationModel.getPracticePhotos().set(1, model);
                } else
                    informationModel.getPracticePhotos().set(1, pickedPhotos.get(0));
                refreshPracticePhotos();
                break;

            // Index 2 is the optional third practice photo, so a placeholder here does not block
            // submission.
            case 14:
                if (CollectionUtils.isEmpty(pickedPhotos)) {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    informationModel.getPracticePhotos().set(2, model);
                } else
                    informationModel.getPracticePhotos().set(2, pickedPhotos.get(0));
                refreshPracticePhotos();
                break;
            // The qualification list is cleared and given exactly one entry, either the first
            // picked photo or a placeholder, which keeps it at the size updateNextButton accepts.
            case 16:
                if (CollectionUtils.isEmpty(pickedPhotos)) {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    informationModel.getQualificationsPhotos().clear();
                    informationModel.getQualificationsPhotos().add(model);
                } else {
                    informationModel.getQualificationsPhotos().clear();
                    informationModel.getQualificationsPhotos().add(pickedPhotos.get(0));
                }
                qualificationsFragment.setPracticePhotos(informationModel.getQualificationsPhotos());
                break;
        }
    }

    /**
     * Stores a single selected photo in the recorded slot. The photo is first flagged to show its
     * delete control and to use layout MODE_TWO.
     */
    private void onPhotoSelected(PhotoModel phos) {
        phos.setDel_show(true);
        phos.setMODE_Layout(PhotoModel.MODE_TWO);
        switch (photoSlot) {
            case 3:
                // An empty list is swapped for a new one before clear and add, so the slot ends up
                // holding exactly this one photo.
                if (CollectionUtils.isEmpty(informationModel.getFrontIdsPhotos())) {
                    informationModel.setFrontIdsPhotos(new ArrayList<PhotoModel>());
                }
                informationModel.getFrontIdsPhotos().clear();
                informationModel.getFrontIdsPhotos().add(phos);
                ArrayList<PhotoModel> front = new ArrayList<>();
                // Same three-entry layout as in handlePickedPhotos, except the slot just set is
                // known to be filled and needs no placeholder check.
                front.add(informationModel.getFrontIdsPhotos().get(0));
                if (CollectionUtils.isNotEmpty(informationModel.getContraryIdsPhotos())) {
                    front.add(informationModel.getContraryIdsPhotos().get(0));
                } else {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    front.add(model);
                }

                if (CollectionUtils.isNotEmpty(informationModel.getHandleIdsPhotos())) {
                    front.add(informationModel.getHandleIdsPhotos().get(0));
                } else {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    front.add(model);
                }
                if (idCardFragment != null) {
                    idCardFragment.updateIdCardPhotos(front);
                }
                break;

            case 4:
                if (CollectionUtils.isEmpty(informationModel.getContraryIdsPhotos())) {
                    informationModel.setContraryIdsPhotos(new ArrayList<PhotoModel>());
                }
                informationModel.getContraryIdsPhotos().clear();
                informationModel.getContraryIdsPhotos().add(phos);

                ArrayList<PhotoModel> contrary = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(informationModel.getFrontIdsPhotos())) {
                    contrary.add(informationModel.getFrontIdsPhotos().get(0));
                } else {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    contrary.add(model);
                }
                contrary.add(informationModel.getContraryIdsPhotos().get(0));
                if (CollectionUtils.isNotEmpty(informationModel.getHandleIdsPhotos())) {
                    contrary.add(informationModel.getHandleIdsPhotos().get(0));
                } else {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    contrary.add(model);
                }
                if (idCardFragment != null)
                    idCardFragment.updateIdCardPhotos(contrary);
                break;

            case 17:
                if (CollectionUtils.isEmpty(informationModel.getHandleIdsPhotos())) {
                    informationModel.setHandleIdsPhotos(new ArrayList<PhotoModel>());
                }
                informationModel.getHandleIdsPhotos().clear();
                informationModel.getHandleIdsPhotos().add(phos);
                ArrayList<PhotoModel> hands = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(informationModel.getFrontIdsPhotos())) {
                    hands.add(informationModel.getFrontIdsPhotos().get(0));
                } else {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    hands.add(model);
                }
                if (CollectionUtils.isNotEmpty(informationModel.getContraryIdsPhotos())) {
                    hands.add(informationModel.getContraryIdsPhotos().get(0));
                } else {
                    PhotoModel model = new PhotoModel();
                    model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                    hands.add(model);
                }

                hands.add(informationModel.getHandleIdsPhotos().get(0));
                if (idCardFragment != null)
                    idCardFragment.updateIdCardPhotos(hands);
                break;

            // Replaces by position, so a photo picked for slot 12, 13 or 14 lands at index 0, 1 or
            // 2 and the list length does not change.
            case 12:
                informationModel.getPracticePhotos().set(0, phos);
                refreshPracticePhotos();
                break;

            case 13:
                informationModel.getPracticePhotos().set(1, phos);
                refreshPracticePhotos();
                break;

            case 14:
                informationModel.getPracticePhotos().set(2, phos);
                refreshPracticePhotos();
                break;
            // Keeps the qualification list at one entry, the new photo, and hands that list to the
            // fragment.
            case 16:
                informationModel.getQualificationsPhotos().clear();
                informationModel.getQualificationsPhotos().add(phos);
                qualificationsFragment.setPracticePhotos(informationModel.getQualificationsPhotos());
                break;
        }
    }

    /**
     * Rules for enabling submission: all three ID lists must be non-empty. In practice mode, the
     * first two of the three practice entries must be real photos, and the third is optional. In
     * qualification mode, the list must hold exactly one entry, a real photo.
     */
    private void updateNextButton() {

        //1.判断身份证照是否上传完成
        if (CollectionUtils.isEmpty(informationModel.getFrontIdsPhotos())) {
            nextView.setEnabled(false);
            return;
        }
        if (CollectionUtils.isEmpty(informationModel.getContraryIdsPhotos())) {
            nextView.setEnabled(false);
            return;
        }
        if (CollectionUtils.isEmpty(informationModel.getHandleIdsPhotos())) {
            nextView.setEnabled(false);
            return;
        }

        // 2.判断执业证书或资格证书照片是否上传
        if (isPracticeProfession) {
            // A null or empty practice list disables the button. After setupPracticeView the list
            // holds three entries, so index 1 can be read.
            ArrayList<PhotoModel> list = informationModel.getPracticePhotos();
            if (list != null && list.size() > 0) {
                PhotoModel model = list.get(0);
                if (model.getPhototype() == PHOTOTYPE.DRAWABLE_PHOTO) {
                    nextView.setEnabled(false);
                    return;
                }
                // Only indexes 0 and 1 are checked. For example, [P1, P2, placeholder] enables the
                // button, while [P1, placeholder, P3] disables it.
                if (list.get(1).getPhototype() == PHOTOTYPE.DRAWABLE_PHOTO) {
                    nextView.setEnabled(false);
                    return;
                }
                nextView.setEnabled(true);
            } else {
                nextView.setEnabled(false);
            }
        } else {
            ArrayList<PhotoModel> lis = informationModel.getQualificationsPhotos();
            if (lis == null || lis.size() == 0) {
                nextView.setEnabled(false);
                return;
            } else {
                // Two or more qualification entries, or a lone placeholder, disable submission, so
                // only a single real photo enables it.
                if (lis.size() >= 2 || lis.get(0).getPhototype() == PHOTOTYPE.DRAWABLE_PHOTO) {
                    nextView.setEnabled(false);
                    return;
                } else {
                    nextView.setEnabled(true);
                }
            }
        }
    }

    /**
     * Called after a successful submit. Entry 2 goes to the review status screen with
     * submit_success false; any other entry goes to the job title step carrying the same
     * certify_enter. This screen then closes.
     */
    @Override
    public void onSubmitSuccess() {
        hideLoading();
        if (certifyEnter != 2) {
            ARouter.getInstance().build("/user/CertifiedJobTitleActivity").withInt("certify_enter", certifyEnter).navigation();
        } else {
            ARouter.getInstance().build("/user/ReviewStatusActivity").withBoolean("submit_success", false).withInt("certify_enter", certifyEnter).navigation();
        }
        finish();
    }

    /**
     * Fills informationModel from saved server data. It sets the profession and mode, splits
     * identity pictures into the three ID lists, stores certificate pictures in the list for the
     * current mode, and then rebuilds the certificate view and button state.
     */
    @Override
    public void onCertifiedDataResult(CertifiedDataResult result) {
        hideLoading();
        if (StringUtils.isNotEmpty(result.getProfession())) {
            // The profession arrives as a string and is parsed as an integer; an empty string
            // leaves the model's profession as it was.
            informationModel.setProfession(Integer.parseInt(result.getProfession()));
        }

        // Professions 1, 2 and 3 use practice certificates; any other value switches to the single
        // qualification certificate.
        this.isPracticeProfession = informationModel.getProfession() == 1 || informationModel.getProfession() == 2 || informationModel.getProfession() == 3;

        if (StringUtils.isNotEmpty(result.getIdentityType())) {
            informationModel.setIdsType(Integer.parseInt(result.getIdentityType()));
            if (CollectionUtils.isNotEmpty(result.getIdentityPicList())) {

                ArrayList<PhotoModel> lis = new ArrayList<>();
                // Each server picture becomes a PhotoModel carrying its id and its small, medium,
                // large and full URLs.
                for (CertifiedDataResult.PhotoBean p : result.getIdentityPicList()) {
                    PhotoModel model = new PhotoModel();
                    model.setPic_Id(p.getPicId());
                    model.setUrl_small(p.getSPicId());
                    model.setUrl_medium(p.getMPicId());
                    model.setUrl_large(p.getBPicId());
                    model.setUrl(p.getOPicId());
                    lis.add(model);
                }
                // The first picture goes to front, the second to back and the third to handheld.
                // These append to the lists created in initData.
                informationModel.getFrontIdsPhotos().add(lis.get(0));
                if (lis.size() > 1)
                    informationModel.getContraryIdsPhotos().add(lis.get(1));
                if (lis.size() > 2)
                    informationModel.getHandleIdsPhotos().add(lis.get(2));
                // This call also recomputes the button before the certificate lists are set below.
                // The null and empty checks in updateNextButton keep it disabled until the final
                // call at the end of this method.
                setupIdCardView();
                // The fragment receives the full converted list, not the placeholder-padded
                // three-entry form built after a pick.
                idCardFragment.updateIdCardPhotos(lis);
            }
        }

        // The server's qualificationsPics fill the practice list in practice mode and the
        // qualification list otherwise, matching where onPhotosUploaded sends certificate ids.
        if (isPracticeProfession) {
            if (CollectionUtils.isNotEmpty(result.getQualificationsPics())) {
                ArrayList<PhotoModel> lis = new ArrayList<>();
                for (CertifiedDataResult.PhotoBean p : result.getQualificationsPics()) {
                    PhotoModel model = new PhotoModel();
                    model.setPic_Id(p.getPicId());
                    model.setUrl_small(p.getSPicId());
                    model.setUrl_medium(p.getMPicId());
                    model.setUrl_large(p.getBPicId());
                    model.setUrl(p.getOPicId());
                    lis.add(model);
                }

                informationModel.setPracticePhotos(lis);

            }
        } else {
            if (CollectionUtils.isNotEmpty(result.getQualificationsPics())) {
                ArrayList<PhotoModel> lis = new ArrayList<>();
                for (CertifiedDataResult.PhotoBean p : result.getQualificationsPics()) {
                    PhotoModel model = new PhotoModel();
                    model.setPic_Id(p.getPicId());
                    model.setUrl_small(p.getSPicId());
                    model.setUrl_medium(p.getMPicId());
                    model.setUrl_large(p.getBPicId());
                    model.setUrl(p.getOPicId());
                    lis.add(model);
                }

                informationModel.setQualificationsPhotos(lis);
            }

        }
        // Order matters: the certificate view pads and shows its list first, and then the button
        // is judged on that final state.
        setupPracticeView();
        updateNextButton();


    }

    /**
     * 刷新  证件
     */
    private void setupIdCardView() {
        // The first call creates and adds the fragment; later calls only show it.
        if (idCardFragment == null) {
            idCardFragment = new IdCardPhotosFragment();
            addFragment(idCardFragment, R.id.fl_idcard);
        }
        showFragment(idCardFragment);
        updateNextButton();
    }

    /**
     * 刷新执业证书
     */
    private void setupPracticeView() {

        if (isPracticeProfession) {
            if (CollectionUtils.isEmpty(informationModel.getPracticePhotos())) {
                informationModel.setPracticePhotos(new ArrayList<PhotoModel>());
            }

            // A single saved practice photo is dropped. For example, one server picture becomes
            // [placeholder, placeholder, placeholder], two become [A, B, placeholder], and three
            // or more stay as they are.
            if (informationModel.getPracticePhotos().size() == 1) {
                informationModel.getPracticePhotos().clear();
            }

            // Padding to three entries is what lets handlePickedPhotos and onPhotoSelected call
            // set on indexes 0 to 2.
            while (informationModel.getPracticePhotos().size() < 3) {
                PhotoModel model = new PhotoModel();
                model.setPhototype(PHOTOTYPE.DRAWABLE_PHOTO);
                informationModel.getPracticePhotos().add(model);
            }

            if (practiceFragment == null) {
                practiceFragment = new PracticePhotosFragment();
                addFragment(practiceFragment, R.id.fl_practice);
            }
            showFragment(practiceFragment);
            if (qualificationsFragment != null) {
                hideFragment(qualificationsFragment);
            }

            // After the padding loop the size is at least three, so the fragment is always updated
            // here.
            if (informationModel.getPracticePhotos().size() >= 2) {
                practiceFragment.updatePracticePhotos(informationModel.getPracticePhotos());
            }
        } else {
            // lis is read before a missing list is replaced. When it was null, the new empty list
            // is not passed to the fragment on this call.
            ArrayList<PhotoModel> lis = informationModel.getQualificationsPhotos();
            if (lis == null) {
                informationModel.setQualificationsPhotos(new ArrayList<PhotoModel>());
            }
            if (qualificationsFragment == null) {
                qualificationsFragment = new QualificationPhotosFragment();
                addFragment(qualificationsFragment, R.id.fl_practice);
            }
            showFragment(qualificationsFragment);
            if (practiceFragment != null) {
                hideFragment(practiceFragment);
            }

            // Only a list with zero or one entries is given to the qualification fragment.
            if (lis != null && lis.size() < 2) {
                qualificationsFragment.setPracticePhotos(lis);
            }

        }


    }


    /**
     * Receives the uploaded photos in the order built by the next button: three ID photos, then
     * certificates. With fewer than four entries nothing is submitted. The first three pic ids are
     * comma-joined as identityPics.
     */
    @Override
    public void onPhotosUploaded(List<PhotoModel> photoModels) {
        StringBuffer pics = new StringBuffer();
        if (photoModels.size() >= 4) {
            // The comma goes in only once the buffer holds text, so ids a, b and c give "a,b,c".
            for (int i = 0; i < 3; i++) {
                PhotoModel p = photoModels.get(i);
                if (StringUtils.isNotEmpty(pics.toString())) {
                    pics.append(",");
                }
                pics.append(p.getPic_Id());
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("auditSteps", "2");
            params.put("identityPics", pics.toString());
            // The identity type is the one read from the server in onCertifiedDataResult.
            params.put("identityType", String.valueOf(informationModel.getIdsType()));
            // Practice mode joins every id from index 3 onward; for example, uploaded ids a, b, c,
            // d, e give qualificationsPic "d,e". Qualification mode sends only the id at index 3.
            if (isPracticeProfession) {
                StringBuffer sb = new StringBuffer();
                for (int i = 3; i < photoModels.size(); i++) {
                    PhotoModel p = photoModels.get(i);
                    if (StringUtils.isNotEmpty(sb.toString())) {
                        sb.append(",");
                    }
                    sb.append(p.getPic_Id());
                }

                params.put("qualificationsPic", sb.toString());
            } else {
                params.put("qualificationsPic", photoModels.get(3).getPic_Id());
            }

            presenter.submitCertifiedData(params);
        }
    }

    @Override
    public void onSkipSuccess() {
        hideLoading();
        JumpManager.INSTANCE.toMainPage();
        finish();
    }

    /**
     * Casts the presenter delivered by the presenter implementation and stores it through
     * attachPresenter.
     */
    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((CertifiedIdentityPresenter) presenter);
    }

    public void attachPresenter(CertifiedIdentityPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shared failure path for the load, upload, submit and skip requests: it ends the loading
     * state and shows the error.
     */
    @Override
    public void onRequestError(ErrorItem item) {
        hideLoading();
        showError(item);
    }

    /**
     * The tracing start is called before super.onCreate, and the end hook is called after it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key press for monitoring and then uses the default handling, so the return value
     * is the superclass's.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * The begin and end hooks bracket super.onRestart so the measurement covers the superclass's
     * work.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Same begin and end bracketing around super.onResume.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Reports the activity as started before super.onStart, then marks the end of the start phase.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Reports the activity as stopped before delegating to super.onStop.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}

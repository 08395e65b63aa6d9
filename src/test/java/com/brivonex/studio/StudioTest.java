package com.brivonex.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.studio.ui.StudioActivity;
import com.brivonex.studio.ui.caselist.CaseListDialog;
import com.brivonex.studio.ui.edit.AddAwards;
import com.brivonex.studio.ui.edit.AddEducation;
import com.brivonex.studio.ui.edit.TextEditActivity;
import com.brivonex.studio.ui.introduce.IntroduceEditActivity;
import com.brivonex.studio.ui.introduce.IntroducePreviewActivity;
import com.brivonex.jump.JumpUtil;
import com.brivonex.titlebar.TitleBar;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** 诊室装修: the studio decoration screen, its case picker, the introduction editor and preview, on the backend stand-in. */
// A tall screen, so the stacked placeholder layouts leave room for their lists.
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner.class)
public class StudioTest {

    static final String INTRODUCE = "d/app/v1/fitment/getDoctorIntroduce";
    static final String SAVE_INTRODUCE = "d/app/v1/fitment/saveDoctorIntroduce";
    static final String MODULES = "d/app/v1/fitment/getFitmentModuleSettings";
    static final String TOGGLE = "d/app/v1/fitment/updateFitmentModule";
    static final String DRAG = "d/app/v1/fitment/dragModule";
    static final String ONLINE = "d/app/v1/fitment/putAwayFitmentModule";
    static final String SUBMIT = "d/app/v1/fitment/submitFitmentModule";
    static final String CASES = "d/app/v1/fitment/getConsultPages";
    static final String SAVE_CASES = "d/app/v1/fitment/saveSelectedConsult";

    /**
     * Set in setUp from the login; every helper that queues replies or reads requests uses it.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        // The home page asks whether the doctor must add details (a Boolean) right after the login.
        LoginTestSupport.backend().reply("userInfo/doctor/need/additional/info", false);
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Queues one consistent studio: an introduction with counts and one award, and three cases for
     * the picker. It also queues two modules: consult module c1 (setting s1) shown at sortNo 1,
     * and introduce module i1 (setting s2) hidden at sortNo 2. online sets hasOnline, which
     * decides whether submitting first asks to list the studio.
     */
    private void storeStudio(boolean online) {
        backend.reply(INTRODUCE, "{\"realName\":\"李明\",\"professionLevel\":\"主任医师\",\"hospitalName\":\"协和医院\","
                + "\"departments\":\"心内科\",\"consultCount\":12345,\"commentCount\":88,\"hasOnline\":" + online + ","
                + "\"introduce\":\"从医二十年\",\"awards\":[{\"id\":1,\"status\":\"10001\",\"awardsName\":\"科技进步奖\","
                + "\"winningTime\":\"2019-05-01 00:00:00\"}]}");
        backend.reply(MODULES, "[{\"id\":\"s1\",\"moduleId\":\"c1\",\"moduleName\":\"问诊病例\",\"moduleType\":\"consult\","
                + "\"hasShow\":true,\"displayButton\":true,\"sortNo\":1},"
                + "{\"id\":\"s2\",\"moduleId\":\"i1\",\"moduleName\":\"医生简介\",\"moduleType\":\"introduce\","
                + "\"hasShow\":false,\"displayButton\":true,\"sortNo\":2}]");
        backend.reply(CASES, "{\"pageNum\":1,\"rows\":[{\"id\":\"k1\",\"realName\":\"张三\",\"age\":\"30\",\"patientQuestion\":\"胸闷\"},"
                + "{\"id\":\"k2\",\"realName\":\"李四\",\"age\":\"45\",\"patientQuestion\":\"心慌\"},"
                + "{\"id\":\"k3\",\"realName\":\"王五\",\"age\":\"52\",\"patientQuestion\":\"头晕\"}]}");
    }

    /**
     * Opens the studio through its link and waits for both loads, the doctor's name and the two
     * module rows, so each test starts on a filled screen. storeStudio must have run first, or
     * these waits never succeed.
     */
    private StudioActivity openStudio() {
        LoginTestSupport.forgetStartedActivities();
        // The app reaches the screen through its link (JumpUtil, e.g. from a push or a web page).
        JumpUtil.Companion.get().jumpTo("native://studio/studioFitment", null);
        StudioActivity activity = LoginTestSupport.startNext("the studio decoration screen");
        LoginTestSupport.waitFor(() -> "李明".contentEquals(activity.mBinding.tvName.getText()), "the doctor's name");
        RecyclerView modules = activity.mBinding.rvModel;
        LoginTestSupport.waitFor(() -> modules.getAdapter() != null && modules.getAdapter().getItemCount() == 2,
                "the two modules");
        return activity;
    }

    /** Lays a list out at once (as a frame would) when its rows are not shown yet. */
    static void layOut(RecyclerView list) {
        // The width is fixed at exactly 1080 px while the height is at most 20000 px, so the list
        // takes only the height its rows need and is then laid out at that measured size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    /**
     * Finds a view by id inside one module row, retrying inside waitFor. It scrolls to the row and
     * lays the outer list out if the row has no holder yet. If the id is still not found, it lays
     * out the row's inner case list and looks again, since views inside that list, like its
     * footer, only exist after that layout.
     */
    private View viewOfRow(StudioActivity activity, int row, int id) {
        RecyclerView modules = activity.mBinding.rvModel;
        // The consult row holds its cases, so a later row may first have to be scrolled into view.
        modules.scrollToPosition(row);
        LoginTestSupport.waitFor(() -> {
            if (modules.findViewHolderForAdapterPosition(row) == null) layOut(modules);
            RecyclerView.ViewHolder holder = modules.findViewHolderForAdapterPosition(row);
            if (holder == null) return false;
            View found = holder.itemView.findViewById(id);
            if (found == null) {
                // The consult row's own case list (with its footer) is laid out like the outer one.
                RecyclerView inner = holder.itemView.findViewById(R.id.rv_list);
                if (inner != null) layOut(inner);
                found = holder.itemView.findViewById(id);
            }
            return found != null;
        }, "row " + row);
        // The holder is read again after the wait; the view found inside the lambda is not kept.
        return modules.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** The activity this one started for a result (ARouter may start it after its interceptors ran). */
    static ShadowActivity.IntentForResult startedForResult(android.app.Activity from, Class<?> screen) {
        // A one-element array carries the match out of the lambda, which cannot assign a plain
        // local.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        LoginTestSupport.waitFor(() -> {
            ShadowActivity.IntentForResult next;
            // Each pass drains the queue of started-for-result intents, so entries for other
            // screens are dropped for good.
            while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (screen.getName().equals(next.intent.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, screen.getSimpleName() + " to open for a result");
        return found[0];
    }

    private static JsonObject body(BackendStandIn.Request request) {
        return request.json.getAsJsonObject();
    }

    @Test
    public void decorateTurnsAModuleOnAndSubmitsTheStudio() {
        storeStudio(true);
        StudioActivity activity = openStudio();
        // A consult count of 12345 is shown in units of 万 with one decimal: 12345 / 10000 =
        // 1.2345, displayed as 1.2万.
        assertEquals("1.2万", activity.mBinding.tvConsultCount.getText().toString());
        assertEquals("上架", activity.mBinding.tvStudioState.getText().toString());

        // Row 1 is the hidden introduce module; tapping its check turns it on, which the model
        // list then reflects.
        viewOfRow(activity, 1, R.id.tb_check).performClick();
        LoginTestSupport.waitFor(() -> activity.getMModelList().get(1).getHasShow(), "the module to be shown");
        JsonObject toggle = body(backend.lastRequest(TOGGLE));
        assertEquals("s2", toggle.get("moduleSettingId").getAsString());
        // The toggle is sent by module setting id (s2), not module id (i1), together with the new
        // hasShow value.
        assertTrue(toggle.get("hasShow").getAsBoolean());

        // The title bar's right view submits; with the studio already online, SUBMIT is sent
        // without a dialog.
        activity.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(SUBMIT) != null, "the studio to be submitted");
    }

    @Test
    public void aModuleTheServerRefusesStaysAsItWas() {
        storeStudio(true);
        // The error reply is queued before the screen opens, so the first toggle is refused.
        backend.replyError(TOGGLE, 500, "设置失败");
        StudioActivity activity = openStudio();
        viewOfRow(activity, 1, R.id.tb_check).performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(TOGGLE) != null, "the toggle request");
        LoginTestSupport.settle();
        assertFalse(activity.getMModelList().get(1).getHasShow());
    }

    @Test
    public void dragOrderSendsEveryModuleWithItsNewPosition() {
        storeStudio(true);
        StudioActivity activity = openStudio();
        // A finished drag leaves the list in its new order; the screen then saves that order.
        java.util.Collections.swap(activity.getMModelList(), 0, 1);
        // updateModelMove sends every module with a sortNo from its list position, counting from
        // 1: after the swap, s2 is first with 1 and s1 second with 2.
        activity.updateModelMove();
        LoginTestSupport.waitFor(() -> backend.lastRequest(DRAG) != null, "the new order to be saved");
        JsonArray moves = body(backend.lastRequest(DRAG)).getAsJsonArray("moduleMoveList");
        assertEquals(2, moves.size());
        assertEquals("s2", moves.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(1, moves.get(0).getAsJsonObject().get("sortNo").getAsInt());
        assertEquals("s1", moves.get(1).getAsJsonObject().get("id").getAsString());
        assertEquals(2, moves.get(1).getAsJsonObject().get("sortNo").getAsInt());
    }

    @Test
    public void anUnlistedStudioIsListedBeforeItIsSubmitted() {
        storeStudio(false);
        StudioActivity activity = openStudio();
        // hasOnline false shows the unlisted state, and submitting then opens a dialog instead of
        // sending.
        assertEquals("下架", activity.mBinding.tvStudioState.getText().toString());
        activity.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.idle();
        assertNull("submitted while unlisted", backend.lastRequest(SUBMIT));
        // Choosing to list sends ONLINE with hasOnline true as well as SUBMIT, and the state label
        // turns to listed.
        LoginTestSupport.clickInLatestDialog("上架诊室");
        LoginTestSupport.waitFor(() -> backend.lastRequest(SUBMIT) != null, "the submit after listing");
        assertTrue(body(backend.lastRequest(ONLINE)).get("hasOnline").getAsBoolean());
        LoginTestSupport.waitFor(() -> "上架".contentEquals(activity.mBinding.tvStudioState.getText()), "the listed state");
    }

    @Test
    public void declineToListLeavesTheStudioUnsubmitted() {
        storeStudio(false);
        StudioActivity activity = openStudio();
        activity.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.idle();
        // Declining leaves both ONLINE and SUBMIT unsent.
        LoginTestSupport.clickInLatestDialog("暂不上架");
        LoginTestSupport.settle();
        assertNull(backend.lastRequest(ONLINE));
        assertNull(backend.lastRequest(SUBMIT));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDoctorCardAndItsNamedCountsLieOnTheStartsWindow() {
        storeStudio(true);
        StudioActivity activity = openStudio();
        LoginTestSupport.idle();
        assertEquals("1.2万", activity.mBinding.tvConsultCount.getText().toString());
        com.garlelin.consult.ConsultTestSupport.assertSeen(activity.mBinding.tvConsultTip, "咨询数");
        com.garlelin.consult.ConsultTestSupport.assertSeen(activity.mBinding.tvReplyTip, "复诊率");
        com.garlelin.consult.ConsultTestSupport.assertSeen(activity.mBinding.tvAppraiseTip, "评论数");
        com.garlelin.consult.ConsultTestSupport.assertSeen(activity.mBinding.tvPercentTip, "好评度");
        ScreenCheck.assertOnWindow(activity.mBinding.tvName, "the doctor's name");
        ScreenCheck.assertOnWindow(activity.mBinding.tvEditIntroduce, "编辑简介");
        ScreenCheck.assertOnWindow(activity.mBinding.llStudioSate, "the state row");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTitleBarsBackArrowClosesTheStudioAndThePreviewBesideItOpensThePreview() {
        storeStudio(true);
        StudioActivity activity = openStudio();
        TitleBar bar = activity.getBaseRootDelegate().getTitleBar();
        View preview = activity.findViewById(R.id.iv_preview);
        // The back arrow, the preview icon and the submit view must each take their own place on
        // the window.
        ScreenCheck.assertApartOnWindow(bar.getLeftView(), preview, bar.getRightView());
        LoginTestSupport.forgetStartedActivities();
        ScreenCheck.tap(preview);
        // The preview opens the app's web page screen rather than a native one.
        assertEquals("com.brivonex.web.ui.CommWebViewActivity",
                com.brivonex.home.AppTestSupport.startedByApp().getComponent().getClassName());
        LoginTestSupport.pauseBetweenTaps();
        ScreenCheck.tap(bar.getLeftView());
        assertTrue("the back arrow left the studio open", activity.isFinishing());
    }

    @Test
    public void unlistFromTheStateSheetAsksTwiceThenSendsOffline() {
        storeStudio(true);
        StudioActivity activity = openStudio();
        // Unlisting takes two dialogs, the state sheet's option and then a confirmation; after
        // both, ONLINE goes out with hasOnline false.
        activity.mBinding.llStudioSate.performClick();
        LoginTestSupport.idle();
        LoginTestSupport.clickInLatestDialog("下架");
        LoginTestSupport.clickInLatestDialog("确定");
        LoginTestSupport.waitFor(() -> "下架".contentEquals(activity.mBinding.tvStudioState.getText()), "the unlisted state");
        assertFalse(body(backend.lastRequest(ONLINE)).get("hasOnline").getAsBoolean());
    }

    /** Opens the case picker from the consult row's "other cases" footer, as the screen does, with the server's cases. */
    private CaseListDialog openCasePicker(StudioActivity activity) {
        // Row 0 is the consult module; its other-cases footer opens the picker, found by its
        // fragment tag. The first load asks for all cases of module c1, not only the selected
        // ones.
        viewOfRow(activity, 0, R.id.tv_other_case).performClick();
        LoginTestSupport.idle();
        CaseListDialog dialog = (CaseListDialog) activity.getSupportFragmentManager().findFragmentByTag("CaseListDialog");
        assertNotNull("the case picker did not open", dialog);
        LoginTestSupport.waitFor(() -> dialog.getMAdapter().getData().size() == 3, "the three cases");
        JsonObject asked = body(backend.lastRequest(CASES));
        assertEquals("c1", asked.get("moduleId").getAsString());
        assertFalse(asked.get("onlyShowSelected").getAsBoolean());
        return dialog;
    }

    /**
     * Ticks one case by its checkbox, laying out the picker's list until the row has a holder;
     * idle lets the adapter apply its picking rule before the next tap.
     */
    private static void tapCase(CaseListDialog dialog, int row) {
        RecyclerView cases = dialog.getRvCase();
        LoginTestSupport.waitFor(() -> {
            if (cases.findViewHolderForAdapterPosition(row) == null) layOut(cases);
            return cases.findViewHolderForAdapterPosition(row) != null;
        }, "case row " + row);
        cases.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cb_check).performClick();
        LoginTestSupport.idle();
    }

    @Test
    public void pickTwoConsultCasesAndTheStudioShowsThePicked() {
        storeStudio(true);
        StudioActivity activity = openStudio();
        CaseListDialog dialog = openCasePicker(activity);
        tapCase(dialog, 0);
        tapCase(dialog, 2);
        // Counting CASES requests before confirming lets the wait below spot the reload that
        // follows the save.
        int asked = backend.requests(CASES).size();
        dialog.getTvSure().performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(SAVE_CASES) != null, "the picked cases to be saved");
        JsonObject saved = body(backend.lastRequest(SAVE_CASES));
        assertEquals("c1", saved.get("moduleId").getAsString());
        JsonArray ids = saved.getAsJsonArray("contentIds");
        assertEquals(2, ids.size());
        // contentIds keep list order: k1 then k3, for ticked rows 0 and 2.
        assertEquals("k1", ids.get(0).getAsString());
        assertEquals("k3", ids.get(1).getAsString());
        // The studio then reloads the cases it shows: only the picked ones.
        LoginTestSupport.waitFor(() -> backend.requests(CASES).size() > asked, "the shown cases to reload");
        assertTrue(body(backend.lastRequest(CASES)).get("onlyShowSelected").getAsBoolean());
        LoginTestSupport.waitFor(() -> !dialog.isAdded(), "the picker to close");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCasePickerShowsItsRowsTickAndButtonsOnTheStartsWindow() {
        storeStudio(true);
        CaseListDialog dialog = openCasePicker(openStudio());
        LoginTestSupport.idle();
        // The first laid-out row is read; the picker only returned after all three cases loaded,
        // so it holds the first case.
        View row = dialog.getRvCase().getChildAt(0);
        ScreenCheck.assertReadable(row.findViewById(R.id.tv_name), "the patient's name");
        ScreenCheck.assertReadable(row.findViewById(R.id.tv_ask), "the patient's question");
        ScreenCheck.assertImageOnWindow(row.findViewById(R.id.cb_check), "the tick");
        ScreenCheck.assertReadable(dialog.getTvCancel(), "取消");
        ScreenCheck.assertReadable(dialog.getTvSure(), "确定");
    }

    @Test
    public void atMostTwoCasesArePickedAndUnpickingFreesASlot() {
        storeStudio(true);
        CaseListDialog dialog = openCasePicker(openStudio());
        tapCase(dialog, 0);
        tapCase(dialog, 1);
        // A third tick is refused while two are picked; unticking row 0 frees a slot, so ticking
        // row 2 again succeeds.
        tapCase(dialog, 2);
        assertFalse("a third case was picked", dialog.getMAdapter().getData().get(2).getSelected());
        tapCase(dialog, 0);
        tapCase(dialog, 2);
        assertFalse(dialog.getMAdapter().getData().get(0).getSelected());
        assertTrue(dialog.getMAdapter().getData().get(1).getSelected());
        assertTrue(dialog.getMAdapter().getData().get(2).getSelected());
    }

    @Test
    public void editTheIntroductionTextAndSave() {
        storeStudio(true);
        StudioActivity studio = openStudio();
        LoginTestSupport.forgetStartedActivities();
        // The introduction editor starts normally, but its text editor is started for a result and
        // is launched from the recorded intent.
        studio.mBinding.tvEditIntroduce.performClick();
        IntroduceEditActivity edit = LoginTestSupport.startNext("the introduction editor");
        LoginTestSupport.waitFor(() -> edit.getMStudioData() != null, "the introduction to load");

        edit.mBinding.llIntroduceAdd.performClick();
        ShadowActivity.IntentForResult toText = startedForResult(edit, TextEditActivity.class);
        assertNotNull("the text editor did not open", toText);
        TextEditActivity text = (TextEditActivity) LoginTestSupport.start(toText.intent);
        text.mBinding.etInput.setText("擅长冠心病的介入治疗");
        LoginTestSupport.idle();
        text.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.idle();
        assertTrue(text.isFinishing());
        // The text editor's submit finished it with a result, passed here by hand; the
        // introduction editor then holds the new text in its loaded data.
        shadowOf(edit).receiveResult(toText.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        assertEquals("擅长冠心病的介入治疗", edit.getMStudioData().getIntroduce());

        // Saving sends the whole introduction, so the award loaded from the server goes along with
        // the new text, and the editor closes with RESULT_OK.
        edit.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.waitFor(edit::isFinishing, "the editor to close after saving");
        JsonObject saved = body(backend.lastRequest(SAVE_INTRODUCE));
        assertEquals("擅长冠心病的介入治疗", saved.get("introduce").getAsString());
        assertEquals("科技进步奖", saved.getAsJsonArray("awards").get(0).getAsJsonObject().get("awardsName").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    /** The date picker shown last: its year wheel turned to the year, then 确定. */
    private static void pickYear(int year) {
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("the date picker did not open", picker != null && picker.isShowing());
        List<WheelView> wheels = new java.util.ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        // The first wheel found is taken as the year wheel, and the year becomes an index by
        // subtracting 1900. The wheel's items must therefore run one per year from 1900 for the
        // pick to land on the right year.
        wheels.get(0).setCurrentItem(year - 1900);
        LoginTestSupport.clickInLatestDialog("确定");
    }

    /**
     * Depth-first walk of the view tree collecting every WheelView, a parent before its children
     * and children in order.
     */
    private static void collectWheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) found.add((WheelView) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectWheels(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Taps the row that says what it sets (its hint) on the window; a picker opens. */
    private static void tapRow(android.widget.TextView row, String hint) {
        // The hint must match exactly, so a row whose hint changed fails here before any tap.
        assertEquals(hint, String.valueOf(row.getHint()));
        ScreenCheck.assertOnWindow(row, hint);
        LoginTestSupport.pauseBetweenTaps();
        ScreenCheck.tap(row);
    }

    /** Opens an Add* screen from the introduction editor's add row, as the editor does (for a result). */
    private static Activity openAdd(IntroduceEditActivity edit, View addRow, Class<?> screen) {
        ScreenCheck.scrollTo(addRow);
        LoginTestSupport.pauseBetweenTaps();
        ScreenCheck.tap(addRow);
        // The match is kept in toAdd so handBack can deliver the result against the same request.
        // Each open overwrites it, so every open must be followed by its own handBack before the
        // next.
        toAdd = startedForResult(edit, screen);
        return LoginTestSupport.start(toAdd.intent);
    }

    /**
     * Shared by openAdd, openAward and handBack, which are all static.
     */
    private static ShadowActivity.IntentForResult toAdd;

    /** 提交 on the Add* screen; its result goes back to the editor. */
    private static void handBack(IntroduceEditActivity edit, Activity add, View commit) {
        LoginTestSupport.pauseBetweenTaps();
        ScreenCheck.tap(commit);
        assertTrue("提交 left the form open", add.isFinishing());
        // The add screen's result code and intent go to the editor against the intent that started
        // the add screen.
        shadowOf(edit).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addAnEducationAndAnAwardByTheirWordsAndSaveTheIntroduction() {
        storeStudio(true);
        LoginTestSupport.forgetStartedActivities();
        IntroduceEditActivity edit = LoginTestSupport.open("/studio/IntroduceEditActivity");
        LoginTestSupport.waitFor(() -> edit.getMStudioData() != null, "the introduction to load");

        AddEducation education = (AddEducation) openAdd(edit, edit.mBinding.llEducationHistoryAdd, AddEducation.class);
        Map<String, android.widget.EditText> fields = ScreenCheck.fieldsByHint(education.mBinding.getRoot());
        // The education form has exactly one hinted text field, the school; the dates and the
        // qualification come from pickers.
        assertEquals(List.of("请输入学校名称"), new java.util.ArrayList<>(fields.keySet()));
        fields.get("请输入学校名称").setText("北京大学医学部");
        tapRow(education.mBinding.tvStartTime, "请选择开始时间");
        pickYear(2001);
        tapRow(education.mBinding.tvEndTime, "请选择结束时间");
        pickYear(2006);
        // The qualification is shown without any tap, and the saved record below carries it as the
        // string 8.
        ScreenCheck.assertOnWindow(education.mBinding.tvEducation, "本科");
        // Only the year wheel was turned, so only the year part of the date is fixed.
        assertTrue(education.mBinding.tvEndTime.getText().toString().startsWith("2006-"));
        handBack(edit, education, education.mBinding.tvCommit);

        AddAwards award = (AddAwards) openAdd(edit, edit.mBinding.llAwardAdd, AddAwards.class);
        fields = ScreenCheck.fieldsByHint(award.mBinding.getRoot());
        assertEquals(List.of("请输入奖项名称"), new java.util.ArrayList<>(fields.keySet()));
        fields.get("请输入奖项名称").setText("中华医学科技奖");
        tapRow(award.mBinding.tvTime, "请选择获奖时间");
        pickYear(2018);
        handBack(edit, award, award.mBinding.tvCommit);

        LoginTestSupport.pauseBetweenTaps();
        ScreenCheck.tap(edit.getBaseRootDelegate().getTitleBar().getRightView());
        LoginTestSupport.waitFor(edit::isFinishing, "the editor to close after saving");
        JsonObject saved = body(backend.lastRequest(SAVE_INTRODUCE));
        JsonObject school = saved.getAsJsonArray("educationExperiences").get(0).getAsJsonObject();
        assertEquals("北京大学医学部", school.get("school").getAsString());
        assertEquals("8", school.get("qualification").getAsString());
        assertTrue(school.get("beginTime").getAsString().startsWith("2001-"));
        assertTrue(school.get("endTime").getAsString().startsWith("2006-"));
        JsonArray awards = saved.getAsJsonArray("awards");
        // The new award is the last in the list, after the one loaded from the server.
        JsonObject added = awards.get(awards.size() - 1).getAsJsonObject();
        assertEquals("中华医学科技奖", added.get("awardsName").getAsString());
        assertTrue(added.get("winningTime").getAsString().startsWith("2018-"));
    }

    /** Taps an award row of the introduction editor; its AddAwards screen opens for a result. */
    private static AddAwards openAward(IntroduceEditActivity edit, int row) {
        RecyclerView awards = edit.mBinding.rvAward;
        LoginTestSupport.waitFor(() -> {
            if (awards.findViewHolderForAdapterPosition(row) == null) layOut(awards);
            return awards.findViewHolderForAdapterPosition(row) != null;
        }, "award row " + row);
        LoginTestSupport.pauseBetweenTaps();
        awards.findViewHolderForAdapterPosition(row).itemView.performClick();
        toAdd = startedForResult(edit, AddAwards.class);
        return (AddAwards) LoginTestSupport.start(toAdd.intent);
    }

    @Test
    public void anAwardEditedAfterAnEarlierOneIsDeletedIsTheOneSaved() {
        // Two awards this time, queued directly without storeStudio, since only the introduction
        // is loaded by this editor.
        backend.reply(INTRODUCE, "{\"realName\":\"李明\",\"awards\":["
                + "{\"id\":1,\"status\":\"10001\",\"awardsName\":\"科技进步奖\",\"winningTime\":\"2019-05-01 00:00:00\"},"
                + "{\"id\":2,\"status\":\"10001\",\"awardsName\":\"青年医师奖\",\"winningTime\":\"2015-05-01 00:00:00\"}]}");
        LoginTestSupport.forgetStartedActivities();
        IntroduceEditActivity edit = LoginTestSupport.open("/studio/IntroduceEditActivity");
        LoginTestSupport.waitFor(() -> edit.getMStudioData() != null, "the introduction to load");

        AddAwards first = openAward(edit, 0);
        // On an existing award the right title view deletes after confirmation. Once the result is
        // delivered, the second award moves up to row 0.
        first.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.clickInLatestDialog("删除");
        assertTrue(first.isFinishing());
        shadowOf(edit).receiveResult(toAdd.intent, shadowOf(first).getResultCode(), shadowOf(first).getResultIntent());

        AddAwards second = openAward(edit, 0);
        assertEquals("青年医师奖", second.mBinding.etAwards.getText().toString());
        second.mBinding.etAwards.setText("省青年医师奖");
        handBack(edit, second, second.mBinding.tvCommit);

        edit.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.waitFor(edit::isFinishing, "the editor to close after saving");
        JsonArray awards = body(backend.lastRequest(SAVE_INTRODUCE)).getAsJsonArray("awards");
        assertEquals("科技进步奖", awards.get(0).getAsJsonObject().get("awardsName").getAsString());
        // The deleted award is still sent first but with a changed status, and the edited one
        // follows with its new name.
        assertEquals("90001", awards.get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("省青年医师奖", awards.get(1).getAsJsonObject().get("awardsName").getAsString());
    }

    @Test
    public void aRefusedSaveKeepsTheEditorOpen() {
        storeStudio(true);
        // The save fails with a server error, and the editor must stay open afterwards.
        backend.replyError(SAVE_INTRODUCE, 500, "保存失败");
        LoginTestSupport.forgetStartedActivities();
        IntroduceEditActivity edit = LoginTestSupport.open("/studio/IntroduceEditActivity");
        LoginTestSupport.waitFor(() -> edit.getMStudioData() != null, "the introduction to load");
        edit.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(SAVE_INTRODUCE) != null, "the save request");
        LoginTestSupport.settle();
        assertFalse(edit.isFinishing());
    }

    @Test
    public void previewShowsTheIntroductionOfTheServer() {
        storeStudio(true);
        LoginTestSupport.forgetStartedActivities();
        // The preview has its own link and loads the same introduction reply, showing the
        // introduction text and its one award.
        JumpUtil.Companion.get().jumpTo("native://studio/previewDoctorInfo", null);
        IntroducePreviewActivity preview = LoginTestSupport.startNext("the introduction preview");
        LoginTestSupport.waitFor(() -> "李明".contentEquals(preview.mBinding.tvUserName.getText()), "the doctor's name");
        assertEquals("从医二十年", preview.mBinding.tvIntroduce.getText().toString());
        LoginTestSupport.waitFor(() -> preview.mBinding.rvAward.getAdapter().getItemCount() == 1, "the award");
    }
}

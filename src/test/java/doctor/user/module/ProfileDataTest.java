package doctor.user.module;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brivonex.app.context.AppContextHolder;
import com.brivonex.doctor.commonlibrary.entity.DoctorDetailDataModel;
import com.brivonex.doctor.commonlibrary.entity.DoctorExperienceModel;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.sdk.widgets.wheel.BrivoNexWheelView;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import doctor.user.module.model.DoctorDataTypeModel;
import doctor.user.module.ui.adapter.DoctorDataAdapter;
import doctor.user.module.ui.doctordata.DoctorDataActivity;
import doctor.user.module.ui.doctordata.EditDataActivity;
import doctor.user.module.ui.doctordata.GoodAtDiseaseActivity;
import doctor.user.module.ui.doctordata.personagedata.achievement.AddAchievementActivity;
import doctor.user.module.ui.doctordata.personagedata.achievement.PersonageAchievementActivity;
import doctor.user.module.ui.doctordata.personagedata.honor.PersonalHonorActivity;
import doctor.user.module.ui.doctordata.personagedata.majorexperience.AddExperienceActivity;

/**
 * The profile data sections. The profile data page (by its route) shows each section's
 * state from the backend and opens the section screens. The achievements page lists the stored works with an
 * "add" row; a new work is saved to the backend from the add screen and comes back into the list
 * and the stored doctor data. The honours page shows the stored honours. The text sections (擅长领域, 个人简介,
 * 擅长疾病) are edited from the profile data page and show after its reload; a work experience is added and
 * edited from its list.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileDataTest {
    /**
     * Save paths of the add screen: type 13 posts to SAVE_WORK and type 14 to SAVE_AWARD, as the
     * tests below expect.
     */
    private static final String SAVE_WORK = "d/app/v1/doctorData/production/save";
    private static final String SAVE_AWARD = "d/app/v1/doctorData/prize/save";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Builds a stored entry: the type goes to the constructor, and the date may be null, as for
     * the honour below.
     */
    private static DoctorExperienceModel entry(String id, int type, String name, String date) {
        DoctorExperienceModel m = new DoctorExperienceModel(type);
        m.setId(id);
        m.setName(name);
        m.setStartTime(date);
        return m;
    }

    /**
     * Writes the model under the key the section screens read; storedDoctorData reads the same key
     * back.
     */
    private static void storeDoctorData(DoctorDetailDataModel data) {
        AppContextHolder.putString("key_doctor_data", DoctorDetailDataModel.serialize(data));
    }

    private static DoctorDetailDataModel storedDoctorData() {
        return DoctorDetailDataModel.deSerialization(AppContextHolder.getString("key_doctor_data"));
    }

    @Test
    public void aNewWorkIsSavedAndJoinsTheListAndTheStoredData() {
        BackendStandIn backend = logIn();
        DoctorDetailDataModel data = new DoctorDetailDataModel();
        List<DoctorExperienceModel> works = new ArrayList<>();
        works.add(entry("p-1", 1, "口腔种植学", "2020.05"));
        data.setProductionExperienceModels(works);
        storeDoctorData(data);
        // The save reply gives the new work its id, which the result and the store must then
        // carry.
        JsonObject saved = new JsonObject();
        saved.addProperty("drProductionId", "p-2");
        backend.reply(SAVE_WORK, saved);

        PersonageAchievementActivity page = open("/user/PersonageAchievementActivity");
        ListView list = page.findViewById(R.id.production_list);
        // Two rows: the one stored work plus the trailing add row.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("口腔种植学", ((DoctorExperienceModel) list.getAdapter().getItem(0)).getName());

        // the trailing "add" row opens the add screen for a work (type 13, request 10058)
        list.performItemClick(null, 1, 1);
        // Holder for the lambda. Each poll takes the next recorded start and keeps it only if it
        // is the add screen, so other starts are skipped.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null
                    && next.intent.getComponent().getClassName().equals(AddAchievementActivity.class.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        }, "the add screen");
        ShadowActivity.IntentForResult forResult = found[0];
        // 0 is the fallback, so a missing type extra fails here as well.
        assertEquals(13, forResult.intent.getIntExtra("add_achievement_type", 0));
        // Robolectric only recorded the start, so the test launches the recorded intent itself.
        AddAchievementActivity add = (AddAchievementActivity) start(forResult.intent);
        ((TextView) add.findViewById(R.id.add_achievement_name)).setText("牙周病诊治");
        ((TextView) add.findViewById(R.id.add_achievement_time)).setText("2024.03");
        ((DoctorTitleBar) add.findViewById(R.id.titleBar)).getCommonRightTv().performClick();

        // The title bar's right-hand text is the save action. The screen finishes only once the
        // save succeeds; the failed-save test shows it staying open.
        waitFor(add::isFinishing, "the saved work");
        BackendStandIn.Request request = backend.lastRequest(SAVE_WORK);
        assertEquals("牙周病诊治", request.param("name"));
        assertEquals("2024.03", request.param("startTime"));
        Intent result = shadowOf(add).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The result carries the saved model with the id from the reply, p-2.
        DoctorExperienceModel model = (DoctorExperienceModel) result.getSerializableExtra("add_experience_model");
        assertEquals("p-2", model.getId());

        // The result goes back to the list page together with the intent that started the add
        // screen.
        shadowOf(page).receiveResult(forResult.intent, Activity.RESULT_OK, result);
        // Three rows now, with the new work first, ahead of the stored one and the add row.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("牙周病诊治", ((DoctorExperienceModel) list.getAdapter().getItem(0)).getName());
        List<DoctorExperienceModel> stored = storedDoctorData().getProductionExperienceModels();
        // The store holds only real works and no add row: two entries, with the new one first.
        assertEquals(2, stored.size());
        assertEquals("p-2", stored.get(0).getId());
    }

    @Test
    public void aFailedSaveKeepsTheAddScreenOpenAndSendsNoResult() {
        BackendStandIn backend = logIn();
        storeDoctorData(new DoctorDetailDataModel());
        // Status 500 with a message makes the award save fail.
        backend.replyError(SAVE_AWARD, 500, "保存失败");
        // Built by hand, with type 14 for an award and an empty model.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddAchievementActivity.class)
                .putExtra("add_achievement_type", 14)
                .putExtra("add_achievement_model", new DoctorExperienceModel(0));
        AddAchievementActivity add = (AddAchievementActivity) start(intent);
        ((TextView) add.findViewById(R.id.add_achievement_name)).setText("优秀医师奖");
        ((TextView) add.findViewById(R.id.add_achievement_time)).setText("2023.12");
        ((DoctorTitleBar) add.findViewById(R.id.titleBar)).getCommonRightTv().performClick();
        waitFor(() -> backend.lastRequest(SAVE_AWARD) != null, "the award save");
        settle();
        assertFalse(add.isFinishing());
        // The result code isn't RESULT_OK, so the screen set no success result.
        assertNotEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void anEmptyNameIsNotSent() {
        BackendStandIn backend = logIn();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddAchievementActivity.class)
                .putExtra("add_achievement_type", 13)
                .putExtra("add_achievement_model", new DoctorExperienceModel(0));
        // Only the time is filled in; the empty name stops the save before any request.
        AddAchievementActivity add = (AddAchievementActivity) start(intent);
        ((TextView) add.findViewById(R.id.add_achievement_time)).setText("2024.03");
        ((DoctorTitleBar) add.findViewById(R.id.titleBar)).getCommonRightTv().performClick();
        settle();
        assertNull(backend.lastRequest(SAVE_WORK));
        assertFalse(add.isFinishing());
    }

    @Test
    public void februaryHasTheDaysOfTheChosenYear() {
        logIn();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddAchievementActivity.class)
                .putExtra("add_achievement_type", 13)
                .putExtra("add_achievement_model", new DoctorExperienceModel(0));
        AddAchievementActivity add = (AddAchievementActivity) start(intent);
        // Tapping the time row opens the date dialog with year, month and day wheels.
        add.findViewById(R.id.choose_time_layout).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        BrivoNexWheelView year = dialog.findViewById(R.id.mWheelYear);
        BrivoNexWheelView month = dialog.findViewById(R.id.mWheelMonth);
        BrivoNexWheelView day = dialog.findViewById(R.id.mWheelDay);
        // the year list starts at 1916; 2024 is a leap year, 2023 is not
        year.setCurrentItem(2024 - 1916);
        // Month index 1 is the second entry, February; the day count follows the chosen year and
        // month.
        month.setCurrentItem(1);
        assertEquals(29, day.getAdapter().getItemsCount());
        // Changing only the year must shrink the day list to 28.
        year.setCurrentItem(2023 - 1916);
        month.setCurrentItem(1);
        assertEquals(28, day.getAdapter().getItemsCount());
    }

    @Test
    public void theHonoursPageShowsTheStoredHonoursAndAnAddRow() {
        logIn();
        DoctorDetailDataModel data = new DoctorDetailDataModel();
        List<DoctorExperienceModel> honours = new ArrayList<>();
        // This honour has no date.
        honours.add(entry("h-1", 2, "十佳医生", null));
        data.setHonorExperienceModels(honours);
        storeDoctorData(data);

        PersonalHonorActivity page = open("/user/PersonalHonorActivity");
        ListView list = page.findViewById(R.id.personage_honor_list);
        // The stored honour plus the add row, which carries the add label as its name.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("十佳医生", ((DoctorExperienceModel) list.getAdapter().getItem(0)).getName());
        assertEquals("新增个人荣誉", ((DoctorExperienceModel) list.getAdapter().getItem(1)).getName());
    }

    // ---- the profile data page, as the app reaches it by its route ----

    private static final String DOCTOR_DATA = "d/app/v1/doctorData/getDoctorData";

    /**
     * Base DOCTOR_DATA reply. A dataState of W shows the under-review banner, and Y leaves it
     * hidden, as the tests check.
     */
    private static JsonObject doctorData(String dataState) {
        JsonObject data = new JsonObject();
        data.addProperty("workUnit", "示例医院");
        data.addProperty("departments", "内科");
        data.addProperty("titles", "主治医师");
        data.addProperty("dataState", dataState);
        return data;
    }

    /**
     * Finds a section's model by its data type rather than by position, and fails with the type if
     * the adapter has none.
     */
    private static DoctorDataTypeModel row(DoctorDataActivity page, int dataType) {
        RecyclerView rows = page.findViewById(R.id.dataRecycle);
        for (DoctorDataTypeModel m : ((DoctorDataAdapter) rows.getAdapter()).getData()) {
            if (m.getDataType() == dataType) return m;
        }
        throw new AssertionError("no row of type " + dataType);
    }

    @Test
    public void theProfileDataPageShowsTheSectionsAndOpensTheAchievements() {
        JsonObject data = doctorData("W");
        // The flags map to rows: drInfo to type 1, drIntro to 2, drAchievement to 5 and
        // drAdeptIllness to 7.
        data.addProperty("drInfo", "Y");
        data.addProperty("drIntro", "N");
        data.addProperty("drAchievement", "N");
        data.addProperty("drAdeptIllness", "Y");
        logIn().reply(DOCTOR_DATA, data);
        DoctorDataActivity page = open("/user/DoctorDataActivity");
        waitFor(() -> "示例医院".equals(((TextView) page.findViewById(R.id.doctorHospital)).getText().toString()),
                "the doctor's data");
        // Department and title are joined by two spaces.
        assertEquals("内科  主治医师", ((TextView) page.findViewById(R.id.doctorDepartment)).getText().toString());
        // The name isn't part of this reply, so it comes from data other than DOCTOR_DATA.
        assertEquals("张医生", ((TextView) page.findViewById(R.id.doctorName)).getText().toString());
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.underReviewTv).getVisibility());
        assertTrue(row(page, 1).isPerfect());
        assertFalse(row(page, 2).isPerfect());
        assertFalse(row(page, 5).isPerfect());
        // the loaded data is what the section screens read
        assertEquals("示例医院", storedDoctorData().getWorkUnit());

        // the achievements row (after the header: the 6th section row)
        RecyclerView rows = page.findViewById(R.id.dataRecycle);
        // The list must be measured and laid out at a phone size. Otherwise the RecyclerView has
        // no view holders, and findViewHolderForAdapterPosition returns null.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2400, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2400);
        // Plus one for the header at adapter position 0.
        int position = ((DoctorDataAdapter) rows.getAdapter()).getData().indexOf(row(page, 5)) + 1;
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(startNext("the achievements page") instanceof PersonageAchievementActivity);
    }

    @Test
    public void onlyAnExactNMarksASectionAndOnlyWShowsTheReviewBanner() {
        JsonObject data = doctorData("Y");
        data.addProperty("drHonor", "N");
        // Lowercase n doesn't count, and neither does a missing flag, so only drHonor (type 6) is
        // marked.
        data.addProperty("drIntro", "n");
        logIn().reply(DOCTOR_DATA, data);
        DoctorDataActivity page = open("/user/DoctorDataActivity");
        waitFor(() -> "示例医院".equals(((TextView) page.findViewById(R.id.doctorHospital)).getText().toString()),
                "the doctor's data");
        assertEquals(android.view.View.GONE, page.findViewById(R.id.underReviewTv).getVisibility());
        // Every section except 6 is perfect, because absent flags and "n" both count as done.
        for (int type = 1; type <= 7; type++) {
            assertEquals("section " + type, type != 6, row(page, type).isPerfect());
        }
    }

    // ---- the text sections and the practice experience ----

    private static final String UPDATE_DATA = "d/app/v1/doctorData/updateDoctorData";
    private static final String SAVE_WORK_EXPERIENCE = "d/app/v1/doctorData/work/save";

    /** The drawn row of a section, laid out as on a phone. */
    private static android.view.View rowView(DoctorDataActivity page, int dataType) {
        RecyclerView rows = page.findViewById(R.id.dataRecycle);
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2400, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2400);
        // Same header offset as above: the data index plus one.
        int position = ((DoctorDataAdapter) rows.getAdapter()).getData().indexOf(row(page, dataType)) + 1;
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The state text on the row, which is "待完善" or "已完善" in these tests.
     */
    private static String rowState(DoctorDataActivity page, int dataType) {
        return ((TextView) rowView(page, dataType).findViewById(R.id.tv_data_state)).getText().toString();
    }

    @Test
    public void eachTextSectionSavesItsEditsAndShowsThemAfterTheReload() {
        JsonObject data = doctorData("Y");
        data.addProperty("drInfo", "N");
        data.addProperty("drIntro", "N");
        data.addProperty("drAdeptIllness", "N");
        BackendStandIn backend = logIn().reply(DOCTOR_DATA, data);
        DoctorDataActivity page = open("/user/DoctorDataActivity");
        waitFor(() -> "示例医院".equals(((TextView) page.findViewById(R.id.doctorHospital)).getText().toString()),
                "the doctor's data");
        // Each entry holds the data type, the save parameter name and the editor title.
        String[][] sections = {{"1", "drInfo", "擅长领域"}, {"2", "drIntro", "个人简介"}, {"7", "drAdeptIllness", "擅长疾病"}};
        for (String[] section : sections) {
            int type = Integer.parseInt(section[0]);
            // Each section starts as 待完善 because the reply flags it N.
            assertEquals(section[2], "待完善", rowState(page, type));
            // What the editor should show when opened: empty the first time, then the last saved
            // edit.
            String shown = "";
            // two edits, then the editor opened once more shows the last
            for (String edit : new String[]{"口腔修复与种植", "牙周病与口腔黏膜病", null}) {
                // Each pass reopens the editor from the row, since the previous editor finished.
                rowView(page, type).performClick();
                EditDataActivity editor = startNext("the " + section[2] + " editor");
                // Only the illness section, type 7, opens the GoodAtDiseaseActivity variant.
                assertEquals(type == 7, editor instanceof GoodAtDiseaseActivity);
                assertEquals(section[2], ((DoctorTitleBar) editor.findViewById(R.id.titleBar)).common_tilte_text.getText().toString());
                TextView content = editor.findViewById(R.id.edit_data_content);
                assertEquals(shown, content.getText().toString());
                // The null third pass only checks the content of the reopened editor.
                if (edit == null) break;
                content.setText(edit);
                ((DoctorTitleBar) editor.findViewById(R.id.titleBar)).getCommonRightTv().performClick();
                waitFor(editor::isFinishing, "the saved " + section[2]);
                // Each section saves its text under its own parameter.
                assertEquals(edit, backend.lastRequest(UPDATE_DATA).param(section[1]));

                // The wait needs both a new load after the pause and resume and the row marked
                // 已完善, so a stale row can't pass it.
                int loads = backend.requests(DOCTOR_DATA).size();
                controllerOf(page).pause().resume();
                waitFor(() -> backend.requests(DOCTOR_DATA).size() > loads && "已完善".equals(rowState(page, type)),
                        "the reloaded " + section[2]);
                shown = edit;
            }
        }
    }

    @Test
    public void aPracticeExperienceIsAddedThenEditedAndTheListShowsIt() {
        BackendStandIn backend = logIn();
        // Empty stored data, so the list starts with only the add row.
        storeDoctorData(new DoctorDetailDataModel());
        JsonObject saved = new JsonObject();
        saved.addProperty("workExpId", "w-1");
        backend.reply(SAVE_WORK_EXPERIENCE, saved);
        Activity page = open("/user/MajorExperienceActivity");
        ListView list = page.findViewById(R.id.work_experience_list);
        assertEquals("新增工作经历", ((DoctorExperienceModel) list.getAdapter().getItem(0)).getName());

        String[] units = {"示例医院口腔科", "示例口腔医院"};
        for (int i = 0; i < units.length; i++) {
            // first the trailing "add" row, then the entry it added
            list.performItemClick(null, 0, 0);
            ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
            waitFor(() -> {
                ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
                if (next != null && AddExperienceActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                    found[0] = next;
                }
                return found[0] != null;
            }, "the experience screen");
            // Work experiences use type 10.
            assertEquals(10, found[0].intent.getIntExtra("add_experience_type", 0));
            AddExperienceActivity add = (AddExperienceActivity) start(found[0].intent);
            TextView name = add.findViewById(R.id.add_experience_name);
            // The second pass edits the saved entry, so its name is prefilled.
            assertEquals(i == 0 ? "" : units[0], name.getText().toString());
            name.setText(units[i]);
            // Only the first pass fills the other fields. The second pass keeps them, so the
            // result and time stay the same after the edit.
            if (i == 0) {
                ((TextView) add.findViewById(R.id.add_experience_result)).setText("主治医师");
                ((TextView) add.findViewById(R.id.add_experience_start_time)).setText("2015.09");
                ((TextView) add.findViewById(R.id.add_experience_end_time)).setText("至今");
            }
            ((DoctorTitleBar) add.findViewById(R.id.titleBar)).getCommonRightTv().performClick();
            waitFor(add::isFinishing, "the saved experience");
            BackendStandIn.Request request = backend.lastRequest(SAVE_WORK_EXPERIENCE);
            assertEquals(units[i], request.param("name"));
            assertEquals("主治医师", request.param("result"));
            assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

            // The result goes back together with the intent that started the screen.
            shadowOf(page).receiveResult(found[0].intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
            // Still two rows after the edit, because the entry is replaced, not added.
            assertEquals(2, list.getAdapter().getCount());
            android.view.View first = list.getAdapter().getView(0, null, list);
            assertEquals(units[i], ((TextView) first.findViewById(R.id.tv_experience_name)).getText().toString());
            // The start and end times are joined with " - ".
            assertEquals("2015.09 - 至今", ((TextView) first.findViewById(R.id.tv_experience_time)).getText().toString());
        }
        // The id from the save reply is kept in the stored data.
        assertEquals("w-1", storedDoctorData().getWorkExperienceModels().get(0).getId());
    }
}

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
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import doctor.user.module.ui.doctordata.personagedata.achievement.AddAchievementActivity;
import doctor.user.module.ui.doctordata.personagedata.achievement.PersonageAchievementActivity;
import doctor.user.module.ui.doctordata.personagedata.honor.PersonalHonorActivity;

/**
 * user job 2: the profile data sections. The achievements page lists the stored works with an
 * "add" row; a new work is saved to the backend from the add screen and comes back into the list
 * and the stored doctor data. The honours page shows the stored honours.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileDataTest {
    private static final String SAVE_WORK = "d/app/v1/doctorData/production/save";
    private static final String SAVE_AWARD = "d/app/v1/doctorData/prize/save";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    private static DoctorExperienceModel entry(String id, int type, String name, String date) {
        DoctorExperienceModel m = new DoctorExperienceModel(type);
        m.setId(id);
        m.setName(name);
        m.setStartTime(date);
        return m;
    }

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
        JsonObject saved = new JsonObject();
        saved.addProperty("drProductionId", "p-2");
        backend.reply(SAVE_WORK, saved);

        PersonageAchievementActivity page = open("/user/PersonageAchievementActivity");
        ListView list = page.findViewById(R.id.production_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("口腔种植学", ((DoctorExperienceModel) list.getAdapter().getItem(0)).getName());

        // the trailing "add" row opens the add screen for a work (type 13, request 10058)
        list.performItemClick(null, 1, 1);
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
        assertEquals(13, forResult.intent.getIntExtra("add_achievement_type", 0));
        AddAchievementActivity add = (AddAchievementActivity) start(forResult.intent);
        ((TextView) add.findViewById(R.id.add_achievement_name)).setText("牙周病诊治");
        ((TextView) add.findViewById(R.id.add_achievement_time)).setText("2024.03");
        ((DoctorTitleBar) add.findViewById(R.id.titleBar)).getCommonRightTv().performClick();

        waitFor(add::isFinishing, "the saved work");
        BackendStandIn.Request request = backend.lastRequest(SAVE_WORK);
        assertEquals("牙周病诊治", request.param("name"));
        assertEquals("2024.03", request.param("startTime"));
        Intent result = shadowOf(add).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        DoctorExperienceModel model = (DoctorExperienceModel) result.getSerializableExtra("add_experience_model");
        assertEquals("p-2", model.getId());

        shadowOf(page).receiveResult(forResult.intent, Activity.RESULT_OK, result);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("牙周病诊治", ((DoctorExperienceModel) list.getAdapter().getItem(0)).getName());
        List<DoctorExperienceModel> stored = storedDoctorData().getProductionExperienceModels();
        assertEquals(2, stored.size());
        assertEquals("p-2", stored.get(0).getId());
    }

    @Test
    public void aFailedSaveKeepsTheAddScreenOpenAndSendsNoResult() {
        BackendStandIn backend = logIn();
        storeDoctorData(new DoctorDetailDataModel());
        backend.replyError(SAVE_AWARD, 500, "保存失败");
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
        assertNotEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void anEmptyNameIsNotSent() {
        BackendStandIn backend = logIn();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddAchievementActivity.class)
                .putExtra("add_achievement_type", 13)
                .putExtra("add_achievement_model", new DoctorExperienceModel(0));
        AddAchievementActivity add = (AddAchievementActivity) start(intent);
        ((TextView) add.findViewById(R.id.add_achievement_time)).setText("2024.03");
        ((DoctorTitleBar) add.findViewById(R.id.titleBar)).getCommonRightTv().performClick();
        settle();
        assertNull(backend.lastRequest(SAVE_WORK));
        assertFalse(add.isFinishing());
    }

    @Test
    public void theHonoursPageShowsTheStoredHonoursAndAnAddRow() {
        logIn();
        DoctorDetailDataModel data = new DoctorDetailDataModel();
        List<DoctorExperienceModel> honours = new ArrayList<>();
        honours.add(entry("h-1", 2, "十佳医生", null));
        data.setHonorExperienceModels(honours);
        storeDoctorData(data);

        PersonalHonorActivity page = open("/user/PersonalHonorActivity");
        ListView list = page.findViewById(R.id.personage_honor_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("十佳医生", ((DoctorExperienceModel) list.getAdapter().getItem(0)).getName());
        assertEquals("新增个人荣誉", ((DoctorExperienceModel) list.getAdapter().getItem(1)).getName());
    }
}

package doctor.user.module;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;

import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import doctor.user.module.ui.doctordata.ModifyDataActivity;
import doctor.user.module.ui.doctordata.ModifySuccessActivity;

/**
 * Changing the clinic, hospital or certificates of the practice data. The stored data
 * is loaded, a changed clinic name is sent and the success page follows; a changed area needs a
 * certificate photo first.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyDataTest {
    private static final String MODIFY_INFO = "d/app/v1/certification/getModifyRoomInfo";
    private static final String SAVE_MODIFY = "d/app/v1/certification/saveModifyRoomInfo";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Load reply. The province, city and area names are shown joined by single spaces, so these
     * fields give "广东省 广州市 天河区" in the area field.
     */
    private static JsonObject practiceData() {
        JsonObject data = new JsonObject();
        data.addProperty("clinicName", "仁心诊所");
        data.addProperty("profession", "1");
        data.addProperty("provinceName", "广东省");
        data.addProperty("provinceCode", "44");
        data.addProperty("cityName", "广州市");
        data.addProperty("areaName", "天河区");
        data.addProperty("medicalInstitutions", "示例医院");
        data.addProperty("modificationState", "Y");
        return data;
    }

    /**
     * Waits for the clinic name from practiceData. A MODIFY_INFO reply must be registered before
     * this is called, or the wait has nothing to meet.
     */
    private static ModifyDataActivity openLoaded() {
        ModifyDataActivity page = open("/user/ModifyDataActivity");
        EditText clinic = page.findViewById(R.id.clinicNameEt);
        waitFor(() -> "仁心诊所".equals(clinic.getText().toString()), "the stored practice data");
        return page;
    }

    @Test
    public void aChangedClinicNameIsSentAndTheSuccessPageFollows() {
        // The save is answered with a null body; the test only needs the save to succeed so the
        // page moves on.
        BackendStandIn backend = logIn().reply(MODIFY_INFO, practiceData()).reply(SAVE_MODIFY, null);
        ModifyDataActivity page = openLoaded();
        assertEquals("广东省 广州市 天河区", ((TextView) page.findViewById(R.id.areaTypeTv)).getText().toString());
        assertEquals("示例医院", ((TextView) page.findViewById(R.id.chooseHospitalTv)).getText().toString());

        ((EditText) page.findViewById(R.id.clinicNameEt)).setText("仁心口腔诊所");
        // The edited name alone enables submit; no area or photo change is needed.
        assertTrue(page.findViewById(R.id.submitTv).isEnabled());
        page.findViewById(R.id.submitTv).performClick();
        // The save goes out asynchronously, so the test polls for it before reading its
        // parameters.
        waitFor(() -> backend.lastRequest(SAVE_MODIFY) != null, "the practice data save");
        BackendStandIn.Request save = backend.lastRequest(SAVE_MODIFY);
        assertEquals("仁心口腔诊所", save.param("clinicName"));
        assertEquals("广东省", save.param("provinceName"));
        assertEquals("示例医院", save.param("medicalInstitutions"));
        // Only the name changed, so no photo parameter is sent. In the area-change test below, the
        // screen stops and asks for a photo instead.
        assertNull(save.param("updatePics"));
        // Success opens the success page and finishes the form.
        assertTrue(startNext("the success page") instanceof ModifySuccessActivity);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aChangedAreaNeedsACertificatePhotoAndTheSameAreaKeepsTheHospital() {
        BackendStandIn backend = logIn().reply(MODIFY_INFO, practiceData()).reply(SAVE_MODIFY, null);
        // stored after the login, which clears the key-value store
        AreaPickerSupport.storeAreas();
        ModifyDataActivity page = openLoaded();

        // the same area again: the stored hospital stays
        AreaPickerSupport.pickProvince(page, page.findViewById(R.id.areaTypeLayout), 0);
        assertEquals("示例医院", ((TextView) page.findViewById(R.id.chooseHospitalTv)).getText().toString());

        // another area: the hospital is cleared and a certificate photo is asked for
        AreaPickerSupport.pickProvince(page, page.findViewById(R.id.areaTypeLayout), 1);
        // Picking the second stored province shows just "海外". The area now differs from the stored
        // one, so the hospital text is cleared.
        assertEquals("海外", ((TextView) page.findViewById(R.id.areaTypeTv)).getText().toString());
        assertEquals("", ((TextView) page.findViewById(R.id.chooseHospitalTv)).getText().toString());
        ((EditText) page.findViewById(R.id.hospitalEt)).setText("Mayo Clinic");
        page.findViewById(R.id.submitTv).performClick();
        // Without a photo, submit only shows this toast. settle lets pending work finish, so the
        // null check below shows that no save was sent.
        assertEquals("请上传执业地点和证明图片", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(backend.lastRequest(SAVE_MODIFY));
        assertFalse(page.isFinishing());
    }

    @Test
    public void aCityWithoutCountiesCanBePicked() {
        logIn().reply(MODIFY_INFO, practiceData());
        // Area data read by the picker: one province whose only city has an empty county list.
        DataUtil.INSTANCE.setValue("CITY_DATA", "[{\"dictId\":44,\"dictCode\":\"44\",\"dictValue\":\"广东省\",\"list\":["
                + "{\"dictId\":4419,\"dictCode\":\"4419\",\"dictValue\":\"东莞市\",\"list\":[]}]}]");
        ModifyDataActivity page = openLoaded();
        AreaPickerSupport.pickProvince(page, page.findViewById(R.id.areaTypeLayout), 0);
        // The empty county still gets its separator, hence the trailing space after the city name.
        assertEquals("广东省 东莞市 ", ((TextView) page.findViewById(R.id.areaTypeTv)).getText().toString());
    }
}

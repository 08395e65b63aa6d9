/*
 * Reports analytics events for the CA certificate and signature flow through the shared
 * StatisticsUtil singleton. Each method takes a parameter map from StatisticsUtil.getMap(), puts
 * its arguments under fixed keys, and hands the map to clickEvent with a fixed event name. The key
 * strings and event names are what the reports match on, so renaming one changes the data. The
 * annotations allow null for every argument, and a null argument is put into the map as a null
 * value.
 */
package doctor.electronic.prescription_export.event;

import com.brivonex.statistics.StatisticsUtil;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Only the private constructor creates an instance. Every method is static, so callers send events
 * without touching INSTANCE.
 */
public final class ElectronicClickEvent {
    @NotNull
    public static final ElectronicClickEvent INSTANCE = new ElectronicClickEvent();

    private ElectronicClickEvent() {
    }

    public static void caDownloadClick(@Nullable String click_download_time, @Nullable String docid) {
        StatisticsUtil util = StatisticsUtil.INSTANCE;
        HashMap<String, Object> map = util.getMap();
        map.put("click_download_time", click_download_time);
        map.put("docid", docid);
        util.clickEvent("download_ca_click", map);
    }

    public static void caDownloadStatus(@Nullable String success_download_time, @Nullable String docid, boolean status) {
        StatisticsUtil util = StatisticsUtil.INSTANCE;
        HashMap<String, Object> map = util.getMap();
        map.put("success_download_time", success_download_time);
        map.put("docid", docid);
        // The status flag is the only non-string value sent by these methods; it is autoboxed to a
        // Boolean map value.
        map.put("status", status);
        util.clickEvent("download_ca", map);
    }

    public static void signature(@Nullable String set_up_time, @Nullable String docid) {
        StatisticsUtil util = StatisticsUtil.INSTANCE;
        HashMap<String, Object> map = util.getMap();
        map.put("set_up_time", set_up_time);
        map.put("docid", docid);
        util.clickEvent("set_up_signature", map);
    }


    public static void downloadCaCertificate(@Nullable String appCaOpenId,@Nullable String ywxCaOpenId,@Nullable String appCaClientId,@Nullable String internetHospitalNameEnum, @Nullable String phone,  @Nullable String userId) {
        StatisticsUtil util = StatisticsUtil.INSTANCE;
        HashMap<String, Object> map = util.getMap();
        map.put("appCaOpenId", appCaOpenId);
        map.put("ywxCaOpenId", ywxCaOpenId);
        map.put("appCaClientId", appCaClientId);
        map.put("internetHospitalNameEnum", internetHospitalNameEnum);
        map.put("phone", phone);
        map.put("userId", userId);
        // Unlike the three methods above, the two certificate events add a constant "client" entry
        // of "Android" that no argument can change.
        map.put("client", "Android");
        util.clickEvent("download_ca_certificate", map);
    }

    /**
     * Sends the same keys as downloadCaCertificate except phone, under a different event name.
     */
    public static void whetherTheCaCertificateExists(@Nullable String appCaOpenId,@Nullable String ywxCaOpenId,@Nullable String appCaClientId,@Nullable String internetHospitalNameEnum,  @Nullable String userId) {
        StatisticsUtil util = StatisticsUtil.INSTANCE;
        HashMap<String, Object> map = util.getMap();
        map.put("appCaOpenId", appCaOpenId);
        map.put("ywxCaOpenId", ywxCaOpenId);
        map.put("appCaClientId", appCaClientId);
        map.put("internetHospitalNameEnum", internetHospitalNameEnum);
        map.put("userId", userId);
        map.put("client", "Android");
        util.clickEvent("whether_the_ca_certificate_exists", map);
    }
}

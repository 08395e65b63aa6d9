package com.brivonex.commlib;

import android.content.Intent;
import com.brivonex.commlib.service.CommlibService;
import com.brivonex.host.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TmpFcommScratchTest {
    @Test
    public void scratch() throws Exception {
        ShadowLog.stream = System.out;
        BackendStandIn backend = CommlibTestSupport.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommlibService.class).putExtra("BUSINESS_TYPE", "GET_CITY_DATA");
        try {
            CommlibService svc = Robolectric.buildService(CommlibService.class, intent).create().startCommand(0, 1).get();
            java.lang.reflect.Field f = android.app.IntentService.class.getDeclaredField("mServiceLooper");
            f.setAccessible(true);
            android.os.Looper l = (android.os.Looper) f.get(svc);
            System.out.println("SCRATCH looper " + l + " thread alive " + l.getThread().isAlive());
            org.robolectric.Shadows.shadowOf(l).idle();
        } catch (Throwable t) { System.out.println("SCRATCH err"); t.printStackTrace(System.out); }
        CommlibTestSupport.waitFor(() -> false);
        try {
            Object r = new com.brivonex.commlib.net.CommlibRepository().getAllAreaData("{}").blockingFirst();
            System.out.println("SCRATCH direct " + r);
        } catch (Throwable t) { System.out.println("SCRATCH directErr"); t.printStackTrace(System.out); }
        System.out.println("SCRATCH requests " + backend.requests());
    }
}

package com.brivonex.host;

import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Host stand-in (Robolectric): a phone's ActivityThread installs the manifest's content providers after the
 * Application is attached and before its onCreate; that is how androidx.startup's InitializationProvider runs the
 * app's ServiceInitializer (MMKV, XLog) and CommlibInitializer. Robolectric creates no providers by default, so
 * this does that step, then calls onCreate as Instrumentation does. A phone also starts each process afresh, while
 * one Robolectric sandbox starts the app once per test: ARouter's tables and EventBus's default bus, kept in
 * statics, are forgotten first, so that ARouter.init in the app's onCreate takes this start's Application and no
 * screen of an earlier start still receives events. It also runs the services the app starts (startService,
 * startForegroundService), which Robolectric only records: as a phone's ActivityThread does, on the main looper, the
 * service is created on its first start and each start is handed to its onStartCommand with the intent.
 * Registered in robolectric.properties.
 */
@Implements(Instrumentation.class)
public class ShadowProviderInstallingInstrumentation extends ShadowInstrumentation {

    @Implementation
    protected void callApplicationOnCreate(Application application) {
        try {
            for (String router : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(router).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            Field bus = Class.forName("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo providerInfo : info.providers) {
                    ContentProvider provider = (ContentProvider) Class.forName(providerInfo.name)
                            .getDeclaredConstructor().newInstance();
                    provider.attachInfo(application, providerInfo);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("cannot install the manifest's content providers", e);
        }
        application.onCreate();
    }

    /** The services this start of the app runs, by class name. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    @Override
    protected ComponentName startService(Intent intent) {
        ComponentName name = super.startService(intent);
        Intent started = new Intent(intent);
        new Handler(Looper.getMainLooper()).post(() -> {
            ServiceController<? extends Service> service = services.get(name.getClassName());
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class), started).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("no service " + name, e);
                }
                services.put(name.getClassName(), service);
            }
            service.withIntent(started).startCommand(0, ++startId);
        });
        return name;
    }
}

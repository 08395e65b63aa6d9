package com.brivonex.host;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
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
 * screen of an earlier start still receives events. Registered in robolectric.properties.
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
}

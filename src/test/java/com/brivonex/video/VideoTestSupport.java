package com.brivonex.video;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.login.LoginTestSupport;

/** Opens the video screens the way the app does: a route with its arguments in the "router_bundle" bundle. */
public final class VideoTestSupport {
    private VideoTestSupport() {
    }

    public static Bundle bundle(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) bundle.putString(keyValues[i], keyValues[i + 1]);
        return bundle;
    }

    public static <T extends Activity> T open(String path, Bundle bundle) {
        LoginTestSupport.forgetStartedActivities();
        ARouter.getInstance().build(path).withBundle("router_bundle", bundle).navigation();
        return LoginTestSupport.startNext(path);
    }

    /** One video as the list and detail requests answer it. */
    public static String video(String id, String title, String state) {
        return "{\"articleId\":\"" + id + "\",\"title\":\"" + title + "\",\"state\":\"" + state + "\","
                + "\"description\":\"讲解高血压的日常管理\",\"coverUrl\":\"\",\"fileId\":\"f-" + id + "\","
                + "\"fileUrl\":\"http://127.0.0.1/" + id + ".mp4\",\"readNum\":12,\"readNumHq\":\"3\",\"playLength\":300}";
    }
}

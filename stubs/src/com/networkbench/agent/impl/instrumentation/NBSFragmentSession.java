// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves. The agent is
// never started in this app, so the instrumentation hooks do nothing; the wrappers of real calls
// (Gson, JSONObject, BitmapFactory, SQLite, WebView) just make the call they wrap.
package com.networkbench.agent.impl.instrumentation;

import android.view.ViewGroup;

public final class NBSFragmentSession {

    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    private NBSFragmentSession() {
    }

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public void fragmentSessionStarted(String fragment, String name) {
    }

    public void fragmentSessionPause(String name, boolean visible) {
    }

    public static void fragmentOnCreateEnd(String fragment) {
    }

    public static void fragmentOnCreateViewBegin(String fragment, String name, ViewGroup container) {
    }

    public static void fragmentOnCreateViewEnd(String fragment, String name) {
    }

    public static void fragmentSessionResumeBegin(String fragment, String name) {
    }

    public static void fragmentSessionResumeEnd(String fragment, String name) {
    }

    public static void fragmentStartEnd(String fragment, String name) {
    }

    public static void setUserVisibleHint(boolean visible, String name) {
    }
}

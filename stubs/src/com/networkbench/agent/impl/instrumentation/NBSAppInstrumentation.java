// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves. The agent is
// never started in this app, so the instrumentation hooks do nothing; the wrappers of real calls
// (Gson, JSONObject, BitmapFactory, SQLite, WebView) just make the call they wrap.
package com.networkbench.agent.impl.instrumentation;

public final class NBSAppInstrumentation {

    private NBSAppInstrumentation() {
    }

    public static void activityCreateEndIns() {
    }

    public static void activityRestartBeginIns(String name) {
    }

    public static void activityRestartEndIns() {
    }

    public static void activityResumeBeginIns(String name) {
    }

    public static void activityResumeEndIns() {
    }

    public static void activityStartEndIns() {
    }
}

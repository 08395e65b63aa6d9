// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves. The agent is
// never started in this app, so the instrumentation hooks do nothing; the wrappers of real calls
// (Gson, JSONObject, BitmapFactory, SQLite, WebView) just make the call they wrap.
package com.networkbench.agent.impl.background;

public final class NBSApplicationStateMonitor {

    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    private NBSApplicationStateMonitor() {
    }

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String name) {
    }

    public void activityStopped(String name) {
    }
}

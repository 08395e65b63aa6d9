// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves. The agent is
// never started in this app, so the instrumentation hooks do nothing; the wrappers of real calls
// (Gson, JSONObject, BitmapFactory, SQLite, WebView) just make the call they wrap.
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONObject;

public final class NBSJSONObjectInstrumentation {

    private NBSJSONObjectInstrumentation() {
    }

    public static String toString(JSONObject object) {
        return object.toString();
    }
}

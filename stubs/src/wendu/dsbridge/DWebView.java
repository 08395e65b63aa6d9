// Stand-in for DSBridge-Android (wendu.dsbridge.DWebView), not served by any registry: a WebView
// with a two-way bridge. Java objects added with addJavascriptObject are reachable from the page
// as "namespace.method" through one JavascriptInterface ("_dsbridge"); callHandler calls a handler
// the page registered and hands its return value to an OnReturnValue. Written from the calls the
// app makes (callHandler, addJavascriptObject, plain WebView members).
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue<?>> handlerMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callID = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // DSBridge also registers an internal "_dsb" namespace with methods such as dsinit,
        // hasNativeMethod and returnValue. This stub registers none of them, so a page call to one
        // of them gets code -1, and answers reach Java only through _dsbridge.returnValue.
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Exposes the object's @JavascriptInterface methods to the page under the namespace ("" when null). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object == null) return;
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public <T> void callHandler(String method, OnReturnValue<T> handler) {
        callHandler(method, null, handler);
    }

    /** Calls the page's handler "method" with args; the handler's return value goes to handler. */
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id = ++callID;
        if (handler != null) handlerMap.put(id, handler);
        JSONArray array = new JSONArray();
        if (args != null) {
            for (Object arg : args) array.put(arg instanceof Map ? new JSONObject((Map<?, ?>) arg) : arg);
        }
        String info = "{\"method\":" + JSONObject.quote(method == null ? "" : method)
                + ",\"callbackId\":" + id + ",\"data\":" + JSONObject.quote(array.toString()) + "}";
        String script = "window._handleMessageFromNative&&window._handleMessageFromNative(" + info + ")";
        // DSBridge queues calls made before the page's script signals dsinit and sends them
        // afterwards. This stub posts each call at once, so a call made before the page's bridge
        // script loads does nothing, because of the window._handleMessageFromNative guard, and its
        // handler stays in handlerMap.
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    /** The page answers callHandler through _dsbridge.returnValue; this delivers it. */
    @SuppressWarnings("unchecked")
    void deliverReturnValue(int id, Object value, boolean complete) {
        OnReturnValue<Object> handler = (OnReturnValue<Object>) handlerMap.get(id);
        if (handler == null) return;
        handler.onValue(value);
        if (complete) handlerMap.remove(id);
    }

    /** Finds namespace and method ("ns.method" or "method") and calls it with the page's argument. */
    String callJava(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            String namespace = "";
            String name = methodName == null ? "" : methodName;
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                namespace = name.substring(0, dot);
                name = name.substring(dot + 1);
            }
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) return ret.toString();
            JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            Object data = args.opt("data");
            String callback = args.optString("_dscbstub", null);
            Method async = findMethod(target, name, true);
            if (async != null) {
                async.invoke(target, data, new JsCompletionHandler(callback));
                ret.put("code", 0);
                return ret.toString();
            }
            Method sync = findMethod(target, name, false);
            if (sync == null) return ret.toString();
            Object result = sync.invoke(target, data);
            ret.put("code", 0);
            ret.put("data", result);
        } catch (Exception e) {
            try {
                ret.put("code", -1);
            } catch (Exception ignored) {
            }
        }
        return ret.toString();
    }

    private static Method findMethod(Object target, String name, boolean async) {
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
            Class<?>[] types = m.getParameterTypes();
            if (async && types.length == 2 && types[1] == CompletionHandler.class) return m;
            if (!async && types.length == 1) return m;
        }
        return null;
    }

    private class JsCompletionHandler implements CompletionHandler<Object> {
        private final String callback;

        JsCompletionHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }

        private void send(Object value, boolean complete) {
            if (callback == null) return;
            try {
                JSONObject ret = new JSONObject();
                ret.put("code", 0);
                ret.put("data", value);
                String script = "try{" + callback + "(" + JSONObject.quote(ret.toString()) + ");"
                        + (complete ? "delete window." + callback + ";" : "") + "}catch(e){}";
                mainHandler.post(() -> evaluateJavascript(script, null));
            } catch (Exception ignored) {
            }
        }
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            return callJava(methodName, argStr);
        }

        @JavascriptInterface
        public void returnValue(String json) {
            try {
                JSONObject obj = new JSONObject(json);
                int id = obj.getInt("id");
                Object data = obj.opt("data");
                boolean complete = obj.optBoolean("complete", true);
                mainHandler.post(() -> deliverReturnValue(id, data, complete));
            } catch (Exception ignored) {
            }
        }
    }
}

/*
 * Adds progress reporting to OkHttp calls for chosen URLs. Callers register listeners per exact
 * URL string in one of two maps: requestListeners for uploads, responseListeners for downloads.
 * The interceptor, once added to a client, passes a URL's list to XRequestBody or XResponseBody.
 * Those wrappers report back through dispatchProgressEvent and dispatchErrorEvent. Listeners are
 * held weakly, so the caller must keep its own reference for as long as it wants events.
 */
package com.brivonex.net;

import com.brivonex.net.download.ProgressListener;
import com.brivonex.net.download.XRequestBody;
import com.brivonex.net.download.XResponseBody;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Upload and download progress. Listeners are kept (weakly) per url; the interceptor wraps the
 * request body of an upload and the response body of a download of a watched url so that
 * reading or writing it reports progress.
 */
public final class ProgressHelper {

    private static final ProgressHelper INSTANCE = new ProgressHelper();

    /**
     * Keys are whole URLs, query included, so a listener only matches a request with exactly that
     * string.
     */
    private final Map<String, List<WeakReference<ProgressListener>>> requestListeners = new ConcurrentHashMap<>();
    private final Map<String, List<WeakReference<ProgressListener>>> responseListeners = new ConcurrentHashMap<>();

    private final Interceptor interceptor = chain -> {
        Request request = chain.request();
        String url = request.url().toString();
        List<WeakReference<ProgressListener>> upload = requestListeners.get(url);
        // Only a request with a body is wrapped; a GET to a watched URL passes through untouched.
        if (upload != null && request.body() != null) {
            request = request.newBuilder()
                    .method(request.method(), new XRequestBody(request.body(), upload))
                    .build();
        }
        Response response = chain.proceed(request);
        // The download map is looked up after the call returns, so a listener added while the
        // request was running still counts.
        List<WeakReference<ProgressListener>> download = responseListeners.get(url);
        if (download != null && response.body() != null) {
            response = response.newBuilder()
                    .body(new XResponseBody(response.body(), download))
                    .build();
        }
        return response;
    };

    private ProgressHelper() {
    }

    public static ProgressHelper get() {
        return INSTANCE;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public void addRequestListener(String url, ProgressListener listener) {
        add(requestListeners, url, listener);
    }

    public void delRequestListener(String url, ProgressListener listener) {
        remove(requestListeners, url, listener);
    }

    public void addResponseListener(String url, ProgressListener listener) {
        add(responseListeners, url, listener);
    }

    public void delResponseListener(String url, ProgressListener listener) {
        remove(responseListeners, url, listener);
    }

    /**
     * Drops every registration in both maps.
     */
    public void clearAll() {
        requestListeners.clear();
        responseListeners.clear();
    }

    public void dispatchProgressEvent(List<WeakReference<ProgressListener>> listeners,
                                      long soFarBytes, long totalBytes, int rate) {
        // Works on a snapshot from live(), so callbacks run without holding the list's lock and
        // cleared references are skipped.
        for (ProgressListener listener : live(listeners)) {
            listener.onProgress(soFarBytes, totalBytes, rate);
        }
    }

    public void dispatchErrorEvent(List<WeakReference<ProgressListener>> listeners, Throwable t) {
        for (ProgressListener listener : live(listeners)) {
            listener.onError(t);
        }
    }

    private static List<ProgressListener> live(List<WeakReference<ProgressListener>> listeners) {
        List<ProgressListener> result = new ArrayList<>();
        if (listeners == null) {
            return result;
        }
        // Iterating a synchronizedList needs this manual lock; the list's own methods only lock
        // single calls.
        synchronized (listeners) {
            for (WeakReference<ProgressListener> ref : listeners) {
                ProgressListener listener = ref.get();
                if (listener != null) {
                    result.add(listener);
                }
            }
        }
        return result;
    }

    private static void add(Map<String, List<WeakReference<ProgressListener>>> map, String url,
                            ProgressListener listener) {
        // Null arguments are ignored, which also keeps a null key out of the ConcurrentHashMap.
        if (url == null || listener == null) {
            return;
        }
        // computeIfAbsent creates a URL's list atomically, so two callers adding at once share one
        // list.
        List<WeakReference<ProgressListener>> list = map.computeIfAbsent(url,
                k -> java.util.Collections.synchronizedList(new ArrayList<>()));
        // Adding the same listener twice stores two references, and it is then notified twice.
        list.add(new WeakReference<>(listener));
    }

    private static void remove(Map<String, List<WeakReference<ProgressListener>>> map, String url,
                               ProgressListener listener) {
        List<WeakReference<ProgressListener>> list = map.get(url);
        if (list == null) {
            return;
        }
        synchronized (list) {
            Iterator<WeakReference<ProgressListener>> it = list.iterator();
            while (it.hasNext()) {
                ProgressListener l = it.next().get();
                // Matching is by identity. Every reference to the listener is removed, and cleared
                // references are pruned on the way.
                if (l == null || l == listener) {
                    it.remove();
                }
            }
        }
        // An emptied list is dropped, so the URL is no longer wrapped.
        if (list.isEmpty()) {
            map.remove(url);
        }
    }
}

/*
 * Every request form goes through send, which copies the params into a clean form map. In the
 * debug app it also adds a company code and a log entry. It then shows the shared loader, calls
 * onRequestStart and queues a POST StringRequest. The success and error listeners each hide the
 * loader first and then pass on the body or the error. All requests share one RequestQueue that is
 * created lazily, and no response is cached. Every loader here is JfLoader.getInstance(), so
 * overlapping requests that show the loader share one dialog, and the first one to finish hides
 * it.
 */
package com.evravan.jewelflowpro.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's web-service call: POSTs the params as a form to url on Volley and hands the response
 * body (or the error) to the callback on the main thread.
 * <p>
 * The forms that take an Activity show the shared JfLoader while the request runs unless
 * showLoader is false (the caller then shows its own loader, or none). timeoutMs and maxRetries
 * set the retry policy; the other forms use {@link #DEFAULT_TIMEOUT_MS} and
 * {@link #DEFAULT_MAX_RETRIES}. tag names the calling screen and name the web service; both go
 * into the web-service log of the debug app, and tag is also the Volley request tag.
 */
public class JfServer {

    /**
     * 30 seconds for each attempt.
     */
    public static final int DEFAULT_TIMEOUT_MS = 30000;
    /**
     * No retries: a request is tried once, and a timeout goes straight to onError.
     */
    public static final int DEFAULT_MAX_RETRIES = 0;

    /**
     * Built on the first send and then reused; only the synchronized getRequestQueue touches it.
     */
    private static RequestQueue requestQueue;

    public interface onJfSResponse {
        void onRequestStart();

        void onSuccess(String response);

        void onError(VolleyError error);
    }

    public static void request(Activity activity, String url, HashMap<String, String> params, String tag, String name, onJfSResponse response) {
        request(activity, url, params, DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, true, tag, name, response);
    }

    public static void request(Activity activity, String url, HashMap<String, String> params, boolean showLoader, String tag, String name, onJfSResponse response) {
        request(activity, url, params, DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, showLoader, tag, name, response);
    }

    public static void request(Activity activity, String url, HashMap<String, String> params, int timeoutMs, int maxRetries, String tag, String name, onJfSResponse response) {
        request(activity, url, params, timeoutMs, maxRetries, true, tag, name, response);
    }

    public static void request(Activity activity, String url, HashMap<String, String> params, int timeoutMs, int maxRetries, boolean showLoader, String tag, String name, onJfSResponse response) {
        // The activity is both the Context for the queue and the owner of the loader.
        send(activity, activity, url, params, timeoutMs, maxRetries, showLoader, tag, name, response);
    }

    /**
     * For callers without an activity (services, the live rate poller): no loader is shown.
     */
    public static void requestOnCtx(Context context, String url, HashMap<String, String> params, String tag, String name, onJfSResponse response) {
        send(context, null, url, params, DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, false, tag, name, response);
    }

    private static void send(Context context, final Activity activity, String url, HashMap<String, String> params, int timeoutMs, int maxRetries,
                             final boolean showLoader, String tag, String name, final onJfSResponse response) {
        // Volley refuses a form with a null key or value; an unset value is sent empty.
        final HashMap<String, String> form = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key are dropped and null values become empty; for example
                // {"id": null, null: "x"} is sent as {"id": ""}.
                if (entry.getKey() != null) {
                    form.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
        }

        if (Common.init().isJewelflowDebugApp()) {
            // The debug app talks to the company chosen in its settings and logs every call.
            form.put("company_code", Base64.encodeToString(PrefManager.getGlobalData(context, PrefManager.KEY_COMPANY_CODE).trim().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim());
            // Logged after company_code is added, so the logged URL matches the form that is
            // actually sent.
            SingletonClass.getinstance().urlList.add(tag + " => " + name + " : " + new VRC(url, form).getRequestedUrl());
            Common.init().updateWSLogView(context);
        }

        // With a null activity, as from requestOnCtx, no loader is shown whatever showLoader says.
        final boolean loader = showLoader && activity != null;
        if (loader) {
            // Posted to the UI thread, so the loader can appear after onRequestStart has already
            // run.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JfLoader.getInstance().showLoader(activity);
                }
            });
        }
        // Called on the caller's thread, before the request is queued.
        response.onRequestStart();

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                // Hidden before onSuccess runs, so a loader shown by a follow-up request started
                // inside the callback is not closed here.
                if (loader) JfLoader.getInstance().hideLoader(activity);
                Logger.d(tagOf(name), body);
                response.onSuccess(body);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (loader) JfLoader.getInstance().hideLoader(activity);
                Logger.d(tagOf(name), "error: " + error);
                response.onError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends this map form-encoded as the POST body.
                return form;
            }

            /**
             * A body without a declared charset is read as UTF-8 (the server's JSON), not as
             * Volley's ISO-8859-1 default, so names and the rupee sign come through.
             */
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
                // parseCharset uses the charset from Content-Type when there is one, so
                // "text/html; charset=ISO-8859-1" is still decoded as Latin-1.
                String body = new String(networkResponse.data, Charset.forName(HttpHeaderParser.parseCharset(networkResponse.headers, "UTF-8")));
                return Response.success(body, HttpHeaderParser.parseCacheHeaders(networkResponse));
            }
        };
        // The backoff multiplier is Volley's default; it only matters when maxRetries is above 0.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each call reaches the server even though the queue is backed by a disk cache.
        request.setShouldCache(false);
        request.setTag(tag);
        getRequestQueue(context).add(request);
    }

    private static String tagOf(String name) {
        // For example, name "login" gives the log tag "JfServer login".
        return "JfServer " + name;
    }

    /**
     * One queue for the app, on HttpURLConnection (Volley's HurlStack).
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // The cache lives in a "volley" folder under the app's cache directory.
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
            requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            // Requests added to the queue are only processed once it has been started.
            requestQueue.start();
        }
        return requestQueue;
    }
}

/*
 * Performs one blocking HTTP request per call and turns the reply into a JSONArray.
 * requestJSONArray form-encodes the params through encode and puts them in the query for GET or in
 * the body otherwise. It then reads the reply through read, from the error stream for status 400
 * and above, and parses it. Every IO or JSON failure ends in null, and finally always closes the
 * connection.
 */
package com.evravan.jewelflowpro.helper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Synchronous web-service call for code that already runs off the main thread
 * (NetworkCommunication): sends the params as a form and reads the answer as a JSON array.
 */
public class JSONParser {

    /**
     * 100 seconds, applied separately to connecting and to each read.
     */
    private static final int TIMEOUT_MS = 100000;

    /**
     * Sends params to url with the given method ("POST" as a form body, "GET" as the query) and
     * returns the answer as a JSON array. A single JSON object (such as {"error": ...}) comes back
     * as an array holding it. Null when the request fails or the answer is no JSON.
     */
    public JSONArray requestJSONArray(String url, String method, HashMap<String, String> params) {
        HttpURLConnection connection = null;
        try {
            String form = encode(params);
            boolean isGet = "GET".equalsIgnoreCase(method);
            // With params {b=2}, a url that already holds "?x=1" gets "&b=2" appended; with no
            // params the url is used unchanged.
            URL target = new URL(isGet && !form.isEmpty() ? url + (url.contains("?") ? "&" : "?") + form : url);
            connection = (HttpURLConnection) target.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Any method other than GET, in any letter case, is sent as POST.
            connection.setRequestMethod(isGet ? "GET" : "POST");
            if (!isGet) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // The body has to be written before getResponseCode, which completes the request.
                OutputStream out = connection.getOutputStream();
                out.write(form.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            int code = connection.getResponseCode();
            // Reading the error stream lets a JSON error body from a 4xx or 5xx reply reach the
            // caller; a reply without a body gives null.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                return null;
            }
            String body = read(in);
            Logger.d("JSONParser", url + " -> " + code);
            // nextValue reads only the first JSON value; a bare string or number yields null
            // below, and an empty body throws JSONException.
            Object json = new JSONTokener(body).nextValue();
            if (json instanceof JSONArray) {
                return (JSONArray) json;
            } else if (json instanceof JSONObject) {
                return new JSONArray().put(json);
            }
            return null;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Null keys are skipped and null values are sent empty; pairs follow HashMap iteration order,
     * and URLEncoder turns {q="a b"} into "q=a+b".
     */
    private static String encode(HashMap<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (params == null) return "";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() == null) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        // Decoded as UTF-8 whatever charset the reply declares.
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}

/*
 * Holds one request's method, endpoint and flat string parameters; parseForm URL-decodes query or
 * form pairs, and parseJson flattens a JSON object, keeping nested maps or lists as JSON text.
 */
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One web-service call: the endpoint name and its parameters (query string and form or JSON body). */
public final class Req {

    public final String method;
    public final String endpoint;
    public final Map<String, String> params;

    public Req(String method, String endpoint, Map<String, String> params) {
        this.method = method;
        this.endpoint = endpoint;
        this.params = params;
    }

    /** The parameter's value, "" when absent. */
    public String p(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    public boolean has(String key) {
        return params.containsKey(key) && !params.get(key).isEmpty();
    }

    /** Parses "a=1&b=2" into the map (values URL-decoded). */
    public static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Parses a JSON object body; nested values are kept as their JSON text. */
    @SuppressWarnings("unchecked")
    public static void parseJson(String text, Map<String, String> into) {
        Object o = Json.parse(text);
        if (!(o instanceof Map)) return;
        for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
            Object v = e.getValue();
            into.put(e.getKey(), v == null ? "" : (v instanceof Map || v instanceof java.util.List) ? Json.write(v) : v.toString());
        }
    }

    public static Map<String, String> newParams() {
        return new LinkedHashMap<>();
    }
}

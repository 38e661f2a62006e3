package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the company's web-service server (the app's net/NetworkCommunication hosts), on the
 * JDK's HTTP server. The app reaches it as its HTTP proxy (http.proxyHost / http.proxyPort), so the
 * requests arrive in absolute form ("POST http://catalog.example/webservices/Login HTTP/1.1"); it
 * routes on the URI's path, whatever the host: "/webservices/&lt;Endpoint&gt;" goes to the endpoint,
 * "/uploads/..." to the placeholder images. Plain requests ("POST /webservices/Login") work the same.
 *
 * <p>Start: {@code java -cp <classes> stubserver.StubServer [port] [seed.json]} or with
 * {@code -Dport=} / {@code -Dseed=}; port 0 picks a free one.
 */
public final class StubServer {

    /** One endpoint of the web service. Returns a Map/List (sent as JSON) or a {@link Raw} body. */
    public interface Endpoint {
        Object handle(Req req) throws Exception;
    }

    /** A non-JSON answer (HTML page, image). */
    public static final class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private final Store store;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final java.util.List<Runnable> onStop = new java.util.ArrayList<>();
    private final Images images;
    private final Bucket bucket;
    private HttpServer http;
    private ExecutorService pool;

    public StubServer(Store store) {
        this.store = store;
        this.images = new Images(store);
        new CompanyService(store).register(this);
        new UserService(store).register(this);
        new SessionService(store).register(this);
        Catalogue catalogue = new Catalogue(store);
        catalogue.register(this);
        new HomeService(store, catalogue).register(this);
        new AccountService(store, catalogue).register(this);
        new CartService(store).register(this);
        new DetailService(store).register(this);
        new MatrixCart(store).register(this);
        new NecklaceService(store).register(this);
        new VideoService(store).register(this);
        new OrderService(store).register(this);
        new CustomService(store, bucket = new Bucket(store)).register(this);
    }

    public void on(String endpoint, Endpoint handler) {
        endpoints.put(endpoint.toLowerCase(), handler);
    }

    /** Work to do when the server stops (a service's own listener, such as the live-rate socket). */
    public void onStop(Runnable task) {
        onStop.add(task);
    }

    public Store store() {
        return store;
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        for (Runnable task : onStop) task.run();
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        URI uri = ex.getRequestURI();
        try {
            String path = uri.getPath() == null ? "/" : uri.getPath();
            Raw raw = null;
            Object answer = null;
            if (bucket.serves(ex.getRequestMethod(), path)) {
                raw = bucket.exchange(ex.getRequestMethod(), path, ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody());
                if (raw == null) status = 404;
            } else if (path.startsWith("/uploads/")) {
                raw = images.get(path.substring(1));
                if (raw == null) status = 404;
            } else {
                String endpoint = endpointOf(path);
                Map<String, String> params = params(ex, uri);
                Endpoint h = endpoints.get(endpoint.toLowerCase());
                if (h == null) {
                    status = 404;
                    answer = error("Unknown web service: " + endpoint);
                } else if (params.containsKey("company_code") && !store.isCompanyCode(params.get("company_code"))) {
                    answer = error("Invalid company code");
                } else {
                    synchronized (store.lock) {
                        answer = h.handle(new Req(ex.getRequestMethod(), endpoint, params));
                    }
                    if (answer instanceof Raw) raw = (Raw) answer;
                }
            }
            if (raw != null) {
                type = raw.type;
                body = raw.body;
            } else {
                body = Json.write(answer == null ? error("Not found") : answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = Json.write(error("Server error: " + e)).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        if (Boolean.getBoolean("stubserver.log"))
            System.out.println("[stubserver] " + ex.getRequestMethod() + " " + uri + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** "/webservices/Cart/CartCount" -> "Cart/CartCount"; the folder is the company's, or the first path segment. */
    private String endpointOf(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        String folder = Store.str(store.company, "folder");
        if (!folder.isEmpty() && p.startsWith(folder)) p = p.substring(folder.length());
        // "webservices//FetchCat/..." (a URL built as folder + "/" + endpoint) names the same endpoint, as on a web server
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static Map<String, String> params(HttpExchange ex, URI uri) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Req.parseForm(uri.getRawQuery(), params);
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String body = new String(raw, StandardCharsets.UTF_8);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (!body.isBlank()) {
            if ((ct != null && ct.contains("json")) || body.trim().startsWith("{")) Req.parseJson(body, params);
            else Req.parseForm(body, params);
        }
        return params;
    }

    public static Map<String, Object> error(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", message);
        return m;
    }

    public static Map<String, Object> ack(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ack", "1");
        m.put("msg", message);
        return m;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8080"));
        Path seed = Paths.get(args.length > 1 ? args[1] : System.getProperty("seed", DEFAULT_SEED));
        if (!Files.exists(seed)) throw new IllegalArgumentException("seed file not found: " + seed.toAbsolutePath());
        StubServer s = new StubServer(Store.load(seed)).start(port);
        System.out.println("stubserver: listening on 127.0.0.1:" + s.port() + " (seed " + seed + ");"
                + " point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port());
    }
}

package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;

public class StubServerProxyTest {

    /**
     * The app reaches the replacement server through the JVM's proxy setting: a plain POST to the app's
     * own host arrives in absolute form and signs the seed user in; a wrong password is refused.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void loginThroughProxySetting() throws Exception {
        StubServer server = new StubServer(Store.load(Paths.get(StubServer.DEFAULT_SEED))).start(0);
        String host = System.getProperty("http.proxyHost"), port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.port()));
        try {
            String company = "company_code=U0FNUExFQ08%3D&mobile_no=9876543210";
            Map<String, Object> ok = (Map<String, Object>) Json.parse(post(company + "&password=secret123"));
            assertEquals("1", ok.get("ack"));
            assertEquals("1", ok.get("user_id"));
            Map<String, Object> refused = (Map<String, Object>) Json.parse(post(company + "&password=wrong-pass"));
            assertTrue(refused.containsKey("error"));
        } finally {
            restore("http.proxyHost", host);
            restore("http.proxyPort", port);
            server.stop();
        }
    }

    private static String post(String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://catalog.example/webservices/Login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void restore(String key, String value) {
        if (value == null) System.clearProperty(key);
        else System.setProperty(key, value);
    }
}

package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The company's S3 bucket (company "bucket_name"): the app's uploader (the AWS stand-in's TransferUtility)
 * sends each file with {@code PUT http://s3.<region>.amazonaws.com/<bucket>/<key>}; it is kept here and
 * served back by GET on the same path. The cdn is the bucket's public front, so a key under "uploads/"
 * is also served at {@code <cdn>uploads/...} (e.g. order photos that a repeat order downloads again).
 */
final class Bucket {

    private final Store store;
    /** key ("custom_design/a.jpeg") -> the file's type and bytes. */
    private final Map<String, StubServer.Raw> objects = new LinkedHashMap<>();

    Bucket(Store store) {
        this.store = store;
    }

    /** "/<bucket>/<key>" -> "<key>", or null when the path is not in the bucket. */
    private String keyOf(String path) {
        String prefix;
        synchronized (store.lock) {
            prefix = "/" + Store.str(store.company, "bucket_name") + "/";
        }
        return path.startsWith(prefix) && path.length() > prefix.length() ? path.substring(prefix.length()) : null;
    }

    /** True for the bucket's paths and for the cdn's uploads/ paths that hold an uploaded file. */
    boolean serves(String method, String path) {
        if (keyOf(path) != null) return true;
        return "GET".equals(method) && path.startsWith("/uploads/") && has(path.substring(1));
    }

    /** PUT stores the body under the key; GET answers it (null: no such key). */
    StubServer.Raw exchange(String method, String path, String contentType, InputStream body) throws IOException {
        String key = keyOf(path);
        if (key == null) key = path.substring(1);
        // Any PUT is stored without checking a signature or credentials, unlike S3, which refuses
        // unsigned writes to a private bucket.
        if ("PUT".equals(method)) {
            byte[] bytes = body.readAllBytes();
            // With no Content-Type, this stub guesses a type from the key's name, unlike S3, which
            // stores binary/octet-stream.
            String type = contentType != null ? contentType : URLConnection.guessContentTypeFromName(key);
            put(key, new StubServer.Raw(type != null ? type : "application/octet-stream", bytes));
            return new StubServer.Raw("application/xml", new byte[0]);
        }
        return get(key);
    }

    synchronized void put(String key, StubServer.Raw file) {
        objects.put(key, file);
    }

    synchronized StubServer.Raw get(String key) {
        return objects.get(key);
    }

    synchronized boolean has(String key) {
        return objects.containsKey(key);
    }
}

package stubserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves the images the data names ("uploads/.../&lt;file&gt;") as solid-colour PNGs drawn in the colour
 * the seed gives each product, category, banner etc. The folder decides the size.
 */
final class Images {

    private final Store store;
    private final Map<String, byte[]> cache = new HashMap<>();

    Images(Store store) {
        this.store = store;
    }

    /** path like "uploads/design/large/RG-1001_1.png"; null when no such image is named. */
    StubServer.Raw get(String path) {
        if (path.startsWith(AccountService.PDF_FOLDER)) return AccountService.pdfFile(store, path);
        String file = path.substring(path.lastIndexOf('/') + 1);
        String colour;
        synchronized (store.lock) {
            colour = store.imageColours().get(file);
        }
        if (colour == null || colour.isEmpty()) return null;
        int w, h;
        if (path.contains("/thumb/")) w = h = 150;
        else if (path.contains("/small/")) w = h = 300;
        else if (path.contains("/zoom/")) w = h = 1000;
        else if (path.contains("/large/")) w = h = 600;
        else if (path.startsWith("uploads/branding_image/") && !path.contains("/category/") && !path.contains("/featured/")
                || path.contains("other_banner_image") || path.contains("/splash/")) {
            w = 800;
            h = 400;
        } else w = h = 400;
        String key = colour + w + "x" + h;
        byte[] png;
        synchronized (cache) {
            png = cache.computeIfAbsent(key, k -> Png.solid(colour, w, h));
        }
        return new StubServer.Raw("image/png", png);
    }
}

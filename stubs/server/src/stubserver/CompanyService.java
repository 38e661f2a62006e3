package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.str;

/** The company's own data: start-up settings and colours, contacts, static pages, sort options. */
final class CompanyService {

    private final Store store;

    CompanyService(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.on("Settings", this::settings);
        s.on("CallUs", r -> copy(store.callUs, "location", "contact_no"));
        s.on("Whatsapp", r -> copy(store.whatsapp, "person_name", "whatsapp_mobile_number_country_code", "whatsapp_mobile_number"));
        s.on("SortParams", r -> copy(store.sortParams, "sort", "short_code", "label", "type", "value"));
        s.on("StaticPage", this::staticPage);
        s.on("Live_rates", r -> {
            List<Object> rates = copy(store.goldRates, "short_code", "display_name", "rate", "mcx_rate", "rtgs_rate", "cash_rate",
                    "desc", "location");
            String time = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM hh:mm a"));
            for (Object o : rates) Store.castMap(o).put("time", time);
            return rates;
        });
    }

    /**
     * What the app loads at start into SingletonClass: "settings" (the settings map, the JfColors keys
     * among them as "#RRGGBB"), "currencies", "paths" (the image folder fields), "company" and
     * "static_pages" (the side-menu pages). With a known user_id it also says whether that user's
     * access has expired.
     */
    private Object settings(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ack", "1");
        Map<String, Object> company = new LinkedHashMap<>();
        company.put("company_name", str(store.company, "name"));
        company.put("company_code", store.companyCode());
        company.put("bucket_name", str(store.company, "bucket_name"));
        company.put("amazon_pool_id", str(store.company, "amazon_pool_id"));
        out.put("company", company);
        String cdn = store.cdn();
        Map<String, Object> paths = new LinkedHashMap<>();
        paths.put("IMG_THUMB_FOLDER", cdn + Catalogue.DESIGN_FOLDER + "thumb/");
        paths.put("IMG_SMALL_FOLDER", cdn + Catalogue.DESIGN_FOLDER + "small/");
        paths.put("IMG_LARGE_FOLDER", cdn + Catalogue.DESIGN_FOLDER + "large/");
        paths.put("IMG_ZOOM_FOLDER", cdn + Catalogue.DESIGN_FOLDER + "zoom/");
        paths.put("IMG_BRANDING_FOLDER", cdn + HomeService.BRANDING_FOLDER);
        paths.put("IMG_FEATURED_BRANDING_FOLDER", cdn + HomeService.FEATURED_FOLDER);
        paths.put("VIDEO_BRANDING_FOLDER", cdn + "uploads/branding_video/");
        paths.put("HOME_SCREEN_POPUP_FOLDER", cdn + HomeService.POPUP_FOLDER);
        paths.put("category_image_path", Catalogue.CATEGORY_FOLDER);
        paths.put("collection_image_path", Catalogue.COLLECTION_FOLDER);
        out.put("paths", paths);
        out.put("settings", store.settingsForApp());
        out.put("currencies", copy(store.currencies, "id", "currency", "locale", "is_default", "rate"));
        out.put("static_pages", pages(store.staticPages));
        Map<String, Object> user = store.user(r.p("user_id"));
        if (user != null) out.put("user_expired", str(user, "user_expired").isEmpty() ? "N" : str(user, "user_expired"));
        return out;
    }

    @SuppressWarnings("unchecked")
    private List<Object> pages(List<Map<String, Object>> rows) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : rows) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", str(p, "id"));
            m.put("item", str(p, "item"));
            m.put("position", str(p, "position"));
            m.put("pages_id", str(p, "pages_id"));
            List<Map<String, Object>> sub = (List<Map<String, Object>>) p.get("sub_pages");
            m.put("show_submenu", sub != null && !sub.isEmpty() ? "1" : "0");
            m.put("sub_pages", pages(sub == null ? new ArrayList<>() : sub));
            out.add(m);
        }
        return out;
    }

    /** GET StaticPage?company_code=..&page=<pages_id>&device=android: the page as HTML for the web view. */
    @SuppressWarnings("unchecked")
    private Object staticPage(Req r) {
        Map<String, Object> page = find(store.staticPages, r.p("page"));
        String html;
        if (page == null || r.p("page").isEmpty()) {
            html = "<html><body><p>Page not found.</p></body></html>";
        } else {
            html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>"
                    + str(page, "item") + "</title></head><body>" + str(page, "content") + "</body></html>";
        }
        return new StubServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(List<Map<String, Object>> rows, String pagesId) {
        for (Map<String, Object> p : rows) {
            if (str(p, "pages_id").equals(pagesId)) return p;
            Object sub = p.get("sub_pages");
            if (sub != null) {
                Map<String, Object> f = find((List<Map<String, Object>>) sub, pagesId);
                if (f != null) return f;
            }
        }
        return null;
    }

    static List<Object> copy(List<Map<String, Object>> rows, String... keys) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : keys) m.put(k, str(row, k));
            out.add(m);
        }
        return out;
    }
}

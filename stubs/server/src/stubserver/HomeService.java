package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ack;
import static stubserver.StubServer.error;
import static stubserver.Store.str;

/** The home screen: banners, rates, settings, top categories, featured rows, popups; the featured page. */
final class HomeService {

    static final String BRANDING_FOLDER = "uploads/branding_image/";
    static final String FEATURED_FOLDER = "uploads/branding_image/featured/";
    static final String POPUP_FOLDER = "uploads/home_screen_popup/";

    private final Store store;
    private final Catalogue catalogue;

    HomeService(Store store, Catalogue catalogue) {
        this.store = store;
        this.catalogue = catalogue;
    }

    void register(StubServer s) {
        s.on("Homescreen", this::homescreen);
        s.on("Homescreen/hsp_log", this::popupLog);
        s.on("Featured", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("featured_list", featuredList(r.p("user_id")));
            return m;
        });
    }

    /**
     * Everything the home screens read. Both shapes of the banner list ("branding" and "branding_image")
     * and of the featured rows ("featured_list" with "dataArray", "featured_lists" with "product") are
     * sent, since the app's home-screen styles read one or the other. Featured rows go to signed-in
     * users only; the popup only while the user has not blocked it.
     */
    private Object homescreen(Req r) {
        String userId = r.p("user_id");
        Map<String, Object> user = store.user(userId);
        Map<String, Object> out = new LinkedHashMap<>();
        List<Object> branding = new ArrayList<>(), brandingImage = new ArrayList<>();
        for (Map<String, Object> b : store.banners) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", str(b, "id"));
            m.put("branding_img", str(b, "name"));
            m.put("position", str(b, "position"));
            m.put("img_for", "android");
            m.put("pause_duration", str(b, "pause_duration"));
            branding.add(m);
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("id", str(b, "id"));
            i.put("media_type", "1");
            i.put("url", str(b, "name"));
            i.put("redirect_url", str(b, "redirect_url"));
            i.put("pause_duration", str(b, "pause_duration"));
            brandingImage.add(i);
        }
        out.put("branding", branding);
        out.put("branding_image", brandingImage);
        out.put("gold_rate", CompanyService.copy(store.goldRates, "short_code", "display_name", "rate", "mcx_rate", "rtgs_rate",
                "cash_rate", "desc", "location"));
        out.put("settings", store.settingsForApp());
        List<Object> masters = new ArrayList<>();
        boolean showDesign = user == null || !str(user, "show_design").equalsIgnoreCase("No");
        boolean showInventory = user == null || !str(user, "show_inventory").equalsIgnoreCase("No");
        for (String master : new String[]{"design_master", "inventory_master"}) {
            if (master.equals("design_master") ? !showDesign : !showInventory) continue;
            if (store.products.stream().noneMatch(p -> Store.master(p).equals(master))) continue;
            masters.add(master);
            out.put(master, topCategories(master));
        }
        out.put("master", masters);
        if (user != null) {
            out.put("featured_list", featuredList(userId));
            out.put("featured_lists", featuredLists());
        }
        out.put("whatsapp_mobile_number", CompanyService.copy(store.whatsapp, "person_name",
                "whatsapp_mobile_number_country_code", "whatsapp_mobile_number"));
        out.put("usp", CompanyService.copy(store.usp, "id", "title", "description", "usp_img"));
        out.put("testimonial", CompanyService.copy(store.testimonials, "id", "customer_name", "customer_image", "image_type",
                "customer_comment"));
        out.put("follow_us_on", store.followUsOn);
        List<Object> popups = new ArrayList<>();
        String viewer = user == null ? "0" : userId;
        for (Map<String, Object> p : store.popups) {
            if (store.blockedPopups.contains(viewer + ":" + str(p, "id"))) continue;
            popups.add(CompanyService.copy(List.of(p), "id", "popup_type", "popup_code", "popup_image", "image_ratio", "popup_text",
                    "default_status", "show_again_checkbox").get(0));
        }
        if (!popups.isEmpty()) out.put("homescreen_popup", popups);
        return out;
    }

    /** Top-level categories of a master, in the home screen's shape. */
    private List<Object> topCategories(String master) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.childCategories("0")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", str(c, "id"));
            m.put("cat_name", str(c, "cat_name"));
            m.put("short_cut", str(c, "short_code"));
            m.put("position", str(c, "position"));
            m.put("count", Integer.toString(catalogue.countInCategory(str(c, "id"), master)));
            m.put("image_type", "0");
            m.put("cat_image", Catalogue.categoryImage(c));
            m.put("default_sort", str(c, "default_sort"));
            m.put("show_on_homescreen", str(c, "show_on_homescreen"));
            m.put("show_atc_matrix", "0");
            out.add(m);
        }
        return out;
    }

    private List<Map<String, Object>> products(Map<String, Object> featured) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : (List<?>) featured.get("product_ids")) {
            Map<String, Object> p = store.product(id.toString());
            if (p != null) out.add(p);
        }
        return out;
    }

    private Map<String, Object> featuredHead(Map<String, Object> f, int count) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", str(f, "id"));
        m.put("name", str(f, "name"));
        m.put("align", str(f, "align"));
        m.put("show_title", "Yes");
        m.put("image_type", "0");
        m.put("branding_img", Catalogue.featuredImage(f));
        m.put("position", str(f, "position"));
        m.put("show_view_all", "Yes");
        m.put("view_all_based", "featured");
        m.put("view_all_cat_id", "0");
        m.put("product_count", Integer.toString(count));
        m.put("featured_display_type", "product_based");
        m.put("design_inventory", "design_master");
        m.put("show_atc_matrix", "0");
        return m;
    }

    /** Featured rows in the shape HomeFragment and the featured page read. */
    List<Object> featuredList(String userId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : store.featured) {
            List<Map<String, Object>> ps = products(f);
            Map<String, Object> m = featuredHead(f, ps.size());
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> p : ps) data.add(catalogue.featuredItem(p, userId));
            m.put("dataArray", data);
            out.add(m);
        }
        return out;
    }

    /** Featured rows in the shape MixedHomeFragment reads. */
    private List<Object> featuredLists() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : store.featured) {
            List<Map<String, Object>> ps = products(f);
            Map<String, Object> m = featuredHead(f, ps.size());
            m.put("show_title_homescreen", "Yes");
            m.put("show_collection", "No");
            m.put("bg_transparency", "0");
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> p : ps) {
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("design_no", str(p, "design_no"));
                i.put("productID", str(p, "id"));
                i.put("collection_id", str(p, "collection_id"));
                i.put("collection_name", catalogue.field(p, "collection"));
                i.put("design_in_plain_amt", Catalogue.money(catalogue.totalCost(p)));
                i.put("design_in_studded_amt", "0.00");
                i.put("design_out_plain_amt", Catalogue.money(catalogue.totalCost(p)));
                i.put("design_out_studded_amt", "0.00");
                i.put("metal_amount", Catalogue.money(catalogue.karatCost(p)));
                i.put("design_files", Catalogue.imageName(p, 1));
                i.put("inventory_id", "");
                List<Object> images = new ArrayList<>();
                int n = Math.max(1, Catalogue.parseInt(str(p, "images"), 1));
                for (int k = 1; k <= n; k++) {
                    Map<String, Object> img = new LinkedHashMap<>();
                    img.put("image", Catalogue.imageName(p, k));
                    img.put("image2", Catalogue.imageName(p, k));
                    img.put("video", "");
                    images.add(img);
                }
                i.put("images", images);
                List<Object> attrs = new ArrayList<>();
                for (Map<String, Object> cf : store.cardFields) {
                    Map<String, Object> a = new LinkedHashMap<>();
                    a.put("label", str(cf, "label"));
                    a.put("value", catalogue.field(p, str(cf, "short_code")));
                    attrs.add(a);
                }
                i.put("attribute_options", attrs);
                items.add(i);
            }
            m.put("product", items);
            out.add(m);
        }
        return out;
    }

    /** The user's answer to a home-screen popup; is_blocked "1" stops it from being sent to that user again. */
    private Object popupLog(Req r) {
        String id = r.p("home_screen_popup_id");
        if (Store.byId(store.popups, id) == null) return error("Unknown popup");
        String viewer = store.user(r.p("user_id")) == null ? "0" : r.p("user_id");
        if (r.p("is_blocked").equals("1")) store.blockedPopups.add(viewer + ":" + id);
        else store.blockedPopups.remove(viewer + ":" + id);
        return ack("Saved");
    }
}

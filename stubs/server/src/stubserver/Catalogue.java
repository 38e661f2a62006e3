package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import static stubserver.StubServer.error;
import static stubserver.Store.str;

/**
 * Categories and products: the category tree, product lists with their modes, filters, sort and pages,
 * counts, filter options, search keywords and the full product record of the detail screen.
 */
final class Catalogue {

    static final String DESIGN_FOLDER = "uploads/design/";
    static final String CATEGORY_FOLDER = "uploads/branding_image/category/";
    static final String COLLECTION_FOLDER = "uploads/collection/";

    private final Store store;
    /** Where a list mode takes its products from (before status, filters and sort); later parts add modes. */
    final Map<String, Function<Req, List<Map<String, Object>>>> sources = new LinkedHashMap<>();

    Catalogue(Store store) {
        this.store = store;
        Function<Req, List<Map<String, Object>>> byCategory = this::inCategory;
        for (String m : new String[]{"filter", "all", "newest", "homescreen", "scanMode", "quick_search", "advance_filter"})
            sources.put(m, byCategory);
        sources.put("featuredBased", this::inFeatured);
        sources.put("product_search_online", this::searched);
        for (String m : new String[]{"past_orders", "all_past_orders", "client_past_order"})
            sources.put(m, r -> pastOrdered(r.p("user_id"), r.p("cat_id")));
    }

    void register(StubServer s) {
        s.on("FetchCat", this::fetchCat);
        s.on("FetchCat/collection", this::collections);
        s.on("FetchCat/collection_category", r -> r.has("collection_id")
                ? tree("0", id -> countInCategory(id, master(r), r.p("collection_id")), true) : error("Please select a collection"));
        s.on("FetchCat/category_for_past_order", r -> tree("0", id -> pastOrdered(r.p("user_id"), id).size(), true));
        s.on("Category_Count", r -> {
            Object list = list(r, false);
            if (list instanceof Map) return list;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("count", Integer.toString(((List<?>) list).size()));
            m.put("default_image_type_matrix", str(store.settings, "default_image_type_matrix"));
            return m;
        });
        s.on("Product_Matrix_Count", r -> {
            Object list = list(r, false);
            if (list instanceof Map) return list;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("count", Integer.toString(((List<?>) list).size()));
            return m;
        });
        s.on("Matrix", this::matrix);
        s.on("Fullscreen", this::fullscreen);
        s.on("FetchParams", this::fetchParams);
        s.on("Search_keywords", this::keywords);
        s.on("AdvanceFilter", this::advanceFilter);
        s.on("ManageProduct/mark_as_sold", r -> setStatus(r, "Sold"));
        s.on("ManageProduct/mark_as_available", r -> setStatus(r, "Available"));
        s.on("ManageProduct/deleteProduct", this::deleteProducts);
    }

    // ------------------------------------------------------------------ names of images

    static String imageName(Map<String, Object> p, int n) {
        return str(p, "design_no") + "_" + n + ".png";
    }

    static String categoryImage(Map<String, Object> c) {
        return "cat_" + str(c, "id") + ".png";
    }

    static String collectionImage(Map<String, Object> c) {
        return "collection_" + str(c, "id") + ".png";
    }

    static String featuredImage(Map<String, Object> f) {
        return "featured_" + str(f, "id") + ".png";
    }

    // ------------------------------------------------------------------ category tree

    /** The category tree of one master: [{id, cat_name, ..., product_count, subcategory: [...]}]. */
    private Object fetchCat(Req r) {
        return tree("0", id -> countInCategory(id, master(r)), false);
    }

    private static String master(Req r) {
        return r.has("which_master") ? r.p("which_master") : "design_master";
    }

    /**
     * The categories below parent with their product counts (count: category id to count); when
     * cut, only the categories that count any.
     */
    private List<Object> tree(String parent, ToIntFunction<String> count, boolean cut) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.childCategories(parent)) {
            int n = count.applyAsInt(str(c, "id"));
            if (cut && n == 0) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", str(c, "id"));
            m.put("cat_name", str(c, "cat_name"));
            m.put("short_code", str(c, "short_code"));
            m.put("position", str(c, "position"));
            m.put("product_count", Integer.toString(n));
            m.put("img_type", "0");
            m.put("category_img", categoryImage(c));
            m.put("default_sort", str(c, "default_sort"));
            m.put("show_homescreen", str(c, "show_on_homescreen"));
            m.put("subcategory", tree(str(c, "id"), count, cut));
            out.add(m);
        }
        return out;
    }

    /** The collections of a master, in the category tree's shape (the app reads both alike). */
    private Object collections(Req r) {
        List<Object> out = new ArrayList<>();
        int position = 0;
        for (Map<String, Object> c : store.collections) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", str(c, "id"));
            m.put("cat_name", str(c, "name"));
            m.put("short_code", str(c, "name"));
            m.put("position", Integer.toString(++position));
            m.put("product_count", Integer.toString(countInCategory("0", master(r), str(c, "id"))));
            m.put("img_type", "0");
            m.put("category_img", collectionImage(c));
            m.put("default_sort", "0");
            m.put("show_homescreen", "1");
            m.put("subcategory", new ArrayList<>());
            out.add(m);
        }
        return out;
    }

    int countInCategory(String catId, String master) {
        return countInCategory(catId, master, null);
    }

    /**
     * Products of the category ("0": all) and its sub-categories, in the master, of the collection when
     * one is given, that the company's status setting shows.
     */
    int countInCategory(String catId, String master, String collectionId) {
        return shownInCategory(catId, master, collectionId).size();
    }

    List<Map<String, Object>> shownInCategory(String catId, String master, String collectionId) {
        List<String> cats = store.categoryAndDescendants(catId);
        Set<String> statuses = ids(str(store.settings,
                master.equals("design_master") ? "selected_design_status_master" : "selected_inventory_status_master"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : store.products)
            if ((catId.equals("0") || cats.contains(str(p, "cat_id"))) && Store.master(p).equals(master)
                    && (collectionId == null || str(p, "collection_id").equals(collectionId))
                    && (statuses.isEmpty() || statuses.contains(str(p, "status_id")))) out.add(p);
        return out;
    }

    // ------------------------------------------------------------------ lists

    private List<Map<String, Object>> inCategory(Req r) {
        Set<String> cats = new HashSet<>();
        for (String id : ids(r.p("cat_id"))) if (!id.equals("0")) cats.addAll(store.categoryAndDescendants(id));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : store.products) if (cats.isEmpty() || cats.contains(str(p, "cat_id"))) out.add(p);
        return out;
    }

    private List<Map<String, Object>> inFeatured(Req r) {
        Map<String, Object> f = Store.byId(store.featured, r.p("featured_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        if (f == null) return out;
        for (Object id : (List<?>) f.get("product_ids")) {
            Map<String, Object> p = store.product(id.toString());
            if (p != null) out.add(p);
        }
        return out;
    }

    /** The products of the category ("0"/"": all) and below that the user has ordered, in catalogue order. */
    private List<Map<String, Object>> pastOrdered(String userId, String catId) {
        Set<String> ordered = new HashSet<>();
        for (Map<String, Object> o : store.orders) {
            if (!str(o, "user_id").equals(userId) || !(o.get("lines") instanceof List)) continue;
            for (Object l : (List<?>) o.get("lines")) ordered.add(str(Store.castMap(l), "product_id"));
        }
        List<String> cats = store.categoryAndDescendants(catId);
        boolean all = catId.isEmpty() || catId.equals("0");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : store.products)
            if (ordered.contains(str(p, "id")) && (all || cats.contains(str(p, "cat_id")))) out.add(p);
        return out;
    }

    /** Online search on the field the company searches by: item code, keyword or manufacturer code. */
    private List<Map<String, Object>> searched(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : store.products) {
            boolean hit;
            if (r.has("search_item_code")) hit = contains(str(p, "design_no"), r.p("search_item_code"));
            else if (r.has("keyword")) hit = keywordsOf(p).stream().anyMatch(k -> k.equalsIgnoreCase(r.p("keyword").trim()));
            else hit = r.has("mfg_code") && contains(str(p, "mfg_code"), r.p("mfg_code"));
            if (hit) out.add(p);
        }
        return out;
    }

    /**
     * The products a list request names, in order: source of the mode, master table, status, filters,
     * then sort; paged with page (page number) and data (page size) when paged. A {"error"} map for a
     * mode this server does not list.
     */
    Object list(Req r, boolean paged) {
        String mode = r.p("mode").isEmpty() ? "filter" : r.p("mode");
        String base = mode.endsWith("_filter") ? mode.substring(0, mode.length() - "_filter".length()) : mode;
        Function<Req, List<Map<String, Object>>> source = sources.get(base);
        if (source == null) source = sources.get(mode);
        if (source == null) return error("Unsupported mode: " + mode);
        String master = r.has("table") ? r.p("table") : "design_master";
        Set<String> statuses = ids(master.equals("inventory_master") ? r.p("inventory_status") : r.p("design_status"));
        if (statuses.contains("0")) statuses.clear();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : source.apply(r)) {
            if (!Store.master(p).equals(master)) continue;
            if (!statuses.isEmpty() && !statuses.contains(str(p, "status_id"))) continue;
            if (r.has("collection_id") && !ids(r.p("collection_id")).contains(str(p, "collection_id"))) continue;
            if (!passesFilters(r, p)) continue;
            out.add(p);
        }
        out.sort(order(r.p("sort"), base));
        if (!paged || !r.has("data")) return out;
        int size = Math.max(1, parseInt(r.p("data"), 1));
        int from = Math.max(0, parseInt(r.p("page"), 0)) * size;
        return from >= out.size() ? new ArrayList<>() : new ArrayList<>(out.subList(from, Math.min(out.size(), from + size)));
    }

    /** The filters the filter screen (FetchParams keys) and the quick search send. */
    private boolean passesFilters(Req r, Map<String, Object> p) {
        if (r.has("karat") && !ids(r.p("karat")).contains(str(p, "karat_id"))) return false;
        if (r.has("tone") && !ids(r.p("tone")).contains(str(p, "tone_id"))) return false;
        if (r.has("collection") && !ids(r.p("collection")).contains(str(p, "collection_id"))) return false;
        if (r.has("width") && !ids(r.p("width")).contains(str(p, "width_id"))) return false;
        if (r.has("width_value") && !ids(r.p("width_value")).contains(str(Store.byId(store.widths, str(p, "width_id")), "name")))
            return false;
        if (r.has("piece_value") && !ids(r.p("piece_value")).contains(str(p, "pieces"))) return false;
        double gross = num(str(p, "gross_wt"));
        if (r.has("min_gross_wt") && gross < num(r.p("min_gross_wt")) - 1e-9) return false;
        if (r.has("max_gross_wt") && gross > num(r.p("max_gross_wt")) + 1e-9) return false;
        if (r.has("min_net_wt") && num(str(p, "net_wt")) < num(r.p("min_net_wt")) - 1e-9) return false;
        if (r.has("max_net_wt") && num(str(p, "net_wt")) > num(r.p("max_net_wt")) + 1e-9) return false;
        if (r.has("min_weight") && gross < num(r.p("min_weight"))) return false;
        if (r.has("max_weight") && num(r.p("max_weight")) > 0 && gross > num(r.p("max_weight"))) return false;
        if (r.has("item_code")) {
            boolean exact = r.p("state").equals("1");
            String code = str(p, "design_no");
            if (exact ? !code.equalsIgnoreCase(r.p("item_code")) : !contains(code, r.p("item_code"))) return false;
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String k = e.getKey();
            if (e.getValue().isEmpty()) continue;
            if (k.equals("category") || k.endsWith("_subcategory")) {
                Set<String> cats = new HashSet<>();
                for (String id : ids(e.getValue())) cats.addAll(store.categoryAndDescendants(id));
                if (!cats.contains(str(p, "cat_id"))) return false;
            } else if (k.matches("\\d+_(karat|tone|collection)")) {
                String field = k.substring(k.indexOf('_') + 1) + "_id";
                if (!ids(e.getValue()).contains(str(p, field))) return false;
            }
        }
        if (r.has("keywords")) {
            Set<String> wanted = ids(r.p("keywords").toLowerCase(Locale.ROOT));
            if (keywordsOf(p).stream().noneMatch(k -> wanted.contains(k.toLowerCase(Locale.ROOT)))) return false;
        }
        return true;
    }

    /**
     * The sort option whose value was sent (its "sort" "1": descending); "0" or none: newest first in
     * the newest modes, else catalogue order.
     */
    private Comparator<Map<String, Object>> order(String sortValue, String mode) {
        Comparator<Map<String, Object>> byId = Comparator.comparingLong(p -> parseInt(str(p, "id"), 0));
        Map<String, Object> sort = null;
        for (Map<String, Object> s : store.sortParams) if (str(s, "value").equals(sortValue)) sort = s;
        if (sort == null) {
            if (mode.equals("newest")) return Comparator.<Map<String, Object>, String>comparing(p -> str(p, "created")).reversed();
            return byId;
        }
        String field = str(sort, "short_code");
        Comparator<Map<String, Object>> c;
        if (field.equals("gross_wt") || field.equals("net_wt")) c = Comparator.comparingDouble(p -> num(str(p, field)));
        else if (field.equals("total_cost")) c = Comparator.comparingDouble(this::totalCost);
        else if (field.equals("search_item_code")) c = Comparator.comparing(p -> str(p, "design_no"));
        else c = Comparator.comparing(p -> str(p, field));
        if (str(sort, "sort").equals("1")) c = c.reversed();
        return c.thenComparing(byId);
    }

    private Object matrix(Req r) {
        Object list = list(r, true);
        if (list instanceof Map) return list;
        List<Object> out = new ArrayList<>();
        for (Object p : (List<?>) list) out.add(matrixItem(Store.castMap(p), r.p("user_id"), r.p("session_id")));
        return out.isEmpty() ? error("No products found") : out;
    }

    /**
     * The detail screen's product: by product_id for the single-product modes, otherwise the product at
     * position page of the list the other parameters describe (data = 1).
     */
    private Object fullscreen(Req r) {
        String mode = r.p("mode");
        List<Map<String, Object>> found = new ArrayList<>();
        boolean single = mode.equals("homescreen") || mode.equals("scanMode") || mode.isEmpty();
        if (!single) {
            Object list = list(r, true);
            if (list instanceof List) for (Object p : (List<?>) list) found.add(Store.castMap(p));
        }
        if (found.isEmpty() && store.product(r.p("product_id")) != null) found.add(store.product(r.p("product_id")));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : found) out.add(fullItem(p, r.p("user_id"), r.p("session_id")));
        if (out.isEmpty()) {
            out.add(error("Product not found"));
        }
        return out;
    }

    // ------------------------------------------------------------------ filter options, keywords

    /** [{"data": {key: [options]}, "sort": [{field, custom_label}]}] for the products the request lists. */
    private Object fetchParams(Req r) {
        Req unfiltered = new Req(r.method, r.endpoint, new LinkedHashMap<>(r.params));
        for (String k : new String[]{"karat", "tone", "collection", "width", "min_gross_wt", "max_gross_wt"})
            unfiltered.params.remove(k);
        Object listed = list(unfiltered, false);
        if (listed instanceof Map) return listed;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : (List<?>) listed) list.add(Store.castMap(o));
        Map<String, Object> data = new LinkedHashMap<>();
        if (r.p("mode").equals("quick_search")) {
            data.put("piece", options(list, "pieces", null, "piece"));
            data.put("width", options(list, "width_id", store.widths, "width"));
        } else {
            data.put("karat", options(list, "karat_id", store.karats, "karat"));
            data.put("tone", options(list, "tone_id", store.tones, "tone"));
            data.put("collection", options(list, "collection_id", store.collections, "collection"));
            List<Object> range = new ArrayList<>();
            if (!list.isEmpty()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("min_gross_wt", wt(list.stream().mapToDouble(p -> num(str(p, "gross_wt"))).min().orElse(0)));
                m.put("max_gross_wt", wt(list.stream().mapToDouble(p -> num(str(p, "gross_wt"))).max().orElse(0)));
                m.put("type", "range");
                range.add(m);
            }
            data.put("gross_wt", range);
        }
        Map<String, Object> first = new LinkedHashMap<>();
        first.put("data", data);
        first.put("sort", CompanyService.copy(store.filterFields, "field", "custom_label"));
        List<Object> out = new ArrayList<>();
        out.add(first);
        return out;
    }

    /** One option per distinct value among the products: {id, <key>_value, selected}. */
    private List<Object> options(List<Map<String, Object>> products, String field, List<Map<String, Object>> names, String key) {
        Set<String> seen = new LinkedHashSet<>();
        for (Map<String, Object> p : products) seen.add(str(p, field));
        List<String> values = new ArrayList<>(seen);
        values.sort(Comparator.comparingLong(v -> parseInt(v, 0)));
        List<Object> out = new ArrayList<>();
        for (String v : values) {
            if (v.isEmpty()) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", names == null ? "0" : v);
            m.put(key + "_value", names == null ? v : str(Store.byId(names, v), "name"));
            m.put("selected", "0");
            out.add(m);
        }
        return out;
    }

    private Object keywords(Req r) {
        Set<String> statuses = ids(r.has("inventory_status") ? r.p("inventory_status") : r.p("design_status"));
        statuses.remove("0");
        Set<String> words = new LinkedHashSet<>();
        for (Map<String, Object> p : store.products)
            if (statuses.isEmpty() || statuses.contains(str(p, "status_id"))) words.addAll(keywordsOf(p));
        List<String> sorted = new ArrayList<>(words);
        sorted.sort(String.CASE_INSENSITIVE_ORDER);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("keyword", sorted);
        return m;
    }

    /**
     * The advance filter's choices for the master: "category" (top categories that hold products),
     * per category "<id>_subcategory" and "<id>_filter_params" [{catalogue_id, filter_type, label}]
     * naming its "<id>_<karat|tone|collection>" option lists; each option {id, <key>_value, selected}.
     */
    private Object advanceFilter(Req r) {
        String master = master(r);
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> categories = new ArrayList<>();
        m.put("category", categories);
        for (Map<String, Object> c : store.childCategories("0")) {
            String id = str(c, "id");
            List<Map<String, Object>> shown = shownInCategory(id, master, null);
            if (shown.isEmpty()) continue;
            categories.add(option(id, "category", str(c, "cat_name")));
            List<Object> subs = new ArrayList<>();
            for (Map<String, Object> sub : store.childCategories(id))
                if (!shownInCategory(str(sub, "id"), master, null).isEmpty())
                    subs.add(option(str(sub, "id"), id + "_subcategory", str(sub, "cat_name")));
            if (!subs.isEmpty()) m.put(id + "_subcategory", subs);
            List<Object> params = new ArrayList<>();
            String[][] kinds = {{"karat", "karat_id"}, {"tone", "tone_id"}, {"collection", "collection_id"}};
            for (String[] kind : kinds) {
                List<Map<String, Object>> names = kind[0].equals("karat") ? store.karats
                        : kind[0].equals("tone") ? store.tones : store.collections;
                List<Object> options = options(shown, kind[1], names, id + "_" + kind[0]);
                if (options.size() < 2) continue;
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("catalogue_id", id);
                f.put("filter_type", kind[0]);
                String label = kind[0];
                for (Map<String, Object> ff : store.filterFields) if (str(ff, "field").equals(kind[0])) label = str(ff, "custom_label");
                f.put("label", label);
                params.add(f);
                m.put(id + "_" + kind[0], options);
            }
            m.put(id + "_filter_params", params);
        }
        return m;
    }

    private static Map<String, Object> option(String id, String key, String value) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put(key + "_value", value);
        o.put("selected", "0");
        return o;
    }

    // ------------------------------------------------------------------ managing products

    /** Gives the products named by design_master_id (a comma list) the design status of that name. */
    private Object setStatus(Req r, String statusName) {
        Map<String, Object> status = null;
        for (Map<String, Object> s : store.designStatuses) if (str(s, "status_name").equalsIgnoreCase(statusName)) status = s;
        if (status == null) return error("No status " + statusName);
        List<Map<String, Object>> found = named(r);
        if (found.isEmpty()) return error("Please select atleast one product");
        for (Map<String, Object> p : found) p.put("status_id", str(status, "id"));
        return StubServer.ack(found.size() + (found.size() == 1 ? " product" : " products") + " marked as " + statusName.toLowerCase(Locale.ROOT));
    }

    /** Removes the products named by design_master_id from the catalogue, featured rows and carts. */
    private Object deleteProducts(Req r) {
        List<Map<String, Object>> found = named(r);
        if (found.isEmpty()) return error("Please select atleast one product");
        Set<String> gone = new HashSet<>();
        for (Map<String, Object> p : found) gone.add(str(p, "id"));
        store.products.removeAll(found);
        store.cart.removeIf(c -> gone.contains(str(c, "product_id")));
        for (Map<String, Object> f : store.featured) {
            Object ids = f.get("product_ids");
            if (ids instanceof List) ((List<?>) ids).removeIf(id -> gone.contains(id.toString()));
        }
        return StubServer.ack(found.size() + (found.size() == 1 ? " product" : " products") + " deleted");
    }

    private List<Map<String, Object>> named(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids(r.p("design_master_id"))) {
            Map<String, Object> p = store.product(id);
            if (p != null && !out.contains(p)) out.add(p);
        }
        return out;
    }

    // ------------------------------------------------------------------ product records

    double karatRate(Map<String, Object> p) {
        return num(str(store.karat(str(p, "karat_id")), "rate"));
    }

    double karatCost(Map<String, Object> p) {
        return num(str(p, "net_wt")) * karatRate(p);
    }

    double labourCharges(Map<String, Object> p) {
        return num(str(p, "net_wt")) * num(str(p, "labour_rate"));
    }

    double totalCost(Map<String, Object> p) {
        return karatCost(p) + labourCharges(p);
    }

    /** The value of one of the company's card fields (seed "card_fields") for a product. */
    String field(Map<String, Object> p, String shortCode) {
        switch (shortCode) {
            case "search_item_code": return str(p, "design_no");
            case "gross_wt": return wt(num(str(p, "gross_wt")));
            case "net_wt": return wt(num(str(p, "net_wt")));
            case "karat": return str(store.karat(str(p, "karat_id")), "name");
            case "karat_rate": return money(karatRate(p));
            case "karat_cost": return money(karatCost(p));
            case "labour_charges": return money(labourCharges(p));
            case "total_cost": return money(totalCost(p));
            case "tone": return str(Store.byId(store.tones, str(p, "tone_id")), "name");
            case "collection": return str(Store.byId(store.collections, str(p, "collection_id")), "name");
            default: return str(p, shortCode);
        }
    }

    /** short_code / label / values of the card fields and default_indexes: where each known field sits. */
    void putCardFields(Map<String, Object> m, Map<String, Object> p) {
        List<Object> codes = new ArrayList<>(), labels = new ArrayList<>(), values = new ArrayList<>();
        for (Map<String, Object> f : store.cardFields) {
            codes.add(str(f, "short_code"));
            labels.add(str(f, "label"));
            values.add(field(p, str(f, "short_code")));
        }
        m.put("short_code", codes);
        m.put("label", labels);
        m.put("values", values);
        Map<String, Object> idx = new LinkedHashMap<>();
        for (String k : new String[]{"gross_wt", "net_wt", "size", "karat", "karat_rate", "labour_charges", "karat_cost", "total_cost",
                "search_item_code", "mfg_code"}) {
            int i = codes.indexOf(k);
            idx.put(k, i < 0 ? "" : Integer.toString(i));
        }
        m.put("default_indexes", idx);
    }

    Map<String, Object> statusDetails(Map<String, Object> p) {
        Map<String, Object> s = Store.byId(store.designStatuses, str(p, "status_id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_name", str(s, "status_name"));
        m.put("background_color", str(s, "background_color"));
        m.put("foreground_color", str(s, "foreground_color"));
        return m;
    }

    /** in_cart / in_cart_qty / in_wishlist of the product for the user (and salesperson session). */
    void putCartState(Map<String, Object> m, Map<String, Object> p, String userId, String sessionId) {
        Map<String, Object> c = store.cartRow(userId, sessionId, "temp_cart", str(p, "id"));
        m.put("in_cart", c == null ? "0" : "1");
        m.put("in_cart_qty", c == null ? "0" : str(c, "quantity"));
        m.put("in_wishlist", store.cartRow(userId, sessionId, "temp_wishlist", str(p, "id")) == null ? "0" : "1");
    }

    String userExpired(String userId) {
        Map<String, Object> u = store.user(userId);
        return u == null || str(u, "user_expired").isEmpty() ? "N" : str(u, "user_expired");
    }

    /** A product in the product list (Matrix). */
    Map<String, Object> matrixItem(Map<String, Object> p, String userId, String sessionId) {
        Map<String, Object> m = new LinkedHashMap<>();
        putIds(m, p);
        m.put("product_name", str(p, "product_name"));
        m.put("design_files", imageName(p, 1));
        m.put("image_path", DESIGN_FOLDER + "large/");
        m.put("user_expired", userExpired(userId));
        m.put("status_popup_text", "");
        m.put("search_item_code", str(p, "design_no"));
        m.put("mfg_code", str(p, "mfg_code"));
        m.put("min_order_quantity", str(p, "min_order_quantity"));
        putCartState(m, p, userId, sessionId);
        m.put("default_product_bg_color", "");
        m.put("image_height_type", "DEFAULT");
        putCardFields(m, p);
        m.put("status_details", statusDetails(p));
        m.put("labour_details", labourDetails(p));
        return m;
    }

    /** A product in a featured row (Featured and the home screens' "dataArray"). */
    Map<String, Object> featuredItem(Map<String, Object> p, String userId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("product_name", str(p, "product_name"));
        putIds(m, p);
        m.put("design_files", imageName(p, 1));
        m.put("image_path", DESIGN_FOLDER + "large/");
        m.put("mfg_code", str(p, "mfg_code"));
        m.put("in_cart", store.cartRow(userId, "", "temp_cart", str(p, "id")) == null ? "0" : "1");
        putCardFields(m, p);
        m.put("status_details", statusDetails(p));
        return m;
    }

    private void putIds(Map<String, Object> m, Map<String, Object> p) {
        boolean design = Store.master(p).equals("design_master");
        m.put("design_inventory", Store.master(p));
        m.put("design_master_id", design ? str(p, "id") : "");
        m.put("inventory_master_id", design ? "" : str(p, "id"));
    }

    private List<Object> labourDetails(Map<String, Object> p) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("type", "per_gram");
        l.put("labour_name", "Making");
        l.put("rate", money(num(str(p, "labour_rate"))));
        l.put("amount", money(labourCharges(p)));
        List<Object> out = new ArrayList<>();
        out.add(l);
        return out;
    }

    /** The full product record of the detail screen (Fullscreen), in the shape NetworkCommunication reads. */
    Map<String, Object> fullItem(Map<String, Object> p, String userId, String sessionId) {
        Map<String, Object> m = matrixItem(p, userId, sessionId);
        Map<String, Object> cat = store.category(str(p, "cat_id"));
        m.put("category_name", str(cat, "cat_name"));
        m.put("cat_alias", str(cat, "short_code"));
        m.put("large_image_path", DESIGN_FOLDER + "large/");
        m.put("small_image_path", DESIGN_FOLDER + "small/");
        m.put("zoom_image_path", DESIGN_FOLDER + "zoom/");
        m.put("video_url", "");
        m.put("mirrar_status", str(p, "mirrar_status").isEmpty() ? "0" : str(p, "mirrar_status"));
        m.put("mirrar_type", str(p, "mirrar_type"));
        Map<String, Object> c = store.cartRow(userId, sessionId, "temp_cart", str(p, "id"));
        if (c != null) m.put("cart_quantity", str(c, "quantity"));
        List<Object> files = new ArrayList<>();
        int n = Math.max(1, parseInt(str(p, "images"), 1));
        for (int i = 1; i <= n; i++) files.add(imageName(p, i));
        m.put("design_files", files);
        m.put("selection_multiple_grosswt", new ArrayList<>());
        List<Object> karatNames = new ArrayList<>(), karatRates = new ArrayList<>();
        for (Map<String, Object> k : store.karats) {
            karatNames.add(str(k, "name"));
            Map<String, Object> kr = new LinkedHashMap<>();
            kr.put("karat_value", str(k, "name"));
            kr.put("rate", money(num(str(k, "rate"))));
            karatRates.add(kr);
        }
        m.put("selection_karat_catalogue", karatNames);
        m.put("karat_rates", karatRates);
        m.put("selection_diamond_catalogue", new LinkedHashMap<>());
        m.put("other_label", Arrays.asList("Category", "Collection", "Tone"));
        m.put("other_values", Arrays.asList(str(cat, "cat_name"), field(p, "collection"), field(p, "tone")));
        List<Object> sizes = new ArrayList<>();
        if (!str(p, "size").isEmpty()) sizes.add(str(p, "size"));
        m.put("selection_size_catalogue", sizes);
        m.put("selection_piece_catalogue", Arrays.asList(str(p, "pieces")));
        List<Object> tones = new ArrayList<>();
        for (Map<String, Object> t : store.tones) tones.add(str(t, "name"));
        m.put("selection_tone_catalogue", tones);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("gross_wt", wt(num(str(p, "gross_wt"))));
        d.put("net_wt", wt(num(str(p, "net_wt"))));
        d.put("karat", field(p, "karat"));
        d.put("piece", str(p, "pieces"));
        d.put("size", str(p, "size"));
        d.put("tone", field(p, "tone"));
        d.put("certification", "");
        d.put("hallmarking", "");
        d.put("diamond_group", "");
        d.put("size_divider", "1");
        m.put("defaults", d);
        Map<String, Object> idx = Store.castMap(m.get("default_indexes"));
        idx.put("certification_charges", "");
        idx.put("hallmarking_charges", "");
        m.put("material", new ArrayList<>());
        DetailService.putDetail(store, p, m);
        return m;
    }

    // ------------------------------------------------------------------ helpers

    List<String> keywordsOf(Map<String, Object> p) {
        List<String> out = new ArrayList<>();
        Object k = p.get("keywords");
        if (k instanceof List) for (Object o : (List<?>) k) out.add(o.toString());
        return out;
    }

    static Set<String> ids(String csv) {
        Set<String> out = new LinkedHashSet<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    static boolean contains(String text, String part) {
        return text.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static String wt(double v) {
        return String.format(Locale.ROOT, "%.3f", v);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}

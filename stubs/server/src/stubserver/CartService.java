package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.ack;
import static stubserver.StubServer.error;
import static stubserver.Store.str;

/**
 * The user's cart (table temp_cart) and shortlist (temp_wishlist); a salesperson's are kept per session. Also
 * the checkout: availability, the finalize form and its pickers (clients, retailers), placing the order, the
 * review totals and the user's checkout favourites.
 *
 * <p>A cart row in {@code store.cart}: {id, user_id, session_id, table, product_id, which_master, quantity,
 * remarks} and, when the user chose other options than the product's, gross_wt, net_wt, size, karat (a karat
 * name, "18KT"), tone (a tone name). A row without an id gets one on the next cart request.
 */
final class CartService {

    static final String CART = "temp_cart", SHORTLIST = "temp_wishlist";

    private final Store store;

    CartService(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.on("Cart/CartCount", this::count);
        s.on("Cart/FetchCartListGrouped", this::grouped);
        s.on("Cart/FetchCartList", this::flatList);
        s.on("Cart/UpdateCartParams", this::updateParam);
        s.on("Cart/DeleteFromCart", this::deleteOne);
        s.on("Cart/TransferProduct", this::transferOne);
        s.on("Cart/DuplicateProduct", this::duplicate);
        s.on("Cart/ClearCart", this::clear);
        s.on("Cart/TransferAllProducts", this::transferAll);
        s.on("Cart/Convert_inventory_to_design", this::convert);
        s.on("Cart/CartTotal", this::cartTotal);
        s.on("Cart/AddToCartScan", this::addScanned);
        for (String f : new String[]{"Size", "Karat", "Quantity", "Ref", "Diamond"})
            s.on("Cart/setAll" + f, r -> setAll(r, f));
        s.on("Finalize/check_only_availability", this::availability);
        s.on("Finalize/update_inventory_cart", this::updateInventory);
        s.on("Finalize/get_finalize_fields", this::finalizeFields);
        s.on("Finalize", this::place);
        s.on("Finalize/review_order", this::review);
        s.on("Finalize/get_client_master", this::clients);
        s.on("Finalize/get_retailer", this::retailers);
        s.on("Finalize/add_retailer", this::addRetailer);
        s.on("Finalize/myaccount_get_user_checkout_favourites", this::favourites);
        s.on("Finalize/myaccount_set_user_checkout_favourites", this::saveFavourites);
        s.on("ProductAllocation/set_inventory_status", r -> setClientFlag(r, "show_inventory"));
        s.on("ProductAllocation/set_design_status", r -> setClientFlag(r, "show_design"));
        s.on("ProductAllocation/get_allocated_cat_id", this::allocatedCategories);
        s.on("ProductAllocation/set_allocated_cat_id", this::allocateCategories);
    }

    // ------------------------------------------------------------------ rows and their values

    private List<Map<String, Object>> rows(String userId, String sessionId, String table) {
        for (Map<String, Object> c : store.cart) if (str(c, "id").isEmpty()) c.put("id", store.nextId(store.cart));
        return store.cartRows(userId, sessionId, table);
    }

    private List<Map<String, Object>> rows(Req r, String table) {
        return rows(r.p("user_id"), r.p("session_id"), table);
    }

    private static String table(Req r, String key) {
        return SHORTLIST.equals(r.p(key)) ? SHORTLIST : CART;
    }

    /** The request's row, when it is the user's. */
    private Map<String, Object> row(Req r, String idKey) {
        rows(r, CART);
        Map<String, Object> c = Store.byId(store.cart, r.p(idKey));
        return c != null && str(c, "user_id").equals(r.p("user_id")) ? c : null;
    }

    private Map<String, Object> product(Map<String, Object> c) {
        return store.product(str(c, "product_id"));
    }

    private static String or(String v, String dflt) {
        return v.isEmpty() ? dflt : v;
    }

    static int qty(Map<String, Object> c) {
        return Math.max(1, Catalogue.parseInt(str(c, "quantity"), 1));
    }

    double gross(Map<String, Object> c) {
        return Catalogue.num(or(str(c, "gross_wt"), str(product(c), "gross_wt")));
    }

    double net(Map<String, Object> c) {
        return Catalogue.num(or(str(c, "net_wt"), str(product(c), "net_wt")));
    }

    String karat(Map<String, Object> c) {
        return or(str(c, "karat"), str(store.karat(str(product(c), "karat_id")), "name"));
    }

    String size(Map<String, Object> c) {
        return or(str(c, "size"), str(product(c), "size"));
    }

    String tone(Map<String, Object> c) {
        return or(str(c, "tone"), str(Store.byId(store.tones, str(product(c), "tone_id")), "name"));
    }

    private Map<String, Object> karatByName(String name) {
        for (Map<String, Object> k : store.karats) if (str(k, "name").equalsIgnoreCase(name)) return k;
        return null;
    }

    /** Price of one piece: metal at the karat's rate plus making, both on the net weight. */
    double price(Map<String, Object> c) {
        double n = net(c);
        return n * Catalogue.num(str(karatByName(karat(c)), "rate")) + n * Catalogue.num(str(product(c), "labour_rate"));
    }

    double fine(Map<String, Object> c) {
        return net(c) * Catalogue.num(str(karatByName(karat(c)), "fine_percent")) / 100;
    }

    /** Pieces, gross, net and fine weight and amount of the rows. */
    double[] totals(List<Map<String, Object>> rows) {
        double[] t = new double[5];
        for (Map<String, Object> c : rows) {
            int q = qty(c);
            t[0] += q;
            t[1] += q * gross(c);
            t[2] += q * net(c);
            t[3] += q * fine(c);
            t[4] += q * price(c);
        }
        return t;
    }

    /** The counts and weights the app keeps for its badges (Common.setCarData) and totals. */
    private Map<String, Object> cartTotals(String userId, String sessionId) {
        List<Map<String, Object>> cart = rows(userId, sessionId, CART);
        double[] t = totals(cart);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", Integer.toString(cart.size()));
        m.put("shortlist_count", Integer.toString(rows(userId, sessionId, SHORTLIST).size()));
        m.put("total_weight", Catalogue.wt(t[1]));
        m.put("total_nwt", Catalogue.wt(t[2]));
        m.put("total_pcs", Integer.toString((int) t[0]));
        m.put("total_net_weight", Catalogue.wt(t[2]));
        m.put("total_gross_weight", Catalogue.wt(t[1]));
        return m;
    }

    /** An answer with the cart totals, at the top (CartViewAdapter) and as cart_total (Common.setCarData). */
    private Map<String, Object> withTotals(Map<String, Object> m, Req r) {
        Map<String, Object> t = cartTotals(r.p("user_id"), r.p("session_id"));
        m.put("total_nwt", t.get("total_nwt"));
        m.put("total_pcs", t.get("total_pcs"));
        m.put("total_net_weight", t.get("total_net_weight"));
        m.put("cart_total", t);
        return m;
    }

    // ------------------------------------------------------------------ counts

    /** Lines in the cart and shortlist, and the cart's weights and pieces. */
    private Object count(Req r) {
        Map<String, Object> t = cartTotals(r.p("user_id"), r.p("session_id"));
        Map<String, Object> m = new LinkedHashMap<>(t);
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("total_gross_weight", t.get("total_gross_weight"));
        total.put("total_net_weight", t.get("total_net_weight"));
        total.put("total_pcs", t.get("total_pcs"));
        m.put("cart_total", total);
        m.put("minimum_wt", str(store.settings, "minimum_wt"));
        return m;
    }

    // ------------------------------------------------------------------ grouped list (cart style 1)

    private static final String[][] GROUPINGS = {{"category", "Category"}, {"karat", "Karat"}, {"collection", "Collection"}};

    private static String grouping(Req r) {
        for (String[] g : GROUPINGS) if (g[0].equalsIgnoreCase(r.p("type"))) return g[0];
        return GROUPINGS[0][0];
    }

    /** The row's group under the grouping: {key, name}. */
    private String[] groupOf(Map<String, Object> c, String grouping) {
        Map<String, Object> p = product(c);
        switch (grouping) {
            case "karat":
                return new String[]{karat(c), karat(c)};
            case "collection":
                return new String[]{str(p, "collection_id"), str(Store.byId(store.collections, str(p, "collection_id")), "name")};
            default:
                return new String[]{str(p, "cat_id"), str(store.category(str(p, "cat_id")), "cat_name")};
        }
    }

    private Map<String, Object> groupTotals(List<Map<String, Object>> rows) {
        double[] t = totals(rows);
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("total_gross_wt", Catalogue.wt(t[1]));
        g.put("total_net_wt", Catalogue.wt(t[2]));
        g.put("total_quantity", Integer.toString((int) t[0]));
        return g;
    }

    /** The rows of the table in the same group as the given row. */
    private List<Map<String, Object>> sameGroup(Map<String, Object> c, List<Map<String, Object>> rows, String grouping) {
        String key = groupOf(c, grouping)[0];
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : rows) if (groupOf(o, grouping)[0].equals(key)) out.add(o);
        return out;
    }

    /** {group_by:[{caption, short_code, is_selected}], cart_data:[{group totals, product_details:[...]}]}. */
    private Object grouped(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please log in again");
        String grouping = grouping(r);
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (Map<String, Object> c : rows(r, table(r, "table"))) {
            if (product(c) == null) continue;
            String[] g = groupOf(c, grouping);
            groups.computeIfAbsent(g[0], k -> new ArrayList<>()).add(c);
            names.put(g[0], g[1]);
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : groups.entrySet()) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("labour_type", e.getKey());
            g.put("labour_type_name", names.get(e.getKey()));
            g.putAll(groupTotals(e.getValue()));
            g.put("cart_count", Integer.toString(e.getValue().size()));
            g.put("wastage", "");
            List<Object> details = new ArrayList<>();
            for (Map<String, Object> c : e.getValue()) details.add(details(c, r.p("user_id")));
            g.put("product_details", details);
            data.add(g);
        }
        List<Object> groupBy = new ArrayList<>();
        for (String[] g : GROUPINGS) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("caption", g[1]);
            o.put("short_code", g[0]);
            o.put("is_selected", g[0].equals(grouping) ? "1" : "0");
            groupBy.add(o);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("group_by", groupBy);
        m.put("cart_data", data);
        return m;
    }

    /** Sizes offered for a product: its own and two either side (steps of 1, or 0.2 for bangle sizes). */
    private static List<String> sizes(String size) {
        List<String> out = new ArrayList<>();
        if (size.isEmpty()) return out;
        boolean decimal = size.contains(".");
        double s = Catalogue.num(size), step = decimal ? 0.2 : 1;
        for (int i = -2; i <= 2; i++) {
            double v = s + i * step;
            if (v > 0) out.add(decimal ? String.format(Locale.ROOT, "%.1f", v) : Integer.toString((int) Math.round(v)));
        }
        return out;
    }

    /** Gross weights offered: the product's own and 10% either side; any weight within 20% may be typed. */
    private static List<String> weights(double gross) {
        return Arrays.asList(Catalogue.wt(gross * 0.9), Catalogue.wt(gross), Catalogue.wt(gross * 1.1));
    }

    private static Map<String, Object> param(String label, String value, String shortCode, String width) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("label", label);
        m.put("selected_value", value);
        m.put("short_code", shortCode);
        m.put("display_width", width);
        return m;
    }

    /** One row as the grouped list shows it (Style1CartShortlistFragment's product_details). */
    private Map<String, Object> details(Map<String, Object> c, String userId) {
        Map<String, Object> p = product(c);
        boolean design = Store.master(p).equals("design_master");
        Map<String, Object> cat = store.category(str(p, "cat_id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", str(c, "id"));
        m.put("which_master", Store.master(p));
        m.put("design_master_id", design ? str(p, "id") : "");
        m.put("inventory_master_id", design ? "" : str(p, "id"));
        m.put("parent_id", str(p, "cat_id"));
        m.put("cat_name", str(cat, "cat_name"));
        m.put("search_item_code", str(p, "design_no"));
        m.put("mfg_code", str(p, "mfg_code"));
        m.put("product_name", str(p, "product_name"));
        m.put("design_files", Catalogue.imageName(p, 1));
        m.put("image_path", Catalogue.DESIGN_FOLDER + "small/");
        Map<String, Object> u = store.user(userId);
        m.put("user_expired", or(str(u, "user_expired"), "N"));
        m.put("status_popup_text", "");
        m.put("quantity", Integer.toString(qty(c)));
        m.put("gross_wt", Catalogue.wt(gross(c)));
        m.put("total_fine_wt", Catalogue.wt(qty(c) * fine(c)));
        m.put("nwt_wt", Catalogue.wt(net(c)));
        m.put("remarks", str(c, "remarks"));
        m.put("product_price", Catalogue.money(qty(c) * price(c)));
        double dia = 0; // carats of the product's diamonds (the detail screen's Diamond total) for the row's quantity
        for (Map<String, Object> st : OrderService.list(p, "stones"))
            if ("Diamond".equals(str(st, "kind"))) dia += Catalogue.num(str(st, "cts"));
        m.put("dia_wt", Catalogue.wt(qty(c) * dia));
        m.put("min_order_quantity", or(str(p, "min_order_quantity"), "1"));
        m.put("max_order_quantity", "0");
        Map<String, Object> sel = selection(c);
        Map<String, Object> defaults = new LinkedHashMap<>();
        defaults.put(str(p, "id"), List.of(sel));
        m.put("default_selection_id", defaults);
        Map<String, Object> s = Store.byId(store.designStatuses, str(p, "status_id"));
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("status_name", str(s, "status_name"));
        status.put("background_color", str(s, "background_color"));
        status.put("foreground_color", str(s, "foreground_color"));
        m.put("status_details", status);
        Map<String, Object> params = new LinkedHashMap<>();
        List<String> karats = new ArrayList<>(), tones = new ArrayList<>();
        for (Map<String, Object> k : store.karats) karats.add(str(k, "name"));
        for (Map<String, Object> t : store.tones) tones.add(str(t, "name"));
        params.put("1", param("Gross Wt", Catalogue.wt(gross(c)), "gross_wt_param", "s"));
        params.put("2", param("Net Wt", Catalogue.wt(net(c)), "net_wt_param", "s"));
        params.put("3", param("Karat", karat(c), "karat_param", "s"));
        params.put("4", param("Tone", tone(c), "tone_param", "s"));
        if (!size(c).isEmpty()) params.put("5", param("Size", size(c), "size_param", "s"));
        params.put(Integer.toString(params.size() + 1), param("Amount", Catalogue.money(qty(c) * price(c)), "amount_param", "b"));
        m.put("params", List.of(params));
        Map<String, Object> product = store.product(str(c, "product_id"));
        m.put("gross_wt_param_catalogue", weights(Catalogue.num(str(product, "gross_wt"))));
        m.put("show_custom_input_for_gross_wt_param", "1");
        m.put("custom_input_placeholder_for_gross_wt_param", "Enter gross wt (gms)");
        m.put("net_wt_param_catalogue", List.of(Catalogue.wt(net(c))));
        m.put("karat_param_catalogue", karats);
        m.put("tone_param_catalogue", tones);
        m.put("size_param_catalogue", sizes(str(p, "size")));
        m.put("amount_param_catalogue", List.of(Catalogue.money(qty(c) * price(c))));
        return m;
    }

    /** The options chosen for the row (default_selection_id's entry, read by the product screen in update mode). */
    private Map<String, Object> selection(Map<String, Object> c) {
        Map<String, Object> p = product(c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("product_id", str(p, "id"));
        m.put("in_cart", "1");
        m.put("cat_name", str(store.category(str(p, "cat_id")), "cat_name"));
        m.put("search_item_code", str(p, "design_no"));
        m.put("random", str(c, "id"));
        m.put("id", str(c, "id"));
        m.put("selected_gross_wt", Catalogue.wt(gross(c)));
        m.put("net_wt", Catalogue.wt(net(c)));
        m.put("size", size(c));
        m.put("karat", karat(c));
        m.put("piece", or(str(p, "pieces"), "1"));
        m.put("tone", tone(c));
        m.put("certification", "");
        m.put("hallmarking", "");
        m.put("price", Catalogue.money(price(c)));
        m.put("diamond_catalogue_id", "");
        m.put("quantity", Integer.toString(qty(c)));
        m.put("remarks", str(c, "remarks"));
        return m;
    }

    // ------------------------------------------------------------------ flat list (cart style 0)

    /** [{row, label[], values[], short_code[], default_indexes{}, ...}]: the rows of the table as CartFragment reads them. */
    private Object flatList(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please log in again");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : rows(r, table(r, "table"))) {
            Map<String, Object> p = product(c);
            if (p == null) continue;
            Map<String, Object> m = details(c, r.p("user_id"));
            m.put("design_files", Catalogue.imageName(p, 1));
            Map<String, Object> box = new LinkedHashMap<>();
            box.put("id", str(p, "id"));
            box.put("in_cart", CART.equals(str(c, "table")) ? "1" : "0");
            box.put("cat_name", str(m, "cat_name"));
            box.put("cat_alias", str(store.category(str(p, "cat_id")), "short_code"));
            box.put("search_item_code", str(p, "design_no"));
            box.put("product_name", str(p, "product_name"));
            box.put("mfg_code", str(p, "mfg_code"));
            m.put("checkboxes", List.of(box));
            List<String> codes = Arrays.asList("search_item_code", "gross_wt", "net_wt", "karat", "size", "quantity", "karat_rate", "total_cost");
            m.put("short_code", codes);
            m.put("label", Arrays.asList("Design No", "Gross Wt", "Net Wt", "Karat", "Size", "Quantity", "Rate", "Amount"));
            m.put("values", Arrays.asList(str(p, "design_no"), Catalogue.wt(gross(c)), Catalogue.wt(net(c)), karat(c), size(c),
                    Integer.toString(qty(c)), Catalogue.money(Catalogue.num(str(karatByName(karat(c)), "rate"))),
                    Catalogue.money(qty(c) * price(c))));
            m.put("label_temp_cart", List.of("Remarks"));
            m.put("values_temp_cart", List.of(str(c, "remarks")));
            Map<String, Object> idx = new LinkedHashMap<>();
            idx.put("gross_wt", "1");
            idx.put("net_wt", "2");
            idx.put("karat", "3");
            idx.put("size", "4");
            idx.put("karat_rate", "6");
            idx.put("labour_charges", "");
            idx.put("karat_cost", "");
            idx.put("total_cost", "7");
            m.put("default_indexes", idx);
            out.add(m);
        }
        return out;
    }

    // ------------------------------------------------------------------ changes to rows

    /** One option of a row (update_param: quantity, remark or a param short code), answered with the row and its group. */
    private Object updateParam(Req r) {
        Map<String, Object> c = row(r, "row_id");
        if (c == null) return error("Product not found in your cart");
        Map<String, Object> p = product(c);
        String value = r.p("update_value").trim();
        String done;
        switch (r.p("update_param")) {
            case "quantity": {
                int q = Catalogue.parseInt(value, 0);
                int moq = Catalogue.parseInt(or(str(p, "min_order_quantity"), "1"), 1);
                if (q < 1) return error("Please enter a valid quantity");
                if (q < moq && !"Yes".equalsIgnoreCase(str(store.settings, "allow_lessthan_moq")))
                    return error("Minimum order quantity is " + moq);
                c.put("quantity", Integer.toString(q));
                done = "Quantity updated";
                break;
            }
            case "remark":
                c.put("remarks", value);
                done = "Remark updated";
                break;
            case "gross_wt_param": {
                double base = Catalogue.num(str(p, "gross_wt")), w = Catalogue.num(value);
                double min = base * 0.8, max = base * 1.2;
                if (value.isEmpty() || w < min - 1e-9 || w > max + 1e-9)
                    return error("Gross wt must be between " + Catalogue.wt(min) + " and " + Catalogue.wt(max) + " gms");
                double stones = base - Catalogue.num(str(p, "net_wt"));
                c.put("gross_wt", Catalogue.wt(w));
                c.put("net_wt", Catalogue.wt(w - stones));
                done = "Weight updated";
                break;
            }
            case "karat_param":
                if (karatByName(value) == null) return error("Please select a valid karat");
                c.put("karat", str(karatByName(value), "name"));
                done = "Karat updated";
                break;
            case "size_param":
                if (!sizes(str(p, "size")).contains(value)) return error("Please select a valid size");
                c.put("size", value);
                done = "Size updated";
                break;
            case "tone_param": {
                Map<String, Object> t = null;
                for (Map<String, Object> o : store.tones) if (str(o, "name").equalsIgnoreCase(value)) t = o;
                if (t == null) return error("Please select a valid tone");
                c.put("tone", str(t, "name"));
                done = "Tone updated";
                break;
            }
            default:
                return error("This option cannot be changed");
        }
        String grouping = grouping(r);
        Map<String, Object> g = groupTotals(sameGroup(c, rows(r, str(c, "table")), grouping));
        g.put("product_details", details(c, r.p("user_id")));
        Map<String, Object> m = ack(done);
        m.put("cart_data", List.of(g));
        return withTotals(m, r);
    }

    /** The totals of the group the removed row was in, at the top of the answer (resetCartDelete). */
    private Map<String, Object> afterRemoval(Req r, Map<String, Object> removed, String table, String msg) {
        Map<String, Object> m = ack(msg);
        m.putAll(groupTotals(sameGroup(removed, rows(r, table), grouping(r))));
        return withTotals(m, r);
    }

    private Object deleteOne(Req r) {
        Map<String, Object> c = row(r, "id");
        if (c == null) return error("Product not found");
        store.cart.remove(c);
        return afterRemoval(r, c, str(c, "table"), "Product removed successfully");
    }

    private String listName(String table) {
        return CART.equals(table) ? "Cart" : or(str(store.settings, "shortlist_label"), "Shortlist");
    }

    private Object transferOne(Req r) {
        Map<String, Object> c = row(r, "id");
        if (c == null) return error("Product not found");
        String from = str(c, "table"), to = table(r, "table_to");
        if (from.equals(to)) return error("Product is already in " + listName(to));
        Map<String, Object> there = store.cartRow(str(c, "user_id"), str(c, "session_id"), to, str(c, "product_id"));
        if (there != null) store.cart.remove(c);
        else c.put("table", to);
        return afterRemoval(r, c, from, "Product moved to " + listName(to));
    }

    private Object duplicate(Req r) {
        Map<String, Object> c = row(r, "id");
        if (c == null) return error("Product not found");
        Map<String, Object> copy = new LinkedHashMap<>(c);
        copy.put("id", store.nextId(store.cart));
        store.cart.add(store.cart.indexOf(c) + 1, copy);
        return withTotals(ack("Product duplicated successfully"), r);
    }

    private Object clear(Req r) {
        String table = table(r, "table");
        List<Map<String, Object>> rows = rows(r, table);
        if (rows.isEmpty()) return error(listName(table) + " is already empty");
        store.cart.removeAll(rows);
        return withTotals(ack("All products removed from " + listName(table)), r);
    }

    private Object transferAll(Req r) {
        String from = table(r, "table_from"), to = table(r, "table_to");
        List<Map<String, Object>> rows = rows(r, from);
        if (from.equals(to) || rows.isEmpty()) return error("No products to move");
        for (Map<String, Object> c : rows) {
            if (store.cartRow(str(c, "user_id"), str(c, "session_id"), to, str(c, "product_id")) != null) store.cart.remove(c);
            else c.put("table", to);
        }
        return withTotals(ack("All products moved to " + listName(to)), r);
    }

    /** In-cart product ids by master: in_cart_id_dm (design) and in_cart_id_im (inventory). */
    private void putInCartIds(Map<String, Object> m, Req r) {
        List<String> dm = new ArrayList<>(), im = new ArrayList<>();
        for (Map<String, Object> c : rows(r, CART)) {
            List<String> to = "inventory_master".equals(Store.master(product(c))) ? im : dm;
            if (!to.contains(str(c, "product_id"))) to.add(str(c, "product_id"));
        }
        m.put("in_cart_id_dm", dm);
        m.put("in_cart_id_im", im);
    }

    /** Inventory pieces in the cart become orders of their designs (the same product record here). */
    private Object convert(Req r) {
        int n = 0;
        for (Map<String, Object> c : rows(r, CART)) {
            if (!"inventory_master".equals(str(c, "which_master"))) continue;
            c.put("which_master", "design_master");
            n++;
        }
        Map<String, Object> m = ack(n + " products converted to order");
        putInCartIds(m, r);
        return withTotals(m, r);
    }

    private Object setAll(Req r, String what) {
        List<Map<String, Object>> rows = rows(r, CART);
        if (rows.isEmpty()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ack", "0");
            m.put("msg", "Cart is empty");
            return m;
        }
        String key = what.equals("Ref") ? "ref_no" : what.toLowerCase(Locale.ROOT);
        String value = r.p(key).trim();
        if (what.equals("Karat") && karatByName(value) == null) return error("Please select a valid karat");
        if (what.equals("Quantity") && Catalogue.parseInt(value, 0) < 1) return error("Please enter a valid quantity");
        for (Map<String, Object> c : rows) c.put(key, what.equals("Karat") ? str(karatByName(value), "name") : value);
        return ack(what.equals("Ref") ? "Reference no. updated for all products" : what + " updated for all products");
    }

    // ------------------------------------------------------------------ totals and scanning

    /** TotalDialog: {title, label[], values[], city, retailer, material_details[]}. */
    private Object cartTotal(Req r) {
        List<Map<String, Object>> rows = rows(r, CART);
        double[] t = totals(rows);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", rows.size() + (rows.size() == 1 ? " product" : " products") + " in cart");
        m.put("label", Arrays.asList("Pieces", "Gross Wt", "Net Wt", "Fine Wt", "Amount"));
        m.put("values", Arrays.asList(Integer.toString((int) t[0]), Catalogue.wt(t[1]) + " gms", Catalogue.wt(t[2]) + " gms",
                Catalogue.wt(t[3]) + " gms", Catalogue.money(t[4])));
        m.put("city", str(store.user(r.p("user_id")), "city"));
        m.put("retailer", "");
        m.put("material_details", new ArrayList<>());
        return m;
    }

    /** The scanned codes (comma-separated, under the company's scan column) are added, each as one more piece. */
    private Object addScanned(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please log in again");
        String column = or(str(store.settings, "offline_scan_table_columnname"), "barcode_no");
        List<String> unknown = new ArrayList<>();
        int added = 0;
        for (String code : r.p(column).split(",")) {
            code = code.trim();
            if (code.isEmpty()) continue;
            Map<String, Object> p = null;
            for (Map<String, Object> o : store.products)
                if (str(o, "design_no").equalsIgnoreCase(code) || str(o, "mfg_code").equalsIgnoreCase(code)) p = o;
            if (p == null) {
                unknown.add(code);
                continue;
            }
            Map<String, Object> c = store.cartRow(r.p("user_id"), r.p("session_id"), CART, str(p, "id"));
            if (c != null) {
                c.put("quantity", Integer.toString(qty(c) + 1));
            } else {
                c = new LinkedHashMap<>();
                c.put("id", store.nextId(store.cart));
                c.put("user_id", r.p("user_id"));
                c.put("session_id", r.p("session_id"));
                c.put("table", CART);
                c.put("product_id", str(p, "id"));
                c.put("which_master", Store.master(p));
                c.put("quantity", "1");
                c.put("remarks", "");
                store.cart.add(c);
            }
            added++;
        }
        if (added == 0) return error("No product found for " + String.join(", ", unknown));
        Map<String, Object> m = ack(added + (added == 1 ? " product" : " products") + " added to cart"
                + (unknown.isEmpty() ? "" : "; not found: " + String.join(", ", unknown)));
        putInCartIds(m, r);
        return withTotals(m, r);
    }

    // ------------------------------------------------------------------ checkout

    /** Design rows can always be made; an inventory piece only while its product is available (status 1). */
    private List<Map<String, Object>> unavailable(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : rows(r, CART))
            if ("inventory_master".equals(str(c, "which_master")) && !"1".equals(str(product(c), "status_id"))) out.add(c);
        return out;
    }

    private Object availability(Req r) {
        if (rows(r, CART).isEmpty()) return error("Your cart is empty");
        List<Map<String, Object>> gone = unavailable(r);
        if (gone.isEmpty()) return ack("All products are available");
        List<String> codes = new ArrayList<>();
        for (Map<String, Object> c : gone) codes.add(str(product(c), "design_no"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ack", "0");
        m.put("error", String.join(", ", codes) + " no longer available. Replace with the same design made to order?");
        return m;
    }

    /** is_replace "1": unavailable pieces become design orders; "0": they are removed. */
    private Object updateInventory(Req r) {
        List<Map<String, Object>> gone = unavailable(r);
        for (Map<String, Object> c : gone) {
            if ("1".equals(r.p("is_replace"))) c.put("which_master", "design_master");
            else store.cart.remove(c);
        }
        Map<String, Object> m = ack("1".equals(r.p("is_replace")) ? "Unavailable products will be made to order"
                : "Unavailable products were removed from your cart");
        putInCartIds(m, r);
        return withTotals(m, r);
    }

    private Map<String, String> favouritesOf(String userId) {
        return store.checkoutFavourites.getOrDefault(userId, new LinkedHashMap<>());
    }

    /** The form of the finalize screen: {fields:[{field_name, short_code, control_type, required_field, value, control_value[]}]}. */
    private Object finalizeFields(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please log in again");
        Map<String, String> saved = favouritesOf(r.p("user_id"));
        List<Object> fields = new ArrayList<>();
        for (Map<String, Object> f : store.finalizeFields) {
            Map<String, Object> m = new LinkedHashMap<>(f);
            m.put("validation_options", str(f, "validation_options"));
            m.put("value", saved.getOrDefault(str(f, "short_code"), str(f, "value")));
            if (!m.containsKey("control_value")) m.put("control_value", new ArrayList<>());
            fields.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fields", fields);
        return m;
    }

    private Map<String, Object> client(String id) {
        return Store.byId(store.clients, id);
    }

    /**
     * Places the order of the cart with the finalize form's values (by short code); every required field
     * must be given. The order is kept as OrderService keeps orders, the cart is emptied.
     */
    private Object place(Req r) {
        String userId = r.p("user_id");
        if (store.user(userId) == null) return error("Please log in again");
        List<Map<String, Object>> rows = rows(r, CART);
        if (rows.isEmpty()) return error("Your cart is empty");
        if (!unavailable(r).isEmpty()) return error("Some products in your cart are no longer available");
        // The finalize form, when it was sent (the review and direct paths send none), must be complete.
        boolean form = false;
        for (Map<String, Object> f : store.finalizeFields) form |= r.params.containsKey(str(f, "short_code"));
        Map<String, String> shown = new LinkedHashMap<>();
        for (Map<String, Object> f : store.finalizeFields) {
            String code = str(f, "short_code"), value = r.p(code).trim();
            if (form && "1".equals(str(f, "required_field")) && value.isEmpty())
                return error((str(f, "control_type").startsWith("Select") || str(f, "control_type").equals("Signature")
                        ? "Please select " : "Please enter ") + str(f, "field_name"));
            if (value.isEmpty()) continue;
            if (code.equals("client_id") || code.equals("retailer_id")) {
                Map<String, Object> c = code.equals("client_id") ? clientByUser(value) : client(value);
                if (c == null) return error("Please select a valid " + str(f, "field_name"));
                value = str(c, "company_name");
            }
            shown.put(str(f, "field_name"), value);
        }
        Map<String, Object> order = OrderService.place(store, userId, r.p("session_id"), rows, shown);
        Map<String, Object> clientRow = clientByUser(r.p("client_id"));
        order.put("client_id", str(clientRow, "id"));
        order.put("client_name", str(clientRow, "company_name"));
        order.put("retailer_id", r.p("retailer_id"));
        order.put("retailer", str(client(r.p("retailer_id")), "company_name"));
        order.put("remarks", r.p("remarks").trim());
        order.put("signature", r.p("signature"));
        order.put("device", r.p("device"));
        List<?> lines = (List<?>) order.get("lines");
        for (int i = 0; i < lines.size(); i++) {
            @SuppressWarnings("unchecked")
            Map<String, Object> l = (Map<String, Object>) lines.get(i);
            Map<String, Object> c = rows.get(i);
            l.put("gross_wt", Catalogue.wt(gross(c)));
            l.put("net_wt", Catalogue.wt(net(c)));
            l.put("karat", karat(c));
            l.put("size", size(c));
            l.put("tone", tone(c));
        }
        store.cart.removeAll(rows);
        Map<String, Object> m = ack("Your order " + str(order, "voucher_no") + " has been placed successfully");
        m.put("order_id", str(order, "id"));
        m.put("voucher_no", str(order, "voucher_no"));
        m.put("title", or(str(store.settings, "normal_order_confirmation_alert_title_without_feedback"), "Order placed"));
        m.put("subtitle", "Order No " + str(order, "voucher_no") + ". "
                + str(store.settings, "normal_order_confirmation_alert_subtitle_without_feedback"));
        // the company that asks for feedback sends its form with the confirmation
        m.put("feedback_data", "Yes".equalsIgnoreCase(str(store.settings, "show_order_feedback")) ? store.feedbackFields : "");
        return withTotals(m, r);
    }

    /** A client by the user id the client picker returns (client_user_id). */
    private Map<String, Object> clientByUser(String userId) {
        if (userId.isEmpty()) return null;
        for (Map<String, Object> c : store.clients) if (str(c, "user_id").equals(userId)) return c;
        return null;
    }

    /** ReviewOrderActivity: the cart's totals by master, {design_master:[{title, total_pcs, weights}], inventory_master:[...]}. */
    private Object review(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String master : new String[]{"design_master", "inventory_master"}) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : rows(r, CART)) if (master.equals(Store.master(product(c)))) rows.add(c);
            List<Object> list = new ArrayList<>();
            if (!rows.isEmpty()) {
                double[] t = totals(rows);
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("title", master.equals("design_master") ? "Designs (" + rows.size() + ")" : "Inventory (" + rows.size() + ")");
                o.put("total_pcs", Integer.toString((int) t[0]));
                o.put("total_gross_wt", Catalogue.wt(t[1]));
                o.put("total_net_wt", Catalogue.wt(t[2]));
                o.put("total_stone_wt", Catalogue.wt(t[1] - t[2]));
                list.add(o);
            }
            m.put(master, list);
        }
        return m;
    }

    // ------------------------------------------------------------------ clients and retailers

    /** Clients whose company or contact name holds the search text: {ack, data:[...]}. */
    private Object clients(Req r) {
        String key = r.p("search_key").trim().toLowerCase(Locale.ROOT);
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> c : store.clients) {
            if (!Catalogue.contains(str(c, "company_name"), key) && !Catalogue.contains(str(c, "user_name"), key)) continue;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("client_master_id", str(c, "id"));
            o.put("user_id", str(c, "user_id"));
            o.put("company_name", str(c, "company_name"));
            o.put("user_name", str(c, "user_name"));
            o.put("mobile_no", str(c, "mobile_no"));
            o.put("city", str(c, "city"));
            o.put("email_id", str(c, "email_id"));
            data.add(o);
        }
        if (data.isEmpty()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ack", "0");
            m.put("error", "No client found");
            return m;
        }
        Map<String, Object> m = ack(data.size() + " clients found");
        m.put("data", data);
        return m;
    }

    /** The retailers under the distributor (all retailers when none is given): {final_result:[{id, name, show_inventory, show_design}]}. */
    private Object retailers(Req r) {
        String distributor = r.p("distributor_client_master_id");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.clients) {
            if (!"retailer".equalsIgnoreCase(str(c, "client_type"))) continue;
            if (!distributor.isEmpty() && !str(c, "distributor_id").equals(distributor)) continue;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", str(c, "id"));
            o.put("name", str(c, "company_name"));
            o.put("show_inventory", str(c, "show_inventory"));
            o.put("show_design", str(c, "show_design"));
            out.add(o);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("final_result", out);
        return m;
    }

    private Object addRetailer(Req r) {
        for (String[] f : new String[][]{{"company_name", "Company Name"}, {"name", "Contact Person"}, {"mobile_no", "Mobile No"}})
            if (r.p(f[0]).trim().isEmpty()) return error("Please enter " + f[1]);
        String mobile = Store.digits(r.p("mobile_no"));
        if (mobile.length() < 10) return error("Please enter a valid mobile number");
        for (Map<String, Object> c : store.clients)
            if (Store.digits(str(c, "mobile_no")).equals(mobile)) return error("A client with this mobile number already exists");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", store.nextId(store.clients));
        c.put("user_id", "");
        c.put("company_name", r.p("company_name").trim());
        c.put("user_name", r.p("name").trim());
        c.put("mobile_no", mobile);
        c.put("city", r.p("city").trim());
        c.put("email_id", r.p("email_id").trim());
        c.put("client_type", "retailer");
        c.put("distributor_id", r.p("distributor_client_master_id"));
        c.put("show_inventory", "No");
        c.put("show_design", "Yes");
        store.clients.add(c);
        Map<String, Object> m = ack("Retailer added successfully");
        m.put("id", c.get("id"));
        return m;
    }

    private Object setClientFlag(Req r, String flag) {
        Map<String, Object> c = client(r.p("client_id"));
        if (c == null) return error("Retailer not found");
        String show = "Yes".equalsIgnoreCase(r.p("show")) ? "Yes" : "No";
        c.put(flag, show);
        return ack((flag.equals("show_inventory") ? "Inventory" : "Designs") + (show.equals("Yes") ? " shown to " : " hidden from ")
                + str(c, "company_name"));
    }

    private Object allocatedCategories(Req r) {
        Map<String, Object> c = client(r.p("client_id"));
        if (c == null) return error("Retailer not found");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cat_id", str(c, "allocated_cat_id"));
        return m;
    }

    private Object allocateCategories(Req r) {
        Map<String, Object> c = client(r.p("client_id"));
        if (c == null) return error("Retailer not found");
        for (String id : Catalogue.ids(r.p("cat_id")))
            if (store.category(id) == null) return error("Unknown category " + id);
        c.put("allocated_cat_id", String.join(",", Catalogue.ids(r.p("cat_id"))));
        return ack("Categories allocated to " + str(c, "company_name"));
    }

    // ------------------------------------------------------------------ checkout favourites

    /** {product_preferences:[field], finalise_preferences:[field]} with the user's saved values. */
    private Object favourites(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please log in again");
        Map<String, String> saved = favouritesOf(r.p("user_id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", store.checkoutFavourites.containsKey(r.p("user_id")) ? r.p("user_id") : "");
        for (String section : new String[]{"product_preferences", "finalise_preferences"}) {
            List<Object> fields = new ArrayList<>();
            for (Map<String, Object> f : store.favouriteFields) {
                if (!section.equals(str(f, "section"))) continue;
                Map<String, Object> o = new LinkedHashMap<>(f);
                o.remove("section");
                o.put("value", saved.getOrDefault(str(f, "short_code"), str(f, "value")));
                fields.add(o);
            }
            m.put(section, fields);
        }
        return m;
    }

    /** Saves the sent values of the favourite fields; a Dropdown value must be one of its choices. */
    private Object saveFavourites(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please log in again");
        Map<String, String> values = new LinkedHashMap<>(favouritesOf(r.p("user_id")));
        for (Map<String, Object> f : store.favouriteFields) {
            String code = str(f, "short_code");
            if (!r.params.containsKey(code)) continue;
            String v = r.p(code).trim();
            Object choices = f.get("control_value");
            if ("Dropdown".equals(str(f, "control_type")) && !v.isEmpty() && choices instanceof List && !((List<?>) choices).contains(v)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ack", "0");
                m.put("msg", "Please select a valid " + str(f, "field_name"));
                return m;
            }
            values.put(code, v);
        }
        store.checkoutFavourites.put(r.p("user_id"), values);
        return ack("Preferences saved successfully");
    }
}

package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.ack;
import static stubserver.StubServer.error;
import static stubserver.Store.str;

/**
 * Placed orders (My Orders: list by status with counts, lines, PDF, cancel), the product slip and
 * estimate figures (PrintSlip) and the cart's rate calculator; registers the custom (KAM) order and
 * bulk order groups too.
 *
 * <p>An order record in {@code store.orders}: {id, voucher_no, user_id, session_id, client_id,
 * client_name, session_name, order_date ("yyyy-MM-dd HH:mm:ss"), status_id (an {@code order_statuses}
 * id), remarks, fields: [{key, value}] (what the finalize form asked), lines: [{product_id,
 * which_master, quantity, remarks}], cancel_reason}. {@link #place} makes one from cart rows.
 */
final class OrderService {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;

    OrderService(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.on("Orders/get_order_count", this::count);
        s.on("Orders", this::pastList);
        s.on("Orders/order_list", this::statusList);
        s.on("Orders/get_order_status_count", this::statusCount);
        s.on("Orders/order_details", this::details);
        s.on("Orders/order_pdf", this::pdf);
        s.on("Orders/cancel_order", this::cancel);
        s.on("PrintSlip", this::slip);
        s.on("Calculator/get_data", this::calculator);
        s.on("Calculator/set_data", this::setCalculator);
        new KamService(store).register(s);
        new BulkOrderService(store).register(s);
    }

    /**
     * Places an order of the given cart rows (temp_cart rows: product_id, which_master, quantity,
     * remarks) for the user, in the first (default) status, with the finalize form's fields in the
     * order given; the rows are not removed from the cart here. Returns the order record.
     */
    static Map<String, Object> place(Store store, String userId, String sessionId, List<Map<String, Object>> cartRows,
                                     Map<String, String> fields) {
        Map<String, Object> o = new LinkedHashMap<>();
        String id = store.nextId(store.orders);
        o.put("id", id);
        o.put("voucher_no", "ORD-" + (1000 + Integer.parseInt(id)));
        o.put("user_id", userId);
        o.put("session_id", sessionId == null ? "" : sessionId);
        Map<String, Object> session = Store.byId(store.sessions, sessionId == null ? "" : sessionId);
        o.put("session_name", str(session, "session_name"));
        o.put("client_id", fields.getOrDefault("client_id", ""));
        o.put("client_name", fields.getOrDefault("client_name", ""));
        o.put("order_date", LocalDateTime.now().format(DATE_TIME));
        o.put("status_id", str(store.orderStatuses.get(0), "id"));
        o.put("remarks", fields.getOrDefault("remarks", ""));
        List<Object> f = new ArrayList<>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            Map<String, Object> kv = new LinkedHashMap<>();
            kv.put("key", e.getKey());
            kv.put("value", e.getValue());
            f.add(kv);
        }
        o.put("fields", f);
        List<Object> lines = new ArrayList<>();
        for (Map<String, Object> c : cartRows) {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("product_id", str(c, "product_id"));
            l.put("which_master", str(c, "which_master").isEmpty() ? "design_master" : str(c, "which_master"));
            l.put("quantity", str(c, "quantity").isEmpty() ? "1" : str(c, "quantity"));
            l.put("remarks", str(c, "remarks"));
            lines.add(l);
        }
        o.put("lines", lines);
        o.put("cancel_reason", "");
        store.orders.add(o);
        return o;
    }

    // ------------------------------------------------------------------ lists

    /**
     * The user's orders for a tab, newest first. The status list sends a status id ("0" = all);
     * the older list sends a date tab ("0" = the last 30 days, "1" = before that).
     */
    private List<Map<String, Object>> ordersOf(String userId, String tab, boolean byStatus) {
        List<Map<String, Object>> out = new ArrayList<>();
        LocalDate since = LocalDate.now().minusDays(30);
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            Map<String, Object> o = store.orders.get(i);
            if (!str(o, "user_id").equals(userId)) continue;
            if (byStatus) {
                if (!tab.isEmpty() && !tab.equals("0") && !str(o, "status_id").equals(tab)) continue;
            } else {
                boolean recent = !date(o).isBefore(since);
                if (tab.equals("1") == recent) continue;
            }
            out.add(o);
        }
        return out;
    }

    private static LocalDate date(Map<String, Object> o) {
        return LocalDateTime.parse(str(o, "order_date"), DATE_TIME).toLocalDate();
    }

    private Object count(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please log in again");
        Map<String, Object> m = new LinkedHashMap<>();
        // the status list's count names its status (status_id), the older list's its date tab
        boolean byStatus = r.params.containsKey("status_id");
        m.put("count", Integer.toString(ordersOf(r.p("user_id"), byStatus ? r.p("status_id") : r.p("date_tab_index"), byStatus).size()));
        return m;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Req r) {
        int size = Math.max(1, Catalogue.parseInt(r.p("page_size"), 20));
        int from = Math.max(0, Catalogue.parseInt(r.p("page"), 0)) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** The older list (AllOrders): a page of the date tab's orders as an array. */
    private Object pastList(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please log in again");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : page(ordersOf(r.p("user_id"), r.p("date_tab_index"), false), r)) out.add(listItem(o));
        return out;
    }

    /** The status list (AllorderNewActivity): the status tabs with counts and a page of the chosen status. */
    private Object statusList(Req r) {
        String userId = r.p("user_id");
        if (store.user(userId) == null) return error("Please log in again");
        String status = r.p("status_id").isEmpty() ? "0" : r.p("status_id");
        List<Object> tabs = new ArrayList<>();
        tabs.add(tab("0", "All", ordersOf(userId, "0", true).size(), status));
        for (Map<String, Object> s : store.orderStatuses)
            tabs.add(tab(str(s, "id"), str(s, "name"), ordersOf(userId, str(s, "id"), true).size(), status));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> o : page(ordersOf(userId, status, true), r)) list.add(listItem(o));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_group", tabs);
        m.put("order_list", list);
        return m;
    }

    private static Map<String, Object> tab(String id, String name, int count, String selected) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("order_status", name + " (" + count + ")");
        t.put("is_selected", id.equals(selected) ? "1" : "0");
        return t;
    }

    private Map<String, Object> status(Map<String, Object> o) {
        return Store.byId(store.orderStatuses, str(o, "status_id"));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> row, String key) {
        Object v = row.get(key);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    private Map<String, Object> listItem(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", str(o, "id"));
        m.put("voucher_no", str(o, "voucher_no"));
        m.put("order_date", str(o, "order_date"));
        m.put("product_count", Integer.toString(list(o, "lines").size()));
        m.put("client_id", str(o, "client_id"));
        m.put("client_name", str(o, "client_name"));
        m.put("session_name", str(o, "session_name"));
        m.put("distributor", "");
        m.put("retailer", str(o, "retailer"));
        m.put("voucher_type", "design_master");
        m.put("order_status_master_id", str(o, "status_id"));
        m.put("status_name", str(status(o), "name"));
        m.put("can_cancel_order", "Yes".equals(str(status(o), "can_cancel")) ? "Yes" : "No");
        m.put("cri_number", "");
        List<Object> fields = new ArrayList<>();
        String retailerField = ""; // the retailer is shown once, as the order's retailer, not again among the finalize fields
        for (Map<String, Object> f : store.finalizeFields)
            if ("retailer_id".equals(str(f, "short_code"))) retailerField = str(f, "field_name");
        for (Map<String, Object> f : list(o, "fields")) {
            Map<String, Object> kv = new LinkedHashMap<>();
            kv.put("key", str(f, "key"));
            kv.put("value", str(f, "value"));
            kv.put("visible_allorder_list", str(f, "key").equals(retailerField) ? "0" : "1");
            fields.add(kv);
        }
        m.put("finalize_fields_data", fields);
        double[] t = totals(o);
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("label", List.of("Products", "Pieces", "Gross Wt", "Net Wt"));
        total.put("values", List.of(Integer.toString(list(o, "lines").size()), Integer.toString((int) t[0]),
                Catalogue.wt(t[1]) + " gms", Catalogue.wt(t[2]) + " gms"));
        m.put("total", total);
        return m;
    }

    /** Pieces, gross and net weight of the order's lines. */
    private double[] totals(Map<String, Object> o) {
        double[] t = new double[3];
        for (Map<String, Object> l : list(o, "lines")) {
            Map<String, Object> p = store.product(str(l, "product_id"));
            int qty = Math.max(1, Catalogue.parseInt(str(l, "quantity"), 1));
            t[0] += qty;
            t[1] += qty * unit(l, p, "gross_wt");
            t[2] += qty * unit(l, p, "net_wt");
        }
        return t;
    }

    /** A line's own value (what was chosen in the cart), else its product's. */
    private static String chosen(Map<String, Object> line, Map<String, Object> p, String key) {
        return str(line, key).isEmpty() ? str(p, key) : str(line, key);
    }

    /** The weight of one piece of a line. */
    private static double unit(Map<String, Object> line, Map<String, Object> p, String key) {
        return Catalogue.num(chosen(line, p, key));
    }

    private Map<String, Object> ownOrder(Req r) {
        Map<String, Object> o = Store.byId(store.orders, r.p("order_id"));
        if (o == null) return null;
        if (r.has("user_id") && !str(o, "user_id").equals(r.p("user_id"))) return null;
        return o;
    }

    /** The lines of one order by status, as the product list's order mode shows them. */
    private Object statusCount(Req r) {
        Map<String, Object> o = Store.byId(store.orders, r.p("order_id"));
        if (o == null) return new ArrayList<>();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_id", str(o, "id"));
        m.put("status_id", str(o, "status_id"));
        m.put("status_name", str(status(o), "name"));
        m.put("count", Integer.toString(list(o, "lines").size()));
        return List.of(m);
    }

    // ------------------------------------------------------------------ one order

    /**
     * The order's lines in groups: by category ("type" = category, the cart's grouping), else one
     * group. Each line carries its product's image, codes and the options chosen (params[0], keyed
     * "1", "2", ... in display order).
     */
    private Object details(Req r) {
        Map<String, Object> o = ownOrder(r);
        if (o == null) return error("Order not found");
        boolean byCategory = "category".equalsIgnoreCase(r.p("type"));
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        int n = 0;
        for (Map<String, Object> l : list(o, "lines")) {
            Map<String, Object> p = store.product(str(l, "product_id"));
            if (p == null) continue;
            String group = byCategory ? str(store.category(str(p, "cat_id")), "cat_name") : "Order " + str(o, "voucher_no");
            groups.computeIfAbsent(group, k -> new ArrayList<>()).add(line(o, l, p, ++n));
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : groups.entrySet()) {
            double gross = 0, net = 0;
            int qty = 0;
            for (Map<String, Object> line : e.getValue()) {
                int q = Catalogue.parseInt(str(line, "quantity"), 1);
                qty += q;
                gross += Catalogue.num(str(line, "gross_wt"));
                net += Catalogue.num(str(line, "nwt_wt"));
            }
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("labour_type", e.getKey());
            g.put("labour_type_name", e.getKey());
            g.put("total_gross_wt", Catalogue.wt(gross));
            g.put("total_net_wt", Catalogue.wt(net));
            g.put("total_quantity", Integer.toString(qty));
            g.put("wastage", "");
            g.put("cart_count", Integer.toString(e.getValue().size()));
            g.put("product_details", e.getValue());
            data.add(g);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_data", data);
        return m;
    }

    private Map<String, Object> line(Map<String, Object> o, Map<String, Object> l, Map<String, Object> p, int n) {
        int qty = Math.max(1, Catalogue.parseInt(str(l, "quantity"), 1));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", str(o, "id") + "-" + n);
        m.put("which_master", str(l, "which_master"));
        m.put("design_master_id", str(p, "id"));
        m.put("inventory_master_id", "");
        m.put("cat_name", str(store.category(str(p, "cat_id")), "cat_name"));
        m.put("search_item_code", str(p, "design_no"));
        m.put("mfg_code", str(p, "mfg_code"));
        m.put("product_name", str(p, "product_name"));
        m.put("design_files", Catalogue.imageName(p, 1));
        m.put("image_path", Catalogue.DESIGN_FOLDER + "large/");
        m.put("quantity", Integer.toString(qty));
        m.put("gross_wt", Catalogue.wt(qty * unit(l, p, "gross_wt")));
        m.put("nwt_wt", Catalogue.wt(qty * unit(l, p, "net_wt")));
        m.put("remarks", str(l, "remarks"));
        Map<String, Object> params = new LinkedHashMap<>();
        int k = 0;
        for (String[] option : options(l, p, qty)) {
            if (option[1].isEmpty()) continue;
            Map<String, Object> param = new LinkedHashMap<>();
            param.put("label", option[0]);
            param.put("selected_value", option[1]);
            param.put("short_code", option[2]);
            param.put("display_width", "s");
            params.put(Integer.toString(++k), param);
        }
        m.put("params", List.of(params));
        return m;
    }

    /** label, value, short code of the options an order line shows. */
    private List<String[]> options(Map<String, Object> line, Map<String, Object> p, int qty) {
        List<String[]> out = new ArrayList<>();
        out.add(new String[]{"Quantity", Integer.toString(qty), "quantity"});
        String karat = str(line, "karat").isEmpty() ? str(store.karat(str(p, "karat_id")), "name") : str(line, "karat");
        out.add(new String[]{"Karat", karat, "karat"});
        out.add(new String[]{"Gross Wt", Catalogue.wt(qty * unit(line, p, "gross_wt")), "gross_wt"});
        out.add(new String[]{"Net Wt", Catalogue.wt(qty * unit(line, p, "net_wt")), "net_wt"});
        out.add(new String[]{"Size", chosen(line, p, "size"), "size"});
        out.add(new String[]{"Tone", str(line, "tone"), "tone"});
        return out;
    }

    /** The order as a PDF document: its number, date, status, fields, then one block per line and the totals. */
    private Object pdf(Req r) {
        Map<String, Object> o = Store.byId(store.orders, r.p("order_id"));
        if (o == null) return error("Order not found");
        List<String> lines = new ArrayList<>();
        lines.add(str(store.company, "name"));
        lines.add("Order date: " + str(o, "order_date"));
        lines.add("Status: " + str(status(o), "name"));
        Map<String, Object> user = store.user(str(o, "user_id"));
        lines.add("Customer: " + str(user, "full_name") + (str(user, "firm_name").isEmpty() ? "" : ", " + str(user, "firm_name")));
        for (Map<String, Object> f : list(o, "fields"))
            if (!str(f, "value").isEmpty()) lines.add(str(f, "key") + ": " + str(f, "value"));
        lines.add("");
        int n = 0;
        for (Map<String, Object> l : list(o, "lines")) {
            Map<String, Object> p = store.product(str(l, "product_id"));
            if (p == null) continue;
            int qty = Math.max(1, Catalogue.parseInt(str(l, "quantity"), 1));
            lines.add((++n) + ". " + str(p, "design_no") + "  " + str(p, "product_name"));
            StringBuilder b = new StringBuilder("    ");
            for (String[] option : options(l, p, qty))
                if (!option[1].isEmpty()) b.append(option[0]).append(": ").append(option[1]).append("   ");
            lines.add(b.toString().trim().isEmpty() ? "" : b.toString().replaceAll("\\s+$", ""));
            if (!str(l, "remarks").isEmpty()) lines.add("    Remarks: " + str(l, "remarks"));
        }
        double[] t = totals(o);
        lines.add("");
        lines.add("Total: " + n + " products, " + (int) t[0] + " pcs, gross " + Catalogue.wt(t[1]) + " gms, net "
                + Catalogue.wt(t[2]) + " gms");
        return new StubServer.Raw("application/pdf", Pdf.text("Order No: " + str(o, "voucher_no"), lines));
    }

    /** Cancels the user's order while its status allows it; the reason is kept. */
    private Object cancel(Req r) {
        Map<String, Object> o = ownOrder(r);
        if (o == null) return error("Order not found");
        if (!"Yes".equals(str(status(o), "can_cancel")))
            return error("This order is " + str(status(o), "name").toLowerCase(Locale.ROOT) + " and can no longer be cancelled");
        if (r.p("reason").trim().isEmpty()) return error("Please enter reason");
        for (Map<String, Object> s : store.orderStatuses)
            if ("Cancelled".equalsIgnoreCase(str(s, "name"))) o.put("status_id", str(s, "id"));
        o.put("cancel_reason", r.p("reason").trim());
        return ack("Order " + str(o, "voucher_no") + " cancelled");
    }

    // ------------------------------------------------------------------ slip and estimate

    /**
     * The figures of a product's slip: metal value (net wt x karat rate), making (labour rate x net
     * wt), stones (pieces, carats x rate, by kind), subtotal, GST at the company's tax_percent and
     * the grand total. The "change_" values start equal to the plain ones; the app edits those.
     */
    private Object slip(Req r) {
        Map<String, Object> p = store.product(r.p("design_master_id"));
        if (p == null) return error("Product not found");
        Map<String, Object> karat = store.karat(str(p, "karat_id"));
        double net = Catalogue.num(str(p, "net_wt")), rate = Catalogue.num(str(karat, "rate"));
        double labour = Catalogue.num(str(p, "labour_rate"));
        double metal = net * rate, making = labour * net, subtotal = metal + making;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ack", "1");
        m.put("category", str(store.category(str(p, "cat_id")), "cat_name"));
        m.put("stock_no", str(p, "design_no"));
        m.put("desc", str(p, "product_name"));
        m.put("gross_wt", str(p, "gross_wt"));
        m.put("net_wt", str(p, "net_wt"));
        Map<String, Object> metalRow = new LinkedHashMap<>();
        metalRow.put("label", "Gold " + str(karat, "name"));
        metalRow.put("value", Catalogue.money(metal));
        metalRow.put("rate", Catalogue.money(rate));
        metalRow.put("weight", str(p, "net_wt"));
        metalRow.put("total_amount", Catalogue.money(metal));
        metalRow.put("change_rate", Catalogue.money(rate));
        metalRow.put("change_amount", Catalogue.money(metal));
        metalRow.put("va_rate", "0");
        metalRow.put("va_amount", "0");
        metalRow.put("change_va_rate", "0");
        metalRow.put("change_va_amount", "0");
        m.put("metals", List.of(metalRow));
        Map<String, Object> mk = new LinkedHashMap<>();
        mk.put("display_string", "Making");
        mk.put("rate", Catalogue.money(labour));
        mk.put("weight", str(p, "net_wt"));
        mk.put("amount", Catalogue.money(making));
        mk.put("change_rate", Catalogue.money(labour));
        mk.put("change_amount", Catalogue.money(making));
        m.put("making", mk);
        Map<String, Object> mats = new LinkedHashMap<>();
        for (Map<String, Object> st : list(p, "stones")) {
            double cts = Catalogue.num(str(st, "cts")), stoneRate = Catalogue.num(str(st, "rate"));
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("display_string", str(st, "name") + " " + str(st, "piece") + " pcs " + str(st, "cts") + " cts");
            s.put("material_name", str(st, "name"));
            s.put("piece", str(st, "piece"));
            s.put("cts", str(st, "cts"));
            s.put("rate", Catalogue.money(stoneRate));
            s.put("amount", Catalogue.money(cts * stoneRate));
            s.put("change_rate", Catalogue.money(stoneRate));
            s.put("change_amount", Catalogue.money(cts * stoneRate));
            subtotal += cts * stoneRate;
            @SuppressWarnings("unchecked")
            List<Object> kind = (List<Object>) mats.computeIfAbsent(str(st, "kind"), k -> new ArrayList<>());
            kind.add(s);
        }
        m.put("mats", mats);
        double taxPercent = Catalogue.num(str(store.settings, "tax_percent"));
        double tax = subtotal * taxPercent / 100;
        m.put("subtotal", Catalogue.money(subtotal));
        m.put("tax_percent", str(store.settings, "tax_percent"));
        m.put("tax", Catalogue.money(tax));
        m.put("grand_total", Catalogue.money(subtotal + tax));
        return m;
    }

    // ------------------------------------------------------------------ rate calculator

    /** The user's calculator rates; until set, the gold rate is the highest karat's and the others 0. */
    private Map<String, Object> rates(String userId) {
        for (Map<String, Object> c : store.calculatorRates) if (str(c, "user_id").equals(userId)) return c;
        Map<String, Object> c = new LinkedHashMap<>();
        double gold = 0;
        for (Map<String, Object> k : store.karats) gold = Math.max(gold, Catalogue.num(str(k, "rate")));
        c.put("user_id", userId);
        c.put("gold_rate", Catalogue.money(gold));
        c.put("diamond_rate", "0");
        c.put("stone_rate", "0");
        c.put("making_rate", "0");
        return c;
    }

    private Object calculator(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please log in again");
        Map<String, Object> m = new LinkedHashMap<>(rates(r.p("user_id")));
        m.remove("user_id");
        return m;
    }

    private Object setCalculator(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please log in again");
        for (String k : new String[]{"gold_rate", "diamond_rate", "stone_rate", "making_rate"})
            if (!r.p(k).trim().matches("\\d+(\\.\\d+)?")) return error("Please enter a valid " + k.replace('_', ' '));
        Map<String, Object> c = rates(r.p("user_id"));
        for (String k : new String[]{"gold_rate", "diamond_rate", "stone_rate", "making_rate"}) c.put(k, r.p(k).trim());
        if (!store.calculatorRates.contains(c)) store.calculatorRates.add(c);
        return ack("Rates saved");
    }
}

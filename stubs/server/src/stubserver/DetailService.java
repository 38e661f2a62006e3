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
 * The product detail screen (FullScreenFragment, SubProductFragment): the options and stones its Fullscreen
 * record offers, and its cart and shortlist buttons, which add rows with the chosen options (rows as
 * CartService keeps them) or take the product out of the cart again.
 */
final class DetailService {

    private final Store store;

    DetailService(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.on("Cart/AddtoCart", this::add);
        s.on("Cart/DeleteFromCartFullscreen", this::remove);
    }

    // ------------------------------------------------------------------ the Fullscreen record

    /**
     * Adds to a product's Fullscreen record what the detail screen offers to choose (gross weight,
     * karat, size, tone, in that order), its stones as material groups with their totals, and its video
     * after its images.
     */
    static void putDetail(Store store, Map<String, Object> p, Map<String, Object> m) {
        List<Object> positions = new ArrayList<>();
        positions.add(position("selection_multiple_grosswt", "Gross Wt"));
        positions.add(position("selection_karat_catalogue", "Karat"));
        if (!str(p, "size").isEmpty()) positions.add(position("selection_size_catalogue", "Size"));
        positions.add(position("selection_tone_catalogue", "Tone"));
        m.put("selection_position", positions);
        m.put("selection_multiple_grosswt", weights(Catalogue.num(str(p, "gross_wt"))));
        m.put("selection_size_catalogue", sizes(str(p, "size")));
        if (!str(p, "video").isEmpty()) {
            @SuppressWarnings("unchecked")
            List<Object> files = (List<Object>) m.get("design_files");
            files.add(str(p, "video"));
        }
        m.put("karat_rate_change", karatWeightChanges(store));
        m.put("wt_value_based_on_karat", weightsByKarat(store, p));
        // the company charges for no certification or hallmarking
        m.put("cert_rates", new ArrayList<>());
        m.put("hallmarking_rates", new ArrayList<>());
        if (!str(p, "size").isEmpty()) m.put("size_change_values", sizeWeightChange(str(p, "size")));
        putStones(store, p, m);
    }

    /**
     * How much the metal weight changes when another karat is chosen, by the karats' densities: a
     * karat's gold (fine_percent, 19.3 g/cm3) alloyed with metals of about 10 g/cm3. Keyed by the
     * karat's number: [{"18": [{"karat_name": "22KT", "rate": "14.31"}, ...], ...}], the rate in percent
     * of the weight at the first karat (the app adds it going up and takes it off going down).
     */
    private static List<Object> karatWeightChanges(Store store) {
        Map<String, Object> changes = new LinkedHashMap<>();
        for (Map<String, Object> from : store.karats) {
            List<Object> to = new ArrayList<>();
            for (Map<String, Object> k : store.karats) {
                if (k == from) continue;
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("karat_name", str(k, "name"));
                c.put("rate", Catalogue.money(Math.abs(density(k) / density(from) - 1) * 100));
                to.add(c);
            }
            changes.put(Store.digits(str(from, "name")), to);
        }
        List<Object> out = new ArrayList<>();
        out.add(changes);
        return out;
    }

    /**
     * How much the weight changes per size step, in percent ([{rate_decrease, rate_increase}]): the
     * weight follows the size, so a step (1, or 0.1 for bangle sizes) is its share of the product's size.
     */
    private static List<Object> sizeWeightChange(String size) {
        double step = size.contains(".") ? 0.1 : 1;
        Map<String, Object> m = new LinkedHashMap<>();
        String rate = Catalogue.money(100 * step / Catalogue.num(size));
        m.put("rate_decrease", rate);
        m.put("rate_increase", rate);
        List<Object> out = new ArrayList<>();
        out.add(m);
        return out;
    }

    /** The product's gross weight in each karat: its metal weighs as the karats' densities say, its stones the same. */
    private static List<Object> weightsByKarat(Store store, Map<String, Object> p) {
        double gross = Catalogue.num(str(p, "gross_wt")), net = Catalogue.num(str(p, "net_wt"));
        Map<String, Object> own = store.karat(str(p, "karat_id"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> k : store.karats) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("karat_name", str(k, "name"));
            m.put("weight", Catalogue.wt(net * density(k) / density(own) + gross - net));
            out.add(m);
        }
        return out;
    }

    private static double density(Map<String, Object> karat) {
        double fine = Catalogue.num(str(karat, "fine_percent")) / 100;
        return 1 / (fine / 19.3 + (1 - fine) / 10.0);
    }

    private static Map<String, Object> position(String shortCode, String label) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("short_code", shortCode);
        m.put("custom_label", label);
        return m;
    }

    /** Gross weights offered: the product's own and 10% either side (the cart offers the same). */
    static List<Object> weights(double gross) {
        return Arrays.asList(Catalogue.wt(gross * 0.9), Catalogue.wt(gross), Catalogue.wt(gross * 1.1));
    }

    /** Sizes offered: the product's own and two either side, in steps of 1 (0.2 for bangle sizes). */
    static List<Object> sizes(String size) {
        List<Object> out = new ArrayList<>();
        if (size.isEmpty()) return out;
        boolean decimal = size.contains(".");
        double s = Catalogue.num(size), step = decimal ? 0.2 : 1;
        for (int i = -2; i <= 2; i++) {
            double v = s + i * step;
            if (v > 0) out.add(decimal ? String.format(Locale.ROOT, "%.1f", v) : Integer.toString((int) Math.round(v)));
        }
        return out;
    }

    /**
     * The seed's stones of a product as the app reads materials: one group per kind
     * ({"Diamond": [rows]}), the columns to show (material_position) and a total per kind. A stone's
     * value is its carats x rate; its weight in grams is carats / 5.
     */
    private static void putStones(Store store, Map<String, Object> p, Map<String, Object> m) {
        Map<String, Object> groups = new LinkedHashMap<>();
        Map<String, double[]> totals = new LinkedHashMap<>();
        int n = 0;
        for (Map<String, Object> st : list(p, "stones")) {
            String kind = str(st, "kind");
            double cts = Catalogue.num(str(st, "cts")), rate = Catalogue.num(str(st, "rate"));
            double[] t = totals.computeIfAbsent(kind, k -> new double[4]);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(p, "id") + "_" + (++n));
            row.put("material_master_id", Integer.toString(n));
            row.put("cts", str(st, "cts"));
            row.put("weight", Catalogue.wt(cts / 5));
            row.put("pieces", str(st, "piece"));
            row.put("other_charges", "0.00");
            row.put("slab_id", "");
            row.put("mat_name", str(st, "name"));
            row.put("mat_type_id", Integer.toString(new ArrayList<>(totals.keySet()).indexOf(kind) + 1));
            row.put("mat_calc_type", "cts");
            row.put("mat_unit", "cts");
            row.put("rate", Catalogue.money(rate));
            row.put("type", kind);
            row.put("subtotal", Catalogue.money(cts * rate));
            row.put("total", Catalogue.money(cts * rate));
            row.put("shape_id", "1");
            row.put("shape_name", "Round");
            row.put("cut_id", "1");
            row.put("cut_name", "Excellent");
            row.put("seive_size_name", "");
            @SuppressWarnings("unchecked")
            List<Object> rows = (List<Object>) groups.computeIfAbsent(kind, k -> new ArrayList<>());
            rows.add(row);
            t[0] += cts;
            t[1] += cts / 5;
            t[2] += Catalogue.parseInt(str(st, "piece"), 0);
            t[3] += cts * rate;
        }
        List<Object> material = new ArrayList<>();
        if (!groups.isEmpty()) material.add(groups);
        m.put("material", material);
        if (groups.isEmpty()) return;
        List<Object> columns = new ArrayList<>();
        for (String[] c : new String[][]{{"material", "Material"}, {"shape", "Shape"}, {"cts", "Cts"}, {"weight", "Weight"},
                {"pieces", "Pcs"}, {"rate", "Rate"}, {"total", "Amount"}})
            columns.add(column(c[0], c[1]));
        m.put("material_position", columns);
        List<Object> total = new ArrayList<>();
        int id = 0;
        for (Map.Entry<String, double[]> e : totals.entrySet()) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("mat_type_id", Integer.toString(++id));
            t.put("name", e.getKey());
            t.put("cts", String.format(Locale.ROOT, "%.2f", e.getValue()[0]));
            t.put("weight", Catalogue.wt(e.getValue()[1]));
            t.put("pieces", Integer.toString((int) e.getValue()[2]));
            t.put("other_charges", "0.00");
            t.put("total", Catalogue.money(e.getValue()[3]));
            total.add(t);
        }
        m.put("total", total);
    }

    private static Map<String, Object> column(String shortCode, String label) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("short_code", shortCode);
        m.put("custom_label", label);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> p, String key) {
        Object v = p.get(key);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    // ------------------------------------------------------------------ cart and shortlist

    /**
     * Add_Cart: a JSON array of rows, one per checked product, each with user_id, session_id, table
     * (temp_cart | temp_wishlist), product_id, the chosen gross_wt / net_wt / size / karat / tone, quantity
     * and remarks. Every row is checked before any is added: the product, a karat of the company, a
     * size the product offers, a gross weight within 20% of the product's and at least the minimum
     * quantity. Each row adds a new line (the app asks before adding a product twice).
     */
    private Object add(Req r) {
        Object parsed;
        try {
            parsed = Json.parse(r.p("Add_Cart"));
        } catch (RuntimeException e) {
            return error("Please select atleast one product");
        }
        if (!(parsed instanceof List) || ((List<?>) parsed).isEmpty()) return error("Please select atleast one product");
        List<Map<String, Object>> lines = new ArrayList<>();
        String table = CartService.CART;
        for (Object o : (List<?>) parsed) {
            Map<String, Object> row = Store.castMap(o);
            if (store.user(str(row, "user_id")) == null) return error("Please login!");
            Map<String, Object> p = store.product(str(row, "product_id"));
            if (p == null) return error("Product not found");
            table = CartService.SHORTLIST.equals(str(row, "table")) ? CartService.SHORTLIST : CartService.CART;
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("id", "");
            line.put("user_id", str(row, "user_id"));
            line.put("session_id", str(row, "session_id"));
            line.put("table", table);
            line.put("product_id", str(p, "id"));
            line.put("which_master", Store.master(p));
            int moq = Math.max(1, Catalogue.parseInt(str(p, "min_order_quantity"), 1));
            int qty = Catalogue.parseInt(str(row, "quantity"), moq);
            if (qty < 1) return error("Please enter a valid quantity");
            if (qty < moq && !"Yes".equalsIgnoreCase(str(store.settings, "allow_lessthan_moq")))
                return error("Minimum order quantity is " + moq);
            line.put("quantity", Integer.toString(qty));
            line.put("remarks", str(row, "remarks"));
            double base = Catalogue.num(str(p, "gross_wt"));
            String gross = str(row, "gross_wt").trim();
            if (!gross.isEmpty() && Math.abs(Catalogue.num(gross) - base) > 1e-9) {
                double w = Catalogue.num(gross), min = base * 0.8, max = base * 1.2;
                if (w < min - 1e-9 || w > max + 1e-9)
                    return error("Gross wt must be between " + Catalogue.wt(min) + " and " + Catalogue.wt(max) + " gms");
                line.put("gross_wt", Catalogue.wt(w));
                line.put("net_wt", Catalogue.wt(w - (base - Catalogue.num(str(p, "net_wt")))));
            }
            String karat = str(row, "karat").trim();
            if (!karat.isEmpty() && !karat.equalsIgnoreCase(str(store.karat(str(p, "karat_id")), "name"))) {
                Map<String, Object> k = null;
                for (Map<String, Object> each : store.karats) if (str(each, "name").equalsIgnoreCase(karat)) k = each;
                if (k == null) return error("Please select a valid karat");
                line.put("karat", str(k, "name"));
            }
            String size = str(row, "size").trim();
            if (!size.isEmpty() && !size.equals(str(p, "size"))) {
                if (!sizes(str(p, "size")).contains(size)) return error("Please select a valid size");
                line.put("size", size);
            }
            String tone = str(row, "tone").trim();
            if (!tone.isEmpty()) {
                for (Map<String, Object> t : store.tones) if (str(t, "name").equalsIgnoreCase(tone)) line.put("tone", str(t, "name"));
                if (!line.containsKey("tone")) return error("Please select a valid tone");
            }
            lines.add(line);
        }
        for (Map<String, Object> c : store.cart) if (str(c, "id").isEmpty()) c.put("id", store.nextId(store.cart));
        for (Map<String, Object> line : lines) {
            line.put("id", store.nextId(store.cart));
            store.cart.add(line);
        }
        String where = table.equals(CartService.CART) ? "cart" : str(store.settings, "shortlist_label").toLowerCase(Locale.ROOT);
        return ack(lines.size() == 1 ? "Product added to " + where : lines.size() + " products added to " + where);
    }

    /** Takes every cart line of the product (product_id) out of the user's cart. */
    private Object remove(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : store.cartRows(r.p("user_id"), r.p("session_id"), CartService.CART))
            if (str(c, "product_id").equals(r.p("product_id"))) rows.add(c);
        if (rows.isEmpty()) return error("Product is not in your cart");
        store.cart.removeAll(rows);
        return ack("Product removed from cart");
    }
}

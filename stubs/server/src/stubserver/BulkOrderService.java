package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ack;
import static stubserver.StubServer.error;
import static stubserver.Store.str;

/**
 * Bulk orders: the user enters items (a category, a weight range per piece, pieces, total weight,
 * remark), which wait in {@code store.bulkItems} ({id, user_id, cat_id, cat_name, cat_hierarchy,
 * pieces, wt_range_from, wt_range_to, total_wt, item_remark, voucher_no: "" while not ordered}), and
 * confirms them for a party ({@code bulk_parties}) and a delivery date as one bulk order in
 * {@code store.bulkOrders} ({id, voucher_no, user_id, client_id, party_id, voucher_date, remarks}).
 */
final class BulkOrderService {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final Store store;

    BulkOrderService(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.on("Bulk_order/fetch_categories", r -> tree("0"));
        s.on("Bulk_order/save_temp_bulk_item", this::save);
        s.on("Bulk_order/fetch_temp_bulk_items", r -> items(r.p("user_id"), ""));
        s.on("Bulk_order/delete_temp_bulk_item", this::delete);
        s.on("Bulk_order/fetch_clients", r -> CompanyService.copy(store.bulkParties, "id", "name"));
        s.on("Bulk_order/confirm_bulk_order", this::confirm);
        s.on("Bulk_order/past_bulk_orders", this::past);
        s.on("Bulk_order/bulk_order_items", r -> items(r.p("user_id"), r.p("voucher_no")));
    }

    /** The category tree; each category with the weight range of its products ("2.800 - 4.250 gms"). */
    private List<Object> tree(String parent) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.childCategories(parent)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", str(c, "id"));
            m.put("cat_name", str(c, "cat_name"));
            m.put("cat_parent_id", str(c, "parent_id"));
            m.put("available_range", range(str(c, "id")));
            m.put("subcategory", tree(str(c, "id")));
            out.add(m);
        }
        return out;
    }

    private String range(String catId) {
        List<String> cats = store.categoryAndDescendants(catId);
        double min = Double.MAX_VALUE, max = 0;
        for (Map<String, Object> p : store.products) {
            if (!cats.contains(str(p, "cat_id"))) continue;
            double w = Catalogue.num(str(p, "gross_wt"));
            min = Math.min(min, w);
            max = Math.max(max, w);
        }
        return max == 0 ? "" : Catalogue.wt(min) + " - " + Catalogue.wt(max) + " gms";
    }

    private static boolean number(String s) {
        return s.trim().matches("\\d+(\\.\\d+)?");
    }

    /** Adds an item ("mode" add) or changes one not yet ordered ("mode" edit, "item_id"). */
    private Object save(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please log in again");
        Map<String, Object> cat = store.category(r.p("cat_id"));
        if (cat == null) return error("Please select Category");
        if (!number(r.p("wt_range_from")) || !number(r.p("wt_range_to")) || !number(r.p("total_wt")))
            return error("Please enter the weights as numbers");
        if (Catalogue.num(r.p("wt_range_from")) > Catalogue.num(r.p("wt_range_to")))
            return error("The weight range's start must not be above its end");
        if (!r.p("pieces").trim().isEmpty() && !r.p("pieces").trim().matches("\\d+"))
            return error("Please enter the pieces as a whole number");
        Map<String, Object> item;
        if (r.p("mode").equalsIgnoreCase("edit")) {
            item = Store.byId(store.bulkItems, r.p("item_id"));
            if (item == null || !str(item, "user_id").equals(r.p("user_id")) || !str(item, "voucher_no").isEmpty())
                return error("Item not found");
        } else {
            item = new LinkedHashMap<>();
            item.put("id", store.nextId(store.bulkItems));
            item.put("user_id", r.p("user_id"));
            item.put("voucher_no", "");
            store.bulkItems.add(item);
        }
        item.put("cat_id", str(cat, "id"));
        item.put("cat_name", str(cat, "cat_name"));
        item.put("cat_hierarchy", r.p("cat_hierarchy"));
        item.put("pieces", r.p("pieces").trim());
        item.put("wt_range_from", r.p("wt_range_from").trim());
        item.put("wt_range_to", r.p("wt_range_to").trim());
        item.put("total_wt", r.p("total_wt").trim());
        item.put("item_remark", r.p("item_remark").trim());
        return ack(r.p("mode").equalsIgnoreCase("edit") ? "Item updated" : "Item added");
    }

    /** The user's items waiting to be ordered (voucher ""), or those of one bulk order. */
    private List<Object> items(String userId, String voucherNo) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> i : store.bulkItems)
            if (str(i, "user_id").equals(userId) && str(i, "voucher_no").equals(voucherNo))
                out.add(CompanyService.copy(List.of(i), "id", "user_id", "cat_id", "cat_name", "pieces", "wt_range_from",
                        "wt_range_to", "cat_hierarchy", "item_remark", "total_wt").get(0));
        return out;
    }

    private Object delete(Req r) {
        Map<String, Object> item = Store.byId(store.bulkItems, r.p("item_id"));
        if (item == null || !str(item, "user_id").equals(r.p("user_id")) || !str(item, "voucher_no").isEmpty())
            return error("Item not found");
        store.bulkItems.remove(item);
        return ack("Item removed");
    }

    /** Orders the user's waiting items for the party and date (not before today). */
    private Object confirm(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please log in again");
        if (Store.byId(store.bulkParties, r.p("party_id")) == null) return error("Please select Party");
        LocalDate date;
        try {
            date = LocalDate.parse(r.p("voucher_date"), DAY);
        } catch (DateTimeParseException e) {
            return error("Please select Date");
        }
        if (date.isBefore(LocalDate.now())) return error("The date must not be in the past");
        List<Map<String, Object>> waiting = new ArrayList<>();
        for (Map<String, Object> i : store.bulkItems)
            if (str(i, "user_id").equals(r.p("user_id")) && str(i, "voucher_no").isEmpty()) waiting.add(i);
        if (waiting.isEmpty()) return error("Please add items to the order");
        Map<String, Object> o = new LinkedHashMap<>();
        String id = store.nextId(store.bulkOrders);
        o.put("id", id);
        o.put("voucher_no", "BO-" + (1000 + Integer.parseInt(id)));
        o.put("user_id", r.p("user_id"));
        o.put("client_id", r.p("client_id"));
        o.put("party_id", r.p("party_id"));
        o.put("voucher_date", r.p("voucher_date"));
        o.put("remarks", r.p("remarks"));
        store.bulkOrders.add(o);
        for (Map<String, Object> i : waiting) i.put("voucher_no", str(o, "voucher_no"));
        Map<String, Object> m = ack("Bulk order " + str(o, "voucher_no") + " placed");
        m.put("voucher_no", str(o, "voucher_no"));
        return m;
    }

    /** The user's bulk orders, newest first, with their pieces and weight. */
    private Object past(Req r) {
        List<Object> out = new ArrayList<>();
        for (int k = store.bulkOrders.size() - 1; k >= 0; k--) {
            Map<String, Object> o = store.bulkOrders.get(k);
            if (!str(o, "user_id").equals(r.p("user_id"))) continue;
            int pcs = 0;
            double wt = 0;
            for (Map<String, Object> i : store.bulkItems) {
                if (!str(i, "voucher_no").equals(str(o, "voucher_no"))) continue;
                pcs += Catalogue.parseInt(str(i, "pieces"), 0);
                wt += Catalogue.num(str(i, "total_wt"));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("voucher_no", str(o, "voucher_no"));
            m.put("voucher_date", str(o, "voucher_date"));
            m.put("total_pieces", Integer.toString(pcs));
            m.put("total_wt", Catalogue.wt(wt));
            m.put("remarks", str(o, "remarks"));
            out.add(m);
        }
        return out;
    }
}

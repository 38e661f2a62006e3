package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ack;
import static stubserver.StubServer.error;
import static stubserver.Store.str;

/**
 * Custom (KAM) orders between a client and the karigar who makes them: the dashboard's counts, the
 * order list by status, one order, the karigar's accept / decline, the client's cancel, and the
 * karigar's completion with its fields.
 *
 * <p>A record in {@code store.kamOrders}: {id, order_no_prefix, order_no, order_no_suffix, cat_id,
 * order_date, client_due_date, karigar_due_date ("dd-MM-yyyy"), client_master_id, user_id (the
 * client who placed it), karigar_id, order_status_id and karigar_status_id ({@code kam_statuses}
 * ids of type "order" / "karigar"), reference_no, quantity, unit_of_measurement, from_wt, to_wt,
 * wt_variation_percent_lower/upper, device_type, images: [names], selected_value: [{field_id,
 * field_name, field_value, short_code}], status_log: [{created_date, order_status, status_id, type}]}.
 * A user whose user_type is the setting user_role_id_for_karigar sees the orders given to him and
 * their karigar status; any other user the orders he placed and their order status.
 */
final class KamService {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter LOG_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a");

    private final Store store;

    KamService(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.on("Kam/kam_dashboard", this::dashboard);
        s.on("Kam/kam_order_list", this::list);
        s.on("Kam/kam_order_detail", this::detail);
        s.on("Kam/change_order_status", this::changeStatus);
        s.on("Kam/fetch_completion_fields_list", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("kam_order_completion_fields", store.kamCompletionFields);
            return m;
        });
        s.on("Kam/complete_kam_order", this::complete);
    }

    /**
     * A new custom order placed by the user in the category, in the default statuses of both
     * sides, given to the company's first karigar, with the next order number, today's date and a
     * first status-log entry; added to the store. The caller (Kam/order) fills in the form's values:
     * quantity, unit_of_measurement, from_wt, to_wt, reference_no, client_due_date, karigar_due_date,
     * selected_value and images.
     */
    static Map<String, Object> newOrder(Store store, String userId, String catId) {
        KamService kam = new KamService(store);
        Map<String, Object> o = new LinkedHashMap<>();
        String id = store.nextId(store.kamOrders);
        o.put("id", id);
        o.put("order_no_prefix", "KO-");
        o.put("order_no", Integer.toString(1000 + Integer.parseInt(id)));
        o.put("order_no_suffix", "");
        o.put("cat_id", catId);
        o.put("order_date", LocalDate.now().format(DAY));
        o.put("client_due_date", "");
        o.put("karigar_due_date", "");
        o.put("client_master_id", "");
        o.put("user_id", userId);
        String karigar = "";
        for (Map<String, Object> u : store.users) if (karigar.isEmpty() && kam.isKarigar(u)) karigar = str(u, "id");
        o.put("karigar_id", karigar);
        for (String[] k : new String[][]{{"reference_no", ""}, {"quantity", "1"}, {"unit_of_measurement", "pcs"}, {"from_wt", "0"},
                {"to_wt", "0"}, {"device_type", "android"}, {"wt_variation_percent_lower", "0"}, {"wt_variation_percent_upper", "0"}})
            o.put(k[0], k[1]);
        o.put("images", new ArrayList<>());
        o.put("selected_value", new ArrayList<>());
        for (String type : new String[]{"order", "karigar"})
            for (Map<String, Object> s : kam.statuses(type))
                if ("1".equals(str(s, "is_default"))) {
                    o.put(type.equals("karigar") ? "karigar_status_id" : "order_status_id", str(s, "id"));
                    if (type.equals("karigar")) kam.log(o, s);
                }
        store.kamOrders.add(o);
        return o;
    }

    private boolean isKarigar(Map<String, Object> user) {
        return str(user, "user_type").equals(str(store.settings, "user_role_id_for_karigar"));
    }

    private String side(Map<String, Object> user) {
        return isKarigar(user) ? "karigar" : "order";
    }

    private List<Map<String, Object>> statuses(String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : store.kamStatuses) if (str(s, "type").equals(type)) out.add(s);
        return out;
    }

    private Map<String, Object> statusOf(String type, String name) {
        for (Map<String, Object> s : statuses(type)) if (str(s, "name").equalsIgnoreCase(name)) return s;
        return null;
    }

    private String statusName(String id) {
        return str(Store.byId(store.kamStatuses, id), "name");
    }

    private boolean isDefault(String id) {
        return "1".equals(str(Store.byId(store.kamStatuses, id), "is_default"));
    }

    /** The orders the user deals with: given to him as karigar, or placed by him. */
    private List<Map<String, Object>> ordersOf(Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        String key = isKarigar(user) ? "karigar_id" : "user_id";
        for (int i = store.kamOrders.size() - 1; i >= 0; i--) {
            Map<String, Object> o = store.kamOrders.get(i);
            if (str(o, key).equals(str(user, "id"))) out.add(o);
        }
        return out;
    }

    private String statusIdFor(Map<String, Object> user, Map<String, Object> order) {
        return str(order, isKarigar(user) ? "karigar_status_id" : "order_status_id");
    }

    /** One tile per status of the viewer's side with the number of his orders in it. */
    private Object dashboard(Req r) {
        Map<String, Object> user = store.user(r.p("user_id"));
        if (user == null) return error("Please log in again");
        List<Object> group = new ArrayList<>();
        for (Map<String, Object> s : statuses(side(user))) {
            int count = 0;
            for (Map<String, Object> o : ordersOf(user)) if (statusIdFor(user, o).equals(str(s, "id"))) count++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", str(s, "id"));
            m.put("associated_status_id", str(s, "associated_status_id"));
            m.put("order_status", str(s, "name"));
            m.put("count", Integer.toString(count));
            group.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_group", group);
        return m;
    }

    /** The status tabs ("All" and the viewer's side, with counts) and the orders of the chosen one. */
    private Object list(Req r) {
        Map<String, Object> user = store.user(r.p("user_id"));
        if (user == null) return error("Please log in again");
        String status = r.p("status").isEmpty() ? "0" : r.p("status");
        List<Map<String, Object>> all = ordersOf(user);
        List<Object> tabs = new ArrayList<>();
        tabs.add(tab("0", "All", all.size(), status));
        for (Map<String, Object> s : statuses(side(user))) {
            int count = 0;
            for (Map<String, Object> o : all) if (statusIdFor(user, o).equals(str(s, "id"))) count++;
            tabs.add(tab(str(s, "id"), str(s, "name"), count, status));
        }
        List<Object> orders = new ArrayList<>();
        for (Map<String, Object> o : all)
            if (status.equals("0") || statusIdFor(user, o).equals(status)) orders.add(view(o));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_group", tabs);
        m.put("order_list", orders);
        if (orders.isEmpty()) m.put("error", "No orders found");
        return m;
    }

    private static Map<String, Object> tab(String id, String name, int count, String selected) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("order_status", name + " (" + count + ")");
        t.put("is_selected", id.equals(selected) ? "1" : "0");
        return t;
    }

    private Map<String, Object> view(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "order_no_prefix", "order_no", "order_no_suffix", "cat_id", "order_date",
                "client_due_date", "karigar_due_date", "client_master_id", "order_status_id", "karigar_status_id",
                "reference_no", "quantity", "unit_of_measurement", "from_wt", "to_wt", "device_type",
                "wt_variation_percent_lower", "wt_variation_percent_upper"})
            m.put(k, str(o, k));
        m.put("cat_name", str(store.category(str(o, "cat_id")), "cat_name"));
        m.put("is_in_Order_Default_status", isDefault(str(o, "order_status_id")) ? "1" : "0");
        m.put("is_in_karigar_Default_status", isDefault(str(o, "karigar_status_id")) ? "1" : "0");
        m.put("order_status_name", statusName(str(o, "order_status_id")));
        m.put("karigar_status_name", statusName(str(o, "karigar_status_id")));
        m.put("show_share_button", "1");
        m.put("show_default_order", "0");
        m.put("images", o.getOrDefault("images", new ArrayList<>()));
        m.put("selected_value", o.getOrDefault("selected_value", new ArrayList<>()));
        m.put("status_log", o.getOrDefault("status_log", new ArrayList<>()));
        return m;
    }

    /** An order the user deals with, or null. */
    private Map<String, Object> order(Req r, Map<String, Object> user) {
        Map<String, Object> o = Store.byId(store.kamOrders, r.p("kam_order_id"));
        return o != null && ordersOf(user).contains(o) ? o : null;
    }

    private Object detail(Req r) {
        Map<String, Object> user = store.user(r.p("user_id"));
        if (user == null) return error("Please log in again");
        Map<String, Object> o = order(r, user);
        return o == null ? error("Order not found") : view(o);
    }

    @SuppressWarnings("unchecked")
    private void log(Map<String, Object> o, Map<String, Object> status) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("created_date", LocalDateTime.now().format(LOG_TIME));
        entry.put("order_status", str(status, "name"));
        entry.put("status_id", str(status, "id"));
        entry.put("type", str(status, "type"));
        ((List<Object>) o.computeIfAbsent("status_log", k -> new ArrayList<>())).add(entry);
    }

    private void setStatus(Map<String, Object> o, String type, String name) {
        Map<String, Object> s = statusOf(type, name);
        o.put(type.equals("karigar") ? "karigar_status_id" : "order_status_id", str(s, "id"));
        log(o, s);
    }

    /**
     * The karigar accepts (the order goes in process) or declines a new order; the client cancels
     * his order while it is new. Decline and cancel need a reason.
     */
    private Object changeStatus(Req r) {
        Map<String, Object> user = store.user(r.p("user_id"));
        if (user == null) return error("Please log in again");
        Map<String, Object> o = order(r, user);
        if (o == null) return error("Order not found");
        String action = r.p("action");
        boolean karigar = isKarigar(user);
        if (!action.equals("accept") && r.p("reason").trim().isEmpty()) return error("Reason can not be blank");
        if (karigar && (action.equals("accept") || action.equals("decline"))) {
            if (!isDefault(str(o, "karigar_status_id"))) return error("This order is already " + statusName(str(o, "karigar_status_id")));
            if (action.equals("accept")) {
                setStatus(o, "karigar", "Accepted");
                setStatus(o, "order", "In Process");
                return ack("Order accepted");
            }
            setStatus(o, "karigar", "Declined");
            o.put("decline_reason", r.p("reason").trim());
            return ack("Order declined");
        }
        if (!karigar && action.equals("cancel")) {
            if (!isDefault(str(o, "order_status_id"))) return error("This order is already " + statusName(str(o, "order_status_id")));
            setStatus(o, "order", "Cancelled");
            o.put("cancel_reason", r.p("reason").trim());
            return ack("Order cancelled");
        }
        return error("Not allowed");
    }

    /**
     * The karigar completes an accepted order with the completion fields (required ones must be
     * filled) and photos ("@@"-separated names, "@@" for none); both sides become Completed and the
     * entered values are added to the order's details.
     */
    @SuppressWarnings("unchecked")
    private Object complete(Req r) {
        Map<String, Object> o = Store.byId(store.kamOrders, r.p("kam_order_id"));
        if (o == null) return error("Order not found");
        Map<String, Object> accepted = statusOf("karigar", "Accepted");
        if (!str(o, "karigar_status_id").equals(str(accepted, "id")))
            return error("Only an accepted order can be completed");
        List<Object> values = (List<Object>) o.computeIfAbsent("selected_value", k -> new ArrayList<>());
        List<Map<String, Object>> entered = new ArrayList<>();
        for (Map<String, Object> f : store.kamCompletionFields) {
            String v = r.p(str(f, "short_code")).trim();
            if (v.isEmpty() && "1".equals(str(f, "required_field"))) return error("Please enter " + str(f, "field_name"));
            if (v.isEmpty()) continue;
            Map<String, Object> sv = new LinkedHashMap<>();
            sv.put("field_id", "completion_" + str(f, "short_code"));
            sv.put("field_name", str(f, "field_name"));
            sv.put("field_value", v);
            sv.put("short_code", str(f, "short_code"));
            entered.add(sv);
        }
        values.addAll(entered);
        for (String image : r.p("images").split("@@"))
            if (!image.trim().isEmpty()) ((List<Object>) o.computeIfAbsent("images", k -> new ArrayList<>())).add(image.trim());
        o.put("completed_date", LocalDate.now().format(DAY));
        setStatus(o, "karigar", "Completed");
        setStatus(o, "order", "Completed");
        Map<String, Object> m = ack("Order " + str(o, "order_no_prefix") + str(o, "order_no") + str(o, "order_no_suffix") + " completed");
        m.put("kam_order_id", str(o, "id"));
        return m;
    }
}

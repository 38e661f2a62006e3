package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.str;

/** The user's cart (table temp_cart) and shortlist (temp_wishlist); a salesperson's are kept per session. */
final class CartService {

    private final Store store;
    CartService(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.on("Cart/CartCount", this::count);
    }

    /** Lines in the cart and shortlist, and the cart's weights and pieces. */
    private Object count(Req r) {
        List<Map<String, Object>> rows = store.cartRows(r.p("user_id"), r.p("session_id"), "temp_cart");
        double gross = 0, net = 0;
        int pcs = 0;
        for (Map<String, Object> c : rows) {
            Map<String, Object> p = store.product(str(c, "product_id"));
            int qty = Math.max(1, Catalogue.parseInt(str(c, "quantity"), 1));
            pcs += qty;
            if (p == null) continue;
            gross += qty * Catalogue.num(str(p, "gross_wt"));
            net += qty * Catalogue.num(str(p, "net_wt"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", Integer.toString(rows.size()));
        m.put("shortlist_count", Integer.toString(store.cartRows(r.p("user_id"), r.p("session_id"), "temp_wishlist").size()));
        m.put("total_weight", Catalogue.wt(gross));
        m.put("total_nwt", Catalogue.wt(net));
        m.put("total_pcs", Integer.toString(pcs));
        m.put("total_net_weight", Catalogue.wt(net));
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("total_gross_weight", Catalogue.wt(gross));
        total.put("total_net_weight", Catalogue.wt(net));
        total.put("total_pcs", Integer.toString(pcs));
        m.put("cart_total", total);
        m.put("minimum_wt", str(store.settings, "minimum_wt"));
        return m;
    }
}

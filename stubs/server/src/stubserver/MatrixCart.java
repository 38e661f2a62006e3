package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.StubServer.error;

/**
 * The product list's cart and shortlist buttons (ProductViewActivity, MatrixAdapter): one or several products
 * put into temp_cart / temp_wishlist with their quantities, and taken out again. Rows as CartService keeps them.
 */
final class MatrixCart {

    private final Store store;

    MatrixCart(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.on("Cart/AddToCartMatrix", this::add);
        s.on("Cart/Delete_From_Cart_Wishlist_Matrix", this::remove);
    }

    private static String table(Req r) {
        return "temp_wishlist".equals(r.p("table")) ? "temp_wishlist" : "temp_cart";
    }

    /**
     * product_id and quantity are comma lists in step; a product's row takes the quantity sent (a cart row
     * whose quantity is sent as 0 is taken out). action: 1 added, 2 updated, 0 removed (one product).
     */
    private Object add(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please login!");
        String table = table(r);
        String[] ids = r.p("product_id").split(",");
        String[] qtys = r.p("quantity").split(",");
        int added = 0, updated = 0, removed = 0;
        for (int i = 0; i < ids.length; i++) {
            String id = ids[i].trim();
            if (id.isEmpty()) continue;
            Map<String, Object> p = store.product(id);
            if (p == null) return error("Product not found: " + id);
            int qty = Catalogue.parseInt(i < qtys.length ? qtys[i] : "", 1);
            if (qty < 1 && table.equals("temp_wishlist")) qty = 1;
            Map<String, Object> c = store.cartRow(r.p("user_id"), r.p("session_id"), table, id);
            if (c == null && qty < 1) continue;
            if (c == null) {
                c = new LinkedHashMap<>();
                c.put("id", store.nextId(store.cart));
                c.put("user_id", r.p("user_id"));
                c.put("session_id", r.p("session_id"));
                c.put("table", table);
                c.put("product_id", id);
                c.put("which_master", Store.master(p));
                c.put("quantity", Integer.toString(qty));
                c.put("remarks", "");
                store.cart.add(c);
                added++;
            } else if (qty < 1) {
                store.cart.remove(c);
                removed++;
            } else {
                c.put("quantity", Integer.toString(qty));
                updated++;
            }
        }
        if (added + updated + removed == 0) return error("Please select atleast one product");
        String where = table.equals("temp_cart") ? "cart" : "shortlist";
        int n = added + updated + removed;
        Map<String, Object> m = StubServer.ack(n == 1 ? (removed == 1 ? "Product removed from " + where
                : updated == 1 ? "Product updated in " + where : "Product added to " + where)
                : n + " products added to " + where);
        m.put("action", removed > 0 && n == 1 ? "0" : updated > 0 && n == 1 ? "2" : "1");
        return m;
    }

    /** Takes the products (product_id, a comma list) out of the user's cart or shortlist. */
    private Object remove(Req r) {
        String table = table(r);
        int n = 0;
        for (String id : Catalogue.ids(r.p("product_id"))) {
            Map<String, Object> c = store.cartRow(r.p("user_id"), r.p("session_id"), table, id);
            if (c != null) {
                store.cart.remove(c);
                n++;
            }
        }
        if (n == 0) return error("Product is not in your " + (table.equals("temp_cart") ? "cart" : "shortlist"));
        return StubServer.ack(n == 1 ? "Product removed" : n + " products removed");
    }
}

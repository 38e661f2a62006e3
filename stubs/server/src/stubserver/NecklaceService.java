package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;

/**
 * The necklace builder (NecklaceBuilder, NecklaceBuilderMatrix, NecklaceBuilderHistory): the top (category 25)
 * and bottom (category 26) pieces page by page, a necklace saved from one of each, and the user's saved necklaces.
 * Pieces are the seed's "necklace_pieces" (design_no, gross_wt, net_wt, dia_cts, stone_cts, color); saved
 * necklaces are kept in "necklace_orders".
 */
final class NecklaceService {

    static final String TOP = "25", BOTTOM = "26";

    private final Store store;

    NecklaceService(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.on("solitaadiamonds/Necklace_Builder/get_data", this::pieces);
        s.on("samplestore/Necklace_Builder/place_order", this::placeOrder);
        s.on("samplestore/Necklace_Builder/list_orders", this::orders);
    }

    /** [{label[], values[code, gross wt, net wt, diamond cts, stone cts], files[]}]: page "page" (from 0) of "data" pieces of cat_id. */
    private Object pieces(Req r) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> p : store.necklacePieces) if (Store.str(p, "cat_id").equals(r.p("cat_id"))) all.add(p);
        int size = Math.max(1, Catalogue.parseInt(r.p("data"), 96));
        int from = Math.max(0, Catalogue.parseInt(r.p("page"), 0)) * size;
        List<Object> out = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            Map<String, Object> p = all.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("label", Arrays.asList("Code", "Gross Wt", "Net Wt", "Diamond", "Stone"));
            m.put("values", Arrays.asList(Store.str(p, "design_no"), Store.str(p, "gross_wt"), Store.str(p, "net_wt"),
                    Store.str(p, "dia_cts"), Store.str(p, "stone_cts")));
            m.put("files", Arrays.asList(Catalogue.imageName(p, 1)));
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> piece(String cat, String code) {
        for (Map<String, Object> p : store.necklacePieces)
            if (Store.str(p, "cat_id").equals(cat) && Store.str(p, "design_no").equals(code)) return p;
        return null;
    }

    /** Saves the user's necklace of top_code and bottom_code with the totals the app worked out. */
    private Object placeOrder(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please login!");
        if (piece(TOP, r.p("top_code")) == null || piece(BOTTOM, r.p("bottom_code")) == null)
            return error("Please select top and bottom");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", store.nextId(store.necklaceOrders));
        o.put("user_id", r.p("user_id"));
        o.put("code", r.p("top_code") + "+" + r.p("bottom_code"));
        o.put("filename", r.p("top_file"));
        o.put("bottom_file", r.p("bottom_file"));
        for (String total : Arrays.asList("total_grosswt", "total_netwt", "total_dia_cts", "total_stone_cts")) o.put(total, r.p(total));
        o.put("created", LocalDate.now().toString());
        store.necklaceOrders.add(o);
        return StubServer.ack("Your necklace " + o.get("code") + " has been saved");
    }

    /** [{filename, code, total_grosswt, total_netwt, total_dia_cts, total_stone_cts}]: the user's necklaces, newest first. */
    private Object orders(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please login!");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : store.necklaceOrders) if (Store.str(o, "user_id").equals(r.p("user_id"))) out.add(0, o);
        return out;
    }
}

package stubserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

import static stubserver.StubServer.ack;
import static stubserver.StubServer.error;
import static stubserver.Store.str;

/**
 * The user's own corner of the app: "my catalogues" (made, filled with products, shared as a link, a PDF,
 * images, a message or a notification, duplicated), the company's PDF catalogues, invitations, gift cards,
 * news, notifications, order feedback and the live rates (over HTTP, and pushed over the web socket of
 * {@link LiveRateSocket}).
 */
final class AccountService {

    static final String PDF_FOLDER = "uploads/pdf_catalogue/";
    private static final String NEWS_FOLDER = "uploads/news/";
    /** The largest gift card sold, in steps of GIFT_CARD_STEP. */
    private static final int GIFT_CARD_MAX = 25000, GIFT_CARD_STEP = 500;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$");

    private final Store store;
    private final Catalogue catalogue;

    AccountService(Store store, Catalogue catalogue) {
        this.store = store;
        this.catalogue = catalogue;
    }

    void register(StubServer s) {
        // The product list of a catalogue (ProductViewActivity's "my_catalogue" / "catalogue_filter" modes).
        Function<Req, List<Map<String, Object>>> inCatalogue = r -> products(myCatalogue(r.p("catalogue_id")));
        catalogue.sources.put("my_catalogue", inCatalogue);
        catalogue.sources.put("catalogue", inCatalogue);

        s.on("MyCatalogue", this::myCatalogues);
        s.on("My_Catalogue/make_catalogue", this::makeCatalogue);
        s.on("My_Catalogue/get_catalogue_details", this::catalogueDetails);
        s.on("My_Catalogue/get_users_clients", this::usersClients);
        s.on("My_Catalogue/add_catalogue_product", r -> changeProducts(r, true));
        s.on("My_Catalogue/delete_catalogue_product", r -> changeProducts(r, false));
        s.on("My_Catalogue/make_duplicate", this::duplicate);
        s.on("My_Catalogue/get_product_count", r -> {
            Map<String, Object> c = ownCatalogue(r);
            if (c == null) return err("Catalogue not found");
            Map<String, Object> m = ack("Products in " + str(c, "catalogue_name"));
            m.put("count", Integer.toString(products(c).size()));
            return m;
        });
        s.on("My_Catalogue/send_message", this::sendMessage);
        s.on("My_Catalogue/send_push", this::sendPush);
        s.on("My_Catalogue/copy_url", r -> {
            Map<String, Object> c = ownCatalogue(r);
            if (c == null) return err("Catalogue not found");
            Map<String, Object> m = ack("Link of " + str(c, "catalogue_name"));
            m.put("url", store.cdn() + str(store.company, "folder") + "My_Catalogue/view?catalogue=" + str(c, "share_code"));
            return m;
        });
        s.on("My_Catalogue/share_image_name", this::shareImages);
        s.on("My_Catalogue/view", this::view);
        s.on("Pdf_catalogue", r -> CompanyService.copy(store.pdfCatalogues, "id", "file_display_name", "file_name_saved", "pdf_icon"));

        s.on("Users_invite/get_users_data", this::invites);
        s.on("Users_invite/set_users", this::saveInvite);
        s.on("GiftCards", this::giftCard);
        s.on("News_updates", this::news);
        s.on("nList", this::notifications);
        s.on("Feedback/submit_feedback", this::feedback);
        s.on("Live_rates_sc", r -> {
            Map<String, Object> sections = new LinkedHashMap<>();
            List<Object> rates = new ArrayList<>();
            String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH));
            for (Map<String, Object> g : store.goldRates) {
                Map<String, Object> m = liveRate(g);
                m.put("time_stamp", time);
                rates.add(m);
            }
            sections.put("1", rates);
            List<Object> out = new ArrayList<>();
            out.add(sections);
            return out;
        });
        LiveRateSocket socket = new LiveRateSocket(store).start();
        s.onStop(socket::stop);
        // The app opens the socket at the address the settings name; ws:// takes no proxy, so it is this machine's.
        store.settings.put("live_rate_socket_url", "ws://127.0.0.1:" + socket.port() + "/live_rates");
    }

    /** One rate as the live-rate screen reads it: buy (bid), sell (ask), low and high. */
    static Map<String, Object> liveRate(Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"short_code", "display_name", "bid_rate", "ask_rate", "low_rate", "high_rate", "desc"})
            m.put(k, str(g, k));
        return m;
    }

    /** The error shape of the catalogue calls: ack "0" with the message under "err" (and "error", "data"). */
    private static Map<String, Object> err(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ack", "0");
        m.put("err", message);
        m.put("error", message);
        m.put("data", message);
        return m;
    }

    // ------------------------------------------------------------------ my catalogues

    private Map<String, Object> myCatalogue(String id) {
        return Store.byId(store.myCatalogues, id);
    }

    /** The catalogue when the user owns it. */
    private Map<String, Object> ownCatalogue(Req r) {
        Map<String, Object> c = myCatalogue(r.p("catalogue_id"));
        return c != null && str(c, "user_id").equals(r.p("user_id")) ? c : null;
    }

    @SuppressWarnings("unchecked")
    private static List<String> productIds(Map<String, Object> c) {
        Object v = c.get("products");
        if (!(v instanceof List)) c.put("products", v = new ArrayList<String>());
        return (List<String>) v;
    }

    private List<Map<String, Object>> products(Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (c == null) return out;
        for (String id : productIds(c)) {
            Map<String, Object> p = store.product(id);
            if (p != null) out.add(p);
        }
        return out;
    }

    /** Whether a catalogue reaches the user: his own, or one sent to him and shown in the app, still valid. */
    private boolean reaches(Map<String, Object> c, String userId) {
        if (str(c, "user_id").equals(userId)) return true;
        if (!str(c, "show_catalogue_in_app").equals("1")) return false;
        String expiry = str(c, "expiry_date");
        if (!expiry.isEmpty() && LocalDate.parse(expiry).isBefore(LocalDate.now())) return false;
        for (Map<String, Object> u : recipients(c)) if (str(u, "id").equals(userId)) return true;
        return false;
    }

    private Object myCatalogues(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.myCatalogues) {
            if (!reaches(c, r.p("user_id"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", str(c, "id"));
            m.put("catalogue_name", str(c, "catalogue_name"));
            m.put("product_count", Integer.toString(products(c).size()));
            m.put("which_master", str(c, "catalogue_type"));
            out.add(m);
        }
        return out;
    }

    private boolean nameTaken(String userId, String name, String exceptId) {
        for (Map<String, Object> c : store.myCatalogues)
            if (str(c, "user_id").equals(userId) && !str(c, "id").equals(exceptId)
                    && str(c, "catalogue_name").trim().equalsIgnoreCase(name.trim())) return true;
        return false;
    }

    /** mode "add" makes a catalogue, "update" changes the one named by catalogue_id; names are unique per user. */
    private Object makeCatalogue(Req r) {
        String userId = r.p("user_id");
        if (store.user(userId) == null) return err("Please login to make a catalogue");
        String name = r.p("catalogue_name").trim();
        if (name.isEmpty()) return err("Please enter name");
        boolean update = r.p("mode").equals("update");
        Map<String, Object> c;
        if (update) {
            c = ownCatalogue(r);
            if (c == null) return err("Catalogue not found");
        } else {
            c = new LinkedHashMap<>();
            c.put("id", store.nextId(store.myCatalogues));
            c.put("user_id", userId);
            c.put("share_code", "C" + c.get("id") + store.newCode(6));
            c.put("catalogue_type", r.has("catalogue_type") ? r.p("catalogue_type") : "design_master");
            c.put("products", new ArrayList<String>());
        }
        if (nameTaken(userId, name, str(c, "id"))) return err("A catalogue named " + name + " already exists");
        String sendWhom = r.has("send_whom") ? r.p("send_whom") : "0";
        if (sendWhom.equals("5") && Store.digits(r.p("mobile_no")).length() < 6) return err("Please enter a valid mobile number");
        c.put("catalogue_name", name);
        c.put("send_whom", sendWhom);
        c.put("mobile_no", r.p("mobile_no"));
        c.put("mobile_country_code", r.p("mobile_country_code"));
        c.put("show_catalogue_in_app", r.p("show_catalogue_in_app").equals("0") ? "0" : "1");
        c.put("show_in_offline", r.p("show_in_offline").equals("1") ? "1" : "0");
        c.put("expiry_date", r.p("expiry_date"));
        c.put("selected_ids", (sendWhom.equals("3") ? r.p("userlist") : sendWhom.equals("4") ? r.p("clientlist") : "").replace(" ", ""));
        if (!update) store.myCatalogues.add(c);
        return ack(update ? "Catalogue " + name + " updated" : "Catalogue " + name + " created");
    }

    /** The users (send_whom 3) or clients (4) a catalogue can go to, those it goes to marked selected. */
    private Object usersClients(Req r) {
        Map<String, Object> c = myCatalogue(r.p("catalogue_id"));
        java.util.Set<String> chosen = Catalogue.ids(c == null ? "" : str(c, "selected_ids"));
        List<Object> data = new ArrayList<>();
        if (r.p("send_whom").equals("3")) {
            for (Map<String, Object> u : store.users) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(u, "id"));
                m.put("full_name", str(u, "full_name"));
                m.put("company_name", str(u, "firm_name"));
                m.put("selected", chosen.contains(str(u, "id")) ? "1" : "0");
                data.add(m);
            }
        } else if (r.p("send_whom").equals("4")) {
            for (Map<String, Object> client : store.clients) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", str(client, "id"));
                m.put("user_count", store.user(str(client, "user_id")) == null ? "0" : "1");
                m.put("company_name", str(client, "company_name"));
                m.put("selected", chosen.contains(str(client, "id")) ? "1" : "0");
                data.add(m);
            }
        } else {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ack", "0");
            m.put("msg", "Please choose users or clients");
            return m;
        }
        Map<String, Object> m = ack("");
        m.put("data", data);
        return m;
    }

    private Object catalogueDetails(Req r) {
        Map<String, Object> c = ownCatalogue(r);
        if (c == null) return error("Catalogue not found");
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "catalogue_name", "send_whom", "mobile_no", "mobile_country_code", "show_catalogue_in_app",
                "show_in_offline", "catalogue_type", "expiry_date"})
            m.put(k, str(c, k));
        return m;
    }

    /** product_id is the selection as the app sends it: "12, 15". */
    private Object changeProducts(Req r, boolean add) {
        Map<String, Object> c = ownCatalogue(r);
        if (c == null) return err("Catalogue not found");
        List<String> ids = productIds(c);
        int n = 0;
        for (String id : Catalogue.ids(r.p("product_id").replace(" ", ""))) {
            Map<String, Object> p = store.product(id);
            if (add) {
                if (p == null || !Store.master(p).equals(str(c, "catalogue_type")) || ids.contains(id)) continue;
                ids.add(id);
            } else if (!ids.remove(id)) continue;
            n++;
        }
        if (n == 0) return err(add ? "The selected products are already in " + str(c, "catalogue_name") : "No product removed");
        Map<String, Object> m = ack("");
        m.put("data", n + " product(s) " + (add ? "added to " : "removed from ") + str(c, "catalogue_name"));
        m.put("msg", m.get("data"));
        return m;
    }

    private Object duplicate(Req r) {
        Map<String, Object> c = ownCatalogue(r);
        if (c == null) return err("Catalogue not found");
        String name = r.p("catalogue_name").trim();
        if (name.isEmpty()) return err("Please enter name");
        if (nameTaken(r.p("user_id"), name, "")) return err("A catalogue named " + name + " already exists");
        Map<String, Object> copy = new LinkedHashMap<>(c);
        copy.put("id", store.nextId(store.myCatalogues));
        copy.put("catalogue_name", name);
        copy.put("share_code", "C" + copy.get("id") + store.newCode(6));
        copy.put("products", new ArrayList<>(productIds(c)));
        store.myCatalogues.add(copy);
        return ack("Catalogue " + name + " created with " + productIds(copy).size() + " product(s)");
    }

    /**
     * Who a catalogue goes to: the maker ("only me", 0), all users (1), the users of all clients (2), the chosen
     * users (3), the users of the chosen clients (4), or the mobile number it names (5).
     */
    private List<Map<String, Object>> recipients(Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        String whom = str(c, "send_whom");
        java.util.Set<String> chosen = Catalogue.ids(str(c, "selected_ids"));
        if (whom.equals("2") || whom.equals("4")) {
            for (Map<String, Object> client : store.clients) {
                Map<String, Object> u = store.user(str(client, "user_id"));
                if (u != null && (whom.equals("2") || chosen.contains(str(client, "id")))) out.add(u);
            }
        } else if (whom.equals("3")) {
            for (Map<String, Object> u : store.users) if (chosen.contains(str(u, "id"))) out.add(u);
        } else if (whom.equals("5")) {
            Map<String, Object> u = store.userByMobile(str(c, "mobile_no"), str(c, "mobile_country_code"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u == null ? "" : str(u, "id"));
            m.put("mobile_no", str(c, "mobile_no"));
            m.put("email", u == null ? "" : str(u, "email"));
            out.add(m);
        } else if (whom.equals("0")) {
            out.add(store.user(str(c, "user_id")));
        } else {
            out.addAll(store.users);
        }
        return out;
    }

    private Object sendMessage(Req r) {
        Map<String, Object> c = ownCatalogue(r);
        if (c == null) return err("Catalogue not found");
        if (products(c).isEmpty()) return err("Add products to " + str(c, "catalogue_name") + " before sending it");
        String type = r.p("type").equals("sms") ? "sms" : "email";
        int n = 0;
        for (Map<String, Object> u : recipients(c)) {
            if (str(u, type.equals("sms") ? "mobile_no" : "email").isEmpty()) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("catalogue_id", str(c, "id"));
            m.put("type", type);
            m.put("to", str(u, type.equals("sms") ? "mobile_no" : "email"));
            sent(c).add(m);
            n++;
        }
        if (n == 0) return err("Nobody to send the " + type + " to");
        return ack("Catalogue sent by " + type + " to " + n + " recipient(s)");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> sent(Map<String, Object> c) {
        Object v = c.get("sent");
        if (!(v instanceof List)) c.put("sent", v = new ArrayList<Map<String, Object>>());
        return (List<Map<String, Object>>) v;
    }

    /** A notification (mode "myc", opening the catalogue) for each user the catalogue goes to. */
    private Object sendPush(Req r) {
        Map<String, Object> c = ownCatalogue(r);
        if (c == null) return err("Catalogue not found");
        if (products(c).isEmpty()) return err("Add products to " + str(c, "catalogue_name") + " before sending it");
        int n = 0;
        for (Map<String, Object> u : recipients(c)) {
            if (str(u, "id").isEmpty()) continue;
            Map<String, Object> note = new LinkedHashMap<>();
            note.put("id", store.nextId(store.notifications));
            note.put("user_id", str(u, "id"));
            note.put("title", str(c, "catalogue_name"));
            note.put("message", str(store.settings, "mycatalogue_push_msg"));
            note.put("date", LocalDate.now().toString());
            note.put("image", "");
            note.put("mode", "myc");
            note.put("catalogue_id", str(c, "id"));
            store.notifications.add(note);
            n++;
        }
        if (n == 0) return err("None of the recipients uses the app");
        return ack(str(c, "catalogue_name") + " sent as a notification to " + n + " user(s)");
    }

    /** One page (from 0) of the catalogue's product images: the large image of each. */
    private Object shareImages(Req r) {
        Map<String, Object> c = ownCatalogue(r);
        if (c == null) return err("Catalogue not found");
        List<Map<String, Object>> products = products(c);
        int size = Math.max(1, Catalogue.parseInt(r.p("page_size"), 20));
        int from = Math.max(0, Catalogue.parseInt(r.p("page"), 0)) * size;
        List<Object> images = new ArrayList<>();
        for (int i = from; i < Math.min(products.size(), from + size); i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("image_name", Catalogue.imageName(products.get(i), 1));
            m.put("image_url", store.cdn() + Catalogue.DESIGN_FOLDER + "large");
            images.add(m);
        }
        if (images.isEmpty()) return err("Image not found");
        Map<String, Object> m = ack("");
        m.put("image_list", images);
        return m;
    }

    /** The shared link: the catalogue as a web page, or with mode=export_pdf as a PDF. */
    private Object view(Req r) {
        Map<String, Object> c = null;
        for (Map<String, Object> x : store.myCatalogues) if (str(x, "share_code").equals(r.p("catalogue"))) c = x;
        if (c == null) return new StubServer.Raw("text/html; charset=utf-8",
                "<html><body><p>This catalogue is no longer available.</p></body></html>".getBytes(StandardCharsets.UTF_8));
        List<String> lines = new ArrayList<>();
        for (Map<String, Object> p : products(c))
            lines.add(str(p, "design_no") + "  " + str(p, "product_name") + "  " + str(p, "gross_wt") + " gms");
        if (r.p("mode").equals("export_pdf"))
            return new StubServer.Raw("application/pdf", Pdf.text(str(c, "catalogue_name") + " - " + str(store.company, "name"), lines));
        StringBuilder html = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>")
                .append(str(c, "catalogue_name")).append("</title></head><body><h2>").append(str(c, "catalogue_name")).append("</h2>");
        for (Map<String, Object> p : products(c))
            html.append("<p><img src=\"").append(store.cdn()).append(Catalogue.DESIGN_FOLDER).append("small/").append(Catalogue.imageName(p, 1))
                    .append("\" width=\"150\"><br>").append(str(p, "design_no")).append(" ").append(str(p, "product_name")).append("</p>");
        html.append("</body></html>");
        return new StubServer.Raw("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A company PDF catalogue (uploads/pdf_catalogue/&lt;file&gt;): the products of its collection, or all. */
    static StubServer.Raw pdfFile(Store store, String path) {
        String file = path.substring(path.lastIndexOf('/') + 1);
        synchronized (store.lock) {
            for (Map<String, Object> f : store.pdfCatalogues) {
                if (!str(f, "file_name_saved").equals(file)) continue;
                List<String> lines = new ArrayList<>();
                for (Map<String, Object> p : store.products)
                    if (str(f, "collection_id").isEmpty() || str(f, "collection_id").equals(str(p, "collection_id")))
                        lines.add(str(p, "design_no") + "  " + str(p, "product_name") + "  " + str(p, "gross_wt") + " gms");
                return new StubServer.Raw("application/pdf", Pdf.text(str(f, "file_display_name"), lines));
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ invitations

    private Object invites(Req r) {
        Map<String, Object> inviter = store.user(r.p("user_id"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> i : store.invites) {
            if (!str(i, "user_id").equals(r.p("user_id"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"id", "name", "user_id", "dia_mark_up_per", "labour_mark_up_per", "mrp_mark_up_per", "display_type",
                    "invite_to", "status", "ref_code"})
                m.put(k, str(i, k));
            m.put("full_name", str(inviter, "full_name"));
            out.add(m);
        }
        return out;
    }

    /** invite_id "0" invites someone new (a referral code of his own goes with it); another id edits that invitation. */
    private Object saveInvite(Req r) {
        Map<String, Object> user = store.user(r.p("user_id"));
        if (user == null) return error("Please login to invite");
        if (!str(user, "user_invite_retailer").equalsIgnoreCase("Yes")) return error("You are not allowed to invite users");
        String name = r.p("name").trim();
        if (name.isEmpty()) return error("Please enter name");
        String displayType = r.p("display_type").isEmpty() ? "mrp" : r.p("display_type").toLowerCase(Locale.ROOT);
        for (String k : displayType.equals("mrp") ? new String[]{"mrp_mark_up_per"} : new String[]{"dia_mark_up_per", "labour_mark_up_per"})
            if (!r.p(k).isEmpty() && !r.p(k).matches("\\d+(\\.\\d+)?")) return error("Please enter the mark up as a number");
        Map<String, Object> invite;
        boolean isNew = r.p("invite_id").isEmpty() || r.p("invite_id").equals("0");
        if (isNew) {
            invite = new LinkedHashMap<>();
            invite.put("id", store.nextId(store.invites));
            invite.put("user_id", str(user, "id"));
            invite.put("ref_code", str(user, "referral_code") + "-" + invite.get("id"));
            invite.put("status", r.p("status").isEmpty() ? "Pending" : r.p("status"));
        } else {
            invite = Store.byId(store.invites, r.p("invite_id"));
            if (invite == null || !str(invite, "user_id").equals(str(user, "id"))) return error("Invitation not found");
        }
        invite.put("name", name);
        invite.put("display_type", displayType);
        invite.put("invite_to", r.p("invite_to").isEmpty() ? "retailer" : r.p("invite_to"));
        invite.put("mrp_mark_up_per", displayType.equals("mrp") ? r.p("mrp_mark_up_per") : "");
        invite.put("dia_mark_up_per", displayType.equals("mrp") ? "" : r.p("dia_mark_up_per"));
        invite.put("labour_mark_up_per", displayType.equals("mrp") ? "" : r.p("labour_mark_up_per"));
        if (isNew) store.invites.add(invite);
        return ack(isNew ? "Invitation for " + name + " created. Share referral code " + str(invite, "ref_code") : "Invitation updated");
    }

    // ------------------------------------------------------------------ gift cards, news, notifications, feedback

    private Object giftCard(Req r) {
        Map<String, Object> user = store.user(r.p("user_id"));
        if (user == null) return error("Please login to buy a gift card");
        int amount = Catalogue.parseInt(r.p("amount"), 0);
        if (amount < GIFT_CARD_STEP || amount % GIFT_CARD_STEP != 0)
            return error("The gift card amount must be a multiple of " + GIFT_CARD_STEP);
        if (amount > GIFT_CARD_MAX) return error("Gift cards are available up to " + GIFT_CARD_MAX);
        if (r.p("name").trim().isEmpty() || r.p("address").trim().isEmpty()) return error("Please enter the name and address");
        if (!EMAIL.matcher(r.p("email").trim()).matches()) return error("Please enter a valid email");
        if (Store.digits(r.p("phone")).length() != 10) return error("Please enter a valid phone number");
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", store.nextId(store.giftCards));
        card.put("user_id", str(user, "id"));
        card.put("code", "GC" + store.newCode(8));
        for (String k : new String[]{"amount", "name", "email", "phone", "address", "remarks"}) card.put(k, r.p(k).trim());
        store.giftCards.add(card);
        return ack("Gift card of " + amount + " booked for " + r.p("name").trim() + ". It will be sent to " + r.p("email").trim());
    }

    /** All news, newest first, or the one news_id names. */
    private Object news(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>(store.news);
        rows.sort(Comparator.<Map<String, Object>, String>comparing(n -> str(n, "news_date")).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : rows) {
            if (r.has("news_id") && !str(n, "id").equals(r.p("news_id"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"id", "media_type", "title", "news_date", "description"}) m.put(k, str(n, k));
            m.put("image_name", str(n, "image_name").isEmpty() ? "" : NEWS_FOLDER + str(n, "image_name"));
            m.put("video_name", str(n, "video_name").isEmpty() ? "" : NEWS_FOLDER + str(n, "video_name"));
            out.add(m);
        }
        return out;
    }

    /** The company's notifications, and those sent to the user when one is named; newest first. */
    private Object notifications(Req r) {
        List<Object> out = new ArrayList<>();
        for (int i = store.notifications.size() - 1; i >= 0; i--) {
            Map<String, Object> n = store.notifications.get(i);
            if (!str(n, "user_id").isEmpty() && !str(n, "user_id").equals(r.p("user_id"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"id", "title", "message", "date"}) m.put(k, str(n, k));
            m.put("image", str(n, "image").isEmpty() ? "" : store.cdn() + NEWS_FOLDER + str(n, "image"));
            out.add(m);
        }
        return out;
    }

    /** The answers to the feedback form of an order, kept with the order's id. */
    private Object feedback(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please login to give feedback");
        if (r.p("order_id").isEmpty() && r.p("voucher_no").isEmpty()) return error("Order not found");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", store.nextId(store.feedback));
        for (Map.Entry<String, String> e : r.params.entrySet())
            if (!e.getKey().equals("company_code")) f.put(e.getKey(), e.getValue());
        store.feedback.add(f);
        return ack("Thank you for your feedback");
    }
}

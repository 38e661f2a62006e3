/*
 * Holds every table of the server as mutable lists and maps, copied by the constructor from the
 * parsed seed JSON, plus in-memory code maps that fill while requests run; a missing list key
 * becomes an empty list, while a missing map key stays null. Handlers read and change these tables
 * without locking of their own, so callers must hold lock, and StubServer takes it around each
 * endpoint call. Rows are string-keyed maps, and str() turns any absent value into "", so byId,
 * cartRows and the other lookups compare strings and treat a missing session_id as the empty one.
 * nextId returns one more than the largest numeric id and ignores non-numeric ones, so an empty
 * table starts at "1". newCode never starts with a zero. imageColours maps every image name the
 * data mentions to the hex colour it is drawn in, and shade() darkens each later product image by
 * a further factor of 0.85.
 */
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's data: loaded from the seed file, then changed by the requests (users, sessions, OTPs,
 * cart rows, blocked popups). One lock guards it: every handler runs inside {@link #lock}.
 */
public final class Store {

    public final Object lock = new Object();
    private final SecureRandom random = new SecureRandom();

    public final Map<String, Object> company;
    public final Map<String, Object> settings;
    public final Map<String, Object> colors;
    public final List<Map<String, Object>> currencies, callUs, whatsapp, staticPages, sortParams, cardFields, filterFields,
            karats, tones, widths, designStatuses, goldRates, banners, popups, usp, testimonials, categories,
            collections, products, featured, registerUserTypes, registerFields, users, sessions, cart;
    /** Custom-order categories and form fields, custom design sizes and designs, enquiries: see CustomService. */
    public final List<Map<String, Object>> kamCategories, kamFields, customDesignSizes, customDesigns, enquiries;
    /** Orders and their statuses, custom (KAM) orders, bulk orders, calculator rates: see OrderService. */
    public final List<Map<String, Object>> orders, orderStatuses, kamOrders, kamStatuses, kamCompletionFields,
            bulkItems, bulkOrders, bulkParties, calculatorRates;
    /** Clients and retailers, the finalize form's fields, the checkout-favourite form's fields, the placed order's feedback form: see CartService. */
    public final List<Map<String, Object>> clients, finalizeFields, favouriteFields, feedbackFields;
    /** user id -> the checkout favourites the user saved (short code -> value). */
    public final Map<String, Map<String, String>> checkoutFavourites = new HashMap<>();
    /** My catalogues, the company's PDF catalogues, invitations, gift cards, news, notifications, feedback: see AccountService. */
    public final List<Map<String, Object>> myCatalogues, pdfCatalogues, invites, giftCards, news, notifications, feedback;
    public final Map<String, Object> followUsOn;
    /** The necklace builder's top and bottom pieces, and the necklaces users saved from them: see NecklaceService. */
    public final List<Map<String, Object>> necklacePieces, necklaceOrders;
    /** Video calls: showroom locations, their time slots, languages, preferred-time groups, price ranges, scheduled calls and call rooms: see VideoService. */
    public final List<Map<String, Object>> vcLocations, vcTimeSlots, vcLanguages, vcPreferredTimes, vcPriceRanges, vcSchedules, vcRooms;

    /** mobile number -> OTP sent for a login. */
    public final Map<String, String> loginOtps = new HashMap<>();
    /** mobile number -> code sent for a password reset; present while a reset may be made. */
    public final Map<String, String> resetCodes = new HashMap<>();
    /** mobile number -> code sent to verify a new number; present while it may be registered. */
    public final Map<String, String> verifyCodes = new HashMap<>();
    /** dial code + mobile number -> code sent for an enquiry (Thirdparty_otp); present while the enquiry may be sent. */
    public final Map<String, String> enquiryCodes = new HashMap<>();
    /** "user_id:popup_id" of home-screen popups a user chose not to see again. */
    public final java.util.Set<String> blockedPopups = new java.util.HashSet<>();

    @SuppressWarnings("unchecked")
    public Store(Map<String, Object> seed) {
        company = (Map<String, Object>) seed.get("company");
        settings = (Map<String, Object>) seed.get("settings");
        colors = (Map<String, Object>) seed.get("colors");
        followUsOn = (Map<String, Object>) seed.get("follow_us_on");
        currencies = list(seed, "currencies");
        callUs = list(seed, "call_us");
        whatsapp = list(seed, "whatsapp");
        staticPages = list(seed, "static_pages");
        sortParams = list(seed, "sort_params");
        cardFields = list(seed, "card_fields");
        filterFields = list(seed, "filter_fields");
        karats = list(seed, "karats");
        tones = list(seed, "tones");
        widths = list(seed, "widths");
        designStatuses = list(seed, "design_statuses");
        goldRates = list(seed, "gold_rates");
        banners = list(seed, "banners");
        popups = list(seed, "popups");
        usp = list(seed, "usp");
        testimonials = list(seed, "testimonials");
        categories = list(seed, "categories");
        collections = list(seed, "collections");
        products = list(seed, "products");
        featured = list(seed, "featured");
        registerUserTypes = list(seed, "register_user_types");
        registerFields = list(seed, "register_fields");
        users = list(seed, "users");
        sessions = list(seed, "sessions");
        cart = list(seed, "cart");
        myCatalogues = list(seed, "my_catalogues");
        pdfCatalogues = list(seed, "pdf_catalogues");
        invites = list(seed, "invites");
        giftCards = list(seed, "gift_cards");
        news = list(seed, "news");
        notifications = list(seed, "notifications");
        feedback = list(seed, "feedback");
        kamCategories = list(seed, "kam_categories");
        kamFields = list(seed, "kam_fields");
        customDesignSizes = list(seed, "custom_design_sizes");
        customDesigns = list(seed, "custom_designs");
        enquiries = list(seed, "enquiries");
        orders = list(seed, "orders");
        orderStatuses = list(seed, "order_statuses");
        kamOrders = list(seed, "kam_orders");
        kamStatuses = list(seed, "kam_statuses");
        kamCompletionFields = list(seed, "kam_completion_fields");
        bulkItems = list(seed, "bulk_items");
        bulkOrders = list(seed, "bulk_orders");
        bulkParties = list(seed, "bulk_parties");
        calculatorRates = list(seed, "calculator_rates");
        clients = list(seed, "clients");
        finalizeFields = list(seed, "finalize_fields");
        favouriteFields = list(seed, "favourite_fields");
        feedbackFields = list(seed, "feedback_fields");
        necklacePieces = list(seed, "necklace_pieces");
        necklaceOrders = list(seed, "necklace_orders");
        vcLocations = list(seed, "vc_locations");
        vcTimeSlots = list(seed, "vc_time_slots");
        vcLanguages = list(seed, "vc_languages");
        vcPreferredTimes = list(seed, "vc_preferred_times");
        vcPriceRanges = list(seed, "vc_price_ranges");
        vcSchedules = list(seed, "vc_schedules");
        vcRooms = list(seed, "vc_rooms");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> seed, String key) {
        Object v = seed.get(key);
        return v == null ? new ArrayList<>() : new ArrayList<>((List<Map<String, Object>>) v);
    }

    @SuppressWarnings("unchecked")
    public static Store load(Path seedFile) throws IOException {
        return new Store((Map<String, Object>) Json.parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)));
    }

    // ---------------------------------------------------------------- lookups

    public static String str(Map<String, Object> row, String key) {
        Object v = row == null ? null : row.get(key);
        return v == null ? "" : v.toString();
    }

    public static Map<String, Object> byId(List<Map<String, Object>> rows, String id) {
        for (Map<String, Object> r : rows) if (str(r, "id").equals(id)) return r;
        return null;
    }

    public String companyCode() {
        return str(company, "code");
    }

    /** The company code as the app sends it: Base64 of the plain code. */
    public boolean isCompanyCode(String sent) {
        try {
            String plain = new String(Base64.getMimeDecoder().decode(sent.trim()), StandardCharsets.UTF_8).trim();
            return plain.equals(companyCode());
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public String cdn() {
        return str(company, "cdn");
    }

    /**
     * The settings the app keeps in SingletonClass.settings: the company's settings and its colours
     * (JfColors reads them from that map), with the values the server works out.
     */
    public Map<String, Object> settingsForApp() {
        Map<String, Object> s = new LinkedHashMap<>(settings);
        s.putAll(colors);
        s.put("cdn", cdn());
        s.put("today_date", LocalDate.now().toString());
        return s;
    }

    public Map<String, Object> user(String id) {
        return byId(users, id);
    }

    public Map<String, Object> userByMobile(String mobile, String countryCode) {
        String m = digits(mobile);
        for (Map<String, Object> u : users) {
            if (!digits(str(u, "mobile_no")).equals(m)) continue;
            if (countryCode == null || countryCode.isEmpty() || digits(countryCode).equals(digits(str(u, "country_code"))))
                return u;
        }
        return null;
    }

    public static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    public String newCode(int length) {
        StringBuilder b = new StringBuilder();
        b.append(1 + random.nextInt(9));
        while (b.length() < length) b.append(random.nextInt(10));
        return b.toString();
    }

    public String nextId(List<Map<String, Object>> rows) {
        long max = 0;
        for (Map<String, Object> r : rows) {
            try {
                max = Math.max(max, Long.parseLong(str(r, "id")));
            } catch (NumberFormatException ignored) {
            }
        }
        return Long.toString(max + 1);
    }

    public Map<String, Object> category(String id) {
        return byId(categories, id);
    }

    public List<Map<String, Object>> childCategories(String parentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : categories) if (str(c, "parent_id").equals(parentId)) out.add(c);
        out.sort((a, b) -> Integer.compare(Integer.parseInt(str(a, "position")), Integer.parseInt(str(b, "position"))));
        return out;
    }

    /** The category and all categories below it. */
    public List<String> categoryAndDescendants(String id) {
        List<String> ids = new ArrayList<>();
        ids.add(id);
        for (int i = 0; i < ids.size(); i++)
            for (Map<String, Object> c : categories)
                if (str(c, "parent_id").equals(ids.get(i))) ids.add(str(c, "id"));
        return ids;
    }

    public Map<String, Object> product(String id) {
        return byId(products, id);
    }

    /** Products are all design-master rows unless the seed names another master. */
    public static String master(Map<String, Object> product) {
        String m = str(product, "which_master");
        return m.isEmpty() ? "design_master" : m;
    }

    public Map<String, Object> karat(String id) {
        return byId(karats, id);
    }

    /** Cart rows of one user (and one salesperson session) in one table: temp_cart or temp_wishlist. */
    public List<Map<String, Object>> cartRows(String userId, String sessionId, String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : cart) {
            if (str(r, "user_id").equals(userId) && str(r, "session_id").equals(sessionId == null ? "" : sessionId)
                    && str(r, "table").equals(table))
                out.add(r);
        }
        return out;
    }

    public Map<String, Object> cartRow(String userId, String sessionId, String table, String productId) {
        for (Map<String, Object> r : cartRows(userId, sessionId, table))
            if (str(r, "product_id").equals(productId)) return r;
        return null;
    }

    /** Where the image files named in the data live under the cdn, and the colour each one is drawn in. */
    public Map<String, String> imageColours() {
        Map<String, String> m = new HashMap<>();
        for (Map<String, Object> p : products) {
            int n = Math.max(1, Integer.parseInt(str(p, "images").isEmpty() ? "1" : str(p, "images")));
            for (int i = 1; i <= n; i++) m.put(Catalogue.imageName(p, i), shade(str(p, "color"), i));
        }
        for (Map<String, Object> c : categories) m.put(Catalogue.categoryImage(c), str(c, "color"));
        for (Map<String, Object> c : collections) m.put(Catalogue.collectionImage(c), str(c, "color"));
        for (Map<String, Object> b : banners) m.put(str(b, "name"), str(b, "color"));
        for (Map<String, Object> p : popups) m.put(str(p, "popup_image"), str(p, "color"));
        for (Map<String, Object> u : usp) m.put(str(u, "usp_img"), str(u, "color"));
        for (Map<String, Object> t : testimonials) m.put(str(t, "customer_image"), str(t, "color"));
        for (Map<String, Object> f : featured) m.put(Catalogue.featuredImage(f), str(f, "color"));
        for (Map<String, Object> c : pdfCatalogues) m.put(fileName(str(c, "pdf_icon")), str(c, "color"));
        for (Map<String, Object> n : news) m.put(str(n, "image_name"), str(n, "color"));
        for (Map<String, Object> p : necklacePieces) m.put(Catalogue.imageName(p, 1), str(p, "color"));
        m.put(str(settings, "login_banner_android"), str(company, "login_banner_color"));
        Object splash = settings.get("splash_image");
        if (splash instanceof Map) m.put(str(castMap(splash), "splash_img"), str(company, "splash_color"));
        return m;
    }

    private static String fileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    /** The n-th image of a product is drawn a little darker than the one before, so the two tell apart. */
    static String shade(String colour, int n) {
        int rgb = Integer.parseInt(colour.substring(1), 16);
        double f = Math.pow(0.85, n - 1);
        int r = (int) (((rgb >> 16) & 255) * f), g = (int) (((rgb >> 8) & 255) * f), b = (int) ((rgb & 255) * f);
        return String.format("#%02X%02X%02X", r, g, b);
    }
}

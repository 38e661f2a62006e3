package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ack;
import static stubserver.StubServer.error;
import static stubserver.Store.str;

/**
 * Designs of one's own (CustomDesign, also in the company-prefixed forms "oro/..." and "veera/..." that
 * the app builds), the custom-order form and placing the order (Kam/fetch_cat_list, Kam/fetch_fields_list,
 * Kam/order; the orders themselves are KamService's), product upload (ManageProduct/addProduct) and the
 * enquiry form (Thirdparty_otp). Uploaded photos are files the app has put in the
 * {@link Bucket} first; a request naming a photo that is not there is refused.
 */
final class CustomService {

    static final String DESIGN_FOLDER = "custom_design/";
    static final String KAM_IMAGE_FOLDER = "uploads/kam_order_images/";
    static final String PRODUCT_UPLOAD_FOLDER = "uploads/design_uploads/";
    private static final String[] SIZES = {"thumb", "small", "large", "zoom"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final Store store;
    private final Bucket bucket;

    CustomService(Store store, Bucket bucket) {
        this.store = store;
        this.bucket = bucket;
    }

    void register(StubServer s) {
        for (String prefix : new String[]{"", "oro/", "veera/"}) s.on(prefix + "CustomDesign", this::submitDesign);
        s.on("oro/CustomDesign/get_size", this::sizes);
        s.on("oro/CustomDesign/get_karat", this::karats);
        s.on("CustomDesign/get_karat", this::karats);
        s.on("CustomDesign/list_custom_designs", this::listDesigns);
        s.on("CustomDesign/ack_order", this::ackDesign);
        s.on("Kam/fetch_cat_list", this::kamCategories);
        s.on("Kam/fetch_fields_list", this::fields);
        s.on("Kam/order", this::placeOrder);
        s.on("ManageProduct/addProduct", this::addProduct);
        s.on("Thirdparty_otp", this::enquiryOtp);
        s.on("Thirdparty_otp/check_client_master", this::enquire);
    }

    // ------------------------------------------------------------------ designs of one's own

    /** {"default_size_id", "final_result": {"value": [sizes]}}. */
    private Object sizes(Req r) {
        List<Object> names = new ArrayList<>();
        String dflt = "";
        for (Map<String, Object> s : store.customDesignSizes) {
            names.add(str(s, "name"));
            if (str(s, "is_default").equals("1")) dflt = str(s, "name");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("value", names);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("default_size_id", dflt);
        m.put("final_result", result);
        return m;
    }

    /**
     * The company's karats with the stamp of each, in the same order: the fineness in thousandths
     * (58.5% -> "585"). The default is the finest.
     */
    private Object karats(Req r) {
        List<Object> names = new ArrayList<>(), stamps = new ArrayList<>();
        String dfltName = "", dfltStamp = "";
        double finest = -1;
        for (Map<String, Object> k : store.karats) {
            double fine = Catalogue.num(str(k, "fine_percent"));
            String stamp = Long.toString(Math.round(fine * 10));
            names.add(str(k, "name"));
            stamps.add(stamp);
            if (fine > finest) {
                finest = fine;
                dfltName = str(k, "name");
                dfltStamp = stamp;
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("value", names);
        result.put("stamp", stamps);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("default_karat_id", dfltName);
        m.put("default_stamp_id", dfltStamp);
        m.put("final_result", result);
        return m;
    }

    /** The fields a design can carry besides its photos; whatever of them the app's form sends is kept. */
    private static final List<String> DESIGN_FIELDS = Arrays.asList("enquiry_name", "remarks", "item_name", "piece",
            "quantity", "size", "length", "lengthPref", "weight", "total_weight", "karat", "stamp", "stick", "purity",
            "gold_purity", "store", "ref_code", "ref_no", "due_date", "type", "distributor_id", "retailer_id");

    /** A new design: its photos must be in the bucket's custom_design folder. */
    private Object submitDesign(Req r) {
        Map<String, Object> user = store.user(r.p("user_id"));
        if (user == null) return error("Please login to submit your design");
        List<String> photos = names(r.p("image_name"));
        for (String photo : photos)
            if (!bucket.has(DESIGN_FOLDER + photo)) return error("Image not uploaded: " + photo);
        if (photos.isEmpty() && str(store.settings, "syod_image_required").equalsIgnoreCase("Yes"))
            return error("Please upload at least 1 image");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", store.nextId(store.customDesigns));
        d.put("user_id", str(user, "id"));
        for (String f : DESIGN_FIELDS) d.put(f, r.p(f));
        if (r.p("enquiry_name").isEmpty()) d.put("enquiry_name", str(user, "full_name"));
        if (r.p("piece").isEmpty()) d.put("piece", r.p("quantity"));
        d.put("file_name", new ArrayList<Object>(photos));
        d.put("created_stamp", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        d.put("karigar_approval", "0");
        d.put("order_status", "Pending");
        d.put("order_type", "custom_design");
        store.customDesigns.add(d);
        Map<String, Object> m = ack("Your design has been submitted. Our team will get in touch with you.");
        m.put("id", d.get("id"));
        return m;
    }

    private boolean isKarigar(Map<String, Object> user) {
        return user != null && str(user, "user_type").equals(str(store.settings, "user_role_id_for_karigar"));
    }

    /**
     * The user's designs (a karigar's: everyone's), newest first: date_tab_index "0" those of the last 30
     * days, "1" the older ones.
     */
    private Object listDesigns(Req r) {
        Map<String, Object> user = store.user(r.p("user_id"));
        if (user == null) return error("Please login");
        boolean past = r.p("date_tab_index").equals("1");
        LocalDate since = LocalDate.now().minusDays(30);
        List<Object> out = new ArrayList<>();
        for (int i = store.customDesigns.size() - 1; i >= 0; i--) {
            Map<String, Object> d = store.customDesigns.get(i);
            if (!isKarigar(user) && !str(d, "user_id").equals(str(user, "id"))) continue;
            boolean old = LocalDate.parse(str(d, "created_stamp").substring(0, 10)).isBefore(since);
            if (old != past) continue;
            Map<String, Object> m = new LinkedHashMap<>(d);
            m.put("total", str(d, "total_weight"));
            m.remove("total_weight");
            out.add(m);
        }
        return out;
    }

    /** A karigar accepts ("1") or declines ("2", with a reason) a design that waits for approval. */
    private Object ackDesign(Req r) {
        if (!isKarigar(store.user(r.p("user_id")))) return error("Only a karigar can accept or decline a design");
        Map<String, Object> d = Store.byId(store.customDesigns, r.p("order_id"));
        if (d == null) return error("Design not found");
        if (!str(d, "karigar_approval").equals("0")) return error("This design has already been answered");
        String answer = r.p("karigar_approval");
        if (!answer.equals("1") && !answer.equals("2")) return error("Invalid approval");
        if (answer.equals("2") && r.p("reason").trim().isEmpty()) return error("Reason can not be blank");
        d.put("karigar_approval", answer);
        d.put("order_status", answer.equals("1") ? "Approved" : "Declined");
        d.put("decline_reason", r.p("reason"));
        Map<String, Object> m = ack(answer.equals("1") ? "Design accepted" : "Design declined");
        m.put("order_status", answer);
        return m;
    }

    // ------------------------------------------------------------------ custom-order form

    /** The categories taking custom orders (kam_categories: product categories with their making days and unit). */
    private Object kamCategories(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> k : store.kamCategories) {
            Map<String, Object> cat = store.category(str(k, "cat_id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", str(cat, "id"));
            m.put("name", str(cat, "cat_name"));
            m.put("short_code", str(cat, "short_code"));
            m.put("additional_days", str(k, "additional_days"));
            m.put("minimum_days", str(k, "minimum_days"));
            m.put("unit_of_measurement", str(k, "unit_of_measurement"));
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> kamCategory(String catId) {
        for (Map<String, Object> k : store.kamCategories) if (str(k, "cat_id").equals(catId)) return k;
        return null;
    }

    /** The form's fields of the category in their groups' order: default, category, general. */
    private List<Map<String, Object>> formOf(String catId, String group) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : store.kamFields) {
            if (group != null && !str(f, "group").equals(group)) continue;
            if (f.get("cat_ids") instanceof List && !((List<?>) f.get("cat_ids")).contains(catId)) continue;
            out.add(f);
        }
        return out;
    }

    /**
     * The form of a category: default_fields, category_fields (those naming the category) and
     * general_fields; a karat field without options offers the company's karats. With is_repeat (an
     * order id) the fields carry that order's values and image_fields its photos.
     */
    private Object fields(Req r) {
        if (kamCategory(r.p("cat_id")) == null) return error("Please select a category");
        Map<String, Object> repeat = r.has("is_repeat") ? Store.byId(store.kamOrders, r.p("is_repeat")) : null;
        Map<String, Object> m = new LinkedHashMap<>();
        for (String group : new String[]{"default", "category", "general"}) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> f : formOf(r.p("cat_id"), group)) {
                Map<String, Object> field = new LinkedHashMap<>(f);
                field.remove("group");
                field.remove("cat_ids");
                if (!field.containsKey("control_value")) field.put("control_value", optionsOf(f));
                if (repeat != null) field.put("value", orderValue(repeat, str(f, "short_code")));
                list.add(field);
            }
            m.put(group + "_fields", list);
        }
        m.put("image_fields", repeat == null ? new ArrayList<>() : repeat.getOrDefault("images", new ArrayList<>()));
        return m;
    }

    private List<Object> optionsOf(Map<String, Object> field) {
        List<Object> out = new ArrayList<>();
        if (str(field, "short_code").equals("karat")) for (Map<String, Object> k : store.karats) out.add(str(k, "name"));
        return out;
    }

    /** The order's value of a field: its own column, else the selected value of that short code. */
    @SuppressWarnings("unchecked")
    private static String orderValue(Map<String, Object> order, String shortCode) {
        if (ORDER_COLUMNS.contains(shortCode)) return str(order, shortCode);
        Object values = order.get("selected_value");
        if (values instanceof List)
            for (Object v : (List<Object>) values)
                if (str(Store.castMap(v), "short_code").equals(shortCode)) return str(Store.castMap(v), "field_value");
        return "";
    }

    /** Fields that are columns of a KAM order; the others go to its selected_value. */
    private static final List<String> ORDER_COLUMNS = Arrays.asList("reference_no", "quantity", "from_wt", "to_wt");

    /**
     * A new custom order (see KamService.newOrder) in the category with the form's values: the required
     * fields must be filled and the photos ("@@"-joined names, "@@" for none) be in the bucket's
     * uploads/kam_order_images/. The client's due date is today plus the category's minimum and
     * additional days, the karigar's plus the minimum days.
     */
    private Object placeOrder(Req r) {
        Map<String, Object> user = store.user(r.p("user_id"));
        if (user == null) return error("Please log in again");
        Map<String, Object> kc = kamCategory(r.p("cat_id"));
        if (kc == null) return error("Please select a category");
        List<String> photos = names(r.p("image_name"));
        for (String photo : photos)
            if (!bucket.has(KAM_IMAGE_FOLDER + photo)) return error("Image not uploaded: " + photo);
        List<Object> selected = new ArrayList<>();
        for (Map<String, Object> f : formOf(r.p("cat_id"), null)) {
            String code = str(f, "short_code");
            String value = str(f, "control_type").equalsIgnoreCase("RangeTextfield")
                    ? (r.p("from_" + code) + "-" + r.p("to_" + code)).replaceAll("^-$", "") : r.p(code).trim();
            if (value.isEmpty() && str(f, "required_field").equals("1")) return error("Please enter " + str(f, "field_name"));
            if (ORDER_COLUMNS.contains(code) || value.isEmpty()) continue;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("field_id", str(f, "id"));
            v.put("field_name", str(f, "field_name"));
            v.put("field_value", value);
            v.put("short_code", code);
            selected.add(v);
        }
        Map<String, Object> o = KamService.newOrder(store, str(user, "id"), r.p("cat_id"));
        LocalDate today = LocalDate.now();
        int minimum = Catalogue.parseInt(str(kc, "minimum_days"), 0), additional = Catalogue.parseInt(str(kc, "additional_days"), 0);
        o.put("client_due_date", today.plusDays(minimum + additional).format(DAY));
        o.put("karigar_due_date", today.plusDays(minimum).format(DAY));
        o.put("client_master_id", r.p("client_master_id"));
        o.put("device_type", r.has("device_type") ? r.p("device_type") : "android");
        o.put("reference_no", r.p("reference_no"));
        if (r.has("quantity")) o.put("quantity", r.p("quantity"));
        o.put("unit_of_measurement", r.has("unit_of_measurement") ? r.p("unit_of_measurement") : str(kc, "unit_of_measurement"));
        if (r.has("from_wt")) o.put("from_wt", r.p("from_wt"));
        o.put("to_wt", r.has("to_wt") ? r.p("to_wt") : str(o, "from_wt"));
        o.put("images", new ArrayList<Object>(photos));
        o.put("selected_value", selected);
        Map<String, Object> m = ack("Your order has been placed");
        m.put("order_id", str(o, "id"));
        return m;
    }

    // ------------------------------------------------------------------ product upload

    /**
     * A new product in the category: code (mfg_code, also its design number), karat, weights and the
     * photos the app uploaded in four sizes to uploads/design_uploads/&lt;size&gt;_image/. The photos become
     * the product's images (uploads/design/&lt;size&gt;/&lt;design_no&gt;_&lt;n&gt;.png, as the catalogue names them).
     */
    private Object addProduct(Req r) {
        Map<String, Object> cat = store.category(r.p("cat_id"));
        if (cat == null) return error("Please select a category");
        String code = r.p("mfg_code").trim();
        if (code.isEmpty()) return error("Please enter mfg code");
        for (Map<String, Object> p : store.products)
            if (str(p, "design_no").equalsIgnoreCase(code) || str(p, "mfg_code").equalsIgnoreCase(code))
                return error("A product with the code " + code + " already exists");
        double gross = Catalogue.num(r.p("gross_wt")), less = Catalogue.num(r.p("less_wt"));
        if (gross <= 0) return error("Please enter gross weight");
        if (less > gross) return error("Less weight can not be more than gross weight");
        Map<String, Object> karat = null;
        for (Map<String, Object> k : store.karats) if (str(k, "name").equalsIgnoreCase(r.p("karat"))) karat = k;
        if (r.has("karat") && karat == null) return error("Unknown karat: " + r.p("karat"));
        List<String> photos = names(r.p("design_file"));
        if (photos.isEmpty()) return error("Please upload at least 1 image");
        for (String photo : photos)
            for (String size : SIZES)
                if (!bucket.has(PRODUCT_UPLOAD_FOLDER + size + "_image/" + photo)) return error("Image not uploaded: " + photo);

        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", store.nextId(store.products));
        p.put("design_no", code);
        p.put("mfg_code", code);
        p.put("product_name", code);
        p.put("cat_id", str(cat, "id"));
        p.put("collection_id", "");
        p.put("gross_wt", Catalogue.wt(gross));
        p.put("less_wt", Catalogue.wt(less));
        p.put("net_wt", Catalogue.wt(r.has("net_wt") ? Catalogue.num(r.p("net_wt")) : gross - less));
        p.put("karat_id", karat == null ? "" : str(karat, "id"));
        p.put("pieces", "1");
        p.put("status_id", "1");
        p.put("min_order_quantity", "1");
        p.put("color", str(cat, "color"));
        p.put("created", LocalDate.now().toString());
        p.put("keywords", new ArrayList<>());
        p.put("images", Integer.toString(photos.size()));
        for (int i = 0; i < photos.size(); i++)
            for (String size : SIZES)
                bucket.put(Catalogue.DESIGN_FOLDER + size + "/" + Catalogue.imageName(p, i + 1),
                        bucket.get(PRODUCT_UPLOAD_FOLDER + size + "_image/" + photos.get(i)));
        store.products.add(p);
        Map<String, Object> m = ack("Product added successfully");
        m.put("product_id", p.get("id"));
        return m;
    }

    // ------------------------------------------------------------------ enquiry form

    /**
     * Sends a 6-digit code to the mobile number (dial_code, mobile_no) before an enquiry; the app checks
     * what the user types against the "otp" it gets back.
     */
    private Object enquiryOtp(Req r) {
        String mobile = Store.digits(r.p("mobile_no"));
        if (mobile.length() < 6) return error("Please enter a valid mobile number");
        String code = store.newCode(6);
        store.enquiryCodes.put(Store.digits(r.p("dial_code")) + mobile, code);
        Map<String, Object> m = ack("A verification code has been sent to +" + Store.digits(r.p("dial_code")) + " " + mobile);
        m.put("otp", code);
        return m;
    }

    /** The enquiry of a number a code was sent to (name, email, message are required); kept in enquiries. */
    private Object enquire(Req r) {
        String number = Store.digits(r.p("dial_code")) + Store.digits(r.p("mobile_no"));
        if (store.enquiryCodes.remove(number) == null) return error("Please verify your mobile number");
        for (String f : new String[]{"name", "email", "message"})
            if (r.p(f).trim().isEmpty()) return error("Please enter " + f);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", store.nextId(store.enquiries));
        for (String f : new String[]{"name", "email", "dial_code", "mobile_no", "message", "type"}) e.put(f, r.p(f).trim());
        Map<String, Object> known = store.userByMobile(r.p("mobile_no"), r.p("dial_code"));
        e.put("user_id", known == null ? "" : str(known, "id"));
        e.put("created", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        store.enquiries.add(e);
        return ack("Thank you, we will get back to you soon");
    }

    /** "a.jpeg@@b.jpeg" -> [a.jpeg, b.jpeg]; "" and "@@" -> []. */
    static List<String> names(String joined) {
        List<String> out = new ArrayList<>();
        for (String n : joined.split("@@")) if (!n.trim().isEmpty()) out.add(n.trim());
        return out;
    }
}

package stubserver;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ack;
import static stubserver.StubServer.error;
import static stubserver.Store.str;

/** Users: sign-in with password or OTP, registration, forgotten / reset / changed password. */
final class UserService {

    private final Store store;

    UserService(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.on("Login", this::login);
        s.on("Login/genetare_login_otp", this::loginOtp);
        s.on("UserRegistration", this::registerUser);
        s.on("UserRegistration/get_register_params", this::registerParams);
        s.on("UserRegistration/verify_code_gen", this::verifyCode);
        s.on("UserRegistration/forgot_password_code_gen", this::forgotPasswordCode);
        s.on("UserRegistration/reset_password", this::resetPassword);
        s.on("UserRegistration/change_password", this::changePassword);
    }

    /**
     * Sign-in (Common.login). Params: mobile_no, password, and the device details lat, lon, player_id,
     * model, ip_address, android_id, device_type (kept on the user). When the company signs in by OTP
     * (setting login_based_on "otp") the password is not asked: the number must have been sent a
     * code by Login/genetare_login_otp (the app checks the code); the number then stays signed up
     * for OTP sign-in, so the app's saved session signs in again at its next start.
     * Answers the user's fields with ack "1", {"error"} for a wrong number or password, and
     * {"error", "user_expired":"Y", "status_popup_text"} when the user's access has expired.
     */
    private Object login(Req r) {
        Map<String, Object> user = store.userByMobile(r.p("mobile_no"), r.p("country_code"));
        if (user == null) return error("This mobile number is not registered with us");
        String key = Store.digits(str(user, "mobile_no"));
        if (str(store.settings, "login_based_on").equalsIgnoreCase("otp")) {
            if (!store.loginOtps.containsKey(key)) return error("Please request an OTP first");
        } else if (!str(user, "password").equals(r.p("password"))) {
            return error("Invalid mobile number or password");
        }
        if (str(user, "user_expired").equalsIgnoreCase("Y")) {
            Map<String, Object> m = error("Your account access has expired. Kindly contact us to upgrade your account.");
            m.put("user_expired", "Y");
            m.put("status_popup_text", str(m, "error"));
            return m;
        }
        for (String k : new String[]{"lat", "lon", "player_id", "model", "ip_address", "android_id", "device_type"})
            if (r.has(k)) user.put(k, r.p(k));
        user.put("last_login", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        Map<String, Object> m = ack("Login successful");
        m.putAll(userFields(user));
        return m;
    }

    /** The fields the app keeps about the signed-in user (Common.saveSession: SingletonClass user fields). */
    static Map<String, Object> userFields(Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", str(u, "id"));
        m.put("user_type", str(u, "user_type"));
        m.put("user_role", str(u, "user_role"));
        m.put("full_name", str(u, "full_name"));
        m.put("email_id", str(u, "email"));
        m.put("mobile_no", str(u, "mobile_no"));
        m.put("country_code", str(u, "country_code"));
        m.put("city", str(u, "city"));
        m.put("company_name", str(u, "firm_name"));
        m.put("referral_code", str(u, "referral_code"));
        m.put("location_id", str(u, "location_id"));
        m.put("is_vc_presentor", or(str(u, "is_vc_presentor"), "0"));
        m.put("is_verified_user", or(str(u, "is_verified_user"), "No"));
        m.put("user_expired", or(str(u, "user_expired"), "N"));
        m.put("user_slab_id", str(u, "user_slab_id"));
        m.put("user_invite_retailer", or(str(u, "user_invite_retailer"), "No"));
        m.put("is_allow_mycatalogue", or(str(u, "is_allow_mycatalogue"), "No"));
        m.put("dia_mark_up_per", str(u, "dia_mark_up_per"));
        m.put("labour_mark_up_per", str(u, "labour_mark_up_per"));
        m.put("mrp_mark_up_per", str(u, "mrp_mark_up_per"));
        m.put("display_type", str(u, "display_type"));
        m.put("show_design", or(str(u, "show_design"), "Yes"));
        m.put("show_inventory", or(str(u, "show_inventory"), "Yes"));
        m.put("direct_retailer", or(str(u, "direct_retailer"), "No"));
        m.put("show_distributor_banner", or(str(u, "show_distributor_banner"), "No"));
        m.put("distributor_name", str(u, "distributor_name"));
        m.put("show_other_charges_details", or(str(u, "show_other_charges_details"), "0"));
        m.put("show_past_order", or(str(u, "show_past_order"), "0"));
        m.put("show_material", or(str(u, "show_material"), "1"));
        m.put("client_id", str(u, "client_id"));
        m.put("client_type", str(u, "client_type"));
        return m;
    }

    private static String or(String v, String dflt) {
        return v.isEmpty() ? dflt : v;
    }

    /** A 4-digit sign-in OTP for a registered mobile number (the app checks it, then calls Login). */
    private Object loginOtp(Req r) {
        Map<String, Object> user = store.userByMobile(r.p("mobile_no"), r.p("country_code"));
        if (user == null) return error("This mobile number is not registered with us");
        String otp = store.newCode(4);
        store.loginOtps.put(Store.digits(str(user, "mobile_no")), otp);
        Map<String, Object> m = ack("OTP sent to your mobile number");
        m.put("login_otp", otp);
        return m;
    }

    /** The registration form for one user type (the tabs are "user_types"); fields in the FormFields shape. */
    @SuppressWarnings("unchecked")
    private Object registerParams(Req r) {
        String type = r.has("user_type") ? r.p("user_type") : str(store.registerUserTypes.get(0), "id");
        if (Store.byId(store.registerUserTypes, type) == null) return error("Unknown user type");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("user_types", CompanyService.copy(store.registerUserTypes, "id", "name"));
        List<Object> fields = new ArrayList<>();
        for (Map<String, Object> f : store.registerFields) {
            if (!((List<Object>) f.get("user_types")).contains(type)) continue;
            Map<String, Object> m = new LinkedHashMap<>(f);
            m.remove("user_types");
            fields.add(m);
        }
        out.put("fields", fields);
        return out;
    }

    /** Sends a code to verify a new mobile number before registration; the app checks it, then registers. */
    private Object verifyCode(Req r) {
        String mobile = Store.digits(r.p("mobile_no"));
        if (mobile.length() < 6) return error("Please enter a valid mobile number");
        if (store.userByMobile(mobile, null) != null) return error("This mobile number is already registered");
        String code = store.newCode(4);
        store.verifyCodes.put(mobile, code);
        Map<String, Object> m = ack("Verification code sent to your mobile number");
        m.put("mobile_key", code);
        return m;
    }

    /**
     * Registers a user of user_type with the values of that type's form fields by short code (full_name,
     * mobile_no, email, password, ...). The number must have been sent a verification code.
     */
    @SuppressWarnings("unchecked")
    private Object registerUser(Req r) {
        String type = r.p("user_type");
        if (Store.byId(store.registerUserTypes, type) == null) return error("Please select a user type");
        String mobile = Store.digits(r.p("mobile_no"));
        if (mobile.length() < 6) return error("Please enter a valid mobile number");
        if (store.userByMobile(mobile, null) != null) return error("This mobile number is already registered");
        if (!store.verifyCodes.containsKey(mobile)) return error("Please verify your mobile number first");
        Map<String, Object> u = new LinkedHashMap<>();
        for (Map<String, Object> f : store.registerFields) {
            if (!((List<Object>) f.get("user_types")).contains(type)) continue;
            String code = str(f, "short_code");
            if (str(f, "required").equals("1") && r.p(code).trim().isEmpty()) return error("Please enter " + str(f, "field_name"));
            u.put(code, r.p(code).trim());
        }
        String bad = passwordProblem(r.p("password"));
        if (bad != null) return error(bad);
        u.put("id", store.nextId(store.users));
        u.put("mobile_no", mobile);
        u.put("country_code", "+" + Store.digits(r.has("country_code") ? r.p("country_code") : str(store.company, "country_code")));
        u.put("password", r.p("password"));
        u.put("user_type", type);
        u.put("user_role", str(Store.byId(store.registerUserTypes, type), "name"));
        u.put("is_verified_user", "Yes");
        u.put("user_expired", "N");
        store.users.add(u);
        store.verifyCodes.remove(mobile);
        Map<String, Object> m = ack("Registration successful. You can now log in.");
        m.put("user_id", u.get("id"));
        return m;
    }

    /** Null when the password fits the company's style: a 4-digit M-PIN, or 6 to 20 characters. */
    private String passwordProblem(String pass) {
        if (str(store.settings, "register_password_style").equalsIgnoreCase("mpin"))
            return pass.matches("[0-9]{4}") ? null : "M-PIN must be 4 digits";
        return pass.length() >= 6 && pass.length() <= 20 ? null : "Password must be 6 to 20 characters";
    }

    /** Sends a verification code for a password reset; the app checks it and then calls reset_password. */
    private Object forgotPasswordCode(Req r) {
        Map<String, Object> user = store.userByMobile(r.p("mobile_no"), r.p("country_code"));
        if (user == null) return error("This mobile number is not registered with us");
        String code = store.newCode(4);
        store.resetCodes.put(Store.digits(str(user, "mobile_no")), code);
        Map<String, Object> m = ack("Verification code sent to your mobile number");
        m.put("mobile_key", code);
        return m;
    }

    /** Sets a new password for a number that was sent a reset code (once per code). */
    private Object resetPassword(Req r) {
        Map<String, Object> user = store.userByMobile(r.p("mobile_no"), r.p("country_code"));
        if (user == null) return error("This mobile number is not registered with us");
        String key = Store.digits(str(user, "mobile_no"));
        if (!store.resetCodes.containsKey(key)) return error("Please request a verification code first");
        String bad = passwordProblem(r.p("password"));
        if (bad != null) return error(bad);
        user.put("password", r.p("password"));
        store.resetCodes.remove(key);
        return ack("Your password has been reset. Please log in with the new password.");
    }

    private Object changePassword(Req r) {
        Map<String, Object> user = store.user(r.p("user_id"));
        if (user == null) return error("Please log in again");
        if (!str(user, "password").equals(r.p("old_password"))) return error("Old password is incorrect");
        String bad = passwordProblem(r.p("new_password"));
        if (bad != null) return error(bad);
        user.put("password", r.p("new_password"));
        return ack("Password changed successfully");
    }
}

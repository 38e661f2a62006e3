package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ack;
import static stubserver.StubServer.error;
import static stubserver.Store.str;

/**
 * Video calls. A user schedules a call at a showroom ({@code vc_locations}) for one of the next
 * {@link #DAYS} days in a free time slot of that showroom ({@code vc_time_slots}), in a language,
 * with the products (categories) and price ranges to be shown; the call waits in
 * {@code store.vcSchedules} ({id, user_id, presentor_id, date, location_id, language_id,
 * preferred_time_id, time_slot_id, time_slot, call_me, remark, contact_person_name,
 * contact_person_number, selected_price_range: [{cat_parent_id, cat_id, price_rang_id}], status:
 * Scheduled | Live | Completed | Cancelled, room_id, duration}). A presenter (a user with
 * is_vc_presentor "1") starts it, which opens a room in {@code store.vcRooms} ({id, room_code,
 * room_name, schedule_id, authority_user_id, authority_identity, status: Live | Completed,
 * started_at, participants: [{id, user_id, identity, type, access_token, left}]}); the customer
 * then joins that room, or anyone joins it by its 7-digit room code. The call's media is not
 * carried here.
 */
final class VideoService {

    /** How many days ahead (from tomorrow) a call can be scheduled. */
    static final int DAYS = 7;

    private final Store store;

    VideoService(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.on("VideoCalling/fetch_masters", r -> masters());
        s.on("VideoCalling/fetch_time_slots", this::timeSlots);
        s.on("VideoCalling/fetchPriceRange", this::priceRanges);
        s.on("VideoCalling/addSchedule", this::addSchedule);
        s.on("VideoCalling/verifyUser", this::verifyUser);
        s.on("VideoCalling/fetchSchedules", this::schedules);
        s.on("VideoCalling/fetchScheduleDetails", this::details);
        s.on("VideoCalling/cancelSchedule", this::cancel);
        s.on("VideoCalling/joinRoom", this::joinRoom);
        s.on("VideoCalling/leaveRoom", r -> leave(r, false));
        s.on("VideoCalling/completeRoom", r -> leave(r, true));
    }

    static List<String> allowedDates() {
        List<String> dates = new ArrayList<>();
        for (int i = 1; i <= DAYS; i++) dates.add(LocalDate.now().plusDays(i).toString());
        return dates;
    }

    private boolean presenter(String userId) {
        return "1".equals(str(store.user(userId), "is_vc_presentor"));
    }

    /** The dates, showrooms, preferred-time groups and product categories (each with its sub-categories) to choose from. */
    private Map<String, Object> masters() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date_allowed", allowedDates());
        m.put("location", CompanyService.copy(store.vcLocations, "id", "name"));
        m.put("preferred_time_slot", CompanyService.copy(store.vcPreferredTimes, "id", "timeslot_group_name"));
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> c : store.childCategories("0")) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", str(c, "id"));
            p.put("cat_name", str(c, "cat_name"));
            List<Map<String, Object>> subs = store.childCategories(str(c, "id"));
            // A category without sub-categories is its own only choice, so it can be picked too.
            p.put("sub_cat", CompanyService.copy(subs.isEmpty() ? List.of(c) : subs, "id", "cat_name"));
            products.add(p);
        }
        m.put("desired_product", products);
        return m;
    }

    /** Whether a call not cancelled already holds this showroom's slot on that date. */
    private boolean taken(String locationId, String date, String slotId) {
        for (Map<String, Object> v : store.vcSchedules)
            if (str(v, "location_id").equals(locationId) && str(v, "date").equals(date)
                    && str(v, "time_slot_id").equals(slotId) && !str(v, "status").equals("Cancelled")) return true;
        return false;
    }

    /** The showroom's slots still free on the date (none for a date that cannot be booked), and the languages. */
    private Map<String, Object> timeSlots(Req r) {
        List<Object> free = new ArrayList<>();
        if (allowedDates().contains(r.p("date")))
            for (Map<String, Object> t : store.vcTimeSlots)
                if (str(t, "location_id").equals(r.p("location_id")) && !taken(r.p("location_id"), r.p("date"), str(t, "id")))
                    free.add(CompanyService.copy(List.of(t), "id", "time").get(0));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("time_slot", free);
        m.put("language", CompanyService.copy(store.vcLanguages, "id", "language_name"));
        return m;
    }

    /** The price ranges offered for each chosen sub-category ("selected_sub_cats": "11,31"). */
    private Map<String, Object> priceRanges(Req r) {
        List<Object> result = new ArrayList<>();
        for (String id : r.p("selected_sub_cats").split(",")) {
            Map<String, Object> cat = store.category(id.trim());
            if (cat == null) continue;
            Map<String, Object> parent = "0".equals(str(cat, "parent_id")) ? cat : store.category(str(cat, "parent_id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cat_parent_id", str(parent, "id"));
            m.put("cat_parent_name", str(parent, "cat_name"));
            m.put("cat_id", str(cat, "id"));
            m.put("cat_name", str(cat, "cat_name"));
            m.put("price_range", CompanyService.copy(store.vcPriceRanges, "id", "from_amt", "to_amt"));
            result.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", result);
        return m;
    }

    private static Map<String, Object> refuse(String message) {
        Map<String, Object> m = error(message);
        m.put("ack", "0");
        return m;
    }

    /**
     * Schedules a call from the form sent as JSON in "add". A presenter scheduling for a customer
     * sends the customer's user_id, or "0" with the name, mobile and email of a new customer whose
     * number was verified by code; the customer is then registered.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> addSchedule(Req r) {
        Object parsed = Json.parse(r.p("add").isEmpty() ? "{}" : r.p("add"));
        if (!(parsed instanceof Map)) return refuse("Invalid request");
        Map<String, Object> add = (Map<String, Object>) parsed;
        boolean forCustomer = "1".equals(str(add, "isPresentor"));
        if (forCustomer && !presenter(str(add, "presentor_id"))) return refuse("Only a presenter can schedule for a customer");
        Map<String, Object> user = store.user(str(add, "user_id"));
        if (user == null && forCustomer) {
            if (str(add, "name").trim().isEmpty() || Store.digits(str(add, "mobile")).isEmpty())
                return refuse("Please enter the customer's name and verified mobile number");
            user = store.userByMobile(str(add, "mobile"), str(add, "countryCode"));
            if (user == null) {
                user = new LinkedHashMap<>();
                user.put("id", store.nextId(store.users));
                user.put("full_name", str(add, "name").trim());
                user.put("mobile_no", Store.digits(str(add, "mobile")));
                user.put("country_code", "+" + Store.digits(str(add, "countryCode")));
                user.put("email", str(add, "email").trim());
                store.users.add(user);
            }
        }
        if (user == null) return refuse("Please log in again");
        String date = str(add, "date"), locationId = str(add, "location_id"), slotId = str(add, "time_slot_id");
        if (!allowedDates().contains(date)) return refuse("Please select a date");
        if (Store.byId(store.vcLocations, locationId) == null) return refuse("Please select a location");
        Map<String, Object> slot = Store.byId(store.vcTimeSlots, slotId);
        if (slot == null || !str(slot, "location_id").equals(locationId)) return refuse("Please select a time slot");
        if (Store.byId(store.vcLanguages, str(add, "language_id")) == null) return refuse("Please select a language");
        if (taken(locationId, date, slotId)) return refuse("This time slot is already booked, please select another one");

        List<Object> ranges = new ArrayList<>();
        Object sent = add.get("selected_price_range");
        if (sent instanceof List)
            for (Object o : (List<Object>) sent) {
                if (!(o instanceof Map)) continue;
                Map<String, Object> in = (Map<String, Object>) o;
                if (store.category(str(in, "cat_id")) == null) continue;
                ranges.add(CompanyService.copy(List.of(in), "cat_parent_id", "cat_id", "price_rang_id").get(0));
            }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", store.nextId(store.vcSchedules));
        v.put("user_id", str(user, "id"));
        v.put("presentor_id", forCustomer ? str(add, "presentor_id") : "");
        v.put("date", date);
        v.put("location_id", locationId);
        v.put("language_id", str(add, "language_id"));
        v.put("preferred_time_id", str(add, "preferred_time_id"));
        v.put("time_slot_id", slotId);
        v.put("time_slot", str(slot, "time"));
        v.put("call_me", str(add, "call_me"));
        v.put("remark", str(add, "remark").trim());
        v.put("contact_person_name", str(add, "contact_person_name").trim());
        v.put("contact_person_number", str(add, "contact_person_number").trim());
        v.put("selected_price_range", ranges);
        v.put("status", "Scheduled");
        v.put("room_id", "");
        v.put("duration", "");
        store.vcSchedules.add(v);
        return ack("Your video call is scheduled for " + date + ", " + str(slot, "time"));
    }

    /** A presenter looks up a customer by mobile number; an unknown number gets a code to verify it with. */
    private Map<String, Object> verifyUser(Req r) {
        Map<String, Object> u = store.userByMobile(r.p("mobile_no"), null);
        Map<String, Object> m = new LinkedHashMap<>();
        if (Store.digits(r.p("mobile_no")).isEmpty()) return refuse("Please enter mobile number");
        if (u == null) {
            m.put("ack", "0");
            m.put("error", "No customer with this number; enter the code sent to it to add one");
            m.put("otp", store.newCode(6));
            return m;
        }
        m.put("ack", "1");
        m.put("id", str(u, "id"));
        m.put("name", str(u, "full_name"));
        m.put("email_id", str(u, "email"));
        return m;
    }

    private static boolean upcoming(Map<String, Object> v) {
        return str(v, "status").equals("Scheduled") || str(v, "status").equals("Live");
    }

    /** The user's calls (a presenter: everyone's), upcoming (scheduled or live) or past, by date and slot. */
    private List<Object> schedules(Req r) {
        boolean all = presenter(r.p("user_id"));
        boolean wantUpcoming = !r.p("status").equals("past");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> v : store.vcSchedules)
            if ((all || str(v, "user_id").equals(r.p("user_id"))) && upcoming(v) == wantUpcoming) rows.add(v);
        rows.sort((a, b) -> (str(a, "date") + str(a, "time_slot")).compareTo(str(b, "date") + str(b, "time_slot")));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : rows) {
            Map<String, Object> u = store.user(str(v, "user_id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", str(v, "id"));
            m.put("status", str(v, "status"));
            m.put("user_name", str(u, "full_name"));
            m.put("user_company_name", str(u, "firm_name"));
            m.put("user_mobile_no", str(u, "mobile_no"));
            m.put("date", str(v, "date"));
            m.put("time_slot", str(v, "time_slot"));
            m.put("duration", str(v, "duration"));
            out.add(m);
        }
        return out;
    }

    /** A call's date, slot, status and its products, each with the price ranges chosen for it. */
    private Map<String, Object> details(Req r) {
        Map<String, Object> v = Store.byId(store.vcSchedules, r.p("schedule_id"));
        if (v == null) return refuse("Schedule not found");
        Map<String, Map<String, Object>> byCat = new LinkedHashMap<>();
        for (Object o : (List<?>) v.get("selected_price_range")) {
            @SuppressWarnings("unchecked") Map<String, Object> s = (Map<String, Object>) o;
            Map<String, Object> p = byCat.get(str(s, "cat_id"));
            if (p == null) {
                p = new LinkedHashMap<>();
                p.put("cat_parent_name", str(store.category(str(s, "cat_parent_id")), "cat_name"));
                p.put("cat_name", str(store.category(str(s, "cat_id")), "cat_name"));
                p.put("rangeList", new ArrayList<String>());
                byCat.put(str(s, "cat_id"), p);
            }
            Map<String, Object> range = Store.byId(store.vcPriceRanges, str(s, "price_rang_id"));
            if (range != null) {
                @SuppressWarnings("unchecked") List<String> list = (List<String>) p.get("rangeList");
                list.add(str(range, "from_amt") + " - " + str(range, "to_amt"));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", str(v, "date"));
        m.put("time_slot", str(v, "time_slot"));
        m.put("status", str(v, "status"));
        m.put("desired_product", new ArrayList<>(byCat.values()));
        return m;
    }

    /** The customer or a presenter cancels a call not yet started. */
    private Map<String, Object> cancel(Req r) {
        Map<String, Object> v = Store.byId(store.vcSchedules, r.p("schedule_id"));
        if (v == null || !(str(v, "user_id").equals(r.p("user_id")) || presenter(r.p("user_id"))))
            return refuse("Schedule not found");
        if (!str(v, "status").equals("Scheduled")) return refuse("Only a call not yet started can be cancelled");
        v.put("status", "Cancelled");
        return ack("Your video call is cancelled");
    }

    /**
     * Enters a room: a presenter starting a scheduled call opens its room (the call goes live); the
     * customer joins the live room of the call; anyone joins a live room by its code (a user known
     * by id, or else by the mobile number and country code sent). Answers the room and the
     * participant's place in it.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> joinRoom(Req r) {
        Map<String, Object> user = r.has("user_id") ? store.user(r.p("user_id")) : store.userByMobile(r.p("user_mobile"), r.p("country_code"));
        String identity = user != null ? str(user, "full_name") : r.p("user_name").trim();
        Map<String, Object> room;
        String type;
        if (r.has("schedule_id")) {
            Map<String, Object> v = Store.byId(store.vcSchedules, r.p("schedule_id"));
            boolean host = presenter(r.p("user_id"));
            if (v == null || !(host || str(v, "user_id").equals(r.p("user_id")))) return refuse("Schedule not found");
            room = Store.byId(store.vcRooms, str(v, "room_id"));
            if (str(v, "status").equals("Scheduled") && host) {
                room = new LinkedHashMap<>();
                room.put("id", store.nextId(store.vcRooms));
                room.put("room_code", newRoomCode());
                room.put("room_name", "Video call " + str(v, "date") + " " + str(v, "time_slot"));
                room.put("schedule_id", str(v, "id"));
                room.put("authority_user_id", str(user, "id"));
                room.put("authority_identity", identity);
                room.put("status", "Live");
                room.put("started_at", System.currentTimeMillis());
                room.put("participants", new ArrayList<Map<String, Object>>());
                store.vcRooms.add(room);
                v.put("status", "Live");
                v.put("room_id", str(room, "id"));
            } else if (!str(v, "status").equals("Live") || room == null) {
                return refuse(str(v, "status").equals("Scheduled") ? "The video call has not started yet" : "This video call is over");
            }
            type = host ? "presenter" : "customer";
        } else {
            room = null;
            for (Map<String, Object> x : store.vcRooms)
                if (str(x, "room_code").equals(r.p("room_code").trim()) && str(x, "status").equals("Live")) room = x;
            if (room == null) return refuse("Invalid Room code");
            if (identity.isEmpty()) return refuse("Please enter Name");
            type = "guest";
        }
        List<Map<String, Object>> people = (List<Map<String, Object>>) room.get("participants");
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", Integer.toString(people.size() + 1));
        p.put("user_id", user == null ? "" : str(user, "id"));
        p.put("identity", identity);
        p.put("type", type);
        p.put("access_token", store.newCode(12) + store.newCode(12));
        p.put("left", "0");
        people.add(p);

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("room_id", str(room, "id"));
        m.put("room_name", str(room, "room_name"));
        m.put("room_code", str(room, "room_code"));
        m.put("room_authority_user_id", str(room, "authority_user_id"));
        m.put("room_authority_identity", str(room, "authority_identity"));
        m.put("status", str(room, "status"));
        m.put("participant_id", str(p, "id"));
        m.put("participant_identity", identity);
        m.put("participant_type", type);
        m.put("access_token", str(p, "access_token"));
        m.put("action", type.equals("presenter") ? "start" : "join");
        m.put("call_type", "video");
        return m;
    }

    private String newRoomCode() {
        while (true) {
            String code = store.newCode(7);
            boolean used = false;
            for (Map<String, Object> x : store.vcRooms) used |= str(x, "room_code").equals(code);
            if (!used) return code;
        }
    }

    /** A participant leaves the room; the host may end it for everyone, which completes the call. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> leave(Req r, boolean complete) {
        Map<String, Object> room = Store.byId(store.vcRooms, r.p("room_id"));
        if (room == null || !str(room, "status").equals("Live")) return refuse("This video call is over");
        Map<String, Object> p = Store.byId((List<Map<String, Object>>) room.get("participants"), r.p("participant_id"));
        if (p == null) return refuse("You are not in this call");
        if (complete && !str(room, "authority_user_id").equals(r.p("user_id"))) return refuse("Only the host can end the call");
        p.put("left", "1");
        if (!complete) return ack("You left the video call");
        room.put("status", "Completed");
        long minutes = (System.currentTimeMillis() - ((Number) room.get("started_at")).longValue()) / 60000;
        Map<String, Object> v = Store.byId(store.vcSchedules, str(room, "schedule_id"));
        if (v != null) {
            v.put("status", "Completed");
            v.put("duration", minutes + " min");
        }
        return ack("The video call has ended");
    }
}

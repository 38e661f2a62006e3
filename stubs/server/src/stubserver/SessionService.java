/*
 * Serves a user's client sessions from Store.sessions under two endpoints: listing returns the
 * caller's rows newest first, and adding appends a row with Store.nextId and a formatted local
 * timestamp.
 */
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ack;
import static stubserver.StubServer.error;
import static stubserver.Store.str;

/** A salesperson's client sessions (each keeps its own cart). */
final class SessionService {

    private final Store store;

    SessionService(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.on("Session_Master", this::list);
        s.on("Session_Master/addToSession", this::add);
    }

    /** The user's sessions, newest first: [{id, session_name, time_stamp}], or {"error"} when there are none. */
    private Object list(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please log in again");
        List<Object> out = new ArrayList<>();
        for (int i = store.sessions.size() - 1; i >= 0; i--) {
            Map<String, Object> s = store.sessions.get(i);
            if (!str(s, "user_id").equals(r.p("user_id"))) continue;
            out.add(CompanyService.copy(List.of(s), "id", "session_name", "time_stamp").get(0));
        }
        return out.isEmpty() ? error("No client sessions yet. Create one to start.") : out;
    }

    private Object add(Req r) {
        if (store.user(r.p("user_id")) == null) return error("Please log in again");
        String name = r.p("session_name").trim();
        if (name.isEmpty()) return error("Please enter a client name");
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", store.nextId(store.sessions));
        s.put("user_id", r.p("user_id"));
        s.put("session_name", name);
        s.put("time_stamp", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a")));
        store.sessions.add(s);
        Map<String, Object> m = ack("New session added successfully.");
        m.put("session_id", s.get("id"));
        return m;
    }
}

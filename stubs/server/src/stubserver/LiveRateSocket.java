package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The live-rate feed as a web socket (RFC 6455, text frames, on the JDK's plain sockets): each client gets
 * every rate when it connects, then each rate again whenever the store's rate changes, as one JSON object
 * {short_code, display_name, bid_rate, ask_rate, low_rate, high_rate, desc, time_stamp (epoch ms)}.
 * It listens on its own free port of this machine; the settings name it (live_rate_socket_url).
 */
final class LiveRateSocket {

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final long WATCH_MS = 200;

    private final Store store;
    private final List<Socket> clients = new ArrayList<>();
    private ServerSocket server;

    LiveRateSocket(Store store) {
        this.store = store;
    }

    LiveRateSocket start() {
        try {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException("live-rate socket: " + e, e);
        }
        daemon(this::accept, "live-rate-socket");
        return this;
    }

    int port() {
        return server.getLocalPort();
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        List<Socket> open;
        synchronized (clients) {
            open = new ArrayList<>(clients);
        }
        for (Socket c : open) close(c);
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                synchronized (clients) {
                    clients.add(s);
                }
                daemon(() -> serve(s), "live-rate-client");
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            String key = null;
            for (String line : readHeaders(in)) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Sec-WebSocket-Key")) key = line.substring(colon + 1).trim();
            }
            // Only the GET request line and the Sec-WebSocket-Key header are checked, whereas RFC
            // 6455 has a server refuse a handshake that lacks Upgrade: websocket, Connection:
            // Upgrade or Sec-WebSocket-Version 13.
            if (key == null) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                close(s);
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            daemon(() -> read(s), "live-rate-reader");
            Map<String, String> sent = new HashMap<>();
            while (!s.isClosed()) {
                List<String> changed = new ArrayList<>();
                synchronized (store.lock) {
                    for (Map<String, Object> g : store.goldRates) {
                        Map<String, Object> rate = AccountService.liveRate(g);
                        String now = Json.write(rate);
                        if (now.equals(sent.put(Store.str(g, "short_code"), now))) continue;
                        rate.put("time_stamp", Long.toString(System.currentTimeMillis()));
                        changed.add(Json.write(rate));
                    }
                }
                for (String message : changed) frame(out, 0x1, message.getBytes(StandardCharsets.UTF_8));
                Thread.sleep(WATCH_MS);
            }
        } catch (Exception e) {
            close(s);
        }
    }

    /** The client's frames: answers a ping, ends on a close frame. */
    private void read(Socket s) {
        try {
            InputStream in = s.getInputStream();
            while (true) {
                int b0 = in.read(), b1 = in.read();
                if (b0 < 0 || b1 < 0) break;
                long len = b1 & 0x7F;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
                }
                byte[] mask = new byte[4];
                // An unmasked client frame is read as it stands, whereas RFC 6455 has the server
                // close the connection on one.
                if ((b1 & 0x80) != 0) readFully(in, mask);
                byte[] payload = new byte[(int) len];
                readFully(in, payload);
                if ((b1 & 0x80) != 0) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                // FIN and the reserved bits are ignored and fragments are not joined, while RFC
                // 6455 fails the connection on a set reserved bit when no extension is agreed.
                int opcode = b0 & 0x0F;
                // A control frame longer than 125 bytes is accepted here, which RFC 6455 does not
                // allow.
                if (opcode == 0x8) {
                    frame(s.getOutputStream(), 0x8, payload);
                    break;
                }
                if (opcode == 0x9) frame(s.getOutputStream(), 0xA, payload);
            }
        } catch (IOException ignored) {
        }
        close(s);
    }

    private static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(0x80 | opcode);
        if (payload.length < 126) f.write(payload.length);
        else if (payload.length < 65536) {
            f.write(126);
            f.write(payload.length >> 8);
            f.write(payload.length & 0xFF);
        } else {
            f.write(127);
            for (int i = 7; i >= 0; i--) f.write((int) ((long) payload.length >> (8 * i)) & 0xFF);
        }
        f.write(payload, 0, payload.length);
        synchronized (out) {
            out.write(f.toByteArray());
            out.flush();
        }
    }

    private static List<String> readHeaders(InputStream in) throws IOException {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                String l = line.toString().replace("\r", "");
                if (l.isEmpty()) break;
                lines.add(l);
                line.setLength(0);
            } else line.append((char) c);
        }
        if (lines.isEmpty() || !lines.get(0).toUpperCase(Locale.ROOT).startsWith("GET ")) return new ArrayList<>();
        return lines;
    }

    private static void readFully(InputStream in, byte[] b) throws IOException {
        for (int off = 0; off < b.length; ) {
            int n = in.read(b, off, b.length - off);
            if (n < 0) throw new IOException("closed");
            off += n;
        }
    }

    private void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
        synchronized (clients) {
            clients.remove(s);
        }
    }
}

// Stand-in for the cable maker's web service, which can't be reached here. It answers the app's form
// POSTs to <host>/api/<lang>/android/<endpoint> from the JSON files in stubs/server/data/<lang>/ and
// serves the pictures and pages in stubs/server/www/, over https on 443 and http on 80 of the
// loopback address, for every host name in stubs/server/hosts.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * System properties: stub.dir (the folder holding data/ and www/, default stubs/server),
 * stub.keystore (the PKCS12 key store with the server's key, default target/stub-keystore.p12),
 * stub.storepass (its password, default changeit) and stub.out (the folder the submissions are
 * appended in, default target/stub-server).
 */
public final class WebServiceStub {

    /** Form fields each storing endpoint keeps (and the language), the required ones first. */
    private static final Map<String, List<String>> FIELDS = Map.of(
            "get-user-info", List.of("name", "phone_email"),
            "suggestions", List.of("subject", "description", "name", "mail"));
    private static final Map<String, Integer> REQUIRED = Map.of("get-user-info", 2, "suggestions", 2);

    /** The chart number in the path (1 copper, 2 aluminium, 3 copper bourse) picks its series. */
    private static final String[] SERIES = {null, "copper", "aluminum", "copper_bours"};

    // Flags shared by the copies of this class that separate Robolectric sandboxes load: only the
    // copy that bound the ports serves, and each copy sees the same switches.
    private static final String RUNNING = "stub.running", DOWN = "stub.down";

    private static HttpServer https, http;
    private static SSLContext tls;

    private WebServiceStub() {
    }

    public static void main(String[] args) {
        start();
        System.out.println("web service stand-in on https :443 and http :80 of " + InetAddress.getLoopbackAddress());
    }

    /** Binds 443 (https) and 80 (http); does nothing when this JVM already serves them. */
    public static synchronized void start() {
        if (https != null || Boolean.getBoolean(RUNNING))
            return;
        try {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            HttpsServer secure = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
            HttpServer plain = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
            for (HttpServer s : new HttpServer[]{secure, plain}) {
                s.createContext("/", WebServiceStub::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
            }
            https = secure;
            http = plain;
            System.setProperty(RUNNING, "true");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** While down, every request's connection is dropped unanswered, as by an unreachable service. */
    public static void setDown(boolean down) {
        System.setProperty(DOWN, String.valueOf(down));
    }

    /**
     * The entries stored by "get-user-info" or "suggestions", oldest first, each its language and
     * form fields.
     */
    public static List<Map<String, String>> submissions(String endpoint) {
        List<Map<String, String>> list = new ArrayList<>();
        try {
            Path file = storeFile(endpoint);
            if (Files.exists(file))
                for (String line : Files.readAllLines(file, StandardCharsets.UTF_8))
                    list.add(form(line));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return list;
    }

    /**
     * The server's SunJSSE context, made once. Robolectric puts the Conscrypt provider first before
     * each test; if the JDK's TLS classes first initialise after that, every handshake fails, so it
     * is taken out while the context and one engine are made and put back first afterwards.
     */
    public static synchronized SSLContext tlsContext() throws Exception {
        if (tls != null)
            return tls;
        // Conscrypt's key pair generator for x25519 refuses the JDK's parameters when it comes first
        // during a handshake, so the server offers only the NIST curves (read once per JVM).
        if (System.getProperty("jdk.tls.namedGroups") == null)
            System.setProperty("jdk.tls.namedGroups", "secp256r1,secp384r1");
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null)
            Security.removeProvider("Conscrypt");
        try {
            char[] pass = System.getProperty("stub.storepass", "changeit").toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Path.of(System.getProperty("stub.keystore", "target/stub-keystore.p12")))) {
                keys.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keys, pass);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(kmf.getKeyManagers(), null, null);
            context.createSSLEngine();
            tls = context;
        } finally {
            if (conscrypt != null)
                Security.insertProviderAt(conscrypt, 1);
        }
        return tls;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            if (Boolean.getBoolean(DOWN))
                return; // closed below before any reply
            String path = ex.getRequestURI().getPath();
            Map<String, String> fields = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (path.startsWith("/api/"))
                api(ex, path.substring(5).split("/"), fields);
            else
                file(ex, path);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /** seg: lang, "android", endpoint, the endpoint's own path segments. */
    private static void api(HttpExchange ex, String[] seg, Map<String, String> fields) throws IOException {
        Path dir = root().resolve("data").resolve(seg[0]);
        if (!seg[0].matches("[a-z]+") || !Files.isDirectory(dir)) {
            dir = root().resolve("data/en");
            seg = new String[0];
        }
        Map<String, String> messages = strings(read(dir.resolve("_messages.json")));
        Map<String, Object> body = new LinkedHashMap<>();
        String error = null;
        String endpoint = seg.length > 2 && seg[1].equals("android") && seg[2].matches("[a-z-]+") ? seg[2] : "";
        int rest = seg.length - 3;
        try {
            if (endpoint.equals("chart") && rest == 3) {
                body.put("chart", chart(dir, seg[3], seg[4], seg[5]));
            } else if (FIELDS.containsKey(endpoint) && rest == 0) {
                error = store(endpoint, seg[0], fields, messages);
            } else if (endpoint.equals("content") && rest == 1 && seg[3].matches("[a-z0-9_-]+")
                    && Files.exists(dir.resolve("content/" + seg[3] + ".json"))) {
                Map<String, Object> page = asMap(read(dir.resolve("content/" + seg[3] + ".json")));
                body.put("const", page.remove("const"));
                body.put("data", page);
            } else if (!endpoint.isEmpty() && rest == 0 && Files.exists(dir.resolve(endpoint + ".json"))) {
                body = asMap(read(dir.resolve(endpoint + ".json")));
            } else {
                error = messages.get("not_found");
            }
        } catch (RuntimeException e) { // a malformed number or date in the path
            error = messages.get("bad_request");
        }
        Object given = body.remove("const"); // a data file's own "const", over the defaults below
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("error", error != null);
        c.put("return", error != null);
        c.put("loginError", false);
        c.put("finishActivity", false);
        c.put("resetApp", false);
        c.put("messageType", error != null ? 1 : 0);
        c.put("message", error != null ? error : "");
        c.put("data", new ArrayList<>());
        if (error == null && given instanceof Map)
            c.putAll(asMap(given));
        body.put("const", c);
        send(ex, 200, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The chart's stored prices (home.json's "chart") either of the given number of months before its
     * newest price (to = "0"), or dated from..to (yyyy-MM-dd, both days included).
     */
    private static List<Object> chart(Path dir, String number, String a, String b) {
        List<Object> all = asList(asMap(asMap(read(dir.resolve("home.json"))).get("chart")).get(SERIES[Integer.parseInt(number)]));
        LocalDate from, to;
        if (b.equals("0")) {
            to = LocalDate.MIN;
            for (Object o : all)
                if (day(o).isAfter(to))
                    to = day(o);
            from = to.minusMonths(Integer.parseInt(a));
        } else {
            from = LocalDate.parse(a);
            to = LocalDate.parse(b);
        }
        List<Object> cut = new ArrayList<>();
        for (Object o : all)
            if (!day(o).isBefore(from) && !day(o).isAfter(to))
                cut.add(o);
        return cut;
    }

    private static LocalDate day(Object price) {
        return LocalDate.parse(((String) asMap(price).get("price_date")).substring(0, 10));
    }

    /** Appends the entry to its file; returns the error message when a required field is empty. */
    private static String store(String endpoint, String lang, Map<String, String> fields, Map<String, String> messages) throws IOException {
        List<String> names = FIELDS.get(endpoint), missing = new ArrayList<>();
        for (String name : names.subList(0, REQUIRED.get(endpoint)))
            if (fields.getOrDefault(name, "").trim().isEmpty())
                missing.add(messages.getOrDefault(name, name));
        if (!missing.isEmpty())
            return String.format(messages.get("missing_field"), String.join(", ", missing));
        StringBuilder line = new StringBuilder("lang=").append(URLEncoder.encode(lang, StandardCharsets.UTF_8));
        for (String name : names)
            line.append('&').append(name).append('=').append(URLEncoder.encode(fields.getOrDefault(name, ""), StandardCharsets.UTF_8));
        Path file = storeFile(endpoint);
        synchronized (WebServiceStub.class) {
            Files.createDirectories(file.getParent());
            Files.writeString(file, line + "\n", StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        return null;
    }

    /** A picture or page under www/; "/fa/about" may also be www/fa/about.html. */
    private static void file(HttpExchange ex, String path) throws IOException {
        Path www = root().resolve("www").toAbsolutePath().normalize();
        Path f = www.resolve(path.substring(1)).normalize();
        if (!Files.isRegularFile(f))
            f = Path.of(f + ".html");
        if (!f.startsWith(www) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = Files.readAllBytes(f);
        boolean png = bytes.length > 4 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        send(ex, 200, png ? "image/png" : "text/html; charset=utf-8", bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static Path root() {
        return Path.of(System.getProperty("stub.dir", "stubs/server"));
    }

    private static Path storeFile(String endpoint) {
        return Path.of(System.getProperty("stub.out", "target/stub-server"), endpoint + ".txt");
    }

    private static Object read(Path file) {
        try {
            // the data files start with a "//" comment line
            return Json.parse(Files.readString(file, StandardCharsets.UTF_8).replaceFirst("^(//[^\n]*\n)+", ""));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object o) {
        return (List<Object>) o;
    }

    private static Map<String, String> strings(Object o) {
        Map<String, String> m = new LinkedHashMap<>();
        asMap(o).forEach((k, v) -> m.put(k, String.valueOf(v)));
        return m;
    }
}

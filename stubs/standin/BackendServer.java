// Stand-in for the VPN backend server used by runs and tests: a small working HTTP server
// on loopback with its server table in stubs/standin/servers.json and files in stubs/standin/files/.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * The VPN backend on 127.0.0.1: anonymous login, countries, credentials, remote config,
 * config files, analytics reports and the captive-portal probe.
 */
public class BackendServer {
    /** The shape of servers.json. */
    private static class Data {
        List<Map<String, String>> servers;
        Map<String, String> analytics;
    }

    /** Known carrier ids; runs and tests add them. */
    public final Set<String> carriers = Collections.synchronizedSet(new LinkedHashSet<>());
    /** Reports received on the analytics endpoint, each the parsed JSON body. */
    public final List<Map<String, Object>> reports = Collections.synchronizedList(new ArrayList<>());

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<Map<String, String>> servers;
    private final Map<String, String> analytics;
    /** Served files by name. */
    private final Map<String, byte[]> files = new ConcurrentSkipListMap<>();
    /** Issued access tokens: token to {carrier, device}. */
    private final Map<String, String[]> tokens = Collections.synchronizedMap(new HashMap<>());
    private HttpServer server;
    private String url;

    /** Reads {@code dataDir/servers.json} and the files in {@code dataDir/files/}. */
    public BackendServer(File dataDir) {
        try {
            Data data = gson.fromJson(Files.readString(new File(dataDir, "servers.json").toPath()), Data.class);
            servers = data.servers;
            analytics = data.analytics;
            File[] list = new File(dataDir, "files").listFiles();
            for (File file : list == null ? new File[0] : list) {
                if (file.isFile()) {
                    files.put(file.getName(), Files.readAllBytes(file.toPath()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The data folder that runs and tests use (they start from the project root). */
    public static File defaultDataDir() {
        return new File("stubs/standin");
    }

    /** Starts on an ephemeral loopback port and returns the base URL. */
    public String start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        return url;
    }

    public String url() {
        return url;
    }

    private Map<String, Object> fileHashes() {
        Map<String, Object> hashes = new LinkedHashMap<>();
        for (Map.Entry<String, byte[]> entry : files.entrySet()) {
            hashes.put(entry.getKey(), sha1(entry.getValue()));
        }
        return hashes;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        String[] parts = path.split("/");
        if (method.equals("POST") && path.equals("/user/login")) {
            login(exchange, params(body(exchange)));
        } else if (method.equals("GET") && (path.equals("/user/countries") || path.equals("/user/credentials")
                || path.equals("/user/remoteConfig"))) {
            if (!tokens.containsKey(query.get("access_token"))) {
                send(exchange, 401, error("NOT_AUTHORIZED", "Missing or unknown access token"));
            } else if (path.equals("/user/countries")) {
                countries(exchange);
            } else if (path.equals("/user/credentials")) {
                credentials(exchange, query.get("country"));
            } else {
                remoteConfig(exchange, query.get("carrier_id"));
            }
        } else if (method.equals("GET") && parts.length == 7 && path.startsWith("/storage/project/")
                && parts[4].equals("files")) {
            byte[] content = files.get(parts[5]);
            if (carriers.contains(parts[3]) && content != null && sha1(content).equals(parts[6])) {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, content.length);
                exchange.getResponseBody().write(content);
            } else {
                send(exchange, 404, error("NOT_FOUND", "No such file: " + path));
            }
        } else if (method.equals("POST") && path.equals("/" + analytics.get("report_name"))) {
            report(exchange, body(exchange));
        } else if (method.equals("GET") && path.equals("/generate_204")) {
            exchange.sendResponseHeaders(204, -1);
        } else {
            send(exchange, 404, error("NOT_FOUND", "Not found: " + method + " " + path));
        }
    }

    private void login(HttpExchange exchange, Map<String, String> form) throws IOException {
        String device = form.get("device_id");
        String carrier = form.get("carrier_id");
        if (device == null || device.isEmpty() || !"anonymous".equals(form.get("auth_method"))) {
            send(exchange, 400, error("INVALID", "Anonymous login needs auth_method=anonymous and a device_id"));
        } else if (!carriers.contains(carrier)) {
            send(exchange, 401, error("NOT_AUTHORIZED", "Unknown carrier: " + carrier));
        } else {
            String token = randomHex(16);
            tokens.put(token, new String[] {carrier, device});
            send(exchange, 200, map("result", "OK", "access_token", token));
        }
    }

    private void countries(HttpExchange exchange) throws IOException {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, String> entry : servers) {
            counts.merge(entry.get("country"), 1, Integer::sum);
        }
        List<Map<String, Object>> countries = new ArrayList<>();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            countries.add(map("country", count.getKey(), "servers", count.getValue()));
        }
        send(exchange, 200, map("result", "OK", "countries", countries));
    }

    private void credentials(HttpExchange exchange, String country) throws IOException {
        if ((country == null || country.isEmpty()) && !servers.isEmpty()) {
            country = servers.get(0).get("country");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, String> entry : servers) {
            if (entry.get("country").equals(country)) {
                found.add(map("address", entry.get("address"), "country", country));
            }
        }
        if (found.isEmpty()) {
            send(exchange, 400, error("SERVER_UNAVAILABLE", "No servers in country: " + country));
            return;
        }
        send(exchange, 200, map("result", "OK", "country", country, "servers", found));
    }

    private void remoteConfig(HttpExchange exchange, String carrier) throws IOException {
        if (!carriers.contains(carrier)) {
            send(exchange, 401, error("NOT_AUTHORIZED", "Unknown carrier: " + carrier));
            return;
        }
        Map<String, Object> domains = map("primary", Collections.singletonList(url),
                "backup", Collections.singletonList("http://localhost:" + server.getAddress().getPort()));
        Map<String, Object> config = map("country", analytics.get("country"),
                "report_name", analytics.get("report_name"), "domains", domains);
        send(exchange, 200, map("result", "OK", "application", map("analytics", config), "files", fileHashes()));
    }

    private void report(HttpExchange exchange, String body) throws IOException {
        Map<String, Object> parsed = null;
        try {
            parsed = gson.fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (JsonParseException ignored) {
            // answered below as INVALID
        }
        if (parsed == null) {
            send(exchange, 400, error("INVALID", "Report body is not a JSON object"));
        } else {
            parsed.put("authorization", exchange.getRequestHeaders().getFirst("Authorization"));
            reports.add(parsed);
            send(exchange, 200, map("result", "OK"));
        }
    }

    /** A JSON object from alternating keys and values, in order. */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> error(String code, String message) {
        return map("result", code, "error", message);
    }

    private void send(HttpExchange exchange, int code, Map<String, Object> body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Parses a query string or form body. */
    private static Map<String, String> params(String raw) {
        Map<String, String> params = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, data));
    }

    private static String sha1(byte[] data) {
        try {
            return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

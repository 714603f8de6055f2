/*
 * Stand-in for the three web servers that the app calls and that can't be had here, on the JDK's
 * com.sun.net.httpserver: the geolocation service (ip-api.com), the install mailer
 * (install-notify.example) and the content server (content.example). It listens on 127.0.0.1,
 * port 80 and, with the build's self-signed certificate, 443; stubs/hosts sends the app's host
 * names there. See README.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class WebServer {
    /** One line an address, tab-separated, under a header line that names the fields. */
    public static Path geolocations = Paths.get("stubs/geolocation.tsv");
    /** Where the mailer records each mail that it would send. */
    public static final Path MAILS = Paths.get("target/mails.txt");
    /** What the content server serves. */
    public static Path content = Paths.get("stubs/content");
    private static final List<String> MAIL_FIELDS = Arrays.asList("country", "appVersion", "city", "region",
            "zip", "continent", "timezone", "currency", "androidID", "handset", "osVersion", "ip", "isp");
    private static boolean started;

    private WebServer() {
    }

    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/standin.p12")) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "standin".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", WebServer::handle);
            server.start();
        }
        started = true;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        try {
            switch (host) {
                case "ip-api.com":
                    geolocate(exchange);
                    break;
                case "install-notify.example":
                    mail(exchange);
                    break;
                default:
                    serveFile(exchange);
            }
        } catch (IOException | RuntimeException e) {
            reply(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Looks up the caller's address; answers only the fields asked for, as the real service does. */
    private static void geolocate(HttpExchange exchange) throws IOException {
        // Only the caller's address is looked up; ip-api.com also looks up an address given in the
        // path after /json/.
        String address = exchange.getRemoteAddress().getAddress().getHostAddress();
        Map<String, String> found = new LinkedHashMap<>();
        List<String> lines = Files.readAllLines(geolocations);
        List<String> names = Arrays.asList(lines.get(0).split("\t"));
        for (String line : lines.subList(1, lines.size())) {
            List<String> values = Arrays.asList(line.split("\t"));
            if (values.get(names.indexOf("query")).equals(address)) {
                found.put("status", "success");
                for (int i = 0; i < names.size(); i++) {
                    found.put(names.get(i), values.get(i));
                }
            }
        }
        if (found.isEmpty()) {
            found.put("status", "fail");
            found.put("message", "unknown address");
            found.put("query", address);
        }
        String query = exchange.getRequestURI().getQuery();
        // fields is read only when it is the whole query and lists names; ip-api.com also takes it
        // beside other parameters and as a number.
        String asked = query != null && query.startsWith("fields=") ? query.substring(7) : null;
        StringBuilder json = new StringBuilder();
        for (Map.Entry<String, String> field : found.entrySet()) {
            if (asked != null && !Arrays.asList(asked.split(",")).contains(field.getKey())) {
                continue;
            }
            // Everything but lat and lon is sent as a string; ip-api.com sends offset as a number
            // and mobile, proxy and hosting as booleans.
            boolean number = field.getKey().equals("lat") || field.getKey().equals("lon");
            String value = field.getValue().replace("\\", "\\\\").replace("\"", "\\\"");
            json.append(json.length() == 0 ? "{" : ",").append('"').append(field.getKey()).append("\":")
                    .append(number ? value : '"' + value + '"');
        }
        reply(exchange, 200, "application/json", json.append('}').toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Records the mail that a new install sends; a form without all its fields is refused. */
    private static void mail(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            form.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        if (!exchange.getRequestMethod().equals("POST") || !form.keySet().containsAll(MAIL_FIELDS)) {
            reply(exchange, 400, "text/plain", ("Needs a POST of " + MAIL_FIELDS).getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder mail = new StringBuilder("Subject: New install on " + form.get("handset") + "\n");
        for (String field : MAIL_FIELDS) {
            mail.append(field).append(": ").append(form.get(field)).append('\n');
        }
        Files.createDirectories(MAILS.getParent());
        Files.writeString(MAILS, mail.append('\n'), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        reply(exchange, 200, "text/plain", "Sent".getBytes(StandardCharsets.UTF_8));
    }

    private static void serveFile(HttpExchange exchange) throws IOException {
        Path file = content.resolve(exchange.getRequestURI().getPath().substring(1));
        if (!Files.isRegularFile(file)) {
            reply(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = file.toString().endsWith(".json") ? "application/json" : "image/png";
        reply(exchange, 200, type, Files.readAllBytes(file));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

/*
 * Stand-in for the app's own server, which cannot be had here. A plain JDK HTTP server on the
 * loopback address (one port, chosen at start) that answers the app's endpoints, each computing
 * its answer from the request. start() also sets the system property "standin.url" to its base
 * URL; the OkHttpClientHelper stand-in (stubs/com/jy/nethelper) sends the app's hosts there when
 * that property is set. Each area's endpoints live in their own *Endpoints file beside this one;
 * data files are read from stubs/standin/data (class path or file system).
 * Start it alone (after `mvn compile`, org.json comes from the android-all jar):
 *   java -cp target/classes:<android-all jar> standin.StandInServer [port]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** The one setting that points the app's hosts at the stand-in. */
    public static final String URL_PROPERTY = "standin.url";

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static String baseUrl;

    private StandInServer() {
    }

    /** Starts the server once (on a free port) and returns its base URL, e.g. http://127.0.0.1:PORT. */
    public static synchronized String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (server == null) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                s.createContext("/", StandInServer::dispatch);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "standin");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
                server = s;
                baseUrl = "http://127.0.0.1:" + s.getAddress().getPort();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            TranslateEndpoints.register();
            TtsEndpoints.register();
            DocumentEndpoints.register();
            NoticeEndpoints.register();
            PayEndpoints.register();
            UserEndpoints.register();
            StartEndpoints.register();
        }
        System.setProperty(URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /** The usage statistics the app has reported, each as its form's fields, newest last. */
    public static List<Map<String, String>> reportedStatistics() {
        return StartEndpoints.REPORTS;
    }

    /** A path ending in "/" matches every path below it. */
    public static void route(String method, String path, Handler handler) {
        ROUTES.put(method.toUpperCase() + " " + path, handler);
    }

    /** Reads stubs/standin/data/NAME from the class path, else from the file system. */
    public static byte[] data(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("data/" + name)) {
            if (in != null) return in.readAllBytes();
        }
        Path dir = Path.of(System.getProperty("standin.data", "stubs/standin/data"));
        return Files.readAllBytes(dir.resolve(name));
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = new Request(exchange);
            Handler handler = find(request.method, request.path);
            response = handler == null ? Response.status(404, "no route " + request.method + " " + request.path)
                    : handler.handle(request);
        } catch (Exception e) {
            response = Response.status(500, String.valueOf(e));
        }
        // Waits a network's latency before it answers.
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private static Handler find(String method, String path) {
        Handler exact = ROUTES.get(method + " " + path);
        if (exact != null) return exact;
        String best = null;
        for (String key : ROUTES.keySet()) {
            String p = key.substring(key.indexOf(' ') + 1);
            if (key.startsWith(method + " ") && p.endsWith("/") && path.startsWith(p)
                    && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        return best == null ? null : ROUTES.get(method + " " + best);
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final byte[] body;
        private final Map<String, String> query;
        private final Map<String, String> form;
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod().toUpperCase();
            path = exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            query = decode(exchange.getRequestURI().getRawQuery());
            String type = header("Content-Type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? decode(new String(body, StandardCharsets.UTF_8)) : Map.of();
        }

        public String query(String name) {
            return query.get(name);
        }

        public String form(String name) {
            return form.get(name);
        }

        public Map<String, String> form() {
            return form;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JSONObject json() throws Exception {
            return new JSONObject(text());
        }

        /** The parts of a multipart/form-data body. */
        public List<Part> parts() {
            String type = header("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            List<Part> parts = new ArrayList<>();
            if (b < 0) return parts;
            byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length + 2;
                int next = indexOf(body, delimiter, start);
                if (next < 0 || start > body.length) break;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(headers);
                parts.add(new Part(attribute(headers, "name"), attribute(headers, "filename"),
                        ct.find() ? ct.group(1).trim() : "application/octet-stream", content));
                at = next;
            }
            return parts;
        }

        private static String attribute(String headers, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        private static Map<String, String> decode(String encoded) {
            Map<String, String> values = new LinkedHashMap<>();
            if (encoded == null || encoded.isEmpty()) return values;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return values;
        }
    }

    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] content;

        Part(String name, String filename, String contentType, byte[] content) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.content = content;
        }
    }

    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        private Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(Object json) {
            return new Response(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        public static Response bytes(String contentType, byte[] body) {
            return new Response(200, contentType, body);
        }

        public static Response status(int status, String text) {
            return new Response(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The app's two answer envelopes: {message:{code,messageInfo,serverTime}, result} ... */
    public static JSONObject wrapped(Object result) throws Exception {
        JSONObject message = new JSONObject().put("code", 200).put("messageInfo", "success")
                .put("serverTime", System.currentTimeMillis());
        return new JSONObject().put("message", message).put("result", result);
    }

    /** ... and {ret, serverTime, result}; ret 200 is success. */
    public static JSONObject vipWrapped(int ret, Object result) throws Exception {
        return new JSONObject().put("ret", ret).put("serverTime", System.currentTimeMillis())
                .put("result", result == null ? JSONObject.NULL : result);
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }
}

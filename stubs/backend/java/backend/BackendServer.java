/*
 * Stand-in for the app's platform servers: every https host the app names (gate/api/gateway/
 * api-gate/pay-gate/img/h5/web/files/static/... .example, the OCR and face-check gateways) is
 * mapped to 127.0.0.1 by stubs/backend/hosts (-Djdk.net.hosts.file), and this one HTTPS server
 * on 127.0.0.1:443 answers them all. Its key comes from the keystore named by the system
 * properties backend.keystore / backend.keystorePassword (the build makes target/backend.p12
 * with keytool; the client trusts it through -Djavax.net.ssl.trustStore).
 *
 * It answers from a route table that each run supplies as JSON, a list of
 *   {"method":"POST", "path":"/auth/mobile/password/login", "host":"api-gate.example",
 *    "status":200, "body":{...} | "bodyText":"..." | "file":"path"}
 * method and host are optional (absent = any), status defaults to 200. A path may hold {var}
 * segments; a path with '?' is matched against path?query, one without against the path only.
 * The first matching route wins; an unmatched request gets 404 with a small JSON body. A "file"
 * is read relative to the route table's folder (when the table came from a file) or else the
 * working directory. stubs/backend/data.json is the default table.
 *
 * Every request is recorded (see Recorded) so that tests and runs can check what the app sent.
 * The server carries no business rules: status and body are what the table says.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    private static final class Route {
        final String method, host, path;
        final Pattern pattern;
        final int status;
        final String body, file;
        /** "name: value" a request must carry to match, or null. */
        String header;

        Route(String method, String host, String path, int status, String body, String file) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.status = status;
            this.body = body;
            this.file = file;
            StringBuilder re = new StringBuilder();
            Matcher m = Pattern.compile("\\{[^}/]*\\}").matcher(path);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("[^/?&]+");
                last = m.end();
            }
            pattern = Pattern.compile(re.append(Pattern.quote(path.substring(last))).toString());
        }

        boolean matches(String method, String host, String path, String query, Map<String, String> headers) {
            if (header != null && !header.substring(header.indexOf(':') + 1).trim().equals(
                    headers.get(header.substring(0, header.indexOf(':')).trim().toLowerCase()))) return false;
            if (this.method != null && !this.method.equals("*") && !this.method.equalsIgnoreCase(method)) return false;
            if (this.host != null && !this.host.equalsIgnoreCase(host)) return false;
            String target = this.path.contains("?") ? path + "?" + (query == null ? "" : query) : path;
            return pattern.matcher(target).matches();
        }
    }

    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Recorded> recorded = new ArrayList<>();
    private volatile List<Route> routes = new ArrayList<>();
    private volatile Path baseDir = Paths.get("");

    private BackendServer() throws Exception {
        String store = System.getProperty("backend.keystore", "target/backend.p12");
        char[] password = System.getProperty("backend.keystorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance(new File(store), password);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(System.getProperty("backend.address", "127.0.0.1"), 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts the server with a route table: JSON text (starting with '[') or a JSON file's path. */
    public static BackendServer start(String routes) {
        try {
            BackendServer b = new BackendServer();
            b.routes(routes);
            b.server.start();
            return b;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start: " + e, e);
        }
    }

    /** Replaces the route table: JSON text (starting with '[') or a JSON file's path. */
    public void routes(String json) {
        String text = json.trim();
        if (!text.startsWith("[")) {
            Path file = Paths.get(text).toAbsolutePath();
            try {
                text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalArgumentException("route table not readable: " + file, e);
            }
            baseDir = file.getParent();
        }
        List<Route> table = new ArrayList<>();
        for (Object o : (List<?>) Json.parse(text)) {
            Map<?, ?> r = (Map<?, ?>) o;
            Object status = r.get("status");
            Object body = r.containsKey("body") ? Json.write(r.get("body")) : r.get("bodyText");
            table.add(new Route((String) r.get("method"), (String) r.get("host"), (String) r.get("path"),
                    status == null ? 200 : ((Number) status).intValue(), (String) body, (String) r.get("file")));
        }
        routes = table;
    }

    /** Adds one route in front of the table; body is sent as given (JSON or text). */
    public synchronized void route(String method, String path, int status, String body) {
        List<Route> table = new ArrayList<>(routes);
        table.add(0, new Route(method, null, path, status, body, null));
        routes = table;
    }

    /** Like route(), for requests carrying the header ("Name: value") only, e.g. an expired token. */
    public synchronized void route(String method, String path, int status, String body, String header) {
        Route route = new Route(method, null, path, status, body, null);
        route.header = header;
        List<Route> table = new ArrayList<>(routes);
        table.add(0, route);
        routes = table;
    }

    /** Every request received so far, oldest first. */
    public List<Recorded> requests() {
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }

    /** The latest request whose path (with its query) contains the fragment, or null. */
    public Recorded last(String pathFragment) {
        List<Recorded> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            Recorded r = all.get(i);
            if ((r.path + (r.query != null ? "?" + r.query : "")).contains(pathFragment)) return r;
        }
        return null;
    }

    public void clear() {
        synchronized (recorded) {
            recorded.clear();
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> headers = new TreeMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
            String host = headers.getOrDefault("host", "").replaceFirst(":\\d+$", "");
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            Recorded r = new Recorded(method, host, path, query, headers, ex.getRequestBody().readAllBytes());
            synchronized (recorded) {
                recorded.add(r);
            }
            Route route = null;
            for (Route candidate : routes) {
                if (candidate.matches(method, host, path, query, headers)) {
                    route = candidate;
                    break;
                }
            }
            int status = 404;
            byte[] out;
            String type = "application/json; charset=utf-8";
            if (route == null) {
                System.err.println("backend stand-in: no route for " + method + " " + host + path);
                out = Json.write(Map.of("code", 404, "message", "no route for " + method + " " + path)).getBytes(StandardCharsets.UTF_8);
            } else if (route.file != null) {
                status = route.status;
                Path f = baseDir.resolve(route.file);
                out = Files.readAllBytes(f);
                String guessed = URLConnection.guessContentTypeFromName(f.getFileName().toString());
                if (!route.file.endsWith(".json")) type = guessed != null ? guessed : "application/octet-stream";
            } else {
                status = route.status;
                String body = route.body == null ? "" : route.body;
                if (!body.trim().startsWith("{") && !body.trim().startsWith("[")) type = "text/plain; charset=utf-8";
                out = body.getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            boolean noBody = out.length == 0 || status == 204 || status == 304 || method.equalsIgnoreCase("HEAD");
            ex.sendResponseHeaders(status, noBody ? -1 : out.length);
            if (!noBody) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (IOException alreadySent) {
                // headers were out already; closing ends the exchange
            }
        } finally {
            ex.close();
        }
    }
}

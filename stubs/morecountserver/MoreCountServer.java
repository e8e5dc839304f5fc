// Stand-in for the more-apps services the app names: the count at http://adservice.example/morecount.php
// (setting `stronglock.morecount.url`, GET by RecommendCountTask) and the more-apps list moreapp.php on the
// API host (setting `stronglock.api.url`, ApiInterface.getMoreApps / MoreAppsResponse). It runs on the
// JDK's com.sun.net.httpserver for tests and local runs on this machine, counts every request it is asked,
// and builds the list from the app files in its own folder (stubs/morecountserver/apps). It is never used
// by the app itself.
package morecountserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * GET /morecount.php: counts the request and answers the number of count requests so far, as text.
 * GET /moreapp.php: answers {"url": ..., "apps": [app...]}, built on every request from the folder:
 * each &lt;name&gt;.app file (a properties file with name, title, description, package_name and icon,
 * an image file beside it) is one app, in file-name order, its icon served at /icons/&lt;file&gt; and
 * named by "image_url"; "url" comes from maker.properties (the store path of the maker's list).
 * GET /icons/&lt;file&gt;: that image file of the folder. Other paths are answered 404, other
 * methods 405. count(path) tells how many requests each path was asked.
 */
public final class MoreCountServer {
    private final File appsDir;
    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();
    private HttpServer server;
    private String baseUrl;

    public MoreCountServer(File appsDir) {
        this.appsDir = appsDir;
    }

    /** The stand-in's own data: stubs/morecountserver/apps under the given project folder. */
    public static File defaultApps(File projectDir) {
        return new File(projectDir, "stubs/morecountserver/apps");
    }

    /**
     * Starts on 127.0.0.1 at a free port and returns its base URL: `stronglock.api.url` is this URL,
     * `stronglock.morecount.url` this URL + "/morecount.php".
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** How many requests (of any method) the path was asked, e.g. count("/morecount.php"). */
    public int count(String path) {
        AtomicInteger count = counts.get(path);
        return count == null ? 0 : count.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            int asked = counts.computeIfAbsent(path, key -> new AtomicInteger()).incrementAndGet();
            if (!"GET".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "text/plain", bytes("method not allowed"));
            } else if (path.equals("/morecount.php")) {
                reply(exchange, 200, "text/plain; charset=utf-8", bytes(String.valueOf(asked)));
            } else if (path.equals("/moreapp.php")) {
                reply(exchange, 200, "application/json; charset=utf-8", bytes(moreApps().toString()));
            } else if (path.startsWith("/icons/") && icon(path.substring("/icons/".length())) != null) {
                reply(exchange, 200, "image/png", Files.readAllBytes(icon(path.substring("/icons/".length())).toPath()));
            } else {
                reply(exchange, 404, "text/plain", bytes("not found"));
            }
        } finally {
            exchange.close();
        }
    }

    /** Builds the answer of moreapp.php from the folder as it is now. */
    JsonObject moreApps() throws IOException {
        JsonObject body = new JsonObject();
        File maker = new File(appsDir, "maker.properties");
        if (maker.isFile()) {
            body.addProperty("url", load(maker).getProperty("url"));
        }
        JsonArray apps = new JsonArray();
        File[] files = appsDir.listFiles((dir, name) -> name.endsWith(".app"));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                Properties properties = load(file);
                JsonObject app = new JsonObject();
                for (String key : new String[]{"name", "title", "description", "package_name"}) {
                    app.addProperty(key, properties.getProperty(key));
                }
                String icon = properties.getProperty("icon");
                if (icon != null && icon(icon) != null) {
                    app.addProperty("image_url", baseUrl + "/icons/" + icon);
                }
                apps.add(app);
            }
        }
        body.add("apps", apps);
        return body;
    }

    /** An image file directly in the folder, or null (no other path is served). */
    private File icon(String name) {
        File file = new File(appsDir, name);
        return name.contains("/") || name.contains("\\") || !file.isFile() ? null : file;
    }

    private static Properties load(File file) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        return properties;
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the stand-in from the command line: java morecountserver.MoreCountServer [apps folder]. */
    public static void main(String[] args) throws IOException {
        File dir = args.length > 0 ? new File(args[0]) : defaultApps(new File("."));
        MoreCountServer moreCountServer = new MoreCountServer(dir);
        String url = moreCountServer.start();
        System.out.println("More-apps server at " + url + " (set -Dstronglock.api.url=" + url
                + " -Dstronglock.morecount.url=" + url + "/morecount.php)");
    }
}

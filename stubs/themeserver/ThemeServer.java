// Stand-in for the theme server behind http://api.example (setting `stronglock.api.url`), written from
// the app's ApiThemeInterface and ThemeListResponse. It runs on the JDK's com.sun.net.httpserver for
// tests and local runs on this machine, and serves the theme subject list it builds from the subject
// files in its own folder (stubs/themeserver/subjects). It is never used by the app itself.
package themeserver;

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
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;

/**
 * Answers GET /misc_api.php?function_id=3 with {"passcode":[subject...], "pattern":[subject...]}.
 * Each subject comes from one file subjects/&lt;list&gt;/&lt;name&gt;.subject (a properties file with
 * appId, name and themes = the number of themes), read again on every request, in file-name order.
 * A subject is {"appId":..., "name":..., "themes":[{"index":0}, ...]}: a theme's index is a drawable of
 * the theme app, which only the installed theme app can resolve, so the list carries 0 (no image).
 * Any other function_id is answered 400, any other method 405.
 */
public final class ThemeServer {
    /** The subject lists, by the JSON key the app reads. */
    private static final String[] LISTS = {"passcode", "pattern"};

    private final File subjectsDir;
    private HttpServer server;

    public ThemeServer(File subjectsDir) {
        this.subjectsDir = subjectsDir;
    }

    /** The stand-in's own data: stubs/themeserver/subjects under the given project folder. */
    public static File defaultSubjects(File projectDir) {
        return new File(projectDir, "stubs/themeserver/subjects");
    }

    /**
     * Starts on 127.0.0.1 at a free port and returns the base URL to give `stronglock.api.url`.
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/misc_api.php", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, error("method not allowed"));
            } else if (!"3".equals(queryValue(exchange.getRequestURI().getRawQuery(), "function_id"))) {
                reply(exchange, 400, error("unknown function"));
            } else {
                reply(exchange, 200, themeList());
            }
        } finally {
            exchange.close();
        }
    }

    /** Builds the theme list from the subject files as they are now. */
    JsonObject themeList() throws IOException {
        JsonObject body = new JsonObject();
        for (String list : LISTS) {
            JsonArray subjects = new JsonArray();
            File[] files = new File(subjectsDir, list).listFiles((dir, name) -> name.endsWith(".subject"));
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    subjects.add(subject(file));
                }
            }
            body.add(list, subjects);
        }
        return body;
    }

    private static JsonObject subject(File file) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        JsonObject subject = new JsonObject();
        subject.addProperty("appId", properties.getProperty("appId"));
        subject.addProperty("name", properties.getProperty("name"));
        JsonArray themes = new JsonArray();
        int count = Integer.parseInt(properties.getProperty("themes", "0").trim());
        for (int i = 0; i < count; i++) {
            JsonObject theme = new JsonObject();
            theme.addProperty("index", 0);
            themes.add(theme);
        }
        subject.add("themes", themes);
        return subject;
    }

    private static String queryValue(String query, String key) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in from the command line: java themeserver.ThemeServer [subjects folder]. */
    public static void main(String[] args) throws IOException {
        File dir = args.length > 0 ? new File(args[0]) : defaultSubjects(new File("."));
        ThemeServer themeServer = new ThemeServer(dir);
        System.out.println("Theme server at " + themeServer.start() + " (set -Dstronglock.api.url to it)");
    }
}

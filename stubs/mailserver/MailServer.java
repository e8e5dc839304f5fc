/*
 * A stand-in for the app's mail API (misc_api.php?function_id=1 on the API host), written from its
 * caller EmailApiClient: a small HTTP server on the JDK's com.sun.net.httpserver. It does not send
 * mail; it records each mail it is asked to send, so a run can read the reset code from it.
 */
package mailserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers POST /misc_api.php?function_id=1 with a JSON body {"email", "code", "app_name"}: a mail
 * with an address and a code is recorded and answered {"status_code":"000"}; one without either is
 * refused with {"status_code":"001"}. Any other request gets 404.
 */
public final class MailServer {
    /** One mail the app asked to send. */
    public static final class Mail {
        public final String email;
        public final String code;
        public final String appName;

        Mail(String email, String code, String appName) {
            this.email = email;
            this.code = code;
            this.appName = appName;
        }
    }

    private final HttpServer server;
    private final List<Mail> mails = new ArrayList<>();

    private MailServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts a server on 127.0.0.1 at a free port.
     */
    public static MailServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        MailServer mailServer = new MailServer(http);
        http.createContext("/misc_api.php", mailServer::handle);
        http.start();
        return mailServer;
    }

    /** The base URL to give the app's setting stronglock.api.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The mails recorded so far, oldest first. */
    public synchronized List<Mail> mails() {
        return new ArrayList<>(mails);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        if (!"POST".equals(exchange.getRequestMethod()) || query == null || !query.contains("function_id=1")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String status;
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject body = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            String email = text(body, "email");
            String code = text(body, "code");
            if (email.contains("@") && !code.isEmpty()) {
                synchronized (this) {
                    mails.add(new Mail(email, code, text(body, "app_name")));
                }
                status = "000";
            } else {
                status = "001";
            }
        } catch (RuntimeException e) {
            // Not a JSON object.
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        byte[] answer = ("{\"status_code\":\"" + status + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}

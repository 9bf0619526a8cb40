// Stand-in for the app's remote config server. GET /api/queryConfigByKey?key=K answers, as JSON with HTTP
// 200, the entry for K in config.json (read from the class path: configserver/config.json, copied there
// from stubs/ by the pom's resources), or {"code":404,"closeAd":0,"vacation":0} when K has no entry.
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class ConfigServer {

    private static final String NOT_FOUND = "{\"code\":404,\"closeAd\":0,\"vacation\":0}";

    private HttpServer server;

    /** Starts on 127.0.0.1; port 0 takes any free port. Returns the bound port. */
    public int start(int port) throws IOException {
        JsonObject entries;
        try (Reader data = new InputStreamReader(
                ConfigServer.class.getResourceAsStream("config.json"), StandardCharsets.UTF_8)) {
            entries = JsonParser.parseReader(data).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            JsonElement entry = entries.get(queryValue(exchange.getRequestURI().getRawQuery(), "key"));
            byte[] body = (entry != null ? entry.toString() : NOT_FOUND).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String queryValue(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts.length == 2 && name.equals(URLDecoder.decode(parts[0], StandardCharsets.UTF_8))) {
                    return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    /** Runs the server on 127.0.0.1 at the port given as the first argument (default 8866). */
    public static void main(String[] args) throws IOException {
        int port = new ConfigServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        System.out.println("Config server on http://127.0.0.1:" + port + "/");
    }
}

/*
 * Stand-in for the more-apps server that MoreApps asks (api.moreapps.example), which cannot be had
 * here. It serves the app lists of a data file, a row an app: list id, name, package and icon URL,
 * separated by tabs. GET /api/all/applist/<id> answers that list's rows in order, and "User":"not
 * found" when the list has no rows; a path ending in .png answers the placeholder icon.png beside
 * the data file. The app reaches it through the JVM's http.proxyHost and http.proxyPort, so it
 * reads the path out of the request's absolute URI.
 *
 * Usage: java stubs/moreapps/MoreAppsServer.java <port> <data file>
 */
package moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class MoreAppsServer {

    private static final String LIST_PATH = "/api/all/applist/";

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
    }

    public static HttpServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(LIST_PATH)) {
                answer(exchange, 200, "application/json", appList(dataFile, path.substring(LIST_PATH.length())));
            } else if (path.endsWith(".png")) {
                answer(exchange, 200, "image/png", Files.readAllBytes(dataFile.resolveSibling("icon.png")));
            } else {
                answer(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    private static byte[] appList(Path dataFile, String listId) throws IOException {
        StringBuilder result = new StringBuilder();
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            String[] row = line.split("\t");
            if (row.length == 4 && row[0].equals(listId)) {
                result.append(result.length() == 0 ? "" : ",")
                        .append("{\"App_Name\":").append(quote(row[1]))
                        .append(",\"Link\":").append(quote(row[2]))
                        .append(",\"Icon\":").append(quote(row[3])).append('}');
            }
        }
        String user = result.length() == 0 ? "not found" : "found";
        String json = "{\"d\":{\"User\":\"" + user + "\",\"result\":[" + result + "]}}";
        return json.getBytes(StandardCharsets.UTF_8);
    }

    private static String quote(String value) {
        return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

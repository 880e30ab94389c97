/*
 * Stand-in for the municipality's platform server, which can't be had here. It listens where
 * R.string.base_url points (this machine), answers the app's POSTed forms from
 * stubs/platform-data.json, and serves the icons of stubs/icons.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlatformServer {

    private static final Path STUBS = Paths.get("stubs");

    private final HttpServer server;
    private final JsonObject data;
    /** base_url: the server's own address, with no trailing slash. */
    private final String base;

    private PlatformServer(String baseUrl) throws IOException {
        try (Reader reader = Files.newBufferedReader(STUBS.resolve("platform-data.json"))) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        base = baseUrl;
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/api", this::answer);
        server.createContext("/icons/", this::icon);
        server.start();
    }

    /** Starts the server at baseUrl, the app's R.string.base_url. */
    public static PlatformServer start(String baseUrl) throws IOException {
        return new PlatformServer(baseUrl);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        JsonObject reply = reply(form);
        if (reply == null) {
            reply = new JsonObject();
            reply.addProperty("status", "error");
            reply.addProperty("statustext", "unknown item or id: " + form.get("item"));
        } else {
            reply.addProperty("status", "success");
            reply.addProperty("statustext", "success");
        }
        send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The answer to one form, without its status; null for an unknown item, id or log-in. */
    private JsonObject reply(Map<String, String> form) {
        String item = String.valueOf(form.get("item"));
        JsonObject reply = new JsonObject();
        JsonArray list = new JsonArray();
        switch (item) {
            case "apo-mobile-get-katigories-apotyposis":
                for (JsonObject category : array("categories")) {
                    JsonObject datum = new JsonObject();
                    datum.add("title", category.get("title"));
                    datum.add("sID", category.get("sID"));
                    datum.add("icon", category.get("icon"));
                    datum.addProperty("http_icon", base + category.get("icon").getAsString());
                    list.add(datum);
                }
                reply.add("data", list);
                return reply;
            case "apo-get-available-software":
                for (JsonObject software : array("software")) {
                    JsonObject element = new JsonObject();
                    element.add("title", software.get("title"));
                    element.add("softID", software.get("softID"));
                    element.addProperty("logo", base + software.get("icon").getAsString());
                    list.add(element);
                }
                reply.add("data", list);
                return reply;
            case "apo-mobile-get-stoixeia-katagrafis":
                // A category's points by its sID, a software's by its softID.
                String key = form.containsKey("softID") ? "softID" : "sID";
                if (find(key.equals("sID") ? "categories" : "software", key, form.get(key)) == null) {
                    return null;
                }
                for (JsonObject point : array("points")) {
                    if (point.has(key) && point.get(key).getAsString().equals(form.get(key))) {
                        JsonObject copy = point.deepCopy();
                        copy.remove(key);
                        list.add(copy);
                    }
                }
                reply.add("points", list);
                return reply;
            case "fmc-mobile-get-user-access-status-with-info":
                for (JsonObject user : array("users")) {
                    if (user.get("email").getAsString().equals(form.get("email")) && user.get("password").getAsString().equals(form.get("password"))) {
                        JsonObject login = new JsonObject();
                        login.add("userID", user.get("userID"));
                        reply.add("data", login);
                        return reply;
                    }
                }
                return null;
            case "fmc-typoi-anaforas":
                reply.add("data", data.get("requestTypes"));
                return reply;
            case "fmc-mobile-get-open-requests":
            case "fmc-mobile-get-completed-requests":
            case "fmc-mobile-get-rejected-requests":
                if (find("users", "userID", form.get("uID")) == null) {
                    return null;
                }
                String status = item.split("-")[3];
                for (JsonObject request : array("requests")) {
                    if (request.get("user").getAsString().equals(form.get("uID")) && request.get("status").getAsString().equals(status)) {
                        list.add(fmcRequest(request));
                    }
                }
                JsonObject requests = new JsonObject();
                requests.addProperty("success", true);
                requests.add("data", list);
                reply.add("data", requests);
                return reply;
            default:
                return null;
        }
    }

    /** A request as FmcRequest reads it, with its category's and subcategory's names. */
    private JsonObject fmcRequest(JsonObject request) {
        JsonObject type = find("requestTypes", "aID", request.get("catID").getAsString());
        JsonObject eidos = null;
        for (JsonElement element : type.getAsJsonArray("eidi")) {
            if (element.getAsJsonObject().get("eID").getAsString().equals(request.get("subcatID").getAsString())) {
                eidos = element.getAsJsonObject();
            }
        }
        JsonObject fmcRequest = new JsonObject();
        fmcRequest.add("aID", request.get("aID"));
        fmcRequest.add("category", type.get("name"));
        fmcRequest.add("catID", request.get("catID"));
        fmcRequest.addProperty("subcategory", eidos == null ? "" : eidos.get("text").getAsString());
        fmcRequest.add("subcatID", request.get("subcatID"));
        fmcRequest.add("date", request.get("date"));
        fmcRequest.add("lat", request.get("lat"));
        fmcRequest.add("lng", request.get("lng"));
        fmcRequest.add("req_text", request.get("text"));
        fmcRequest.add("address", request.get("address"));
        fmcRequest.add("pID", request.get("pID"));
        fmcRequest.add("current_status", data.getAsJsonObject("statuses").get(request.get("status").getAsString()));
        fmcRequest.add("request_user", request.get("user"));
        fmcRequest.add("notes", new JsonArray());
        fmcRequest.addProperty("photo", "");
        return fmcRequest;
    }

    private Iterable<JsonObject> array(String name) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(name)) {
            objects.add(element.getAsJsonObject());
        }
        return objects;
    }

    /** The object of the named array whose key has this value, or null. */
    private JsonObject find(String name, String key, String value) {
        for (JsonObject object : array(name)) {
            if (object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    private void icon(HttpExchange exchange) throws IOException {
        Path file = STUBS.resolve("icons").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

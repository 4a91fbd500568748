/*
 * STAND-IN for the app's API server, which can't be had here. It answers the app's calls on this
 * machine from its own data file (stubs/server/data.json) and the request: the items, the tag
 * list, the conversation groups, the purchase dialog's text, search, favourites and copies, and
 * the thanks page. Favourites and copies live in memory for as long as the server runs.
 * Replies are {"status": true|false, "result": ...}.
 */
package stubs.server;

import com.galbeto.datingappcheat.utility.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ApiServer {

    public static final Path DATA = Paths.get("stubs", "server", "data.json");

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> itemsById = new LinkedHashMap<>();
    private final Set<String> favorites = new LinkedHashSet<>();
    private final Map<String, Integer> copies = new HashMap<>();
    private final Gson gson = new Gson();

    private ApiServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement item : data.getAsJsonArray("items")) {
            itemsById.put(id(item), item.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> group : data.getAsJsonObject("conversations").entrySet()) {
            for (JsonElement item : group.getValue().getAsJsonArray()) {
                itemsById.put(id(item), item.getAsJsonObject());
            }
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server with fresh state on the port of the app's BASE_URL.
     */
    public static ApiServer start() throws IOException {
        return new ApiServer(URI.create(Constants.BASE_URL).getPort(), DATA);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Stand-in API server on " + Constants.BASE_URL + " (Ctrl+C stops it)");
    }

    private static String id(JsonElement item) {
        return item.getAsJsonObject().get("id").getAsString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String path = exchange.getRequestURI().getPath();
            switch (path) {
                case "/api/items":
                    reply(exchange, true, data.get("items"));
                    break;
                case "/api/tags":
                    reply(exchange, true, tags());
                    break;
                case "/api/conversations":
                    reply(exchange, true, data.get("conversations"));
                    break;
                case "/api/dialog_message":
                    JsonArray dialog = new JsonArray();
                    dialog.add(data.get("dialog"));
                    reply(exchange, true, dialog);
                    break;
                case "/api/search":
                    search(exchange, params.getOrDefault("keyword", ""));
                    break;
                case "/api/favorites":
                    listFavorites(exchange);
                    break;
                case "/api/favorite":
                case "/api/copy":
                    JsonObject item = itemsById.get(params.get("id"));
                    if (item == null) {
                        send(exchange, 404, "text/plain", "No item with id " + params.get("id"));
                    } else if (path.equals("/api/copy")) {
                        int count = copies.merge(id(item), 1, Integer::sum);
                        reply(exchange, true, new JsonPrimitive("Copy of \"" + item.get("item_title").getAsString() + "\" recorded (" + count + ")"));
                    } else {
                        boolean added = favorites.add(id(item));
                        if (!added) {
                            favorites.remove(id(item));
                        }
                        reply(exchange, true, new JsonPrimitive(added ? "Added to favorites" : "Removed from favorites"));
                    }
                    break;
                case "/thanks.html":
                    send(exchange, 200, "text/html; charset=utf-8", data.get("thanks_page").getAsString());
                    break;
                default:
                    send(exchange, 404, "text/plain", "Not found: " + path);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The distinct category titles of the items, in the order they first appear.
     */
    private JsonArray tags() {
        Set<String> titles = new LinkedHashSet<>();
        for (JsonObject item : itemsById.values()) {
            if (item.has("cat_title")) {
                titles.add(item.get("cat_title").getAsString());
            }
        }
        JsonArray tags = new JsonArray();
        for (String title : titles) {
            JsonObject tag = new JsonObject();
            tag.addProperty("title", title);
            tags.add(tag);
        }
        return tags;
    }

    /**
     * Items whose title, description or category holds the keyword, ignoring case.
     */
    private void search(HttpExchange exchange, String keyword) throws IOException {
        String needle = keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            for (String field : new String[]{"item_title", "item_desc", "cat_title"}) {
                if (!needle.isEmpty() && item.get(field).getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                    found.add(item);
                    break;
                }
            }
        }
        if (found.size() == 0) {
            reply(exchange, false, new JsonPrimitive("Nothing found for \"" + keyword + "\""));
        } else {
            reply(exchange, true, found);
        }
    }

    private void listFavorites(HttpExchange exchange) throws IOException {
        if (favorites.isEmpty()) {
            reply(exchange, false, new JsonPrimitive("You have no favorites yet"));
            return;
        }
        JsonArray list = new JsonArray();
        for (String id : favorites) {
            list.add(itemsById.get(id));
        }
        reply(exchange, true, list);
    }

    private void reply(HttpExchange exchange, boolean status, JsonElement result) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.add("result", result);
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body));
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}

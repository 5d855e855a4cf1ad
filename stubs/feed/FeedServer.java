/*
 * Stand-in for the app's feed and comment servers, which can't be reached here.
 * A small HTTP server on 127.0.0.1: GET serves the file at DIR + the request path (404 when
 * absent). The comment feeds and their POST endpoints keep their state in memory, seeded from the
 * feed's file in DIR when there is one: a posted chat comment joins the chat feed, and a like or
 * dislike post sets that comment's counts. Each POST replies in the "soccer_comments" shape.
 * Run: java stubs/feed/FeedServer.java PORT DIR   (or start(port, dir) from a test)
 */
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedServer {
    /** GET lists the chat comments; POST (comments, username, status) adds one. */
    public static final String CHAT_FEED = "/soccer_api/chat_comments_cricket.php";
    /** GET lists the comments that PlayerActivity shows. */
    public static final String PLAYER_FEED = "/soccer_api/soccer_comments_cricket.php";
    /** POST (comments = comment id, likes, dislikes) sets that comment's counts. */
    public static final String CHAT_LIKES = "/soccer_api/likes_dislikes_comments_chat_cricket.php";
    public static final String PLAYER_LIKES = "/soccer_api/soccer_likes_dislikes_comments.php";

    private static final Pattern OBJECT = Pattern.compile("\\{[^{}\\[\\]]*\\}");
    private static final Pattern PAIR = Pattern.compile("\"(\\w+)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[-\\w.]+)");

    private final Path dir;
    private final HttpServer server;
    private final Map<String, List<Map<String, String>>> comments = new HashMap<>();

    private FeedServer(int port, Path dir) throws IOException {
        this.dir = dir.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static FeedServer start(int port, Path dir) throws IOException {
        return new FeedServer(port, dir);
    }

    /** The address to put in the feed.server setting, e.g. http://127.0.0.1:8089. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        FeedServer feed = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Serving " + args[1] + " at " + feed.address());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (path.equals(CHAT_FEED)) {
                    reply(exchange, 200, postComment(form));
                } else if (path.equals(CHAT_LIKES)) {
                    reply(exchange, 200, setCounts(CHAT_FEED, form));
                } else if (path.equals(PLAYER_LIKES)) {
                    reply(exchange, 200, setCounts(PLAYER_FEED, form));
                } else {
                    reply(exchange, 404, "{\"error\":\"no such endpoint\"}");
                }
            } else if (path.equals(CHAT_FEED) || path.equals(PLAYER_FEED)) {
                StringBuilder list = new StringBuilder();
                for (Map<String, String> comment : comments(path)) {
                    list.append(list.length() == 0 ? "" : ",").append(json(comment));
                }
                reply(exchange, 200, "{\"comments\":[" + list + "]}");
            } else {
                Path file = dir.resolve(path.substring(1)).normalize();
                if (file.startsWith(dir) && Files.isRegularFile(file)) {
                    reply(exchange, 200, new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                } else {
                    reply(exchange, 404, "{\"error\":\"not found\"}");
                }
            }
        } catch (IllegalArgumentException e) {
            reply(exchange, 404, "{\"error\":" + quote(e.getMessage()) + "}");
        }
    }

    private String postComment(Map<String, String> form) throws IOException {
        List<Map<String, String>> list = comments(CHAT_FEED);
        int id = 0;
        for (Map<String, String> comment : list) {
            id = Math.max(id, Integer.parseInt(comment.get("commnets_id")));
        }
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Map<String, String> comment = new LinkedHashMap<>();
        comment.put("commnets_id", String.valueOf(id + 1));
        comment.put("c_username", form.getOrDefault("username", ""));
        comment.put("c_date", date);
        comment.put("commnets", form.getOrDefault("comments", ""));
        comment.put("likes", "0");
        comment.put("dislikes", "0");
        list.add(comment);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("comments", comment.get("commnets"));
        answer.put("status", form.getOrDefault("status", ""));
        answer.put("date", date);
        answer.put("username", comment.get("c_username"));
        return "{\"soccer_comments\":" + json(answer) + "}";
    }

    private String setCounts(String feed, Map<String, String> form) throws IOException {
        String id = form.get("comments");
        for (Map<String, String> comment : comments(feed)) {
            if (comment.get("commnets_id").equals(id)) {
                comment.put("likes", form.getOrDefault("likes", comment.get("likes")));
                comment.put("dislikes", form.getOrDefault("dislikes", comment.get("dislikes")));
                Map<String, String> answer = new LinkedHashMap<>();
                answer.put("comments", id);
                answer.put("likes", comment.get("likes"));
                answer.put("dislikes", comment.get("dislikes"));
                return "{\"soccer_comments\":" + json(answer) + "}";
            }
        }
        throw new IllegalArgumentException("no comment " + id);
    }

    /** The comments of a feed, read once from its file in DIR (flat objects), then kept here. */
    private List<Map<String, String>> comments(String feed) throws IOException {
        List<Map<String, String>> list = comments.get(feed);
        if (list == null) {
            list = new ArrayList<>();
            Path file = dir.resolve(feed.substring(1));
            if (Files.isRegularFile(file)) {
                Matcher object = OBJECT.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                while (object.find()) {
                    Map<String, String> comment = new LinkedHashMap<>();
                    Matcher pair = PAIR.matcher(object.group());
                    while (pair.find()) {
                        comment.put(pair.group(1), pair.group(3) != null ? pair.group(3) : pair.group(2));
                    }
                    list.add(comment);
                }
            }
            comments.put(feed, list);
        }
        return list;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String field : body.split("&")) {
            int eq = field.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(field.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(field.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String json(Map<String, String> object) {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, String> entry : object.entrySet()) {
            out.append(out.length() == 1 ? "" : ",").append(quote(entry.getKey())).append(':').append(quote(entry.getValue()));
        }
        return out.append('}').toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

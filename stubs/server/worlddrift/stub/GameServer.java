/*
 * Answers every request with one handler. /hashes.json comes from a body built once at
 * construction, so files changed later keep their old hashes. /launcher.json is read and filled in
 * on each request. The other listed paths are read from disk after normalizing, only if they stay
 * inside the data folder. Anything else, or a missing file, gets a 404 with no body.
 */
package worlddrift.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the game's HTTP servers, which can't be had here; not the real servers. From a data
 * folder it serves the server list (svrlist.json), the launcher JSON (launcher.json, where
 * ${server} becomes this server's address), the game files under /files/, their hash list
 * (/hashes.json, {"path": ["sha256", size]}, computed from files/ when it starts) and the
 * launcher backgrounds under /backgrounds/. It listens on this machine only.
 *
 * Run: java stubs/server/worlddrift/stub/GameServer.java [data folder] [address]
 */
public final class GameServer {
    private final HttpServer server;
    private final Path data;
    private final String address;
    private final byte[] hashes;

    public GameServer(Path data, String address) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        this.address = address;
        this.hashes = hashList(this.data.resolve("files")).getBytes(StandardCharsets.UTF_8);
        int port = URI.create(address).getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        if (path.equals("/hashes.json")) {
            body = hashes;
        } else if (path.equals("/launcher.json")) {
            Path file = data.resolve("launcher.json");
            if (Files.isRegularFile(file)) {
                body = Files.readString(file).replace("${server}", address).getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.equals("/svrlist.json") || path.startsWith("/files/") || path.startsWith("/backgrounds/")) {
            Path file = data.resolve(path.substring(1)).normalize();
            if (file.startsWith(data) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    static String hashList(Path files) throws IOException {
        List<Path> all;
        try (Stream<Path> walk = Files.walk(files)) {
            all = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        StringBuilder json = new StringBuilder("{");
        for (Path file : all) {
            String name = files.relativize(file).toString().replace('\\', '/');
            json.append(json.length() > 1 ? "," : "").append("\n  \"").append(name).append("\": [\"")
                    .append(sha256(Files.readAllBytes(file))).append("\", ").append(Files.size(file)).append("]");
        }
        return json.append("\n}\n").toString();
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/server/data");
        String address = args.length > 1 ? args[1] : System.getProperty("worlddrift.server", "http://127.0.0.1:18089");
        new GameServer(data, address).start();
        System.out.println("Stand-in game server on " + address + ", data from " + data);
    }
}

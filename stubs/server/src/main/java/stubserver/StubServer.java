package stubserver;

/*
 * Stand-in for the app's back end (the REST "api domain" /api/... and the old "call domain"
 * /noauthservice/...), which can't be had. A JDK HttpServer on 127.0.0.1 answering from in-memory
 * state seeded from the JSON files in /stubserver/seed/ on the class path.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class StubServer {

    /** Every feature the server answers for; a feature issue adds its Endpoints class here. */
    static final List<Supplier<Endpoints>> FEATURES = List.of(
            AccountsEndpoints::new,
            BadgesEndpoints::new,
            UpgradeEndpoints::new,
            HomeEndpoints::new,
            MerchantsEndpoints::new,
            FuelEndpoints::new,
            BillsharkEndpoints::new,
            LinkEndpoints::new
    );

    public static final int DEFAULT_PORT = 8089;

    private final Seed seed = new Seed();
    private final Members members = new Members();
    private final Tokens tokens = new Tokens();
    private final List<Endpoints> features = new ArrayList<>();
    private final Router router = new Router();
    private final HttpServer http;
    private final ExecutorService executor;
    private volatile boolean verbose;

    private StubServer(int port) throws IOException {
        for (Supplier<Endpoints> feature : FEATURES) {
            Endpoints endpoints = feature.get();
            endpoints.register(router);
            features.add(endpoints);
        }
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) with fresh seed state. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = start(port);
        server.verbose = true;
        System.out.println("Stand-in server on " + server.baseUrl() + " (Ctrl-C stops it)");
        // the server's threads are daemons: keep the program alive until it is stopped
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ — the base URL of both the api and the call domain. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Back to the seed data: members, every feature's state; all tokens are dropped. */
    public synchronized void reset() {
        tokens.clear();
        members.reset(seed);
        for (Endpoints feature : features) {
            feature.reset(seed);
        }
    }

    public Members members() {
        return members;
    }

    public Tokens tokens() {
        return tokens;
    }

    /** The running instance of a feature class, for tests that look at its state. */
    public <T extends Endpoints> T feature(Class<T> type) {
        for (Endpoints feature : features) {
            if (type.isInstance(feature)) {
                return type.cast(feature);
            }
        }
        throw new IllegalArgumentException(type + " is not served");
    }

    private void serve(HttpExchange http) throws IOException {
        int status;
        Object reply;
        try {
            Map.Entry<Router.Route, Map<String, String>> found =
                    router.find(http.getRequestMethod(), http.getRequestURI().getPath());
            Exchange exchange = new Exchange(this, http, found.getValue());
            // one request at a time: handlers work on plain collections
            synchronized (this) {
                reply = found.getKey().handler.handle(exchange);
            }
            status = exchange.status();
            if (reply == null) {
                reply = Map.of();
            }
        } catch (ApiError e) {
            status = e.status;
            reply = e.body();
        } catch (RuntimeException e) {
            status = 500;
            reply = new ApiError(500, 500, "Error", "Something went wrong", e.toString()).body();
        }
        // a byte[] answer is binary protobuf (the link SDK's workflow), anything else is JSON
        boolean binary = reply instanceof byte[];
        byte[] bytes = binary ? (byte[]) reply : Json.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        if (verbose) {
            System.out.println(http.getRequestMethod() + " " + http.getRequestURI() + " -> " + status);
        }
        http.getResponseHeaders().set("Content-Type", binary ? "application/x-protobuf" : "application/json; charset=utf-8");
        http.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(bytes);
        }
    }
}

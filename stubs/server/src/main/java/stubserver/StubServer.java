package stubserver;

/*
 * Stand-in for the app's back end (the REST "api domain" /api/... and the old "call domain"
 * /noauthservice/...), which can't be had. A JDK HttpServer on 127.0.0.1 answering from in-memory
 * state seeded from the JSON files in /stubserver/seed/ on the class path.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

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
    /** Where the same server speaks TLS, for the pages the app opens only over https (the offers' coupons). */
    public static final int TLS_PORT = 8443;

    private final Seed seed = new Seed();
    private final Members members = new Members();
    private final Tokens tokens = new Tokens();
    private final List<Endpoints> features = new ArrayList<>();
    private final Router router = new Router();
    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService executor;
    private volatile boolean verbose;
    private static SSLContext tls;

    private StubServer(int port) throws IOException {
        for (Supplier<Endpoints> feature : FEATURES) {
            Endpoints endpoints = feature.get();
            endpoints.register(router);
            features.add(endpoints);
        }
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), TLS_PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        https.setExecutor(executor);
    }

    /**
     * TLS with the stand-in's own certificate (127.0.0.1, in /stubserver/tls.p12), which a client that is to reach the
     * TLS port trusts, as a device trusts a certificate installed on it. Loaded once, for every server and client.
     */
    public static synchronized SSLContext tls() {
        if (tls != null) {
            return tls;
        }
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/tls.p12")) {
            KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
            store.load(in, "stubserver".toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(store, "stubserver".toCharArray());
            TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            trust.init(store);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            return tls = context;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) with fresh seed state. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        server.https.start();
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
        https.stop(0);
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

    /** A web page answer (an offer's coupon, a sign-on's landing), written as HTML. */
    public static final class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }

        /** Text as HTML shows it as it is. */
        static String text(String s) {
            return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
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
        // a byte[] answer is binary protobuf (the link SDK's workflow), a Page is HTML, anything else is JSON
        boolean binary = reply instanceof byte[];
        boolean html = reply instanceof Page;
        byte[] bytes = binary ? (byte[]) reply
                : (html ? ((Page) reply).html : Json.GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        if (verbose) {
            System.out.println(http.getRequestMethod() + " " + http.getRequestURI() + " -> " + status);
        }
        http.getResponseHeaders().set("Content-Type", binary ? "application/x-protobuf"
                : html ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        http.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(bytes);
        }
    }
}

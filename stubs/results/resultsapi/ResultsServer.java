/*
 * Replacement for the results API server that the app's URLs name, which can't be had here. It
 * answers getLastOhio.php and the twelve getAll….php paths under /loto_usa_api/Api/, computing
 * every answer from a data file of draws (stubs/draws.txt, whose top says its form).
 *
 * start() runs it on free loopback ports and points this JVM's http and https proxies at it, so
 * the URLs in the code stay as they are: a plain request reaches it with its absolute URI, and an
 * https one is tunnelled (CONNECT) to its own TLS listener, whose self-signed certificate for the
 * app's https host is made at start with the JDK's keytool and trusted in this JVM.
 */
package resultsapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class ResultsServer {

    /** The game keys, in the order that getLastOhio.php lists them. */
    static final List<String> GAMES = List.of("mega_millions", "power_ball", "lucky_for_life", "lotto",
            "kicker", "cash", "pick_3_midday", "pick_3_evening", "pick_4_midday", "pick_4_evening",
            "pick_5_midday", "pick_5_evening");
    static final String API = "/loto_usa_api/Api/";
    /** The host of the one https URL in the app. */
    static final String TLS_HOST = "lottery-results.example";

    record Draw(LocalDate date, List<String> numbers, String jackpot) {
    }

    /** Made at the first start, then shared by every start in this JVM. */
    private static SSLContext tls;

    private final Map<String, List<Draw>> draws = new HashMap<>();
    private final Map<String, Set<DayOfWeek>> days = new HashMap<>();
    /** getAll….php name → game key. */
    private final Map<String, String> pastPaths = new HashMap<>();
    private HttpServer http;
    private HttpsServer https;
    private ServerSocket tunnel;

    private ResultsServer(Path data) throws IOException {
        for (String line : Files.readAllLines(data)) {
            String[] parts = line.split("\\|", 2);
            String[] t = parts[0].trim().split("\\s+");
            if (t[0].isEmpty() || t[0].startsWith("#")) {
                continue;
            }
            if (t[0].equals("days")) {
                Set<DayOfWeek> on = EnumSet.noneOf(DayOfWeek.class);
                for (int i = 2; i < t.length; i++) {
                    on.add(DayOfWeek.valueOf(t[i]));
                }
                days.put(t[1], on);
            } else {
                draws.computeIfAbsent(t[0], k -> new ArrayList<>()).add(new Draw(LocalDate.parse(t[1]),
                        Arrays.asList(t).subList(2, t.length), parts.length > 1 ? parts[1].trim() : null));
            }
        }
        draws.values().forEach(l -> l.sort(Comparator.comparing(Draw::date).reversed()));
        for (String game : GAMES) {
            String name = game.matches("mega_millions|power_ball|lucky_for_life")
                    ? Character.toUpperCase(game.charAt(0)) + game.substring(1) : "Ohio_" + game;
            pastPaths.put("getAll" + name + ".php", game);
        }
    }

    /** Starts the replacement on the draws of this data file and points this JVM at it. */
    public static ResultsServer start(Path data) throws Exception {
        ResultsServer server = new ResultsServer(data);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        if (tls == null) {
            tls = selfSigned();
        }
        server.http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        server.https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        server.https.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.https.createContext("/", server::handle);
        server.https.start();
        server.tunnel = new ServerSocket(0, 50, loopback);
        daemon(server::acceptTunnels);

        System.setProperty("http.proxyHost", loopback.getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(server.http.getAddress().getPort()));
        System.setProperty("https.proxyHost", loopback.getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(server.tunnel.getLocalPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        return server;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
            // closed already
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.startsWith(API) ? path.substring(API.length()) : "";
        String body = null;
        try {
            if (name.equals("getLastOhio.php")) {
                JSONObject latest = new JSONObject();
                for (String game : GAMES) {
                    if (draws.containsKey(game)) {
                        Draw newest = draws.get(game).get(0);
                        latest.put(game, new JSONArray().put(
                                json(newest).put("prochain_tirage", nextDraw(game, newest.date()).toString())));
                    }
                }
                body = new JSONArray().put(latest).toString();
            } else if (pastPaths.containsKey(name)) {
                JSONArray all = new JSONArray();
                for (Draw draw : draws.getOrDefault(pastPaths.get(name), List.of())) {
                    all.put(json(draw));
                }
                body = all.toString();
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** n1…nK as the draw has them, tirage_du, and the jackpot where the game has one. */
    private static JSONObject json(Draw draw) throws JSONException {
        JSONObject o = new JSONObject();
        for (int i = 0; i < draw.numbers().size(); i++) {
            o.put("n" + (i + 1), draw.numbers().get(i));
        }
        o.put("tirage_du", draw.date().toString());
        if (draw.jackpot() != null) {
            o.put("jackpot", draw.jackpot());
        }
        return o;
    }

    /** The first of the game's draw days after this date; a game with no days line draws daily. */
    private LocalDate nextDraw(String game, LocalDate date) {
        Set<DayOfWeek> on = days.getOrDefault(game, EnumSet.allOf(DayOfWeek.class));
        LocalDate next = date.plusDays(1);
        while (!on.contains(next.getDayOfWeek())) {
            next = next.plusDays(1);
        }
        return next;
    }

    /** Answers each CONNECT and pipes the connection to the TLS listener. */
    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                daemon(() -> {
                    try {
                        InputStream in = client.getInputStream();
                        // the request's header ends at the first blank line
                        for (int run = 0; run < 4; ) {
                            int c = in.read();
                            if (c < 0) {
                                client.close();
                                return;
                            }
                            run = (c == '\r' || c == '\n') ? run + 1 : 0;
                        }
                        Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
                        client.getOutputStream().write(
                                "HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                        daemon(() -> pipe(server, client));
                        pipe(client, server);
                    } catch (IOException ignored) {
                        // the client went away
                    }
                });
            } catch (IOException closed) {
                return;
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        try (from; to) {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // either side closed
        }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "results-api");
        thread.setDaemon(true);
        thread.start();
    }

    /** A TLS context whose key and only trusted certificate are made now, for TLS_HOST. */
    private static SSLContext selfSigned() throws Exception {
        Path store = Files.createTempDirectory("results-api").resolve("tls.p12");
        char[] pass = "results-api".toCharArray();
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", store.toString(), "-storetype", "PKCS12",
                "-storepass", new String(pass), "-alias", "api", "-keyalg", "RSA", "-validity", "2",
                "-dname", "CN=" + TLS_HOST, "-ext", "SAN=dns:" + TLS_HOST).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, pass);
        }
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("api", keys.getCertificate("api"));
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return context;
    }
}

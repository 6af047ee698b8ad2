// Stand-in for the web hosts the app calls, which can't be had here: one JDK HttpServer (port 80)
// and HttpsServer (port 443) on 127.0.0.1 that answer every host by its Host header, each reply
// computed from the request and this package's own data. Also serves the app catalogue
// (www.appcatalog.example), its icons and the privacy policy page (www.policyhost.example).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Each request's query and form body are merged into one map, with body values replacing query
 * values of the same name. The port is stripped from the Host header and the host is lowercased.
 * answer then picks a reply from host plus path. Any host and path it does not know gets a 404
 * HTML page.
 */
public class StandInServer {

    static final class Reply {
        final String type;
        final byte[] body;

        Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    static Reply html(String s) {
        return new Reply("text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static Reply json(String s) {
        return new Reply("application/json; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        String address = System.getProperty("standin.address", "127.0.0.1");
        HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(System.getProperty("standin.keystore", "target/server/standin.p12"),
                System.getProperty("standin.password", "standin").toCharArray())));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        System.out.println("stand-in server ready");
    }

    static SSLContext sslContext(String keystore, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            params.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "").toLowerCase();
            Reply reply = answer(host, ex.getRequestURI().getPath(), params);
            int status = reply == null ? 404 : 200;
            if (reply == null) reply = html("<html><body><h1>404 Not Found</h1></body></html>");
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(status, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } finally {
            ex.close();
        }
    }

    /** A query string or form body as name to value (URL-decoded; the last of a name wins). */
    static Map<String, String> parse(String s) {
        Map<String, String> map = new HashMap<>();
        for (String pair : s == null ? new String[0] : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static final Pattern STATUS = Pattern.compile("/status/(\\d+)-today"), ICON = Pattern.compile("/icons/(.+)\\.png");

    static Reply answer(String host, String path, Map<String, String> p) {
        Matcher m;
        switch (host + path) {
            case "www.appcatalog.example/catalog/front.php": return catalogue();
            case "www.policyhost.example/ExampleStudio/AppPrivacyPolicy/app_privacy_policy.html": return policy();
            case "www.trainspnrstatus.com/pnrformcheck.php": return RailSites.pnr(p.get("lccp_pnrno1"));
            case "api.indianrails.in/v1/newtrainschedule": return Trains.schedule(p.get("trainNum"));
            case "api.indianrails.in/v1/newlivestatus": return Trains.liveJson(p.get("trainNum"));
            case "erail.in/getFare": return RailSites.fare(p);
            case "www.trainman.in/getSeatAvailability": return RailSites.seats(p.get("trainNumber"));
            case "go4mumbai.com/metrolookup.php": return MumbaiMetro.lookup(p);
            default:
                if (host.equals("runningstatus.in") && (m = STATUS.matcher(path)).matches()) return Trains.liveHtml(m.group(1));
                if (host.equals("www.appcatalog.example") && (m = ICON.matcher(path)).matches()) return icon(m.group(1));
                return null;
        }
    }

    // The catalogue: app name and package; the first entry is the app itself, which it skips.
    private static final String[][] APPS = {
            {"This app", "fun.dev.trainrunningstatus.railtimetable.musical.team"},
            {"Metro Map Guide", "com.example.metromap"},
            {"Bus Timings", "com.example.bustimings"},
            {"Cab Fare Meter", "com.example.cabfare"},
            {"Weather Today", "com.example.weathertoday"},
    };

    /** POST /catalog/front.php (packagename): every app of the catalogue with its icon's URL. */
    static Reply catalogue() {
        StringBuilder sb = new StringBuilder("{\"data\":[");
        for (String[] app : APPS)
            sb.append(app == APPS[0] ? "" : ",").append("{\"AppName\":\"").append(app[0]).append("\",\"PkgName\":\"").append(app[1])
                    .append("\",\"AppIcon\":\"https://www.appcatalog.example/icons/").append(app[1]).append(".png\"}");
        return json(sb.append("]}").toString());
    }

    /** GET /icons/<package>.png: a square in a colour taken from the package name, with the app's initial. */
    static Reply icon(String pkg) {
        for (String[] app : APPS) {
            if (!app[1].equals(pkg)) continue;
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.getHSBColor(Math.floorMod(pkg.hashCode(), 360) / 360f, 0.6f, 0.7f));
            g.fillRect(0, 0, 96, 96);
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 56));
            g.drawString(app[0].substring(0, 1), 48 - g.getFontMetrics().stringWidth(app[0].substring(0, 1)) / 2, 68);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return new Reply("image/png", png.toByteArray());
        }
        return null;
    }

    /** GET the privacy policy page, naming what the catalogue and the train sites are sent. */
    static Reply policy() {
        StringBuilder apps = new StringBuilder();
        for (int i = 1; i < APPS.length; i++) apps.append(i == 1 ? "" : ", ").append(APPS[i][0]);
        return html("<html><head><title>Privacy Policy</title></head><body>\n<h1>Privacy Policy</h1>\n"
                + "<p>This app asks for no account and stores no personal data on our servers.</p>\n"
                + "<p>App catalogue: when the start screen opens, this app sends its own package name to "
                + "www.appcatalog.example to list our other apps (" + apps + ") and loads their icons from the same host. "
                + "Nothing else about you or your device is sent, and the list is not kept.</p>\n"
                + "<p>Train and metro searches: the PNR, train number, stations and time you enter are sent only to the "
                + "site that answers them, and your last searches are kept on your device.</p>\n"
                + "<p>Ads: the ad services shown in this app may use device identifiers under their own policies.</p>\n"
                + "</body></html>");
    }
}

package backend;

import backend.Model.Catalog;
import backend.Model.Item;
import backend.Model.Settings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A STAND-IN of the loan app's backend server, for development and tests; it is not the real
 * server. It serves every method of the app's Retrofit interface (ApiService) over HTTP on the
 * loopback address, keeps its state (accounts, sessions, form data, loans, payments, coupons,
 * messages) in memory only, and computes each answer from that state and the request. Products,
 * the dictionary lists and the settings come from the data files of stubs/data (on the classpath
 * under /backend/). It depends on the JDK and Gson only.
 *
 * <p>Start: {@code mvn -q test-compile}, then
 * {@code java -cp target/test-classes:<gson jar> backend.LoanBackend [port]} (default 18080); from a
 * test, {@code LoanBackend.start(port)} and {@code stop()} (port 0 picks a free one, see {@link #port()}).
 *
 * <p>API: the paths of ApiService under "/" (e.g. POST /api/register). GET currentUser, image,
 * startConfig, customerInfo, guestProducts; POST with a JSON PostBody for the others, except
 * submitForm, extendedForm and personalInfo (form-urlencoded) and idImages (multipart: text parts
 * userId, cardType, nationalId, then up to two file parts named images). The header "token" carries
 * the session. Every answer is HTTP 200 with {"code":0,"msg":"success","data":...}, or a non-zero
 * code and an English msg (401 when the token is unknown or ended). An unknown path is HTTP 404, a
 * wrong verb 405, a wrong content type 415, an unreadable body 400.
 *
 * <p>Tester endpoints (GET or POST, query parameters; the same envelope, except the logo):
 * <ul>
 * <li>/stub/sms?mobile=M: the last unused SMS code sent to M (data: mobile, captchaCode, captchaType, sentAt, expired)
 * <li>/stub/ussd?mobile=M: the telco confirms that M dialled the USSD code; captchaRequest for M then succeeds once, for settings.ussdMinutes
 * <li>/stub/review?applyId=A&amp;decision=approve, or &amp;decision=decline&amp;reason=TEXT[&amp;idRejected=true]: the back office's decision on an application under review
 * <li>/stub/pay?order=P: the payment URL answered by repayment; opening it pays (data: order, paid, couponUsed, reversed, loanStatus, stillDue)
 * <li>/stub/logo?channel=N: the channel's logo, a small PNG
 * <li>/stub/push?userId=U: the push token that the app sent for U, where the back office's pushes go (data: userId, fcmToken)
 * <li>/stub/clock?addDays=N: moves the stand-in's clock N days on, for due dates, overdue days, late fees and coupon expiry
 * <li>/stub/release?version=V&amp;type=T: the back office publishes release V, offered by startConfig as an update of type T (1 optional, 2 forced, 0 none)
 * </ul>
 */
public final class LoanBackend {

    private enum Body { NONE, JSON, FORM, MULTIPART }

    private record Route(String verb, Body body, Function<Api.Req, Object> call) {
    }

    /** A request the HTTP layer refuses before any API method runs. */
    private static final class HttpFail extends RuntimeException {
        final int status;

        HttpFail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static final Type ITEMS = new TypeToken<List<Item>>() { }.getType();
    private static final int MAX_BODY = 20 * 1024 * 1024;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Api api;
    private final byte[] logo;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private LoanBackend(int port) throws IOException {
        api = load(gson);
        logo = resource("logo.png");
        addRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a stand-in with fresh state on the port (0 = any free port). */
    public static LoanBackend start(int port) {
        try {
            return new LoanBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException("Loan stand-in could not start on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        LoanBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("[loan stand-in] a stand-in of the loan backend (not the real server) on http://localhost:" + backend.port() + "/");
    }

    private void addRoutes() {
        route("GET", "currentUser", Body.NONE, api::currentUser);
        route("GET", "image", Body.NONE, api::image);
        route("GET", "startConfig", Body.NONE, api::startConfig);
        route("GET", "customerInfo", Body.NONE, api::customerInfo);
        route("GET", "guestProducts", Body.NONE, api::guestProducts);
        route("POST", "userByMobile", Body.JSON, api::userByMobile);
        route("POST", "userByCategory", Body.JSON, api::userByCategory);
        route("POST", "captchaSend", Body.JSON, api::captchaSend);
        route("POST", "captchaCheck", Body.JSON, api::captchaCheck);
        route("POST", "captchaRequest", Body.JSON, api::captchaRequest);
        route("POST", "register", Body.JSON, api::register);
        route("POST", "passwordLogin", Body.JSON, api::passwordLogin);
        route("POST", "newPassword", Body.JSON, api::newPassword);
        route("POST", "tokenLogin", Body.JSON, api::tokenLogin);
        route("POST", "userStatus", Body.JSON, api::userStatus);
        route("POST", "logout", Body.JSON, api::logout);
        route("POST", "fcmToken", Body.JSON, api::fcmToken);
        route("POST", "dictionary", Body.JSON, api::dictionary);
        route("POST", "personalInfo", Body.FORM, api::personalInfo);
        route("POST", "residentialInfo", Body.JSON, api::residentialInfo);
        route("POST", "employmentInfo", Body.JSON, api::employmentInfo);
        route("POST", "referees", Body.JSON, api::referees);
        route("POST", "idImages", Body.MULTIPART, api::idImages);
        route("POST", "submitForm", Body.FORM, api::extraForm);
        route("POST", "extendedForm", Body.FORM, api::extraForm);
        for (String readBack : List.of("userSummary", "accountInfo", "loanStatus", "creditInfo", "userFlag")) {
            route("POST", readBack, Body.JSON, api::formData);
        }
        route("POST", "productList", Body.JSON, api::productList);
        route("POST", "products", Body.JSON, api::products);
        route("POST", "productDetail", Body.JSON, api::productDetail);
        route("POST", "loanApply", Body.JSON, api::loanApply);
        route("POST", "debtCheck", Body.JSON, api::debtCheck);
        route("POST", "repayment", Body.JSON, api::repayment);
        route("POST", "loanSummaries", Body.JSON, api::loanSummaries);
        route("POST", "loanPayments", Body.JSON, api::loanPayments);
        route("POST", "loanHistory", Body.JSON, api::loanHistory);
        route("POST", "applyProgress", Body.JSON, api::applyProgress);
        route("POST", "messages", Body.JSON, api::messages);
        route("POST", "messageSummary", Body.JSON, api::messageSummary);
        route("POST", "popups", Body.JSON, api::popups);
        tester("sms", api::lastSms);
        tester("ussd", api::confirmUssd);
        tester("push", api::pushToken);
        tester("review", api::review);
        tester("pay", api::pay);
        tester("clock", api::clock);
        tester("release", api::release);
        tester("logo", r -> {
            api.channel(r.need("channel", "channel"));
            return logo;
        });
    }

    private void route(String verb, String name, Body body, Function<Api.Req, Object> call) {
        routes.put("/api/" + name, new Route(verb, body, call));
    }

    private void tester(String name, Function<Api.Req, Object> call) {
        routes.put("/stub/" + name, new Route("ANY", Body.NONE, call));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        int http = 200;
        Map<String, Object> answer;
        try {
            Route route = routes.get(path);
            if (route == null) {
                throw new HttpFail(404, "No such method: " + path);
            }
            if (!route.verb.equals("ANY") && !route.verb.equals(ex.getRequestMethod())) {
                throw new HttpFail(405, path + " takes " + route.verb);
            }
            Api.Req req = parse(ex, route.body);
            Object data;
            synchronized (api) {
                data = route.call.apply(req);
            }
            if (data instanceof byte[] png) {
                send(ex, 200, "image/png", png);
                return;
            }
            answer = Model.map("code", 0, "msg", "success", "data", data);
        } catch (HttpFail e) {
            http = e.status;
            answer = Model.map("code", e.status, "msg", e.getMessage());
        } catch (Api.ApiError e) {
            answer = Model.map("code", e.code, "msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            http = 500;
            answer = Model.map("code", 500, "msg", "Server error: " + e);
        }
        System.out.println("[loan stand-in] " + ex.getRequestMethod() + " " + path + " -> " + answer.get("code")
                + (answer.get("code").equals(0) ? "" : " " + answer.get("msg")));
        send(ex, http, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) {
        try (ex; OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length);
            out.write(body);
        } catch (IOException e) {
            System.out.println("[loan stand-in] could not answer " + ex.getRequestURI() + ": " + e);
        }
    }

    private Api.Req parse(HttpExchange ex, Body kind) {
        Map<String, String> params = new LinkedHashMap<>();
        List<Api.Upload> files = new ArrayList<>();
        decodeForm(ex.getRequestURI().getRawQuery(), params);
        if (kind != Body.NONE) {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            String wanted = switch (kind) {
                case JSON -> "application/json";
                case FORM -> "application/x-www-form-urlencoded";
                default -> "multipart/form-data";
            };
            if (!type.startsWith(wanted)) {
                throw new HttpFail(415, ex.getRequestURI().getPath() + " takes " + wanted + ", not " + type);
            }
            byte[] body = readBody(ex);
            switch (kind) {
                case JSON -> readJson(new String(body, StandardCharsets.UTF_8), params);
                case FORM -> decodeForm(new String(body, StandardCharsets.US_ASCII), params);
                default -> readMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"), params, files);
            }
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        return new Api.Req(ex.getRequestHeaders().getFirst("token"), params, files,
                "http://" + (host != null ? host : "localhost:" + port()));
    }

    private static byte[] readBody(HttpExchange ex) {
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readNBytes(MAX_BODY + 1);
            if (body.length > MAX_BODY) {
                throw new HttpFail(413, "The request body is too large");
            }
            return body;
        } catch (IOException e) {
            throw new HttpFail(400, "Could not read the request body");
        }
    }

    private void readJson(String text, Map<String, String> params) {
        JsonObject body;
        try {
            body = gson.fromJson(text, JsonObject.class);
        } catch (JsonParseException e) {
            throw new HttpFail(400, "The body is not a JSON object");
        }
        if (body == null) {
            body = new JsonObject();
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
    }

    private static void decodeForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (!key.isEmpty()) {
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A parameter of a header value, e.g. boundary of a Content-Type or name of a Content-Disposition. */
    private static String headerParam(String value, String name) {
        Matcher m = Pattern.compile("(?i)(?:^|;)\\s*" + name + "=(?:\"([^\"]*)\"|([^;\\s]*))").matcher(value == null ? "" : value);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }

    /** Splits a multipart/form-data body: parts with a filename (or named images) are files, the others text. */
    private static void readMultipart(byte[] body, String contentType, Map<String, String> params, List<Api.Upload> files) {
        String boundary = headerParam(contentType, "boundary");
        if (boundary == null) {
            throw new HttpFail(400, "The multipart body has no boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0 && !(at + delimiter.length + 1 < body.length && body[at + delimiter.length] == '-' && body[at + delimiter.length + 1] == '-')) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                throw new HttpFail(400, "The multipart body is malformed");
            }
            Map<String, String> headers = new HashMap<>();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            String disposition = headers.get("content-disposition");
            String name = headerParam(disposition, "name");
            String filename = headerParam(disposition, "filename");
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            if (name == null) {
                throw new HttpFail(400, "A multipart part has no name");
            } else if (filename != null || name.equals("images")) {
                files.add(new Api.Upload(name, filename, headers.get("content-type"), data));
            } else {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- data files

    private static byte[] resource(String name) {
        try (InputStream in = LoanBackend.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) {
                throw new IllegalStateException("Data file " + name + " is not on the classpath under /backend/");
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String text(String name) {
        return new String(resource(name), StandardCharsets.UTF_8);
    }

    /** Reads products.json, settings.json and dictionary.json; checks that every region has its district list. */
    private static Api load(Gson gson) {
        Catalog catalog = gson.fromJson(text("products.json"), Catalog.class);
        Settings settings = gson.fromJson(text("settings.json"), Settings.class);
        JsonObject lists = gson.fromJson(text("dictionary.json"), JsonObject.class);
        Map<String, List<Item>> dict = new LinkedHashMap<>();
        Map<String, List<Item>> lga = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : lists.entrySet()) {
            if (e.getKey().equals("lga")) {
                e.getValue().getAsJsonObject().entrySet().forEach(s -> lga.put(s.getKey(), gson.fromJson(s.getValue(), ITEMS)));
            } else {
                dict.put(e.getKey(), gson.fromJson(e.getValue(), ITEMS));
            }
        }
        catalog.channels.forEach(ch -> ch.products.forEach(p -> p.channel = ch));
        for (Item state : dict.get("states")) {
            if (lga.getOrDefault(state.key, List.of()).isEmpty()) {
                throw new IllegalStateException("dictionary.json has no district (lga) list for region " + state.key);
            }
        }
        return new Api(catalog, settings, dict, lga);
    }
}

// Stand-in for the hub server and the trip service: one JDK HTTP server on 127.0.0.1 (registration, device tokens, records, blobs, trips, trip logs).
package standin;

import com.auth0.jwt.JWT;
import com.dalraren.tfp.TripDataProtobuf;
import com.dalraren.tfp.auth.core.JwkAlgorithmProvider;
import com.dalraren.tfp.auth.core.JwkGenerator;
import com.dalraren.tfp.auth.core.JwtAuth;
import com.dalraren.tfp.auth.core.JwtAuthConfiguration;
import com.dalraren.tfp.auth.core.StandardClaims;
import com.dalraren.tfp.hub.common.utils.SignatureValidator;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.typesafe.config.ConfigFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

/**
 * Serves the hub at the path of tfphub.url and the trip service at the path of tripService.url,
 * both from src/main/res/raw/environmentparameters. Hub records are seeded from
 * {dataDir}/hub-seed.json (paths below the hub), blobs are read from {dataDir}/blobs/{fleet}/{name},
 * trip logs are written to {uploadDir}/{customer}/{vehicle}/{fileName}. Every call but the token,
 * nonce, registration and key-set calls needs a device token that JwtAuth accepts.
 * By hand: java -cp target/test-classes:target/classes:&lt;dependencies&gt; standin.HubServer [port].
 */
public class HubServer implements AutoCloseable {
    static final Path ENVIRONMENT = Paths.get("src/main/res/raw/environmentparameters");
    static final Path DATA = Paths.get("stubs/host/data");
    private static final String AUDIENCE = "tfphub";
    private static final String KEY_ID = "standin-key";
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<String> hubBase;
    private final List<String> tripBase;
    private final String hubPath;
    private final String tripPath;
    private final String origin;
    private final String secret;
    private final String issuer;
    private final JwkGenerator.RSAKeyPair keyPair = JwkGenerator.generateKeyPair();
    private final JwtAuth jwtAuth;
    private final RecordStore store = new RecordStore();
    private final Path blobDir;
    private final Path uploadDir;
    private final SecureRandom random = new SecureRandom();
    private final Set<String> nonces = ConcurrentHashMap.newKeySet();
    private final Map<String, String[]> devices = new ConcurrentHashMap<>();
    private final List<TripDataProtobuf.TripData> trips = new CopyOnWriteArrayList<>();
    private final AtomicInteger tokensIssued = new AtomicInteger();
    private final AtomicInteger tripsToRefuse = new AtomicInteger();

    /**
     * @param port 0 for any free port
     */
    public HubServer(int port, Path dataDir, Path uploadDir) throws IOException {
        Properties environment = new Properties();
        try (Reader reader = Files.newBufferedReader(ENVIRONMENT)) {
            environment.load(reader);
        }
        hubPath = URI.create(environment.getProperty("tfphub.url")).getPath();
        tripPath = URI.create(environment.getProperty("tripService.url")).getPath();
        hubBase = segments(hubPath);
        tripBase = segments(tripPath);
        secret = environment.getProperty("tfphub.registration.secret");
        blobDir = dataDir.resolve("blobs");
        this.uploadDir = uploadDir;
        store.seed(hubBase, dataDir.resolve("hub-seed.json"));

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        origin = "http://127.0.0.1:" + server.getAddress().getPort();
        issuer = origin + hubPath + "/auth/devices";
        Map<String, String> auth = new LinkedHashMap<>();
        for (String pool : List.of("external-systems", "internal-systems", "users", "devices")) {
            auth.put(JwtAuthConfiguration.BASE_CONFIG_PATH + ".issuers." + pool + ".iss", origin + hubPath + "/auth/" + pool);
        }
        auth.put(JwtAuthConfiguration.BASE_CONFIG_PATH + ".issuers.devices.audiences", AUDIENCE);
        auth.put(JwtAuthConfiguration.BASE_CONFIG_PATH + ".issuers.devices.required-claims", StandardClaims.CUSTOMER_SHORT_NAME_CLAIM);
        jwtAuth = new JwtAuth(new JwtAuthConfiguration(ConfigFactory.parseMap(auth)), new JwkAlgorithmProvider());

        server.createContext(hubPath, exchange -> serve(exchange, true));
        server.createContext(tripPath, exchange -> serve(exchange, false));
        // The key set is fetched from this same server while a request waits on it: more than one thread.
        server.setExecutor(executor);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        Properties environment = new Properties();
        try (Reader reader = Files.newBufferedReader(ENVIRONMENT)) {
            environment.load(reader);
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : URI.create(environment.getProperty("tfphub.url")).getPort();
        HubServer server = new HubServer(port, DATA, Paths.get("target/standin-uploads"));
        System.out.println("Hub at " + server.hubUrl() + ", trip service at " + server.tripServiceUrl());
    }

    public String hubUrl() {
        return origin + hubPath;
    }

    public String tripServiceUrl() {
        return origin + tripPath;
    }

    public String registrationSecret() {
        return secret;
    }

    /** The trips received, as parsed. */
    public List<TripDataProtobuf.TripData> trips() {
        return trips;
    }

    public int tokensIssued() {
        return tokensIssued.get();
    }

    /** The next count trip uploads get a 503. */
    public void refuseTrips(int count) {
        tripsToRefuse.set(count);
    }

    /** The fleet of each registered device. */
    public Map<String, String> registrations() {
        Map<String, String> fleets = new LinkedHashMap<>();
        devices.forEach((device, entry) -> fleets.put(device, entry[1]));
        return fleets;
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private record Reply(int status, String contentType, byte[] body) {
        static Reply json(int status, JsonElement json) {
            return json == null ? new Reply(204, null, new byte[0])
                    : new Reply(status, "application/json", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serve(HttpExchange exchange, boolean hub) throws IOException {
        Reply reply;
        try {
            List<String> path = segments(exchange.getRequestURI().getRawPath());
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String method = exchange.getRequestMethod();
            reply = hub ? hub(method, path, query, body, exchange)
                    : tripService(method, path, query, body, exchange);
        } catch (RuntimeException e) {
            reply = Reply.text(500, String.valueOf(e));
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status());
        if (reply.contentType() != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        }
        exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply hub(String method, List<String> path, Map<String, String> query, byte[] body, HttpExchange exchange) throws IOException {
        String call = method + " " + String.join("/", path.subList(hubBase.size(), path.size()));
        switch (call) {
            case "POST auth/token":
                return token(parse(body).getAsJsonObject());
            case "GET devices/nonce":
                return nonce();
            case "POST devices/registration":
                return register(parse(body).getAsJsonObject());
            case "GET auth/devices/.well-known/jwks.json":
                JsonObject keys = new JsonObject();
                keys.add("keys", GSON.toJsonTree(List.of(JwkGenerator.formatPublicKeyAsJwkMap(KEY_ID, keyPair.getPublic()))));
                return Reply.json(200, keys);
            default:
        }
        Reply refused = checkToken(exchange);
        if (refused != null) {
            return refused;
        }
        List<String> rel = path.subList(hubBase.size(), path.size());
        if (method.equals("GET") && rel.size() == 4 && rel.get(0).equals("customers") && rel.get(2).equals("blobs")) {
            Path blob = blobDir.resolve(rel.get(1)).resolve(rel.get(3)).normalize();
            return blob.startsWith(blobDir) && Files.isRegularFile(blob)
                    ? new Reply(200, "application/octet-stream", Files.readAllBytes(blob))
                    : Reply.text(404, "No blob " + rel.get(3));
        }
        if (method.equals("GET") && rel.equals(List.of("customers")) && query.containsKey("relationNames")) {
            return Reply.json(200, store.customersRelatedTo(hubBase, new HashSet<>(Arrays.asList(query.get("relationNames").split(",")))));
        }
        return records(method, path, query, body);
    }

    private Reply tripService(String method, List<String> path, Map<String, String> query, byte[] body, HttpExchange exchange) throws IOException {
        Reply refused = checkToken(exchange);
        if (refused != null) {
            return refused;
        }
        List<String> rel = path.subList(tripBase.size(), path.size());
        if (method.equals("POST") && rel.equals(List.of("tripData"))) {
            if (tripsToRefuse.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                return Reply.text(503, "Refused by the stand-in");
            }
            InputStream in = new ByteArrayInputStream(body);
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            try {
                TripDataProtobuf.TripData trip = TripDataProtobuf.TripData.parseFrom(in);
                trips.add(trip);
                System.out.println("Trip of " + trip.getInfo().getVnomicsCustomerShortName() + "/" + trip.getInfo().getPartnerVehicleId()
                        + " with " + trip.getStreamsCount() + " streams");
                return new Reply(200, null, new byte[0]);
            } catch (IOException e) {
                System.out.println("Unreadable trip: " + e);
                return Reply.text(400, "FAILURE_LOGGED");
            }
        }
        if (method.equals("POST") && rel.size() == 5 && rel.get(0).equals("tripLog") && query.containsKey("fileName")) {
            Path dir = uploadDir.resolve(rel.get(2)).resolve(rel.get(4));
            Files.createDirectories(dir);
            Files.write(dir.resolve(Paths.get(query.get("fileName")).getFileName()), body);
            return new Reply(200, null, new byte[0]);
        }
        return records(method, path, query, body);
    }

    private Reply records(String method, List<String> path, Map<String, String> query, byte[] body) {
        switch (method) {
            case "GET":
                return Reply.json(200, store.get(path, query));
            case "PUT":
                store.put(path, parse(body));
                return new Reply(200, null, new byte[0]);
            case "POST":
                store.post(path, parse(body));
                return new Reply(200, null, new byte[0]);
            case "DELETE":
                return Reply.json(200, store.delete(path));
            default:
                return Reply.text(405, method);
        }
    }

    private Reply nonce() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String nonce = HexFormat.of().formatHex(bytes);
        nonces.add(nonce);
        JsonObject answer = new JsonObject();
        answer.addProperty("nonce", nonce);
        return Reply.json(200, answer);
    }

    /** A nonce is good for one registration; the signature must be the secret's over fleet, device and nonce. */
    private Reply register(JsonObject request) {
        String fleet = request.getAsJsonObject("customerId").get("shortName").getAsString();
        String device = request.get("deviceUuid").getAsString();
        String nonce = request.get("nonce").getAsString();
        if (!nonces.remove(nonce)) {
            return Reply.text(403, "Unknown nonce");
        }
        String expected = new SignatureValidator(secret).generateSignature(fleet, device, nonce);
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), request.get("signature").getAsString().getBytes(StandardCharsets.UTF_8))) {
            return Reply.text(403, "Bad signature");
        }
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String password = HexFormat.of().formatHex(bytes);
        devices.put(device, new String[] {password, fleet});
        JsonObject answer = new JsonObject();
        answer.addProperty("password", password);
        return Reply.json(200, answer);
    }

    private Reply token(JsonObject request) {
        String[] device = devices.get(request.get("username").getAsString());
        if (device == null || !device[0].equals(request.get("password").getAsString())) {
            return Reply.text(401, "Unknown device or wrong password");
        }
        Instant now = Instant.now();
        String token = JWT.create()
                .withKeyId(KEY_ID)
                .withIssuer(issuer)
                .withAudience(AUDIENCE)
                .withSubject(request.get("username").getAsString())
                .withClaim(StandardClaims.CUSTOMER_SHORT_NAME_CLAIM, device[1])
                .withIssuedAt(now)
                .withExpiresAt(now.plus(1, ChronoUnit.HOURS))
                .sign(JwkGenerator.createRsa256Algorithm(keyPair));
        tokensIssued.incrementAndGet();
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        return Reply.json(200, answer);
    }

    /** Null when the bearer token passes JwtAuth, else the 401 answer. */
    private Reply checkToken(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null) {
            return Reply.text(401, "No bearer token");
        }
        try {
            jwtAuth.decodeAndVerifyJwt(authorization);
            return null;
        } catch (RuntimeException e) {
            return Reply.text(401, "Token refused: " + e.getMessage());
        }
    }

    private static JsonElement parse(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    private static List<String> segments(String rawPath) {
        List<String> segments = new ArrayList<>();
        for (String segment : rawPath.split("/")) {
            if (!segment.isEmpty()) {
                // In a path, unlike a query, '+' is a plus sign.
                segments.add(URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        return segments;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                query.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8),
                        equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}

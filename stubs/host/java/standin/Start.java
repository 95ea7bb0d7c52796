// The start of the app in its host: Robolectric boots the app against the stand-ins, plays a feed of backbone writes and prints what the app did.
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.media.SoundPool;
import android.util.Log;
import android.webkit.WebView;

import com.auth0.jwt.JWT;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.dalraren.tfp.TripDataProtobuf;
import com.dalraren.tfp.android.welvavex.instinct.MainActivity;
import com.dalraren.tfp.android.welvavex.instinct.R;
import com.dalraren.tfp.auth.core.StandardClaims;
import com.dalraren.tfp.common.player.VnomicsSoundPlayer;
import com.dalraren.tfp.common.registration.RegistrationClient;
import com.dalraren.tfp.common.registration.RegistrationRequest;
import com.dalraren.tfp.common.trip.StreamType;
import com.dalraren.tfp.hub.handler.TfpHubApi;
import com.dalraren.tfp.hub.model.AuthTokenRequest;
import com.dalraren.tfp.hub.model.CustomerKey;
import com.dalraren.tfp.hub.model.VehicleKey;
import com.dalraren.tfp.trip.service.model.TripLogRequest;
import com.dalraren.tfp.trip.service.sdk.TripServiceSdkImpl;
import com.welvavex.ttm.backbone.api.BackboneFactory;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowWebView;

/**
 * {@code mvn -B -q test-compile exec:exec@start [-Dfeed=path]} (README). The feed has one backbone
 * write a line: {"at": seconds, "key": ..., "value": {...}}; a "time" member of the value gets the
 * epoch second of its moment. Everything printed is read from what the app left: the stand-ins'
 * records, its files, the Android log, the WebView and the sound pool. The app's own output goes to
 * target/start/run.log.
 */
public final class Start {
    static final String FEED = "standin.feed";
    static final Path OUT = Paths.get("target/start");

    public static void main(String[] args) throws IOException {
        System.setProperty(FEED, args.length > 0 && !args[0].isEmpty() ? args[0] : "stubs/host/data/feed-sample.jsonl");
        Files.createDirectories(OUT);
        PrintStream console = System.out;
        PrintStream log = new PrintStream(new FileOutputStream(OUT.resolve("run.log").toFile()), true, UTF_8);
        System.setOut(log);
        System.setErr(log);
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            console.println("The run failed: " + failure.getMessage());
            failure.getException().printStackTrace(log);
        }
        console.println("(the app's own output: " + OUT.resolve("run.log") + ")");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(instrumentedPackages = Host.APP)
    public static class Run {
        private static final Duration WAIT = Duration.ofSeconds(60);
        private final PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8);
        private final Map<String, Integer> tonesPlayed = new LinkedHashMap<>();
        private final Map<String, Long> tripFiles = new LinkedHashMap<>();
        private final List<Long> withoutSpeed = new ArrayList<>();
        private Host host;
        private File files;
        private long begin;
        private int logsSeen;
        private JSONObject lastSample;
        private boolean emptyCustomerId;

        @Test
        public void play() throws Exception {
            ShadowLog.stream = System.out;
            Path feed = Paths.get(System.getProperty(FEED));
            List<JSONObject> lines = new ArrayList<>();
            for (String line : Files.readAllLines(feed, UTF_8)) {
                if (!line.isBlank() && !line.startsWith("//")) {
                    lines.add(new JSONObject(line));
                }
            }
            Path uploads = OUT.resolve("uploads");
            if (Files.exists(uploads)) {
                try (Stream<Path> old = Files.walk(uploads)) {
                    old.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                }
            }
            host = new Host(uploads);
            Host.createManifestProviders(host.app);
            out.println("Process start: the manifest's content providers are created; uncaught exceptions now go to "
                    + Thread.getDefaultUncaughtExceptionHandler().getClass().getSimpleName() + ", which asks for a restart");
            host.withBackbone(BackboneFactory.publisher(host.app));
            files = host.app.getFilesDir();
            try {
                run(feed, lines);
            } finally {
                host.close();
            }
        }

        private void run(Path feed, List<JSONObject> lines) throws Exception {
            out.println("Feed " + feed + ": " + lines.size() + " backbone writes over "
                    + clock((long) (lines.get(lines.size() - 1).getDouble("at") * 1000)));
            host.boot();
            Service service = host.service();
            Notification notification = shadowOf(service).getLastForegroundNotification();
            out.println("Boot: BOOT_COMPLETED started " + service.getClass().getSimpleName() + " in the foreground (notification \""
                    + notification.extras.getString(Notification.EXTRA_TITLE) + "\" on channel " + notification.getChannelId()
                    + "), onStartCommand gave " + startResult(0));
            ActivityController<MainActivity> main = host.launchMain();
            Intent battery = shadowOf(host.app).getNextStartedActivity();
            out.println("Main screen: MainActivity asked " + (battery == null ? "nothing" : battery.getAction() + " for " + battery.getData())
                    + ", started the service again (" + startResult(1) + ") and bound to it ("
                    + shadowOf(host.app).getBoundServiceConnections().size() + " connection)");

            begin = ShadowSystem.currentTimeMillis();
            for (JSONObject line : lines) {
                long at = begin + (long) (line.getDouble("at") * 1000);
                if (at > ShadowSystem.currentTimeMillis()) {
                    host.advance(Duration.ofMillis(at - ShadowSystem.currentTimeMillis()));
                    observe();
                }
                String key = line.getString("key");
                JSONObject value = line.getJSONObject("value");
                if (value.has("time")) {
                    value.put("time", ShadowSystem.currentTimeMillis() / 1000);
                }
                if (key.equals("vehicle/ecm/engine/on") && value.getBoolean("data") && !new File(files, "vehicleInfoCache.json").exists()) {
                    host.await("the driver and vehicle configuration", () -> cached("vehicleInfoCache") && cached("driverInfoCache"), WAIT);
                    configuration();
                }
                emptyCustomerId |= key.equals("vehicle/customerid") && value.getString("data").isEmpty();
                if (key.equals("vehicle/public")) {
                    lastSample = new JSONObject(value.getString("data"));
                    if (!lastSample.has("vehSpeedKph")) {
                        withoutSpeed.add(ShadowSystem.currentTimeMillis());
                    }
                }
                host.publish(key, value.toString());
                observe();
                if (key.equals("vehicle/ecm/engine/on")) {
                    out.println(now() + " engine " + (value.getBoolean("data") ? "on" : "off"));
                }
            }
            host.await("the trip upload", () -> tripFiles() && !host.hub.trips().isEmpty(), WAIT);
            trip();
            page((WebView) main.get().findViewById(R.id.webview));
            tripLog();
            logRequest(host.hub.trips().get(0).getInfo());
        }

        private String startResult(int index) {
            if (host.startResults.size() <= index) {
                return "no start";
            }
            int result = host.startResults.get(index);
            return result == Service.START_REDELIVER_INTENT ? "START_REDELIVER_INTENT"
                    : result == Service.START_NOT_STICKY ? "START_NOT_STICKY" : String.valueOf(result);
        }

        private boolean cached(String name) {
            File file = new File(files, name + ".json");
            return file.exists() && file.length() > 20;
        }

        /** Registration, the token fetched for it and the configuration the hub sent. */
        private void configuration() throws Exception {
            out.println(now() + " device registered with the hub: " + host.hub.registrations() + " (device -> fleet), "
                    + host.hub.tokensIssued() + " device token(s) issued so far; stored: "
                    + String.join(", ", files.list((dir, name) -> name.endsWith("Config.json"))));
            JSONObject driver = item("driverInfoCache");
            out.println("  driver configuration: " + driver.optString("driverId") + " " + driver.optString("firstName") + " "
                    + driver.optString("lastName") + ", parameters " + driver.optJSONObject("driverParameters"));
            JSONObject vehicle = item("vehicleInfoCache");
            JSONObject engine = vehicle.optJSONObject("engine");
            JSONObject transmission = vehicle.optJSONObject("transmission");
            out.println("  vehicle configuration: " + vehicle.optString("vehicleId") + " VIN " + vehicle.optString("vin")
                    + ", engine " + (engine == null ? "none" : engine.optString("make") + " " + engine.optString("model"))
                    + ", transmission " + (transmission == null ? "none" : transmission.optString("make") + " "
                    + transmission.optString("model") + " with " + transmission.optJSONArray("gears").length() + " gears")
                    + ", parameters " + vehicle.optJSONObject("vehicleParameters"));
        }

        private JSONObject item(String cache) throws Exception {
            JSONObject items = new JSONObject(Files.readString(new File(files, cache + ".json").toPath())).getJSONObject("items");
            return items.getJSONObject(items.keys().next());
        }

        /** Tones the sound pool played since the last look, with the coaching lines logged before them; trip files on disk. */
        private void observe() throws Exception {
            List<String> why = new ArrayList<>();
            List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
            for (; logsSeen < logs.size(); logsSeen++) {
                ShadowLog.LogItem item = logs.get(logsSeen);
                if (item.type >= Log.INFO && item.msg.endsWith("condition met")) {
                    why.add(item.msg);
                }
            }
            VnomicsSoundPlayer player = VnomicsSoundPlayer.getPlayer(null);
            if (player != null) {
                Field field = player.getClass().getDeclaredField("soundPool");
                field.setAccessible(true);
                ShadowSoundPool pool = shadowOf((SoundPool) field.get(player));
                Map<String, Integer> played = new LinkedHashMap<>();
                for (int tone : new int[] {R.raw.alert, R.raw.cruise_control_coaching_tone, R.raw.five_sec_error_buzz}) {
                    played.put(host.app.getResources().getResourceEntryName(tone) + " (built in)", pool.getResourcePlaybacks(tone).size());
                }
                for (File blob : files.listFiles((dir, name) -> name.endsWith(".wav"))) {
                    played.put(blob.getName() + " (blob from the hub)", pool.getPathPlaybacks(blob.getAbsolutePath()).size());
                }
                played.forEach((tone, count) -> {
                    for (int i = tonesPlayed.getOrDefault(tone, 0); i < count; i++) {
                        out.println(now() + " tone " + tone + ": " + String.join("; ", why) + " at sample " + sample());
                    }
                });
                tonesPlayed.putAll(played);
            }
            tripFiles();
        }

        private boolean tripFiles() {
            try (Stream<Path> paths = Files.walk(files.toPath())) {
                paths.filter(p -> p.toString().endsWith(".pb")).forEach(p -> tripFiles.merge(
                        files.toPath().relativize(p).toString(), p.toFile().length(), Math::max));
            } catch (IOException | UncheckedIOException gone) {
                // a file moved or removed while listed is seen on the next look
            }
            return true;
        }

        private String sample() {
            return lastSample == null ? "none" : "speed " + lastSample.opt("vehSpeedKph") + " km/h, " + lastSample.opt("engSpeedRpm")
                    + " rpm, pedal " + lastSample.opt("pedalPosPct") + " %, cruise state " + lastSample.opt("ccState");
        }

        private void trip() {
            tripFiles.forEach((name, size) -> {
                if (size > 0) {
                    out.println("Trip file written: " + name + " (" + size + " bytes)");
                }
            });
            for (TripDataProtobuf.TripData trip : host.hub.trips()) {
                TripDataProtobuf.Info info = trip.getInfo();
                out.println("Trip received by the trip service: fleet " + info.getVnomicsCustomerShortName() + ", vehicle "
                        + info.getPartnerVehicleId() + ", driver " + info.getPartnerDriverId() + ", " + clock(info.getTripStartTimeEpochMs() - begin)
                        + " to " + clock(info.getTripEndTimeEpochMs() - begin) + ", partial " + info.getPartial() + ", device type "
                        + info.getPartnerDeviceType());
                out.println("  points per stream: " + trip.getStreamsList().stream().filter(s -> s.getDataPointsCount() > 0)
                        .map(s -> StreamType.fromPort(s.getPort()) + " " + s.getDataPointsCount()).collect(Collectors.joining(", ")));
            }
            for (long at : withoutSpeed) {
                out.println("Empty field: the sample at " + clock(at - begin) + " had no speed; the trip holds "
                        + points(StreamType.WHEEL_SPEED, at) + " speed and " + points(StreamType.RPM, at) + " rpm point(s) of it");
            }
            if (emptyCustomerId) {
                out.println("Empty field: the customer id \"\" was ignored, the hub registered fleets " + host.hub.registrations().values());
            }
        }

        private long points(StreamType type, long at) {
            return host.hub.trips().get(0).getStreamsList().stream().filter(s -> s.getPort() == type.getStreamId())
                    .flatMap(s -> s.getDataPointsList().stream()).filter(p -> p.getTimestamp() >= at && p.getTimestamp() < at + 1000).count();
        }

        private void page(WebView webView) throws InterruptedException {
            ShadowWebView shadow = shadowOf(webView);
            host.await("the driver-performance page", () -> shadow.getLastLoadedUrl() != null
                    && shadow.getLastLoadedUrl().contains("driverPerformance"), WAIT);
            String authorization = shadow.getLastAdditionalHttpHeaders().get("Authorization");
            DecodedJWT token = JWT.decode(authorization.substring("Bearer ".length()));
            out.println("Main screen page: " + shadow.getLastLoadedUrl());
            out.println("  Authorization: " + authorization.substring(0, 20) + "... (device " + token.getSubject() + ", fleet "
                    + token.getClaim(StandardClaims.CUSTOMER_SHORT_NAME_CLAIM).asString() + ", expires " + token.getExpiresAtAsInstant() + ")");
        }

        private void tripLog() throws IOException {
            List<String> heartbeat = new ArrayList<>();
            List<String> deviceState = new ArrayList<>();
            try (Stream<Path> logs = Files.walk(new File(files, "tripLogs").toPath())) {
                for (Path log : logs.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    out.println("Trip log: " + files.toPath().relativize(log) + " (" + Files.size(log) + " bytes)");
                    for (String line : gunzip(log).split("\n")) {
                        if (line.contains("Dataflow heartbeat") || line.contains("Average speed")) {
                            heartbeat.add(line);
                        } else if (line.contains("Battery status") || line.contains("BatteryMgr") || line.contains("Manufacturer:")) {
                            deviceState.add(line);
                        }
                    }
                }
            }
            heartbeat.forEach(line -> out.println("  heartbeat: " + shorter(line)));
            deviceState.stream().limit(4).forEach(line -> out.println("  device state: " + shorter(line)));
        }

        /** "2026-01-02 10:11:12.345 UTC I/com.x.Y: text" -> "10:11:12 Y: text" */
        private static String shorter(String line) {
            int tag = line.indexOf(" UTC ");
            int text = line.indexOf(": ", tag);
            String name = line.substring(tag + 7, text);
            return line.substring(11, 19) + " " + name.substring(name.lastIndexOf('.') + 1) + line.substring(text);
        }

        /** An operator asks for the log of the trip just driven; the app's log request monitor answers it. */
        private void logRequest(TripDataProtobuf.Info trip) throws Exception {
            String operator = "operator-console";
            String password = new RegistrationClient(host.hub.hubUrl(), host.hub.registrationSecret())
                    .register(new RegistrationRequest().withFleetId(trip.getVnomicsCustomerShortName()).withUniqueDeviceId(operator));
            VehicleKey vehicle = new VehicleKey().customerId(new CustomerKey().shortName(trip.getVnomicsCustomerShortName()))
                    .name(trip.getPartnerVehicleId());
            TripServiceSdkImpl.create(host.hub.tripServiceUrl()).withAuthentication(TfpHubApi.build(host.hub.hubUrl())
                    .setDefaultTokenFetcher(new AuthTokenRequest().username(operator).password(password)
                            .userCategory(AuthTokenRequest.UserCategoryEnum.DEVICES)).getTokenFetcher())
                    .createTripLogRequest(vehicle, new TripLogRequest().requests(List.of(trip.getTripStartTimeEpochMs())));
            out.println("Log request: an operator asked for the log of " + vehicle.getName() + " at "
                    + Instant.ofEpochMilli(trip.getTripStartTimeEpochMs()) + " (waiting for the app's next poll)");
            File folder = OUT.resolve("uploads").resolve(trip.getVnomicsCustomerShortName()).resolve(trip.getPartnerVehicleId()).toFile();
            host.await("the log upload", () -> folder.isDirectory() && folder.list().length > 0, Duration.ofSeconds(90));
            for (File upload : folder.listFiles()) {
                out.println("  answered by a log upload: " + upload.getName() + " (" + upload.length() + " bytes, "
                        + gunzip(upload.toPath()).split("\n").length + " lines)");
            }
        }

        /** The log may still be open: it ends after its last flush, without a gzip trailer. */
        private static String gunzip(Path file) throws IOException {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = new GZIPInputStream(Files.newInputStream(file))) {
                in.transferTo(text);
            } catch (EOFException endOfFlushedData) {
                // all that was written so far has been read
            }
            return text.toString(UTF_8);
        }

        private String now() {
            return clock(ShadowSystem.currentTimeMillis() - begin);
        }

        private static String clock(long ms) {
            return String.format("+%02d:%02d", ms / 60000, ms / 1000 % 60);
        }
    }
}

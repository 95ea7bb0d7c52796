// Stand-in for Android's own part in Robolectric: the clock and alarms, the hub, the backbone, and starting, binding and stopping the app's service.
package standin;

import static com.welvavex.ttm.backbone.api.internal.ConstantsKt.AUTHORITY;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.media.MediaMetadataRetriever;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;

import com.dalraren.tfp.android.welvavex.instinct.MainActivity;
import com.dalraren.tfp.android.welvavex.instinct.WelvavexService;
import com.welvavex.ttm.backbone.api.Publisher;
import com.welvavex.ttm.backbone.api.contentProviderBackbone.ContentProviderPublisher;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBatteryManager;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Android's wall clock starts at the real time and moves only by {@link #advance}; alarms fire as
 * it passes them. The hub stand-in listens on the address of environmentparameters. Started
 * services are run as Android runs them: created once, onStartCommand for every start, destroyed
 * after stopSelf, bound to the activity.
 */
public class Host implements AutoCloseable {
    /**
     * For {@code @Config(instrumentedPackages = Host.APP)}: the app's classes are instrumented too,
     * so they read Android's clock, as on a device, rather than the JVM's.
     */
    public static final String APP = "com.dalraren.tfp";

    public final Application app = RuntimeEnvironment.getApplication();
    public final HubServer hub;
    /** What each onStartCommand returned, in order. */
    public final List<Integer> startResults = new ArrayList<>();
    /** Every service instance created, the current one last. */
    public final List<WelvavexService> services = new ArrayList<>();
    private Publisher publisher;
    private ServiceController<WelvavexService> service;
    private int startId;

    public Host(Path uploadDir) throws IOException {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Android tells a client of a lost service only when the service dies, not on unbind.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        ShadowAlarmManager.setAutoSchedule(true);
        // The tablet runs on the truck's power: Android keeps the last battery broadcast sticky.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        ShadowBatteryManager battery = shadowOf(app.getSystemService(BatteryManager.class));
        battery.setIsCharging(true);
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        // Robolectric's media framework knows no durations: the built-in tones get one second, the
        // hub's sound blobs their own, at the path where the app stores them.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        try (Stream<Path> blobs = Files.find(HubServer.DATA.resolve("blobs"), 2, (path, attributes) -> path.toString().endsWith(".wav"))) {
            for (Path blob : (Iterable<Path>) blobs::iterator) {
                try (AudioInputStream audio = AudioSystem.getAudioInputStream(blob.toFile())) {
                    ShadowMediaMetadataRetriever.addMetadata(new File(app.getFilesDir(), blob.getFileName().toString()).getPath(),
                            MediaMetadataRetriever.METADATA_KEY_DURATION,
                            String.valueOf((long) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate())));
                } catch (UnsupportedAudioFileException e) {
                    throw new IOException(blob.toString(), e);
                }
            }
        }
        Properties environment = new Properties();
        try (Reader reader = Files.newBufferedReader(HubServer.ENVIRONMENT)) {
            environment.load(reader);
        }
        hub = new HubServer(URI.create(environment.getProperty("tfphub.url")).getPort(), HubServer.DATA, uploadDir);
    }

    /** As at Android's process start: the manifest's content providers are created first. */
    public static void createManifestProviders(Application app) throws PackageManager.NameNotFoundException, ClassNotFoundException {
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Installs the backbone provider; later writes go through the given publisher, or a new one. */
    public Host withBackbone(Publisher publisher) {
        Robolectric.setupContentProvider(BackboneProvider.class, AUTHORITY);
        this.publisher = publisher != null ? publisher : new ContentProviderPublisher(app);
        return this;
    }

    public void publish(String key, String json) {
        try {
            publisher.publish(key, new JSONObject(json), e -> { throw new IllegalStateException(e); });
        } catch (JSONException e) {
            throw new IllegalArgumentException(json, e);
        }
        runServices();
    }

    public void boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        runServices();
    }

    /** The service the activity starts in onCreate is running by the time it binds in onStart. */
    public ActivityController<MainActivity> launchMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        runServices();
        main.start().postCreate(null).resume().visible();
        runServices();
        return main;
    }

    /** Moves the clock, runs what fell due on the main looper, then the services it started or stopped. */
    public void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        runServices();
    }

    public void runServices() {
        shadowOf(Looper.getMainLooper()).idle();
        if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
            service.destroy();
            service = null;
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (service == null) {
                service = Robolectric.buildService(WelvavexService.class, intent).create();
                services.add(service.get());
                Intent bind = new Intent(app, WelvavexService.class);
                shadowOf(app).setComponentNameAndServiceForBindService(
                        new ComponentName(app, WelvavexService.class), service.get().onBind(bind));
            }
            startResults.add(service.get().onStartCommand(intent, 0, ++startId));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public WelvavexService service() {
        return service == null ? null : service.get();
    }

    /** Waits in real time for the app's own threads, running the main looper meanwhile. */
    public void await(String what, BooleanSupplier condition, Duration timeout) throws InterruptedException {
        for (long end = System.currentTimeMillis() + timeout.toMillis(); !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            runServices();
        }
    }

    @Override
    public void close() {
        if (service != null) {
            service.destroy();
        }
        hub.close();
    }
}

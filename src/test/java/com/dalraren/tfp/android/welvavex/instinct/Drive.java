/*
 * Boots the app in a Host and publishes the fleet, truck, VIN, driver name, current driver and
 * duty status. It then waits until the core holds the vehicle's engine data and the driver's
 * parameters, and only then reports the connection and engine on. Tests feed samples through
 * sample and read played sounds through sounds.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;

import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.player.VnomicsAndroidSoundPlayer;
import com.dalraren.tfp.common.player.VnomicsSoundPlayer;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowSoundPool;

import standin.Host;

/**
 * The app as Android runs it at boot, in fleet TRI4711's truck T410 with a driver on duty, its
 * configuration received from the hub and the engine on: samples go through the backbone.
 */
class Drive implements AutoCloseable {
    static final Duration WAIT = Duration.ofSeconds(30);
    final Host host;

    Drive(Path uploads, String driver) throws Exception {
        host = new Host(uploads).withBackbone(null);
        host.boot();
        // Seconds since the epoch, the unit the VIN, connection and engine messages use for their
        // time.
        long now = System.currentTimeMillis() / 1000;
        host.publish("vehicle/customerid", "{\"data\":\"4711\"}");
        host.publish("vehicle/id", "{\"data\":\"T410\"}");
        host.publish("vehicle/ecm/vin", "{\"data\":\"3AKJHHDR7NSNA4410\",\"time\":" + now + "}");
        // user/name/v2 maps each driver id to a JSON string, not to a nested object.
        host.publish("user/name/v2", new JSONObject().put(driver, "{\"first\":\"Sam\",\"last\":\"Sample\"}").toString());
        host.publish("user/current_driver", "{\"data\":\"" + driver + "\"}");
        host.publish("user/current", "{\"data\":\"" + driver + "\"}");
        host.publish("user/eld/status", new JSONObject().put(driver, "DRIVING").toString());
        CompletableFuture<ConfigurationManager> core =
                ((WelvavexServiceBinder) host.service().onBind(new Intent())).getConfigurationManager();
        // Engine-on and samples are published only once both the vehicle and the driver parts are
        // configured.
        host.await("the driver and vehicle configuration", () -> core.isDone() && configured(core.join()), WAIT);
        host.publish("vehicle/obc/connection", "{\"data\":true,\"time\":" + now + ",\"interval\":1}");
        host.publish("vehicle/ecm/engine/on", "{\"data\":true,\"time\":" + now + "}");
        // Drops the sounds played during setup, so tests count only what their own samples cause.
        sounds().clearPlayed();
    }

    private static boolean configured(ConfigurationManager config) {
        return config.getVehicleInfo() != null && config.getVehicleInfo().getEngine() != null
                && config.getDriverInfo() != null && config.getDriverInfo().getDriverParameters() != null;
    }

    /** One vehicle/public sample: speed, engine speed, pedal position and cruise control state. */
    void sample(double kph, double rpm, double pedalPct, int ccState) throws Exception {
        // The sample is a JSON string nested under data. For example, sample(50, 1500, 30, 0)
        // sends 50 km/h, 1500 rpm, pedal at 30 % and cruise state 0.
        host.publish("vehicle/public", new JSONObject().put("data", new JSONObject().put("vehSpeedKph", kph)
                .put("engSpeedRpm", rpm).put("pedalPosPct", pedalPct).put("ccState", ccState).toString()).toString());
    }

    /** What the app's sound player has played. */
    ShadowSoundPool sounds() throws ReflectiveOperationException {
        // The SoundPool sits in a private field, so it is read by reflection from the player that
        // getPlayer(null) returns.
        Field pool = VnomicsAndroidSoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(VnomicsSoundPlayer.getPlayer(null)));
    }

    @Override
    public void close() {
        host.close();
    }
}

/*
 * Logs device and power state alongside trip collection. After start(), it listens to trip time
 * updates from TripDataCollector, to a set of system broadcasts and to GNSS satellite status. A
 * trip update or broadcast leads to two snapshots: a battery summary read from the sticky battery
 * broadcast, and a power, screen, GPS and airplane-mode summary read from the system services.
 * Changes in satellite count are buffered and written in a batch at most about once a minute. A
 * repeated start() or stop() without the other in between only logs a warning.
 */
package com.dalraren.tfp.android.logging;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.dalraren.tfp.common.time.DefaultTimeServer;
import com.dalraren.tfp.common.time.TimeServer;
import com.dalraren.tfp.common.trip.TripDataCollector;
import com.dalraren.tfp.common.trip.TripTime;
import com.dalraren.tfp.common.trip.TripTimeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TripDeviceStateLogger implements TripTimeListener {

    /**
     * Caps the satellite samples kept between flushes. Once 60 changes are buffered, later changes
     * are dropped until the next flush clears the list.
     */
    public final static int MAX_SATELLITE_UPDATES_PER_MIN = 60;
    private static final Logger log = LoggerFactory.getLogger(TripDeviceStateLogger.class);

    /**
     * Build details are read once, when the class loads, and repeated on every trip update.
     */
    private static final String manufacturer = android.os.Build.MANUFACTURER;
    private static final String model = android.os.Build.MODEL;
    private static final int version = Build.VERSION.SDK_INT;
    private static final String versionRelease = Build.VERSION.RELEASE;

    private static final long ONE_MINUTE_MS = 60 * 1000L;

    private final Context context;
    private final List<String> packageNames;
    private final TimeServer timeServer;
    /**
     * Pairs start() with stop(). Only the call that flips it actually registers or unregisters
     * anything.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    private final LocationManager locationManager;
    private final PowerManager powerManager;
    private final BatteryManager batteryManager;
    /**
     * Last satellite count seen. Because it starts at 0, a first status reporting 0 satellites
     * adds no sample.
     */
    private int satellites = 0;
    /**
     * Starting at Long.MIN_VALUE makes the first callback flush at once. For t = 160000, the
     * subtraction wraps to a negative value whose absolute value is still far above one minute.
     * Math.abs also forces a flush when the clock moves back by more than a minute.
     */
    private long satellitesLastLoggedTimestamp = Long.MIN_VALUE;
    private final List<SatelliteData> satelliteData = new ArrayList<>();

    private BroadcastReceiver deviceStatusReceiver;

    private final GnssStatus.Callback mGnssStatusCallback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            // One timestamp serves both the stored sample and the flush check.
            long timeToCheck = timeServer.getCurrentTimeMillis();
            // record changes in satellite count, logging the collected samples at most once per minute
            if (satellites != status.getSatelliteCount()) {
                if (satelliteData.size() < MAX_SATELLITE_UPDATES_PER_MIN) {
                    satelliteData.add(new SatelliteData(timeToCheck, status.getSatelliteCount()));
                }
                // Updated even when the buffer is full, so the next comparison is against the
                // latest count and not against the last stored one.
                satellites = status.getSatelliteCount();
            }
            // Strictly greater than a minute. If the last flush was at 100000, a callback at
            // 160000 does not flush, while one at 160001 does. A flush writes the buffer even when
            // it is empty, which shows as "[]".
            if (Math.abs(timeToCheck - satellitesLastLoggedTimestamp) > ONE_MINUTE_MS) {
                log.info("Recent Satellites: {}", satelliteData);
                satelliteData.clear();
                satellitesLastLoggedTimestamp = timeToCheck;
            }
        }

        @Override
        public void onStarted() {
            log.info("GPS started...");
        }

        @Override
        public void onStopped() {
            log.info("GPS stopped...");
        }
    };

    /**
     * Takes every collaborator directly. The services may be null, as getSystemService can return
     * null, and later code checks for that before use.
     */
    TripDeviceStateLogger(Context context, List<String> packageNames, TimeServer timeServer, LocationManager locationManager,
                          PowerManager powerManager, BatteryManager batteryManager) {
        this.context = context;
        this.packageNames = packageNames;
        this.timeServer = timeServer;
        this.locationManager = locationManager;
        this.powerManager = powerManager;
        this.batteryManager = batteryManager;
    }

    /**
     * Uses the default time server for satellite timestamps and the once-a-minute flush timing.
     */
    public TripDeviceStateLogger(Context context, List<String> packageNames) {
        this(context, packageNames, DefaultTimeServer.getInstance());
    }

    public TripDeviceStateLogger(Context context, List<String> packageNames, TimeServer timeServer) {
        // Looks up the location, power and battery services from the given context.
        this(context, packageNames, timeServer, (LocationManager) context.getSystemService(Context.LOCATION_SERVICE),
                (PowerManager) context.getSystemService(Context.POWER_SERVICE),
                (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE));
    }

    /**
     * Synchronized, and guarded by the compare-and-set, so each start registers once. The trip
     * listener is added first. A failure while registering broadcasts is logged and does not stop
     * the GNSS setup.
     */
    public synchronized void start() {
        if (started.compareAndSet(false, true)) {
            TripDataCollector.addStaticListener(this);
            try {
                setUpIntentLogging();
            } catch (Exception e) {
                log.warn("Got exception when trying to set up intent logs: {}", e.getMessage());
            }
            // GNSS callbacks need fine location permission. Without it, or without a
            // LocationManager, satellite logging stays off while the other logs keep working.
            if (locationManager != null && locationPermissionsGranted()) {
                try {
                    locationManager.registerGnssStatusCallback(mGnssStatusCallback);
                    log.info("Registering for Gnss callbacks...");
                } catch (SecurityException exception) {
                    log.warn("Cannot register for Gnss callbacks due to {}", exception.getMessage());
                }
            } else {
                log.info("No permissions for location manager to get GPS data, so satellite logs are disabled.");
            }
        } else {
            log.warn("Can't start Device State Logger. Already started.");
        }
    }

    /**
     * Undoes start() in the same order: trip listener, broadcast receiver, then GNSS callback. All
     * three steps share one try, so an exception ends the remaining steps with only a warning. The
     * started flag is already false by then.
     */
    public synchronized void stop() {
        if (started.compareAndSet(true, false)) {
            try {
                TripDataCollector.removeStaticListener(this);
                if (deviceStatusReceiver != null) {
                    // One unregisterReceiver call removes the receiver from every filter it was
                    // registered with in setUpIntentLogging.
                    context.unregisterReceiver(deviceStatusReceiver);
                }
                if (locationManager != null) {
                    locationManager.unregisterGnssStatusCallback(mGnssStatusCallback);
                }
            } catch (Exception e) {
                log.warn("Got exception when trying to stop Device State Logger: {}", e.getMessage());
            }
        } else {
            log.warn("Cannot stop Device State Logger. Not started.");
        }
    }

    private boolean locationPermissionsGranted() {
        // Only ACCESS_FINE_LOCATION is checked; coarse location alone counts as not granted.
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Called by TripDataCollector for each trip time update while started. Device details are
     * written first, then the battery and service snapshots. Exceptions from the snapshots are
     * logged as warnings and not rethrown.
     */
    @Override
    public void onUpdate(TripTime tripTime) {
        log.info("Manufacturer: {} Model: {} Android Version: {} API Version: {}", manufacturer, model, versionRelease, version);
        try {
            outputBatteryLog();
            outputIntentLog();
        } catch (Exception e) {
            log.warn("Got exception when trying to output device state logs: {}", e.getMessage());
        }
    }

    private void setUpIntentLogging() {
        // A single receiver instance is registered once per action, each with its own filter. This
        // lets stop() remove all of them with one call.
        deviceStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast triggers the same two snapshots as a trip update, but failures here
                // are logged at info.
                log.info("Got intent: {}", intent.toString());
                try {
                    outputBatteryLog();
                    outputIntentLog();
                } catch (Exception e) {
                    log.info("Got exception when trying to output device state logs: {}", e.getMessage());
                }
            }
        };
        // From API 33 the flagged registerReceiver overload is used with RECEIVER_NOT_EXPORTED.
        // This branch also listens for low power standby changes and for the light idle action
        // given as a literal string. Older levels use the unflagged overload with the shorter
        // list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED),
                    Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED),
                    Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS),
                    Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_POWER_USAGE_SUMMARY),
                    Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_BATTERY_LOW),
                    Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED),
                    Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_POWER_CONNECTED),
                    Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_POWER_DISCONNECTED),
                    Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_DREAMING_STARTED),
                    Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_DREAMING_STOPPED),
                    Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED),
                    Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_TIME_CHANGED),
                    Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_SCREEN_ON),
                    Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_SCREEN_OFF),
                    Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(PowerManager.ACTION_LOW_POWER_STANDBY_ENABLED_CHANGED),
                    Context.RECEIVER_NOT_EXPORTED);
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter("android.os.action.LIGHT_DEVICE_IDLE_MODE_CHANGED"),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_POWER_USAGE_SUMMARY));
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_BATTERY_LOW));
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED));
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_POWER_CONNECTED));
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_POWER_DISCONNECTED));
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_DREAMING_STARTED));
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_DREAMING_STOPPED));
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_TIME_CHANGED));
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_SCREEN_ON));
            context.registerReceiver(deviceStatusReceiver,
                    new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }
    }

    /**
     * Reports battery level and charging state, with "unknown" wherever a value is missing.
     */
    private void outputBatteryLog() {
        // Stays at -1 when there is no BatteryManager. A negative result from getIntProperty is
        // treated the same way and logs as unknown.
        int programValue = -1;
        if (batteryManager != null) {
            programValue = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        }
        // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky battery
        // broadcast without subscribing to later ones. If it returns null, the following reads
        // throw and the caller's catch logs the failure.
        Intent batteryIntent = context.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging. For example, a status of BATTERY_STATUS_FULL logs
        // isCharging as true.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;

        // A missing plug extra gives -1, so all three plug flags log as unknown rather than false.
        int chargePlug = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
        boolean wirelessCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS;
        log.info("Battery status: current level: {} isCharging: {} isUSBCharging: {} isACCharging: {}" +
                        " isWirelessCharging: {}",
                programValue >= 0 ? programValue : "unknown",
                status != -1 ? isCharging : "unknown",
                chargePlug != -1 ? usbCharge : "unknown",
                chargePlug != -1 ? acCharge : "unknown",
                chargePlug != -1 ? wirelessCharge : "unknown");
    }

    /**
     * Logs the current power, screen, idle, GPS and airplane-mode state. It needs all three
     * services and logs a warning instead when any one is null.
     */
    private void outputIntentLog() {
        if (locationManager != null && powerManager != null && batteryManager != null) {
            log.info("BatteryMgr isCharging: {} | Power Save Mode: {} | Screen On: {} | Device Idle: {} | GPS enabled: {} | Airplane Mode: {}",
                    batteryManager.isCharging(),
                    powerManager.isPowerSaveMode(),
                    powerManager.isInteractive(),
                    powerManager.isDeviceIdleMode(),
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                    getAirplaneMode() ? "On" : "Off");
            // The light idle query is only made on API 33 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                log.info("Is device light idle: {}", powerManager.isDeviceLightIdleMode());
            }
            if (packageNames != null && !packageNames.isEmpty()) {
                // Joins one entry per package. For packages a and b this gives "[ a: true | b:
                // false ]". A null or empty list skips this line.
                log.info("Ignoring battery optimization {}", packageNames.stream()
                        .map(packageName -> packageName + ": " + powerManager.isIgnoringBatteryOptimizations(packageName))
                        .collect(Collectors.joining(" | ", "[ ", " ]")));
            }
        } else {
            log.warn("** Cannot get required services to output intent logging.");
        }
    }

    /**
     * Reads the global airplane-mode setting. A missing setting defaults to 0, and only a value of
     * 1 counts as on.
     */
    protected boolean getAirplaneMode() {
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
    }

    /**
     * One buffered satellite sample, printed as "timestamp:count". For example, 160001 with 12
     * satellites prints as "160001:12".
     */
    private static class SatelliteData {
        private final long timestamp;
        private final int numberOfSatellites;

        public SatelliteData(long timestamp, int numberOfSatellites) {
            this.timestamp = timestamp;
            this.numberOfSatellites = numberOfSatellites;
        }

        @Override
        public String toString() {
            return timestamp + ":" + numberOfSatellites;
        }
    }
}

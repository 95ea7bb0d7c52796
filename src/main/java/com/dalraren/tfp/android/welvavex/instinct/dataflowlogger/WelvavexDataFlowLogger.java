/*
 * Collects trip data pushed through logDataReceived and writes periodic summaries of it to the
 * log. logTripStart starts a watchdog that was built with this object as its listener and a
 * two-minute timeout. Each time the watchdog fires, onWatchdogTriggered logs a summary (sample
 * count, first and last timestamps, average speed and rpm), clears both lists and pokes the
 * watchdog. logTripEnd logs the final summary, clears the lists and stops the watchdog. dataLock
 * guards both lists, and every public entry point catches Exception and logs only its message, so
 * failures never reach callers.
 */
package com.dalraren.tfp.android.welvavex.instinct.dataflowlogger;

import android.content.Context;

import com.dalraren.tfp.common.monitors.AbstractDataFlowWatchdog;
import com.dalraren.tfp.common.monitors.InexactDataFlowWatchdog;
import com.dalraren.tfp.common.time.DefaultTimeServer;
import com.dalraren.tfp.common.trip.TripPartnerData;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WelvavexDataFlowLogger implements DataFlowLogger, AbstractDataFlowWatchdog.WatchdogListener {
    private static final Logger log = LoggerFactory.getLogger(WelvavexDataFlowLogger.class);

    private static final int DURATION_MINUTES = 2;
    /**
     * 120000 ms (DURATION_MINUTES = 2), passed as the watchdog timeout in the constructor.
     */
    private static final long DURATION_MILLIS = Duration.ofMinutes(DURATION_MINUTES).toMillis();

    /**
     * SimpleDateFormat is not thread-safe, so formatTime synchronizes on this shared instance;
     * output uses the device's default time zone.
     */
    private static final SimpleDateFormat dateFormat =
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * Typed as the base watchdog, while the constructor builds a WelvavexDataFlowWatchdog.
     */
    private final InexactDataFlowWatchdog dataflowWatchdog;

    private final Object dataLock = new Object();
    /**
     * Non-null samples in arrival order; logSummary treats the first and last entries as the
     * bounds of the window.
     */
    private final List<TripPartnerData> tripDataList = new ArrayList<>();
    /**
     * Holds only the receive times of null notifications; only their count is ever reported, and
     * only when no real sample arrived in the window.
     */
    private final List<Long> noDataList = new ArrayList<>();

    /**
     * Only builds the watchdog; nothing is monitored until logTripStart calls start.
     */
    public WelvavexDataFlowLogger(Context context) {
        dataflowWatchdog = new WelvavexDataFlowWatchdog(context,
            DefaultTimeServer.getInstance(),
            this, DURATION_MILLIS);
    }

    @Override
    public void logTripStart(long timeMs) {
        try {
            log.info("Notified of trip start at {} ({})", timeMs, formatTime(timeMs));
            dataflowWatchdog.start();
        } catch (Exception e) {
            log.error("Caught exception when logging trip start time: {}", e.getMessage());
        }
    }

    @Override
    public void logTripEnd(long timeMs) {
        try {
            log.info("Notified of trip end at {} ({})", timeMs, formatTime(timeMs));
            // Summarizes before stopping so the last partial window is reported, then clears the
            // lists so the next trip starts empty.
            logSummary();
            reset();
            dataflowWatchdog.stop();
        } catch (Exception e) {
            log.error("Caught exception when logging trip end time: {}", e.getMessage());
        }
    }

    @Override
    public void logDataReceived(long timeMs, TripPartnerData tripData) {
        try {
            synchronized (dataLock) {
                if (tripData == null) {
                    noDataList.add(timeMs);
                } else {
                    tripDataList.add(tripData);
                }
            }
        } catch (Exception e) {
            log.error("Caught exception when logging trip data: {}", e.getMessage());
        }
    }

    private void logSummary() {
        // The lock is held for the whole summary, so logDataReceived waits until the log lines are
        // written.
        synchronized (dataLock) {
            // With no samples the summary ends here, so no averages are computed from an empty
            // list.
            if (tripDataList.isEmpty()) {
                log.info("No trip data received.");

                if (!noDataList.isEmpty()) {
                    log.info("Notifications with no data: {}", noDataList.size());
                }

                return;
            }

            // First and last are chosen by insertion position, not by the smallest and largest
            // timestamp, so samples that arrive out of order change what is printed.
            final var tripTimeMsStart = tripDataList
                  .get(0)
                  .getTimestampMs();

            final var tripTimeMsEnd = tripDataList
                   .get(tripDataList.size() - 1)
                   .getTimestampMs();

            log.info("Dataflow heartbeat: Data Points({}) First: {} ({}) Last: {} ({})",
                    tripDataList.size(),
                    tripTimeMsStart, formatTime(tripTimeMsStart),
                    tripTimeMsEnd, formatTime(tripTimeMsEnd));

            // Samples with a null speed are skipped; averagingDouble yields 0.0 when none remain,
            // e.g. speeds 10, null and 30 average to 20.0.
            var averageSpeed = tripDataList.stream()
                    .filter(tripData -> Objects.nonNull(tripData.getWheelSpeedKpH()))
                    .collect(Collectors.averagingDouble(TripPartnerData::getWheelSpeedKpH));

            // RPM is averaged independently, so a sample with a null speed still counts here if
            // its rpm is set.
            var averageRpm = tripDataList.stream()
                    .filter(tripData -> Objects.nonNull(tripData.getRpm()))
                    .collect(Collectors.averagingDouble(TripPartnerData::getRpm));

            log.info("Average speed(kph): {} RPM: {}", averageSpeed, averageRpm);
        }
    }

    /**
     * DateFormat.format accepts the boxed long as milliseconds since the epoch.
     */
    private static String formatTime(long timeMs) {
        synchronized (dateFormat) {
            return dateFormat.format(timeMs);
        }
    }

    private void reset() {
        synchronized (dataLock) {
            tripDataList.clear();
            noDataList.clear();
        }
    }

    /**
     * Each firing reports and clears only the data that arrived since the previous reset, so
     * successive summaries cover separate windows rather than the whole trip.
     */
    @Override
    public void onWatchdogTriggered() {
        try {
            logSummary();
            reset();

            dataflowWatchdog.poke();
        } catch (Exception e) {
            log.error("Caught exception when watchdog triggered: {}", e.getMessage());
        }
    }
}

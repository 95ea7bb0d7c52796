/*
 * Answers a requested time by picking the stored trip log that matches the vehicle and was started
 * at or just before that time, then submitting it through TripLogSender. processRequest() chains
 * findTripLogInfo() and sendTripLogs(), and reports success only when a log was found and its send
 * did not fail. sendTripLogs() returns the logs whose send failed rather than throwing, except for
 * argument errors.
 */
package com.dalraren.tfp.common.logsender;

import com.dalraren.tfp.common.utils.AndroidTripLogsStorageSystem;
import com.dalraren.tfp.common.utils.AndroidTripLogsStorageSystem.TripLogInfo;
import com.dalraren.tfp.common.utils.StorageSystemFactory;
import com.dalraren.tfp.hub.model.VehicleKey;
import com.dalraren.tfp.trip.service.sdk.TripServiceSdk;
import com.dalraren.tfp.wrappers.crashlytics.CrashlyticsApi;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogRequestProcessor {
    private static final Logger log = LoggerFactory.getLogger(LogRequestProcessor.class);
    private final AndroidTripLogsStorageSystem storage;
    private final TripLogSender sender;
    private final TripServiceSdk client;

    public LogRequestProcessor(TripServiceSdk client) {
        this(client, new TripLogSender(client),
                StorageSystemFactory.getDefaultStorageSystemFactory().getTripLogsStorageSystemInstance());
    }

    LogRequestProcessor(final TripServiceSdk client, final TripLogSender sender, final AndroidTripLogsStorageSystem storage) {
        this.sender = sender;
        this.client = client;
        this.storage = storage;
    }

    // Returns the last matching log that starts at or before the requested time
    public TripLogInfo findTripLogInfo(Long requestedTimestamp, VehicleKey vKey) {
        TripLogInfo result = null;
        TripLogInfo prevInfo = null;

        // The TreeSet orders the matches by TripLogInfo's natural ordering, and entries that
        // compare equal collapse into one.
        final Set<TripLogInfo> filteredLogs = storage.getTripLogInfoList().stream()
                .filter(info -> matchesFilename(info.getFleetId(), info.getVehicleId(), vKey)).collect(Collectors.toCollection(TreeSet::new));

        log.info("filteredLogs.size: {}", filteredLogs.size());
        for (TripLogInfo prevLog : filteredLogs) {
            log.debug("filteredLog: {}", prevLog);
        }

        // With ascending starts 100, 200, 300: a request of 50 gives null, 200 stops on 200, 250
        // walks past 200 to 300 and falls back to 200, and 350 ends at 300 with no next entry and
        // picks it.
        if (filteredLogs.size() > 0) {
            final Iterator<TripLogInfo> iterator = filteredLogs.iterator();
            TripLogInfo current = iterator.next();

            if (requestedTimestamp >= current.getStartTimeMillis()) {
                if (requestedTimestamp.equals(current.getStartTimeMillis())) {
                    result = current;
                } else {
                    // The walk stops on the first start not below the request, or on the last
                    // entry, with prevInfo holding the one before it.
                    while (requestedTimestamp > current.getStartTimeMillis() && iterator.hasNext()) {
                        prevInfo = current;
                        current = iterator.next();
                    }
                    if (requestedTimestamp >= current.getStartTimeMillis()) {
                        result = current;
                    } else {
                        result = prevInfo;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Matching ignores case, and any null id, key or customer makes it false.
     */
    private boolean matchesFilename(final String fleetId, final String vehicleId, final VehicleKey vKey) {
        return (fleetId != null && vehicleId != null && vKey != null && vKey.getCustomerId() != null && fleetId.equalsIgnoreCase(
                vKey.getCustomerId().getShortName()))
                && vehicleId.equalsIgnoreCase(vKey.getName());
    }


    public boolean processRequest(long logRequestTs, final VehicleKey key) {
        final TripLogInfo info = findTripLogInfo(logRequestTs, key);
        final boolean result;

        log.info("Log requested: {} ({}), info: {}", logRequestTs, DateFormat.getDateTimeInstance().format(new Date(logRequestTs)),
                info);
        // A single-log send counts as sent only when the failure set comes back empty; an
        // IllegalArgumentException from the sender reaches the caller.
        result = (info != null) && sendTripLogs(Collections.singletonList(info)).size() == 0;
        if (result) {
            log.info("Log request was sent successfully: {}", logRequestTs);
        } else {
            log.warn("Log request was not sent: {}", logRequestTs);
        }
        return result;
    }

    public Collection<TripLogInfo> sendTripLogs(final Collection<TripLogInfo> infoList) {
        // Collects the logs whose send failed, so an empty result means every log went out.
        final Set<TripLogInfo> result = new HashSet<>();

        if (infoList == null) {
            throw new IllegalArgumentException("Argument cannot be null");
        }

        for (TripLogInfo info : infoList) {
            // An IllegalArgumentException is rethrown and ends the loop, leaving earlier logs sent
            // and later ones not attempted.
            try {
                sender.send(info);
            } catch (IllegalArgumentException e) {
                log.error("Send error: {}", e.getMessage());
                throw e;
            } catch (Exception e) {
                log.warn("Send failure: {}", e.getMessage());
                result.add(info);
            } catch (Throwable t) {
                log.error("Unexpected send error: {}", t.getMessage(), t);
                CrashlyticsApi.getInstance().recordException(t);
                result.add(info);
            }
        }
        return result;
    }
}

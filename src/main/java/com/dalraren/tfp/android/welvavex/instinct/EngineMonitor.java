/*
 * Subscribes to the backbone for engine-on and obc-connection entries and turns each update into a
 * single engine on/off status. startMonitoring registers this object as the callback, and
 * stopMonitoring unregisters it. Each update is accepted only if its newer received time is later
 * than the last accepted one. The accepted ignition and connection flags are stored, and the
 * status is derived from both under a lock. The consumer and the data flow logger are told only
 * when that status changes.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import com.welvavex.ttm.backbone.api.Backbone;
import com.welvavex.ttm.backbone.api.MultipleEntryQuery;
import com.welvavex.ttm.backbone.api.data.EngineOn;
import com.welvavex.ttm.backbone.api.data.ObcConnection;
import com.dalraren.tfp.android.welvavex.instinct.dataflowlogger.DataFlowLogger;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneApiServicesWrapper;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneServiceCallback;
import com.dalraren.tfp.common.CoachAndCollect;

import java.util.Date;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Monitors engine state. Engine is only considered 'on' if both ignition is on, and the
 * obc device is connected.
 */
public class EngineMonitor implements BackboneServiceCallback {

  private static final Logger log = LoggerFactory.getLogger(EngineMonitor.class);

  /**
   * Handed to startDataService, so these two kinds are the only entries this callback asks the
   * source for.
   */
  final Backbone.Retriever[] retrievers = {
    EngineOn.Companion, ObcConnection.Companion,
  };

  private boolean lastIgnitionData = false;
  private boolean lastConnectionState = false;
  /**
   * Epoch milliseconds of the newest accepted update. It starts at 0, so the first update with a
   * positive timestamp is accepted.
   */
  private long lastEngineDataTime = 0;
  /**
   * Starts false, so an early update that also derives false sends no notification.
   */
  private boolean lastEngineStatus = false;
  private final Object engineStatusLock = new Object();

  private final CoachAndCollect consumer;
  private final BackboneApiServicesWrapper source;
  private final DataFlowLogger dataFlowLogger;

  public EngineMonitor(
      final CoachAndCollect consumer,
      final BackboneApiServicesWrapper source,
      final DataFlowLogger dataFlowLogger) {

    this.consumer = consumer;
    this.source = source;
    this.dataFlowLogger = dataFlowLogger;
  }

  public void startMonitoring() {
    source.startDataService(this, retrievers);
  }

  public void stopMonitoring() {
    source.stopDataService(this);
  }

  @Override
  public void onUpdate(final MultipleEntryQuery.Result result) {
    // A null result is ignored and no state changes.
    if (result == null) {
      log.trace("onUpdate(): null result");
      return;
    }

    // result.get may return null when an entry is absent; Optional turns that into an empty value,
    // so the timestamp below becomes null instead of throwing.
    final Optional<Backbone.Entry<EngineOn>> engineOnEntry = Optional.ofNullable(result.get(EngineOn.Companion));
    final Optional<Backbone.Entry<ObcConnection>> obcConnectionEntry = Optional.ofNullable(result.get(ObcConnection.Companion));
    final Long engineOnTimeStamp = engineOnEntry.map(Backbone.Entry::getReceivedTime)
        .map(Date::getTime)
        .orElse(null);
    final Long obcTimeStamp = obcConnectionEntry.map(Backbone.Entry::getReceivedTime)
        .map(Date::getTime)
        .orElse(null);

    // Both entries must carry a received time. If either is missing, the whole update is only
    // trace-logged and nothing is stored.
    if (engineOnTimeStamp != null && obcTimeStamp != null) {
      // The later of the two received times stamps the update; for example, engine-on at 1000 and
      // obc at 1500 gives 1500.
      long timestampMs = Long.max(engineOnTimeStamp, obcTimeStamp);

      // A missing data object or value counts as false, so the engine cannot be reported on from
      // incomplete data.
      final Boolean engineOn = engineOnEntry.map(Backbone.Entry::getData)
          .map(EngineOn::getValue)
          .orElse(false);
      final Boolean obcConnection = obcConnectionEntry.map(Backbone.Entry::getData)
          .map(ObcConnection::getValue)
          .orElse(false);

      log.trace("onUpdate(): timestampMs: {}, engine on: {} obcConnection: {}", timestampMs,
          engineOn, obcConnection);

      // only update engine state if we have a timestamp after the latest engine status.
      if (timestampMs > lastEngineDataTime) {
        lastEngineDataTime = timestampMs;
        lastIgnitionData = engineOn;
        lastConnectionState = obcConnection;

        updateEngineStatus(result);
      }
      else {
        // Equal timestamps are also dropped, because the check above is strictly greater-than.
        log.trace("Dropping old engine data. LastTimestamp: {} Timestamp: {}", lastEngineDataTime, timestampMs);
      }
    } else {
      log.trace("onUpdate(): engineOnTimeStamp: {}, obcTimeStamp:{}", engineOnTimeStamp, obcTimeStamp);
    }
  }

  /**
   * The result is used only for logging; the status comes from the stored flags, which onUpdate
   * must set before calling this.
   */
  private void updateEngineStatus(final MultipleEntryQuery.Result result){
    synchronized (engineStatusLock) {

      // engine is on only if ignition is on and obc connection is established
      final boolean engineStatus = lastIgnitionData && lastConnectionState;

      // avoid duplicate state notifications
      if (lastEngineStatus != engineStatus) {
        log.info("Updating engine status: ignition of {} and connection state of {}", lastIgnitionData, lastConnectionState);
        if (result != null) {
          log.info("Engine state changed...");
          log.info(result.toString());
        }

        if (!engineStatus) {
          lastIgnitionData = false;
        }

        // log trip start/stop, if available
        if (dataFlowLogger != null) {
          // Trip start and end are stamped with the accepted update's time, not the current clock.
          if (engineStatus) {
            dataFlowLogger.logTripStart(lastEngineDataTime);
          } else {
            dataFlowLogger.logTripEnd(lastEngineDataTime);
          }
        }

        // The consumer receives only transitions, never a repeat of the previous status.
        consumer.updateEngineStatus(engineStatus);
      }

      lastEngineStatus = engineStatus;
    }
  }
}

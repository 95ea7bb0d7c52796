/*
 * Builds one collector per kind of backbone data, plus the engine monitor, all feeding the same
 * consumer from the same source. Only the engine monitor and the trip collector also receive the
 * data flow logger. startMonitoring and stopMonitoring fan out to every member. The stop order
 * differs from the start order.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import android.content.Context;

import com.dalraren.tfp.android.welvavex.instinct.dataflowlogger.DataFlowLogger;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneApiServicesWrapper;
import com.dalraren.tfp.common.CoachAndCollect;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collects data from the {@link BackboneApiServicesWrapper} service as consumed by
 * {@link CoachAndCollect}. Simplifies data collection and ensures all data is collected and
 * passed to {@link CoachAndCollect}.
 */
public class WelvavexDataCollector {
  private static final Logger log = LoggerFactory.getLogger(WelvavexDataCollector.class);

  private final CustomerDataCollector customerDataCollector;
  private final DeviceTypeDataCollector deviceTypeDataCollector;
  private final DriverDataCollector driverDataCollector;
  private final UserDataCollector userDataCollector;
  private final DutyStatusDataCollector dutyStatusDataCollector;
  private final VehicleDataCollector vehicleDataCollector;
  private final EngineMonitor engineMonitor;
  private final CoachingDataCollector coachingDataCollector;

  private final TripDataCollector tripDataCollector;

  /**
   * The data flow logger may be null, since WelvavexService passes null when creating it fails;
   * EngineMonitor checks for null before each use.
   */
  public WelvavexDataCollector(
          final Context context,
      final CoachAndCollect consumer,
      final BackboneApiServicesWrapper source,
      final DataFlowLogger dataFlowLogger) {

    customerDataCollector = new CustomerDataCollector(consumer, source);
    deviceTypeDataCollector = new DeviceTypeDataCollector(consumer, source);
    driverDataCollector = new DriverDataCollector(consumer, source);
    userDataCollector = new UserDataCollector(consumer, source);
    dutyStatusDataCollector = new DutyStatusDataCollector(consumer, source);
    vehicleDataCollector = new VehicleDataCollector(consumer, source);
    engineMonitor = new EngineMonitor(consumer, source, dataFlowLogger);
    coachingDataCollector = new CoachingDataCollector(consumer, source);
    tripDataCollector = new TripDataCollector(consumer, source, dataFlowLogger);
  }

  /**
   * Call to begin data collection data from backbone.
   */
  public void startMonitoring() {
    log.debug("Starting data monitoring");
    customerDataCollector.startMonitoring();
    deviceTypeDataCollector.startMonitoring();
    driverDataCollector.startMonitoring();
    userDataCollector.startMonitoring();
    dutyStatusDataCollector.startMonitoring();
    vehicleDataCollector.startMonitoring();
    coachingDataCollector.startMonitoring();
    tripDataCollector.startMonitoring();
    engineMonitor.startMonitoring();
  }

  /**
   * Call to terminate data collection from backbone.
   */
  public void stopMonitoring() {
    tripDataCollector.stopMonitoring();
    vehicleDataCollector.stopMonitoring();
    coachingDataCollector.stopMonitoring();
    engineMonitor.stopMonitoring();
    driverDataCollector.stopMonitoring();
    userDataCollector.stopMonitoring();
    dutyStatusDataCollector.stopMonitoring();
    deviceTypeDataCollector.stopMonitoring();
    customerDataCollector.stopMonitoring();
  }
}

/*
 * Derives a combined trip state from three inputs (the current driver, the current vehicle and a
 * trip-active flag) and publishes it through the PartnerDataObservable's updateTripStatus. Each of
 * its three listeners updates its part of one shared TripState and then publishes a new TripState
 * built from it. Driver and vehicle updates publish only when the value differs by equals from the
 * last one seen, while trip-active updates publish every time.
 */
package com.dalraren.tfp.common;

import com.dalraren.tfp.common.driver.DriverPartnerData;
import com.dalraren.tfp.common.trip.TripState;
import com.dalraren.tfp.common.vehicle.VehiclePartnerData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles revision and simultaneous availability of both driver and vehicle data to trip status
 * observers.
 */
public class TripStatusObservable {

  private static final Logger log = LoggerFactory.getLogger(TripStatusObservable.class);

  private DriverPartnerData currentDriver = null;
  private VehiclePartnerData currentVehicle = null;
  private TripState tripState = new TripState(null, null, false); // nulls and not active
  private final DriverDataListener driverDataListener = new DriverDataListener();
  private final VehicleDataListener vehicleDataListener = new VehicleDataListener();
  private final TripStateListener tripStateListener = new TripStateListener();

  private final PartnerDataObservable pdo;

  public TripStatusObservable(PartnerDataObservable pdo){
    this.pdo = pdo;
  }

  public PartnerDataListener<DriverPartnerData> getDriverDataListener(){
    return driverDataListener;
  }

  public PartnerDataListener<VehiclePartnerData> getVehicleDataListener(){
    return vehicleDataListener;
  }

  public PartnerDataListener<Boolean> getTripStateListener(){
    return tripStateListener;
  }

  /**
   * Notify listeners of trip change
   *
   * @param state The new trip status.
   */
  private void updateTripStatus(TripState state) {
    log.info("Notifying observers of trip change: {}", tripState);
    pdo.updateTripStatus(state);
  }

  private class DriverDataListener implements PartnerDataListener<DriverPartnerData> {
    @Override
    public void onUpdate(DriverPartnerData newDriverData) {
      // notify only when the driver changed
      if (currentDriver == null || ! currentDriver.equals(newDriverData)) {
        tripState.setDriverData(newDriverData);
        updateTripStatus(new TripState(tripState));
      }
      // Recorded even when nothing is published, so the next comparison is against the latest
      // value.
      currentDriver = newDriverData;
    }
  }

  private class VehicleDataListener implements PartnerDataListener<VehiclePartnerData> {
    @Override
    public void onUpdate(VehiclePartnerData newVehicleData) {
      // notify only when the vehicle changed
      if (currentVehicle == null || ! currentVehicle.equals(newVehicleData)) {
        tripState.setVehicleData(newVehicleData);
        updateTripStatus(new TripState(tripState));
      }
      currentVehicle = newVehicleData;
    }
  }

  private class TripStateListener implements PartnerDataListener<Boolean> {

    @Override
    public void onUpdate(Boolean tripActive) {
      tripState.setTripActive(tripActive);
      // There is no change check here: repeated identical flags each produce a new trip status.
      updateTripStatus(new TripState(tripState));
    }
  }
}

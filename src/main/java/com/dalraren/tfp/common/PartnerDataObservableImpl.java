/*
 * Fans out each kind of partner data to its own listener list: every update method hands the value
 * to the matching list, and each add/remove pair edits that list. Ten lists are kept, eight typed
 * by a partner-data class and two for trip status and driver duty status, which take their own
 * listener interfaces. On construction it wires a TripStatusObservable into the driver, vehicle
 * and engine-status lists. That object calls back updateTripStatus, so a driver, vehicle or
 * engine-status update can lead to a trip status notification on tripStatusListeners.
 */
package com.dalraren.tfp.common;

import com.dalraren.tfp.TripStatusListener;
import com.dalraren.tfp.common.coaching.CoachingData;
import com.dalraren.tfp.common.customer.CustomerPartnerData;
import com.dalraren.tfp.common.device.DeviceTypePartnerData;
import com.dalraren.tfp.common.driver.DriverDutyStatusListener;
import com.dalraren.tfp.common.driver.DriverPartnerData;
import com.dalraren.tfp.common.driver.DutyStatus;
import com.dalraren.tfp.common.trip.TripPartnerData;
import com.dalraren.tfp.common.trip.TripState;
import com.dalraren.tfp.common.user.UserPartnerData;
import com.dalraren.tfp.common.vehicle.VehiclePartnerData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class PartnerDataObservableImpl implements PartnerDataObservable {

  private static final Logger log = LoggerFactory.getLogger(PartnerDataObservableImpl.class);

  /**
   * Each list is built with the class of the value it carries. The lists are final and created at
   * field initialization, so they exist before the constructor body registers anything.
   */
  private final CachingPartnerDataListenerList<CoachingData> coachingListeners
      = new CachingPartnerDataListenerList<>(CoachingData.class);
  private final CachingPartnerDataListenerList<VehiclePartnerData> vehicleListeners
      = new CachingPartnerDataListenerList<>(VehiclePartnerData.class);
  private final CachingPartnerDataListenerList<DriverPartnerData> driverListeners
      = new CachingPartnerDataListenerList<>(DriverPartnerData.class);
  private final CachingPartnerDataListenerList<UserPartnerData> userListeners
      = new CachingPartnerDataListenerList<>(UserPartnerData.class);
  private final CachingPartnerDataListenerList<CustomerPartnerData> customerListeners
      = new CachingPartnerDataListenerList<>(CustomerPartnerData.class);
  private final CachingPartnerDataListenerList<DeviceTypePartnerData> deviceTypeListeners
      = new CachingPartnerDataListenerList<>(DeviceTypePartnerData.class);
  private final CachingPartnerDataListenerList<TripPartnerData> tripDataListeners
      = new CachingPartnerDataListenerList<>(TripPartnerData.class);
  /**
   * Engine status is a plain Boolean; updates here reach the TripStatusObservable's trip-state
   * listener, which sets the trip-active flag from it.
   */
  private final CachingPartnerDataListenerList<Boolean> engineStatusListeners
      = new CachingPartnerDataListenerList<>(Boolean.class);
  /**
   * Unlike the partner-data lists, these two are given the listener method to call for each value,
   * since TripStatusListener and DriverDutyStatusListener are separate listener types.
   */
  private final CachingListenerList<TripStatusListener, TripState> tripStatusListeners
      = new CachingListenerList<>(TripState.class, TripStatusListener::onUpdate);
  private final CachingListenerList<DriverDutyStatusListener,DutyStatus> driverDutyStatusListeners
      = new CachingListenerList<>(DutyStatus.class, DriverDutyStatusListener::onUpdate);

  /**
   * Holds the current driver, vehicle and trip-active state used to derive TripState, and keeps a
   * reference back to this object so it can publish through updateTripStatus.
   */
  private final TripStatusObservable tripStatusObservable;

  PartnerDataObservableImpl() {
    // create and add listeners to self
    tripStatusObservable = new TripStatusObservable(this);
    addDriverListener(tripStatusObservable.getDriverDataListener());
    addVehicleListener(tripStatusObservable.getVehicleDataListener());
    addEngineStatusListener(tripStatusObservable.getTripStateListener());
  }

  @Override
  public void updateCoachingData(CoachingData coachingData) {
    coachingListeners.onUpdate(coachingData);
  }

  @Override
  public void updateVehicleData(VehiclePartnerData vehicleData) {
    vehicleListeners.onUpdate(vehicleData);
  }

  @Override
  public void updateDriverData(DriverPartnerData driverData) {
    // Driver updates also feed TripStatusObservable, which publishes a new trip status only when
    // the driver differs from the last one it saw.
    driverListeners.onUpdate(driverData);
  }

  @Override
  public void updateDriverDutyStatus(DutyStatus dutyStatus) {
    driverDutyStatusListeners.onUpdate(dutyStatus);
  }

  @Override
  public void updateUserData(UserPartnerData userData) {
    userListeners.onUpdate(userData);
  }

  @Override
  public void updateCustomerData(CustomerPartnerData customerData) {
    log.info("Notifying customer update listeners");
    customerListeners.onUpdate(customerData);
  }

  @Override
  public void updateDeviceTypeData(DeviceTypePartnerData deviceTypeData) {
    deviceTypeListeners.onUpdate(deviceTypeData);
  }

  @Override
  public void updateTripData(TripPartnerData tripData) {
    tripDataListeners.onUpdate(tripData);
  }

  @Override
  public void updateEngineStatus(Boolean engineState) {
    // Besides any outside listeners, this reaches TripStatusObservable, which republishes the flag
    // as part of a TripState through updateTripStatus.
    engineStatusListeners.onUpdate(engineState);
  }

  @Override
  public void updateTripStatus(TripState state) {
    // Called both by outside code and by TripStatusObservable when a driver, vehicle or
    // engine-status update changes the derived trip state.
    tripStatusListeners.onUpdate(state);
  }

  /**
   * Add coaching listener
   *
   * @param listener The listener to add.
   */
  @Override
  public void addCoachingListener(PartnerDataListener<CoachingData> listener) {
    coachingListeners.add(listener);
  }

  @Override
  public void removeCoachingListener(PartnerDataListener<CoachingData> listener) {
    coachingListeners.remove(listener);
  }

  @Override
  public void addVehicleListener(PartnerDataListener<VehiclePartnerData> listener) {
    vehicleListeners.add(listener);
  }

  @Override
  public void removeVehicleListener(PartnerDataListener<VehiclePartnerData> listener) {
    vehicleListeners.remove(listener);
  }

  @Override
  public void addDriverListener(PartnerDataListener<DriverPartnerData> listener) {
    driverListeners.add(listener);
  }

  @Override
  public void removeDriverListener(PartnerDataListener<DriverPartnerData> listener) {
    driverListeners.remove(listener);
  }

  @Override
  public void addUserListener(PartnerDataListener<UserPartnerData> listener) {
    userListeners.add(listener);
  }

  @Override
  public void removeUserListener(PartnerDataListener<UserPartnerData> listener) {
    userListeners.remove(listener);
  }

  @Override
  public void addDriverDutyStatusListener(DriverDutyStatusListener listener) {
    driverDutyStatusListeners.add(listener);
  }

  @Override
  public void removeDriverDutyStatusListener(DriverDutyStatusListener listener) {
    driverDutyStatusListeners.remove(listener);
  }

  @Override
  public void addCustomerListener(PartnerDataListener<CustomerPartnerData> listener) {
    customerListeners.add(listener);
  }

  @Override
  public void removeCustomerListener(PartnerDataListener<CustomerPartnerData> listener) {
    customerListeners.remove(listener);
  }

  @Override
  public void addDeviceTypeListener(PartnerDataListener<DeviceTypePartnerData> listener) {
    deviceTypeListeners.add(listener);
  }

  @Override
  public void removeDeviceTypeListener(PartnerDataListener<DeviceTypePartnerData> listener) {
    deviceTypeListeners.remove(listener);
  }

  @Override
  public void addTripDataListener(PartnerDataListener<TripPartnerData> listener) {
    tripDataListeners.add(listener);
  }

  @Override
  public void removeTripDataListener(PartnerDataListener<TripPartnerData> listener) {
    tripDataListeners.remove(listener);
  }

  /**
   * Used by the constructor to register TripStatusObservable's trip-state listener; removing that
   * listener would stop engine status reaching trip status.
   */
  public void addEngineStatusListener(PartnerDataListener<Boolean> listener) {
    engineStatusListeners.add(listener);
  }

  public void removeEngineStatusListener(PartnerDataListener<Boolean> listener) {
    engineStatusListeners.remove(listener);
  }

  @Override
  public void addTripStatusListener(TripStatusListener listener) {
    tripStatusListeners.add(listener);
  }

  @Override
  public void removeTripStatusListener(TripStatusListener listener) {
    tripStatusListeners.remove(listener);
  }
}

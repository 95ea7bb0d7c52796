/*
 * Declares the hub for host-supplied partner data. Each kind of data has an add-listener, a
 * remove-listener and an update method. CoachAndCollect forwards its public update methods here
 * one for one, and it hands the same instance to its Binder and Processor, so those components and
 * the host share one observable.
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

public interface PartnerDataObservable {
    
    // region trip lifecycle listeners
    void addTripStatusListener(TripStatusListener tripStatusListener);
    /**
     * Takes a TripState rather than partner data, and its listeners are TripStatusListener
     * objects, not PartnerDataListener ones.
     */
    void updateTripStatus(TripState tripState);
    void removeTripStatusListener(TripStatusListener tripStatusListener);
    // end region

    // region driver, vehicle, user, and customer data methods
    /**
     * <p>Add vehicle data listener.</p>
     *
     * <p>The onUpdate callback will be called when the data changes
     * (vehicle assignments).</p>
     *
     * @param listener Listener to receive vehicle data updates
     */
    void addVehicleListener(PartnerDataListener<VehiclePartnerData> listener);
    void removeVehicleListener(PartnerDataListener<VehiclePartnerData> listener);
    /**
     * CoachAndCollect.updateVehicleData passes its argument here unchanged, null included.
     */
    void updateVehicleData(VehiclePartnerData vehicleData);
 
    void addDriverListener(PartnerDataListener<DriverPartnerData> listener);
    void removeDriverListener(PartnerDataListener<DriverPartnerData> listener);
    /**
     * CoachAndCollect upper-cases the partner driver ID before calling this, but calls made
     * directly on the interface skip that step.
     */
    void updateDriverData(DriverPartnerData driverData);
 
    void addUserListener(PartnerDataListener<UserPartnerData> listener);
    void removeUserListener(PartnerDataListener<UserPartnerData> listener);
    /**
     * The user ID is likewise upper-cased only by CoachAndCollect.updateUserData.
     */
    void updateUserData(UserPartnerData userData);
 
    void addDriverDutyStatusListener(DriverDutyStatusListener listener);
    void removeDriverDutyStatusListener(DriverDutyStatusListener listener);
    /**
     * Duty status listeners use DriverDutyStatusListener instead of PartnerDataListener.
     */
    void updateDriverDutyStatus(DutyStatus dutyStatus);

    void addCustomerListener(PartnerDataListener<CustomerPartnerData> listener);
    void removeCustomerListener(PartnerDataListener<CustomerPartnerData> listener);
    /**
     * CustomerMonitor implements the listener type taken by addCustomerListener. It compares fleet
     * IDs without regard to case and requests a factory reset when the ID changes.
     */
    void updateCustomerData(CustomerPartnerData customerData);

    void addDeviceTypeListener(PartnerDataListener<DeviceTypePartnerData> listener);
    void removeDeviceTypeListener(PartnerDataListener<DeviceTypePartnerData> listeners);
    void updateDeviceTypeData(DeviceTypePartnerData deviceTypeData);
    
    void addTripDataListener(PartnerDataListener<TripPartnerData> listener);
    void removeTripDataListener(PartnerDataListener<TripPartnerData> listener);
    void updateTripData(TripPartnerData tripData);
    // endregion


    // region coaching methods
    void addCoachingListener(PartnerDataListener<CoachingData> listener);
    void removeCoachingListener(PartnerDataListener<CoachingData> listener);
    void updateCoachingData(CoachingData data);
    // endregion

    void updateEngineStatus(Boolean engineStatus);
}

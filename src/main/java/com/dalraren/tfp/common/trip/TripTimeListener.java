package com.dalraren.tfp.common.trip;

/**
 * Listener notified when trip times are updated.
 */
public interface TripTimeListener {
    /**
     * The TripTime passed in may carry a null start or end time.
     */
    void onUpdate(final TripTime data);
}

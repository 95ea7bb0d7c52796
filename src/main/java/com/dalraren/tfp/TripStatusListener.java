package com.dalraren.tfp;

import com.dalraren.tfp.common.trip.TripState;

/**
 * Implemented by anything that must react to trip state changes.
 */
public interface TripStatusListener {

    /**
     * Called with the {@link TripState} describing a state change.
     *
     * @param tripState the status to communicate to the listener
     */
    void onUpdate(TripState tripState);
}

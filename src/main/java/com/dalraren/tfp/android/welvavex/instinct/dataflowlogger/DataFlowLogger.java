/*
 * Callback contract for reporting trip start, trip end and each received data sample.
 */
package com.dalraren.tfp.android.welvavex.instinct.dataflowlogger;

import com.dalraren.tfp.common.trip.TripPartnerData;

public interface DataFlowLogger {
    void logTripStart(long timeMs);

    void logTripEnd(long timeMs);

    void logDataReceived(long timeMs, TripPartnerData tripData);
}

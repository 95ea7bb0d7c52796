/*
 * Immutable pair of trip start and end times held as boxed Longs, either of which may be null. The
 * constructor accepts them without checking that the start comes before the end.
 */
package com.dalraren.tfp.common.trip;

/**
 * Holds trip start and end times.
 */
public class TripTime {
    private final Long tripStartTime;
    private final Long tripEndTime;

    public TripTime(Long tripStartTime, Long tripEndTime) {
        this.tripStartTime = tripStartTime;
        this.tripEndTime = tripEndTime;
    }

    public Long getTripStartTime() {
        return tripStartTime;
    }

    public Long getTripEndTime() {
        return tripEndTime;
    }

    @Override
    public String toString() {
        return "TripTime{" +
                "tripStartTime=" + tripStartTime +
                ", tripEndTime=" + tripEndTime +
                '}';
    }
}

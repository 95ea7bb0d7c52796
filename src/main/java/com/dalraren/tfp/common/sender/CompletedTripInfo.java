/*
 * Holds one finished trip's file name, its start time in milliseconds and, when the file could be
 * read, its decoded protobuf payload. The storage side builds instances and hands them to the
 * uploader, which sends those with a payload and discards those without. Natural ordering uses the
 * start time alone, while equality also compares name and payload.
 */
package com.dalraren.tfp.common.sender;

import com.dalraren.tfp.TripDataProtobuf;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompletedTripInfo implements Comparable<CompletedTripInfo> {
    private static final Logger log = LoggerFactory.getLogger(com.dalraren.tfp.common.sender.CompletedTripInfo.class);
    private String filename;
    private long tripStartTimeMs;
    private TripDataProtobuf.TripData tripData;


    public CompletedTripInfo() {
    }

    public CompletedTripInfo(String filename, long tripStartTimeMs, TripDataProtobuf.TripData tripData) {
        this.filename = filename;
        this.tripStartTimeMs = tripStartTimeMs;
        this.tripData = tripData;
    }

    public long getTripStartTimeMs() {
        return tripStartTimeMs;
    }

    public void setTripStartTimeMs(long tripStartTimeMs) {
        this.tripStartTimeMs = tripStartTimeMs;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public TripDataProtobuf.TripData getTripData() {
        return tripData;
    }

    public void setTripData(TripDataProtobuf.TripData tripData) {
        this.tripData = tripData;
    }

    /**
     * False when the payload was never set, which the uploader treats as a trip to delete rather
     * than send.
     */
    public boolean hasTripData() {
        return tripData != null;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CompletedTripInfo that = (CompletedTripInfo) o;
        return tripStartTimeMs == that.tripStartTimeMs && Objects.equals(filename, that.filename) && Objects.equals(tripData, that.tripData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tripStartTimeMs, filename, tripData);
    }


    /**
     * Two trips starting at the same millisecond compare as 0 here even when their names differ
     * and equals is false.
     */
    @Override
    public int compareTo(CompletedTripInfo other) {
        if (this.getTripStartTimeMs() == other.getTripStartTimeMs()) {
            return 0;
        } else if (this.getTripStartTimeMs() > other.getTripStartTimeMs()) {
            return 1;
        } else {
            return -1;
        }
    }
}

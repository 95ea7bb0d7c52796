/*
 * Contract for listing, loading, deleting and size-pruning stored completed trips, keyed by
 * filename.
 */
package com.dalraren.tfp.common.sender;

import java.util.SortedSet;

public interface CompletedTripManager {
    SortedSet<String> getTrips();
    CompletedTripInfo getTrip(String filename);
    void removeTrip(CompletedTripInfo tripToRemove);
    void pruneTrips(Long maxSizeBytes);
}

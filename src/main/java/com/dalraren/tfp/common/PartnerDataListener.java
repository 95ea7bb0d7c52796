package com.dalraren.tfp.common;

/**
 * Per-type update callback. CustomerMonitor implements it for customer data.
 */
public interface PartnerDataListener<D> {

    /**
     * Notify the receives of the a new data update
     * @param data the data, may be null
     */
    void onUpdate(D data);
}

package com.dalraren.tfp.common;

/**
 * Interface for restarting CnC from the host,
 * typically on a change of Customer.
 */
public interface FactoryResettable {

    /**
     * Resets the entire CnC back to its default state
     * This basically deletes all of its state, resets it,
     * and restarts it as if for the first time.
     */
    void factoryReset();
}

package com.dalraren.tfp.common;

import com.dalraren.tfp.common.customer.CustomerPartnerData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Watches customer data and requests a factory reset when the fleet changes.
 */
public class CustomerMonitor implements PartnerDataListener<CustomerPartnerData> {

    private static final Logger log = LoggerFactory.getLogger(CustomerMonitor.class);

    /**
     * Baseline for change detection. It is null until data with a fleet id arrives, and reset to
     * null by data without one.
     */
    private String lastFleetId = null;
    private final FactoryResettable resettable;
    private final ExecutorService executor;

    /**
     * Constructor
     * @param executor Service that will process the events.  See {@link #onUpdate(CustomerPartnerData)}
     * @param resettable Interface implemented by CoachAndCollect to the factory reset.  The 
     *  factory reset clears the stored state and restarts the service.
     */
    CustomerMonitor(ExecutorService executor, FactoryResettable resettable) {
        log.info("Creating CustomerMonitor to detect customer change: {}", resettable != null);
        this.resettable = resettable;
        // resettable may be null, in which case fleet changes are only tracked. The executor is
        // required because resets always run on it.
        if (executor == null) {
            throw new IllegalArgumentException("Executor service cannot be null");
        }
        this.executor = executor;
    }

    /**
     * Constructor
     * @param resettable Interface implemented by CoachAndCollect to the factory reset.  The 
     *  factory reset clears the stored state and restarts the service.
     */
    public CustomerMonitor(FactoryResettable resettable) {
        this(Executors.newSingleThreadExecutor(), resettable);
    }

    /**
     * Compares the fleet ID of the received customer data with the last one seen.
     * If it changed, a factory reset is run on the executor.
     * @param customerData The changed account information.
     */
    @Override
    public void onUpdate(CustomerPartnerData customerData) {
        log.info("onCustomerUpdate: checking for customer change: lastFleetId: {}, customerInfo: {}", lastFleetId, customerData);
        if (customerData != null) {
            String customerId = customerData.getFleetId();
            // The first fleet id seen only sets the baseline. For example, A then B triggers one
            // reset, but A, then a null id, then B triggers none, because the null clears the
            // baseline and B becomes the new one.
            if (lastFleetId == null) {
                lastFleetId = customerId;
            }
            if (customerId != null) {
                // The comparison ignores case, so "abc" followed by "ABC" does not reset.
                if (!customerId.equalsIgnoreCase(lastFleetId)){
                    log.debug("customer change detected: fleet ID changed: {} -> {}", lastFleetId, customerId);
                    // the fleet changed, so reset and restart
                    if (this.resettable != null) {
                        // Handed to the executor so the caller is not held up while factoryReset
                        // waits up to 30 s for the stop and restarts the service.
                        executor.execute(() -> 
                            resettable.factoryReset()
                        );
                    }
                }
            }
            // Null customerData is ignored completely, but a null fleet id clears the baseline.
            lastFleetId = customerId;
        }
    }
}

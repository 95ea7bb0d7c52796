/*
 * Turns the customer id entry of each backbone result into partner data that names the fleet and
 * partner. The data goes to the consumer's customer update through the base class change check.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import com.welvavex.ttm.backbone.api.Backbone;
import com.welvavex.ttm.backbone.api.MultipleEntryQuery;
import com.welvavex.ttm.backbone.api.data.CustomerId;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneApiServicesWrapper;
import com.dalraren.tfp.common.CoachAndCollect;
import com.dalraren.tfp.common.customer.CustomerPartnerData;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomerDataCollector extends AbstractServiceDataCollector<CustomerPartnerData> {
    private static final Logger log = LoggerFactory.getLogger(CustomerDataCollector.class);
    final Backbone.Retriever[] retrievers = new Backbone.Retriever[]{CustomerId.Companion};

    public CustomerDataCollector(CoachAndCollect consumer, BackboneApiServicesWrapper source) {
        // Results are delivered to updateCustomerData on the given consumer.
        super(source, consumer::updateCustomerData);
    }

    @Override
    Backbone.Retriever[] getRetrievers() {
        return retrievers;
    }

    @Override
    protected CustomerPartnerData convertServiceResponseToCommonData(MultipleEntryQuery.Result resultObj) {
        CustomerPartnerData customerPartnerData = null;
        if (resultObj == null) return customerPartnerData;
        String customerId = Optional.ofNullable(resultObj.get(CustomerId.Companion))
                .map(Backbone.Entry::getData)
                .map(CustomerId::getValue)
                .orElse(null);
        // With no or an empty customer id the result is null, which is still forwarded unless the
        // last value was non-null and equal.
        if (customerId != null && !customerId.isEmpty()) {
            // The fleet id is the fixed prefix "TRI" followed by the customer id, so id "1234"
            // gives fleet id "TRI1234"; the partner name is always "welvavex".
            customerPartnerData = new CustomerPartnerData()
                    .withFleetId("TRI" + customerId)
                    .withPartnerName("welvavex");
        }
        return customerPartnerData;
    }

    @Override
    void logChangedSourceData(String sourceData) {

    }
}

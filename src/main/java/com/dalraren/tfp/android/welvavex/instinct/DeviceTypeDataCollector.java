/*
 * Reports one fixed device type to the consumer without subscribing to any backbone data.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import com.welvavex.ttm.backbone.api.Backbone;
import com.welvavex.ttm.backbone.api.MultipleEntryQuery;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneApiServicesWrapper;
import com.dalraren.tfp.common.CoachAndCollect;
import com.dalraren.tfp.common.device.DeviceTypePartnerData;

public class DeviceTypeDataCollector extends AbstractServiceDataCollector<DeviceTypePartnerData> {
    public DeviceTypeDataCollector(CoachAndCollect consumer, BackboneApiServicesWrapper source) {
        super(source, consumer::updateDeviceTypeData);
    }

    @Override
    protected DeviceTypePartnerData convertServiceResponseToCommonData(MultipleEntryQuery.Result resultObj) {
        // Ignores the result and builds a new object each time, so a repeat is suppressed only if
        // DeviceTypePartnerData's equals treats the two as equal.
        return new DeviceTypePartnerData()
                .withDeviceType("welvavex-instinct");
    }

    @Override
    Backbone.Retriever[] getRetrievers() {
        return null;
    }

    @Override
    void logChangedSourceData(String sourceData) {
    }

    @Override
    public void startMonitoring() {
        // Pushes the constant once through the normal change check instead of registering with the
        // source.
        onUpdate(null);
    }

    @Override
    public void stopMonitoring() {
        //no need - nothing started
    }
}

/*
 * Reports the driver in the seat, or the current user as a fallback, as DriverPartnerData to the
 * consumer's driver update. The retrievers cover every entry that getCurrentDriverInSeat reads.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import com.welvavex.ttm.backbone.api.Backbone;
import com.welvavex.ttm.backbone.api.MultipleEntryQuery;
import com.welvavex.ttm.backbone.api.data.eld.CurrentDriver;
import com.welvavex.ttm.backbone.api.data.eld.CurrentUser;
import com.welvavex.ttm.backbone.api.data.user.UserName;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneApiServicesWrapper;
import com.dalraren.tfp.common.CoachAndCollect;
import com.dalraren.tfp.common.driver.DriverPartnerData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DriverDataCollector extends AbstractUserDataCollector<DriverPartnerData> {

    private static final Logger log = LoggerFactory.getLogger(DriverDataCollector.class);
    final Backbone.Retriever[] retrievers = new Backbone.Retriever[]{UserName.Companion, CurrentDriver.Companion, CurrentUser.Companion};

    public DriverDataCollector(CoachAndCollect consumer, BackboneApiServicesWrapper source) {
        super(source, consumer::updateDriverData);
    }

    @Override
    protected Backbone.Retriever[] getRetrievers() {
        return retrievers;
    }

    @Override
    protected DriverPartnerData convertServiceResponseToCommonData(final MultipleEntryQuery.Result resultObj) {
        if (resultObj == null) return null;
        DriverPartnerData driver;
        UserName userName = getCurrentDriverInSeat(resultObj);

        // With no identified driver, an all-null DriverPartnerData is sent instead of null. A
        // repeat of it is suppressed only if equals treats two all-null objects as equal.
        driver = userName != null ?
                new DriverPartnerData(userName.getUserId(), userName.getFirstName(), userName.getLastName())
                : new DriverPartnerData(null, null, null);
        return driver;
    }

    @Override
    public void startMonitoring() {
        super.startMonitoring();
        // Runs after registration, so this collector is already the registered callback when the
        // update is requested.
        source.requestDriverDataUpdate(this);
    }

    @Override
    void logChangedSourceData(String sourceData) {
    }
}

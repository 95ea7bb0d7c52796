/*
 * Maps the ELD status of the driver in the seat to a DutyStatus for the consumer's duty status
 * update. Each result goes through the driver lookup, then the status lookup for that driver, then
 * a fixed mapping. The retrievers cover the user name, current driver, current user and ELD status
 * entries that those lookups read.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import com.welvavex.ttm.backbone.api.Backbone;
import com.welvavex.ttm.backbone.api.MultipleEntryQuery;
import com.welvavex.ttm.backbone.api.data.eld.CurrentDriver;
import com.welvavex.ttm.backbone.api.data.eld.CurrentUser;
import com.welvavex.ttm.backbone.api.data.eld.UserEldStatus;
import com.welvavex.ttm.backbone.api.data.user.UserName;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneApiServicesWrapper;
import com.dalraren.tfp.common.CoachAndCollect;
import com.dalraren.tfp.common.driver.DutyStatus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DutyStatusDataCollector extends AbstractUserDataCollector<DutyStatus> {
    private static final Logger log = LoggerFactory.getLogger(DutyStatusDataCollector.class);

    final Backbone.Retriever[] retrievers = new Backbone.Retriever[]{UserName.Companion, CurrentDriver.Companion,
            CurrentUser.Companion, UserEldStatus.Companion};

    public DutyStatusDataCollector(CoachAndCollect consumer, BackboneApiServicesWrapper source) {
        super(source, consumer::updateDriverDutyStatus);
    }

    @Override
    protected Backbone.Retriever[] getRetrievers() {
        return retrievers;
    }

    @Override
    protected DutyStatus convertServiceResponseToCommonData(MultipleEntryQuery.Result resultObj) {
        // A null result yields null, which the base class always forwards; any non-null result
        // yields a non-null DutyStatus.
        if (resultObj == null) return null;
        DutyStatus dutyStatus = getDutyStatus(resultObj);
        log.debug("Detected DutyStatus: {}", dutyStatus);
        return dutyStatus;
    }

    private DutyStatus getDutyStatus(MultipleEntryQuery.Result resultsObject) {
        if (resultsObject != null) {
            // An unidentified driver is passed as null, which makes the status lookup return null
            // and the result UNKNOWN.
            UserEldStatus eldStatus = getUserEldStatus(resultsObject, getCurrentDriverInSeat(resultsObject));
            if (eldStatus != null) {
                log.debug("Actual DutyStatus: {}", eldStatus);
                // PRIMARY_DRIVER and ON_DUTY both map to ON_DUTY; any constant not listed leaves
                // the switch and ends up as UNKNOWN.
                switch (eldStatus) {
                    case PRIMARY_DRIVER:
                        return DutyStatus.ON_DUTY;
                    case SLEEPER:
                        return DutyStatus.SLEEPER_BERTH;
                    case YARD_MOVES:
                        return DutyStatus.YARD_MOVEMENT;
                    case PERSONAL_CONVEYANCE:
                        return DutyStatus.PERSONAL_CONVEYANCE;
                    case ON_DUTY:
                        return DutyStatus.ON_DUTY;
                    case DRIVING:
                        return DutyStatus.DRIVING;
                    case OFF_DUTY:
                        return DutyStatus.OFF_DUTY;
                }
            }
        }
        return DutyStatus.UNKNOWN;
    }

    @Override
    public void startMonitoring() {
        super.startMonitoring();
        // Requests a duty status update only after registering as the callback.
        source.requestDutyStatusUpdate(this);
    }

    @Override
    void logChangedSourceData(String sourceData) {
    }
}

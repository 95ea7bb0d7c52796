/*
 * Adds helpers that find the user behind a backbone query result, for collectors whose retrievers
 * cover the current driver, current user, user name map and ELD status map. A current driver or
 * current user id is resolved to a UserName through the user name map. getCurrentDriverInSeat
 * falls back from the driver to the user, and getUserEldStatus then looks up that user's status by
 * user id.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import com.welvavex.ttm.backbone.api.Backbone;
import com.welvavex.ttm.backbone.api.MultipleEntryQuery;
import com.welvavex.ttm.backbone.api.data.eld.CurrentDriver;
import com.welvavex.ttm.backbone.api.data.eld.CurrentUser;
import com.welvavex.ttm.backbone.api.data.eld.UserEldStatus;
import com.welvavex.ttm.backbone.api.data.user.UserName;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneApiServicesWrapper;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractUserDataCollector<T> extends AbstractServiceDataCollector<T> {
    private static final Logger log = LoggerFactory.getLogger(AbstractUserDataCollector.class);

    protected AbstractUserDataCollector(final BackboneApiServicesWrapper backboneApiServicesWrapper, Consumer<T> resultConsumer) {
        super(backboneApiServicesWrapper, resultConsumer);
    }

    /**
     * Returns the seated driver, or the current user when the driver id is missing or unresolved,
     * and null unless the chosen UserName has a non-null user id. Example: driver id "d1" absent
     * from the user name map while current user "u1" is present gives u1's UserName.
     */
    protected UserName getCurrentDriverInSeat(MultipleEntryQuery.Result resultsObj) {
        UserName currentDriver = null;
        if (resultsObj == null) return currentDriver;
        Backbone.Entry<String> currentDriverEntry = resultsObj.get(CurrentDriver.Companion);
        if (currentDriverEntry != null) {
            String currentDriverId = currentDriverEntry.getData();
            log.info("Current driver: {}", currentDriverId);
            currentDriver = getUserName(resultsObj, currentDriverId);
        }
        // A UserName without a user id counts as unidentified, the same as no UserName at all.
        if ((currentDriver == null || currentDriver.getUserId() == null)) {
            UserName currentUser = getCurrentUserName(resultsObj);
            if (currentUser != null && currentUser.getUserId() != null) {
                log.info("Current driver: {} (derived from current user)", currentUser == null ? null : currentUser.getUserId());
                currentDriver = currentUser;
            }
        }
        log.debug("Detected driver {}", (currentDriver == null || currentDriver.getUserId() == null) ? "unidentified" : currentDriver);
        return (currentDriver == null || currentDriver.getUserId() == null) ? null : currentDriver;
    }

    /**
     * Unlike the driver lookup, this may return a UserName whose user id is null, so callers check
     * it.
     */
    protected UserName getCurrentUserName(MultipleEntryQuery.Result resultsObj) {
        UserName currentUser = null;
        if (resultsObj == null) return currentUser;
        Backbone.Entry<String> currentUserEntry = resultsObj.get(CurrentUser.Companion);
        if (currentUserEntry != null) {
            String currentUserId = currentUserEntry.getData();
            log.info("Current user id: {}", currentUserId);
            currentUser = getUserName(resultsObj, currentUserId);
        }
        log.debug("Detected user {}", ((currentUser == null || currentUser.getUserId() == null) ? "unknown" : currentUser));
        return currentUser;
    }

    /**
     * Expects a non-null result; returns null when the user name entry, its map or the id is
     * missing.
     */
    protected UserName getUserName(MultipleEntryQuery.Result resultsObject, String userId) {
        Backbone.Entry<Map<String, ? extends UserName>> userEntry = resultsObject.get(UserName.Companion);
        UserName name = null;
        if (userEntry != null) {
            Map<String, ? extends UserName> userNames = userEntry.getData();
            if (userNames != null) {
                name = userNames.get(userId);
            }
        }
        return name;
    }

    /**
     * Returns the status stored under the user's id, or null when the result, the entry, its map,
     * the user or that user's status is missing.
     */
    protected UserEldStatus getUserEldStatus(MultipleEntryQuery.Result resultsObject, UserName user) {
        UserEldStatus eldStatus = null;
        if (resultsObject != null) {
            Optional<Backbone.Entry<Map<String, ? extends UserEldStatus>>> entry =
                    Optional.ofNullable(resultsObject.get(UserEldStatus.Companion));

            // The filter keeps the map only if it holds a status for this user, so a non-null data
            // guarantees the lookup below finds one.
            Map<String, ? extends UserEldStatus> data = entry.map(Backbone.Entry::getData)
                    .filter(entryData -> user != null && entryData.get(user.getUserId()) != null)
                    .orElse(null);
            // Runs whatever the lookup outcome, so all statuses are traced even when this user has
            // none.
            logStatus(entry);
            if (data != null) {
                eldStatus = data.get(user.getUserId());
                log.debug("Current driver HOS status: {}", eldStatus);
            }
        }
        return eldStatus;
    }

    /**
     * Traces every user id and status pair, numbered from 1; the counter is an AtomicInteger
     * because a lambda can only capture an effectively final variable.
     */
    protected void logStatus(Optional<Backbone.Entry<Map<String, ? extends UserEldStatus>>> userStatusEntry) {
        Map<String, ? extends UserEldStatus> userStatus = userStatusEntry.map(Backbone.Entry::getData).orElse(null);
        if (userStatusEntry != null && userStatus != null) {
            AtomicInteger i = new AtomicInteger(1);
            userStatus.forEach((driverId, eldstatus) -> {
                log.trace("{}: userEldStatus(driverId, eldstatus): {}, {}", i.getAndIncrement(), driverId, eldstatus);
            });
        }
    }

}

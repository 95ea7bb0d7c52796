/*
 * Wraps the Backbone API for this module and checks once, at construction, whether Backbone is
 * installed. startDataService subscribes a callback to changes in one or more retrievers, passing
 * mainHandler to handle and keeping the returned Stoppable in startedMap under the callback until
 * stopDataService stops it. The request methods fetch a fixed set of retrievers once and pass the
 * result to the callback on the calling thread. Failures of Backbone calls go through handleError,
 * where an IllegalArgumentException marks the data inaccessible and only the first such error is
 * sent to Crashlytics.
 */
package com.dalraren.tfp.android.welvavex.instinct.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvavex.ttm.backbone.api.Backbone;
import com.welvavex.ttm.backbone.api.BackboneFactory;
import com.welvavex.ttm.backbone.api.MultipleEntryQuery;
import com.welvavex.ttm.backbone.api.Stoppable;
import com.welvavex.ttm.backbone.api.data.eld.CurrentDriver;
import com.welvavex.ttm.backbone.api.data.eld.CurrentUser;
import com.welvavex.ttm.backbone.api.data.eld.UserEldStatus;
import com.welvavex.ttm.backbone.api.data.user.UserName;
import com.dalraren.tfp.wrappers.crashlytics.CrashlyticsApi;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BackboneApiServicesWrapper {
    private static final Logger log = LoggerFactory.getLogger(BackboneApiServicesWrapper.class);
    private final Backbone backbone;
    private final boolean isInstalled;
    /**
     * Holds one Stoppable per callback: starting again with the same callback overwrites the
     * entry, so stopDataService then stops only the newest monitor.
     */
    private final Map<BackboneServiceCallback, Stoppable> startedMap = new HashMap<>();
    /**
     * Main-looper handler passed to every handle(...) call; its callback returns false, so it adds
     * no message handling of its own.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    /**
     * Starts equal to isInstalled and is only ever set to false, by assertDataInaccessible.
     */
    private boolean isAccessible;

    public BackboneApiServicesWrapper(Context context) {
        // The application context is used so the Backbone object does not keep the caller's
        // Activity or Service alive.
        this.backbone = BackboneFactory.backbone(context.getApplicationContext());
        // Read once here; every method relies on this snapshot.
        this.isInstalled = backbone.isInstalled();
        this.isAccessible = isInstalled;
    }

    public void startDataService(
            BackboneServiceCallback callback,
            Backbone.Retriever... retrievers) throws DataSourceNotInstalledException {

        final String retrieverNames = getRetrieverNames(retrievers);

        // Thrown before the try block, so it reaches the caller instead of handleError and does
        // not change isAccessible.
        if (!this.isInstalled) {
            throw new DataSourceNotInstalledException("Backbone not installed");
        }

        try {
            // A null callback, or a null or empty retriever list, returns without monitoring
            // anything or touching startedMap.
            if (callback != null) {
                if(retrievers != null && retrievers.length > 0) {
                    Backbone.Retriever startRetriever = retrievers[0];
                    // Splits off the first retriever: [A, B, C] gives others [B, C], [A, B] gives
                    // [B], and a single [A] copies from index 0, so others is [A] and A is also
                    // monitored alongside itself.
                    Backbone.Retriever[] otherRetrievers = Arrays.copyOfRange(retrievers,
                            retrievers.length == 1 ? 0 : 1, retrievers.length);
                    Stoppable stoppable;
                    // alsoMonitor gets a single retriever here; the branch below passes the first
                    // remaining retriever plus the rest as an array, e.g. alsoMonitor(B, [C]).
                    if (otherRetrievers.length == 1) {
                        stoppable = backbone
                                .monitorChangesInDataFor(startRetriever)
                                .alsoMonitor(otherRetrievers[0])
                                .handle(result -> {
                                            handleResult(callback, result, retrieverNames);
                                            return null;
                                        },
                                        throwable -> {
                                            handleError(throwable, retrieverNames);
                                            return null;
                                        }, mainHandler);
                    } else {
                        stoppable = backbone
                                .monitorChangesInDataFor(startRetriever)
                                .alsoMonitor(otherRetrievers[0], Arrays.copyOfRange(otherRetrievers, 1, otherRetrievers.length))
                                .handle(result -> {
                                            handleResult(callback, result, retrieverNames);
                                            return null;
                                        },
                                        throwable -> {
                                            handleError(throwable, retrieverNames);
                                            return null;
                                        }, mainHandler);
                    }
                    // Recorded only after handle(...) returned without throwing.
                    startedMap.put(callback, stoppable);
                }
            }
        } catch (Throwable t) {
            // Any failure while starting goes through handleError, and the callback then has no
            // entry in startedMap.
            handleError(t, retrieverNames);
        }
    }

    /**
     * An error thrown by the callback is logged here and never passed to handleError, so it cannot
     * mark the data inaccessible.
     */
    private void handleResult(final BackboneServiceCallback callback,
                              final MultipleEntryQuery.Result result,
                              final String retrieverNames) {
        if (callback != null) {
            try {
                callback.onUpdate(result);
            } catch (Throwable t) {
                log.error("Exception in onUpdate: " + retrieverNames, t);
            }
        }
    }

    private void handleError(final Throwable error,
                             final String retrieverNames) {
        log.error("Error in backbone monitor: " + retrieverNames, error);
        // Only IllegalArgumentException and its subclasses change accessibility; other errors are
        // only logged.
        if (error instanceof IllegalArgumentException) assertDataInaccessible(error);
    }

    /**
     * Request (one-shot) an update of the driver information.
     *
     * @param config Provides a call-back to notify of the retrieved data
     */
    public void requestDriverDataUpdate(BackboneServiceCallback config) {
        final String retrieverNames = getRetrieverNames(CurrentDriver.Companion, UserName.Companion);
        // When Backbone is not installed, the callback is never called and nothing is logged.
        if (this.isInstalled) {
            try {
                // fetch returns the result directly, so the callback below runs on the calling
                // thread.
                MultipleEntryQuery.Result data = backbone
                        .retrieveDataFor(CurrentDriver.Companion)
                        .alsoRetrieve(UserName.Companion)
                        .fetch();

                // Unlike in handleResult, an exception from the callback is caught below and
                // passed to handleError, so an IllegalArgumentException thrown by the callback
                // marks the data inaccessible.
                config.onUpdate(data);
            } catch (Throwable error) {
                handleError(error, retrieverNames);
            }
        }
    }

    /**
     * Request (one-shot) an update/notification of user information.
     * The update/notification will be forwarded to the configured
     * callback.
     *
     * @param config Provides a callback to notify of the retrieved data.
     */
    public void requestUserDataUpdate(BackboneServiceCallback config) {
        // Same pattern as requestDriverDataUpdate, but the query starts from CurrentUser.
        final String retrieverNames = getRetrieverNames(CurrentUser.Companion, UserName.Companion);
        if (this.isInstalled) {
            try {
                MultipleEntryQuery.Result data = backbone
                        .retrieveDataFor(CurrentUser.Companion)
                        .alsoRetrieve(UserName.Companion)
                        .fetch();
                config.onUpdate(data);
            } catch (Throwable error) {
                handleError(error, retrieverNames);
            }
        }
    }

    /**
     * Same one-shot pattern, fetching CurrentDriver together with UserName and UserEldStatus in a
     * single query.
     */
    public void requestDutyStatusUpdate(BackboneServiceCallback config) {
        final String retrieverNames = getRetrieverNames(CurrentDriver.Companion, UserName.Companion, UserEldStatus.Companion);
        if (this.isInstalled) {
            try {
                MultipleEntryQuery.Result data = backbone
                        .retrieveDataFor(CurrentDriver.Companion)
                        .alsoRetrieve(UserName.Companion, UserEldStatus.Companion)
                        .fetch();

                config.onUpdate(data);
            } catch (Throwable error) {
                handleError(error, retrieverNames);
            }
        }
    }

    public void stopDataService(BackboneServiceCallback callback) {
        if (this.isInstalled) {
            // Because the entry is removed, a second stop for the same callback finds nothing; an
            // unknown or never-started callback is ignored.
            final Stoppable stopCallback = startedMap.remove(callback);
            if(stopCallback != null) {
                stopCallback.stop();
            }
        }
    }

    public boolean isInstalled() {
        return this.isInstalled;
    }

    public boolean isAccessible() {
        return this.isAccessible;
    }


    /**
     * Marks the data as inaccessible, recording the first such error in Crashlytics.
     *
     * @param e The exception with details
     */
    private void assertDataInaccessible(Throwable e) {
        // Only the change from accessible to inaccessible is recorded, so Crashlytics gets one
        // report per wrapper instance however many errors follow.
        if (this.isAccessible) {
            log.error("Recording error in crashlytics: {}", e.getMessage());
            CrashlyticsApi.getInstance().recordException(e);
        }
        this.isAccessible = false;
    }

    /**
     * Joins retriever keys with single spaces inside brackets, e.g. keys a and b give "[a b]" and
     * an empty array gives "[]"; the last element is recognised by identity.
     */
    private String getRetrieverNames(Backbone.Retriever... retrievers) {
        StringBuffer sb = new StringBuffer("[");
        for(Backbone.Retriever r : retrievers) {
            sb.append(r.getKey() + (r == retrievers[retrievers.length-1] ? "" : " "));
        }
        sb.append("]");
        return sb.toString();
    }
}

/*
 * Base for collectors that turn each backbone query result into one engine-data value and pass it
 * on only when it is newer than the last one passed. A subclass supplies the retrievers that
 * startMonitoring registers with the source. It also builds the value from a result, reads its
 * timestamp and dispatches it, and onUpdate chains these steps as the callback.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import com.welvavex.ttm.backbone.api.Backbone;
import com.welvavex.ttm.backbone.api.MultipleEntryQuery;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneApiServicesWrapper;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneServiceCallback;
import com.dalraren.tfp.common.CoachAndCollect;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class AbstractEngineDataCollector<T> implements BackboneServiceCallback {
    private static final Logger log = LoggerFactory.getLogger(AbstractEngineDataCollector.class);
    /**
     * Timestamp of the last dispatched value; starting at 0 means a value stamped 0 or lower is
     * never dispatched.
     */
    protected long lastEngineDataTime = 0L;
    protected final CoachAndCollect consumer;
    protected final BackboneApiServicesWrapper source;
    public AbstractEngineDataCollector(CoachAndCollect consumer, final BackboneApiServicesWrapper source) {
        this.consumer = consumer;
        this.source = source;
    }

    protected abstract T createEngineData(MultipleEntryQuery.Result result);
    protected abstract long getTimestamp(T data);
    protected abstract void dispatch(T data);
    protected abstract Backbone.Retriever[] getRetrievers();

    @Override
    public void onUpdate(MultipleEntryQuery.Result resultObj) {
        if (resultObj != null) {
            T data = createEngineData(resultObj);
            if (data != null) {
                long timestamp = getTimestamp(data);
                // Only strictly newer values pass: with lastEngineDataTime at 1000, a value
                // stamped 1000 is dropped and one stamped 1001 is dispatched. The time is stored
                // after dispatch, so it does not advance if dispatch throws.
                if (timestamp > lastEngineDataTime) {
                    dispatch(data);
                    lastEngineDataTime = timestamp;
                } else {
                    log.trace("Dropping engine data timestamp: {} lastEngineDatatime: {}", timestamp, lastEngineDataTime);
                }
            }
        }
    }
    public void startMonitoring() {
        // Registers this object as the callback, so results arrive in onUpdate.
        source.startDataService(this, getRetrievers());
    }

    public void stopMonitoring() {
        source.stopDataService(this);
    }

    protected Double getAsDoubleOrNull(Number value) {
        return (value == null) ? null : value.doubleValue();
    }
}

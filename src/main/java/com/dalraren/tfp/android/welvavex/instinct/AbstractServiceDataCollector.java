/*
 * Base for collectors that convert each backbone query result into a common value and pass it to a
 * consumer only when it differs from the last value passed. startMonitoring registers this object
 * with the source for the subclass's retrievers. Each onUpdate then converts the result and runs
 * it through the change check in notifyListeners.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import com.welvavex.ttm.backbone.api.Backbone;
import com.welvavex.ttm.backbone.api.MultipleEntryQuery;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneApiServicesWrapper;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneServiceCallback;

import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class AbstractServiceDataCollector<T> implements BackboneServiceCallback {
    private static final Logger log = LoggerFactory.getLogger(AbstractServiceDataCollector.class);
    protected final BackboneApiServicesWrapper source;
    private final Consumer<T> resultConsumer;
    /**
     * The last value given to the consumer, compared by equals.
     */
    private T lastValue;

    protected AbstractServiceDataCollector(final BackboneApiServicesWrapper source, Consumer<T> resultConsumer) {
        this.source = source;
        this.resultConsumer = resultConsumer;
    }

    /**
     * Package-private, so implementing classes must live in this package.
     */
    abstract Backbone.Retriever[] getRetrievers();

    public void startMonitoring() {
        source.startDataService(this, getRetrievers());
    }

    public void stopMonitoring() {
        source.stopDataService(this);
    }

    @Override
    public void onUpdate(MultipleEntryQuery.Result resultObj) {
        notifyListeners(convertServiceResponseToCommonData(resultObj), resultObj);
    }

    private void notifyListeners(T value, MultipleEntryQuery.Result resultObj){
        // Only a non-null repeat is suppressed; a null value is always forwarded, even right after
        // another null.
        if (this.lastValue != null && this.lastValue.equals(value)) {
            return;
        }
        if (resultObj != null) {
            // Runs only when the value changed and a result exists.
            logChangedSourceData(resultObj.toString());
        }
        this.lastValue = value;
        resultConsumer.accept(value);
    }

    protected abstract T convertServiceResponseToCommonData(MultipleEntryQuery.Result resultObj);

    abstract void logChangedSourceData(String sourceData);
}

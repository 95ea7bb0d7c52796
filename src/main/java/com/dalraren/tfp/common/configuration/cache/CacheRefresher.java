package com.dalraren.tfp.common.configuration.cache;

import com.dalraren.tfp.common.AppDefaults;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps one cached item fresh by re-running its query every "cache.refreshInterval" ms (one hour
 * when unset). The query's result reaches the cache through the query's own listener.
 *
 * @param <P> the partner data the query takes
 */
public class CacheRefresher<P> {

    private static final Logger log = LoggerFactory.getLogger(CacheRefresher.class);
    private static final long DEFAULT_REFRESH_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1L);

    private final ScheduledExecutorService exec = Executors.newSingleThreadScheduledExecutor();
    private final InfoCache<?> cache;
    private final Consumer<P> query;
    private ScheduledFuture<?> refreshFuture;

    public CacheRefresher(InfoCache<?> cache, Consumer<P> query) {
        this.cache = cache;
        this.query = query;
    }

    /**
     * Replaces any item kept fresh before. The first refresh comes one interval from now.
     */
    public synchronized void keepItemFresh(String indexKey, P partnerData) {
        cancel();
        long interval = AppDefaults.getLong(AppDefaults.CACHE_REFRESH_INTERVAL_MILLIS,
                DEFAULT_REFRESH_INTERVAL_MILLIS);
        refreshFuture = exec.scheduleWithFixedDelay(() -> {
            log.debug("Refreshing {}: {}", indexKey, cache.getItem(indexKey).orElse(null));
            // A failed refresh would end the schedule if it escaped, so it is only logged.
            try {
                query.accept(partnerData);
            } catch (Exception e) {
                log.warn("Refresh of {} failed: {}", indexKey, e.getMessage());
            }
        }, interval, interval, TimeUnit.MILLISECONDS);
    }

    /**
     * Stops refreshing the kept item. A refresh already running finishes.
     */
    public synchronized void cancel() {
        if (refreshFuture != null) {
            refreshFuture.cancel(false);
            refreshFuture = null;
        }
    }

    /**
     * Cancels and ends the refresher's thread; it cannot keep items fresh afterwards.
     */
    public synchronized void stop() {
        cancel();
        exec.shutdown();
    }
}

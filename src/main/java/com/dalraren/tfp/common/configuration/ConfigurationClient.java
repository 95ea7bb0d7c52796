/*
 * Runs one API query, retrying it until a call succeeds, and hands the result to a consumer.
 * queryInfo stores a new query in an atomic holder and tries it at once. An IOException schedules
 * another try on a daemon scheduler after the backoff delay, and a network becoming available also
 * triggers a try. Each attempt holds the holder's lock, and success clears the holder, so later
 * triggers return at once. The network trigger works only between start and stop, and stop also
 * cancels the pending retry.
 */
package com.dalraren.tfp.common.configuration;

import com.dalraren.tfp.common.httpclients.VnomicsApiClient;
import com.dalraren.tfp.common.utils.BackoffPolicy;
import com.dalraren.tfp.common.utils.ExponentialBackoffPolicy;
import com.dalraren.tfp.wrappers.net.ConnectivityManager;
import com.dalraren.tfp.wrappers.net.Network;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A utility class used to wrap the behavior of an API with 'getConfiguration' logic.
 */
public class ConfigurationClient<Q, R> {

    private static final Logger log = LoggerFactory.getLogger(ConfigurationClient.class);

    private final AtomicReference<Q> currentQueryHolder = new AtomicReference<>();
    /**
     * Daemon thread, so a pending retry does not keep the JVM alive.
     */
    private final ScheduledExecutorService exec = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        thread.setDaemon(true);
        return thread;
    });
    private final BackoffPolicy retryPolicy = createDefaultRetryPolicy();
    private final ConnectivityManager connectivityManager;
    private final VnomicsApiClient client;
    private final ApiCall<Q, R> apiCall;
    private final Consumer<R> configurationListener;
    private final ConnectivityManager.NetworkCallback networkCallback;
    private ScheduledFuture<?> retryTaskFuture;

    public ConfigurationClient(VnomicsApiClient client,
                               ConnectivityManager connectivityManager,
                               ApiCall<Q, R> apiCall,
                               Consumer<R> configurationListener) {
        this.connectivityManager = connectivityManager;
        this.client = client;
        this.apiCall = apiCall;
        this.configurationListener = configurationListener;
        this.networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                attemptQuery();
            }
        };
    }

    private void attemptQuery() {
        synchronized (currentQueryHolder) {
            Q currentQueryValue = currentQueryHolder.get();
            if (currentQueryValue == null) {
                return;
            }
            log.debug("Attempting query");
            try {
                R result = apiCall.call(client, currentQueryValue);
                try {
                    configurationListener.accept(result);
                } finally {
                    // Runs even if the listener throws, so a failing listener does not cause a
                    // retry; its exception still propagates.
                    log.debug("Query successful, stopping retries");
                    currentQueryHolder.set(null);
                    retryPolicy.reset();
                }
            } catch (IOException e) {
                // Only IOException leads to a retry, after retryPolicy.next() milliseconds; other
                // exceptions propagate and leave the query stored for the next network callback.
                retryTaskFuture = exec.schedule(this::attemptQuery, retryPolicy.next(), TimeUnit.MILLISECONDS);
            }
        }
    }

    public void queryInfo(Q currentQuery) {
        synchronized (currentQueryHolder) {
            // currentQuery must be non-null because equals is called on it. An equal pending query
            // is ignored, but after success the holder is null, so the same query runs again,
            // first on the caller's thread.
            if (!currentQuery.equals(currentQueryHolder.get())) {
                currentQueryHolder.set(currentQuery);
                attemptQuery();
            }
        }
    }

    public void cancelQuery() {
        log.debug("Cancelling any outstanding query...");
        try {
            ScheduledFuture<?> future = retryTaskFuture;
            if (future != null) {
                // false lets a running attempt finish; the stored query is kept.
                future.cancel(false);
            }
        } catch (Exception e) {
            log.warn("Could not cancel query: {}", e.getMessage());
        } finally {
            retryTaskFuture = null;
        }
    }

    public void start() {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    public void stop() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
        cancelQuery();
    }

    Q getCurrentQueryHolder() {
        return currentQueryHolder.get();
    }

    public interface ApiCall<Q, R> {
        R call(VnomicsApiClient client, Q query) throws IOException;
    }

    private static BackoffPolicy createDefaultRetryPolicy() {
        // Three 15-second entries (15000 ms each) and a 15-minute value (900000 ms).
        long[] timeouts = { TimeUnit.SECONDS.toMillis(15L), TimeUnit.SECONDS.toMillis(15L), TimeUnit.SECONDS.toMillis(15L) };
        return new ExponentialBackoffPolicy(timeouts, TimeUnit.MINUTES.toMillis(15L));
    }
}

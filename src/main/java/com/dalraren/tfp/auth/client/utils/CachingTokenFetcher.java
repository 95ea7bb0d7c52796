package com.dalraren.tfp.auth.client.utils;

import java.time.Clock;

/**
 * Reuses a fetched token until it turns stale or clear() is called.
 */
public interface CachingTokenFetcher extends TokenFetcher {
    /**
     * Build a CachingTokenFetcher with suitable defaults.
     *
     * @param delegate The source (presumably external) for the token
     */
    static CachingTokenFetcher buildWithDefaults(TokenFetcher delegate) {
        Clock clock = Clock.systemUTC();
        RetryTokenFetcher fetcher = RetryTokenFetcher.buildWithDefaults(delegate);
        // The cache sits in front of the retrier, so only cache misses go through the retry
        // schedule.
        return new DefaultCachingTokenFetcher(clock, fetcher);
    }

    /**
     * Resets the cache, forcing the next call to fetchToken() to fetch afresh from the delegate TokenFetcher
     */
    void clear();
}

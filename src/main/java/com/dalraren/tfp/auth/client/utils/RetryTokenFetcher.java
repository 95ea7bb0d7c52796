package com.dalraren.tfp.auth.client.utils;

import java.time.Clock;
import java.time.Instant;

public class RetryTokenFetcher implements TokenFetcher {
    private final long baseMs;
    private final long capMs;
    private final Clock clock;
    private final TokenFetcher delegate;

    /**
     * Neither field is synchronized; in the buildWithDefaults chain the caching fetcher calls this
     * only while holding its lock.
     */
    private Instant lastFetch;

    /**
     * Counts delegate calls since the last reset; a successful fetch does not reset it.
     */
    private int lastAttempt;

    public RetryTokenFetcher(Clock clock,
                             long initialDelayMillis,
                             long maxDelayMillis,
                             TokenFetcher delegate) {
        this.clock = clock;
        // Clamped so that 1 <= baseMs <= capMs.
        this.baseMs = Math.max(1, initialDelayMillis);
        this.capMs = Math.max(this.baseMs, maxDelayMillis);
        this.delegate = delegate;

        // MIN is the default value for a fresh RetryTokenFetcher.  Use it as the
        // default here so that the first call to fetchToken() always starts with
        // a reset attempt count.
        this.lastFetch = Instant.MIN;
    }

    /**
     * Build a RetryTokenFetcher with suitable defaults.
     *
     * @param delegate The source (presumably external) for the token
     */
    public static RetryTokenFetcher buildWithDefaults(TokenFetcher delegate) {
        // With base 128 ms and cap 32768 ms a run makes up to 10 delegate calls, waiting 64-128
        // ms, then 128-256 ms, up to 16384-32768 ms, about 33-65 s in all.
        return new RetryTokenFetcher(Clock.systemUTC(), 128, 1 << 15, delegate);
    }

    /**
     * If the last call to the delegate was more than {@link #capMs} milliseconds ago,
     * {@link #lastAttempt} is reset back to 0.  For each attempt a wait time is computed that grows
     * exponentially with the attempt count and is randomized, and then {@link #sleepForMillis(long)}
     * is invoked to wait that amount of time.  This ensures that a series of exceptions from
     * the delegate results in a TokenFetcher that has a pause between each call, but only if the
     * consecutive calls come in a short period of time.
     * <p/>
     * When a {@link RuntimeException} is caught, it is rethrown unless the current {@link #lastAttempt}
     * is still low enough that we should retry.
     */
    @Override
    public BearerToken fetchToken() {
        // It would be nice to have a MIN_BACKOFF that filtered out sporadic exceptions that
        // get thrown between a long time of functioning.  Ideally an app would detect when
        // there has been an unrecoverable failure to fetch the token.
        if (lastSuccessfulAttemptNotTooRecent()) {
            this.lastAttempt = 0;
        }

        // Once a run has used up its attempts, calls within capMs of the last delegate call fail
        // here without reaching the delegate.
        if (shouldTerminate()) {
            throw new RuntimeException("Called to fetch tokens too many times in a tight loop");
        }

        // The first time in is when lastAttempt is 0
        while (true) {
            // Zero on the first pass after a reset, so a fresh run calls the delegate at once.
            long sleepDuration = getSleepDuration();

            // Checked before the increment, while the current attempt
            // is still 1 less than the "real" last attempt.
            boolean shouldTerminate = shouldTerminate();

            // Increment BEFORE making the call to the delegate to make sure that we don't
            // insert time between consecutive attempts.
            this.lastAttempt++;

            try {
                sleepForMillis(sleepDuration);

                this.lastFetch = clock.instant();

                return delegate.fetchToken();
            } catch (RuntimeException unexpectedException) {
                // Failures before the cap is reached are swallowed and the loop retries with a
                // longer wait.
                if (shouldTerminate) {
                    throw unexpectedException;
                }
            } catch (InterruptedException e) {
                // Interruption while waiting is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    private boolean lastSuccessfulAttemptNotTooRecent() {
        // True when the last delegate call was more than capMs ago; with lastFetch at Instant.MIN
        // this holds on the first call.
        return clock.instant().minusMillis(capMs).isAfter(lastFetch);
    }

    /**
     * The delay is this.baseMs shifted left (lastAttempt - 1) times, capped at capMs, so that
     * the max wait never jumps too far ahead.
     * <p/>
     * Half of that delay is fixed and up to the other half is chosen at random, so that
     * there is some spread in the case that there are multiple threads contending for a
     * token.
     *
     * @return the length of time to sleep for the next pass through the {@link #fetchToken()} loop
     */
    protected long getSleepDuration() {
        if (this.lastAttempt == 0) {
            return 0;
        }

        // Example with base 128: lastAttempt 3 gives min(cap, 512) / 2 = 256, so the wait falls in
        // [256, 512) ms.
        long halfDuration = Math.min(capMs, baseMs << (lastAttempt - 1)) / 2;

        return halfDuration + (long) (Math.random() * halfDuration);
    }

    /**
     * @return true once the exponential delay has reached capMs
     */
    protected boolean shouldTerminate() {
        // Evaluated before the increment in fetchToken(), so the attempt that reaches the cap
        // still calls the delegate and only its failure is rethrown.
        return capMs <= baseMs << (this.lastAttempt - 1);
    }

    /**
     * Wait for a specified number of milliseconds, as measured by the clock.
     *
     * @param millis the number of milliseconds to wait
     * @throws InterruptedException if interrupted while waiting
     */
    @SuppressWarnings("JavadocDeclaration")
    protected void sleepForMillis(long millis) throws InterruptedException {
        Instant endWait = clock.instant().plusMillis(millis);

        // Re-checks the clock after every wake-up, so an early wake-up waits again; a zero wait
        // returns without waiting.
        while (endWait.isAfter(clock.instant())) {
            long remainingMs = endWait.toEpochMilli() - clock.millis();
            if (remainingMs > 0) {
                synchronized (this) {
                    wait(remainingMs);
                }
            }
        }
    }
}

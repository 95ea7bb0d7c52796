package com.dalraren.tfp.auth.client.utils;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.Clock;
import java.time.Instant;
import java.util.Base64;
import java.util.Objects;

/**
 * Caches one parsed JWT and refreshes it from the delegate once its padded expiry passes.
 */
public class DefaultCachingTokenFetcher implements CachingTokenFetcher {
    private static final long DEFAULT_EXPIRATION_PADDING_SECONDS = 60L;

    private static final ObjectMapper mapper = new ObjectMapper();

    private final Clock clock;
    private final Object lock = new Object();
    private final TokenFetcher delegate;

    /**
     * Volatile so the unlocked fast path sees a token published under the lock.
     */
    private volatile JwtToken token = null;

    public DefaultCachingTokenFetcher(Clock clock, TokenFetcher delegate) {
        this.clock = clock;
        this.delegate = delegate;
    }

    @Override
    public BearerToken fetchToken() {
        // This may return an old value between the time that the token is marked stale
        // and until the JwtToken is set to null and re-populated.  Callers are responsible
        // for backing off and retrying on any JWT expiration errors.
        JwtToken t = token;
        // Read once into t so the expiry check and the return use the same token, even if clear()
        // runs at the same time.
        if (t == null || t.hasExpired()) {
            // Synchronizing this method avoids multiple threads from simultaneously calling the delegate.  If
            // it appears that another thread already updated the value, use that.
            synchronized (lock) {
                if (token == null || token.hasExpired()) {
                    // Assigned only after a fetch and parse both succeed; on an exception the old
                    // value stays and the next call tries again.
                    token = JwtToken.build(clock, delegate.fetchToken());
                }
                // Read under the lock, so clear() cannot leave t null here.
                t = token;
            }
        }

        return t.token;
    }

    @Override
    public void clear() {
        synchronized (lock) {
            this.token = null;
        }
    }

    private static final class JwtToken {
        private final Instant validityStartSeconds;
        private final Instant validityEndSeconds;
        private final Clock clock;
        private final BearerToken token;

        public JwtToken(Clock clock,
                        BearerToken token,
                        Instant validityStartSeconds,
                        Instant validityEndSeconds) {
            this.validityStartSeconds = validityStartSeconds;
            this.validityEndSeconds = validityEndSeconds;
            this.clock = clock;
            this.token = token;
        }

        public static JwtToken build(Clock clock, BearerToken token) {
            Objects.requireNonNull(token, "A BearerToken must be provided");
            Objects.requireNonNull(token.getToken(), "A BearerToken.token must be provided");

            try {
                String rawJwtToken = token.getToken();
                // The text between the first and last dot is the payload of
                // header.payload.signature; a token without dots fails here and surfaces as
                // "Failed to parse JWT".
                String claimsSegment = rawJwtToken.substring(rawJwtToken.indexOf('.') + 1, rawJwtToken.lastIndexOf('.'));
                // JWT segments are base64url encoded
                String claims = new String(Base64.getUrlDecoder().decode(claimsSegment));

                Instant startTime = clock.instant();

                long expirationEpochSeconds = mapper.readTree(claims).at("/exp").asLong();

                Instant endTime = Instant.ofEpochSecond(expirationEpochSeconds);

                // Renew ahead of expiry by at most DEFAULT_EXPIRATION_PADDING_SECONDS, or half of the
                // remaining validity if that is shorter.
                long tokenRenewalPaddingSeconds = Math.min(
                        DEFAULT_EXPIRATION_PADDING_SECONDS,
                        endTime
                                .minusSeconds(startTime.getEpochSecond())
                                .getEpochSecond() / 2
                );

                // Example: exp one hour after fetch gives min(60, 1800) = 60, so refresh starts a
                // minute early; exp 80 s away gives min(60, 40) = 40.
                return new JwtToken(
                        clock, token,
                        startTime,
                        endTime.minusSeconds(tokenRenewalPaddingSeconds)
                );
            } catch (Exception e) {
                throw new RuntimeException("Failed to parse JWT", e);
            }
        }

        public boolean hasExpired() {
            Instant now = clock.instant();
            // Also stale when the clock reads earlier than the fetch time, e.g. after the clock is
            // set back.
            return now.isBefore(validityStartSeconds) || now.isAfter(validityEndSeconds);
        }
    }
}

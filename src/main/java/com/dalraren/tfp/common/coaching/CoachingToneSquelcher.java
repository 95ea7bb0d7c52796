package com.dalraren.tfp.common.coaching;

import com.dalraren.tfp.common.time.DefaultTimeServer;
import com.dalraren.tfp.common.time.TimeServer;
import com.dalraren.tfp.common.utils.EvictingQueue;

import java.time.Duration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encapsulates the logic for squelching coaching tones for a predetermined amount of time. When a coaching tone plays,
 * notify this object via tonePlayed(). It will stop the specific coaching tone from playing after too many plays (maxTonePlaysInPeriod)
 * in an allotted period of time (PERIOD_LENGTH_MINUTES)
 */
public class CoachingToneSquelcher {

    private static final Logger log = LoggerFactory.getLogger(CoachingToneSquelcher.class);

    /**
     * How long to go back for checking for the number of tone plays
     */
    public static final int PERIOD_LENGTH_MINUTES = 1;

    private final int maxTonePlaysInPeriod;
    private final long durationToSquelchMs;
    private final TimeServer timeServer;
    private final EvictingQueue<Long> tonePlayedTimestamps;

    private boolean squelch = false;
    private long lastSquelchedTimestamp;

    /**
     * Constructor
     * @param maxTonePlaysInPeriod  The maximum number of times the coaching tone can play in PERIOD_LENGTH_MINUTES before
     *                              squelching starts
     * @param durationToSquelchMs   The amount of time to squelch the coaching tone once there are too many tone plays in an allotted period of time
     * @param timeServer            The time server to use (probably {@link DefaultTimeServer})
     */
    public CoachingToneSquelcher(int maxTonePlaysInPeriod, long durationToSquelchMs, TimeServer timeServer) {

        if (timeServer == null) {
            throw new IllegalArgumentException( "Time Server cannot be null");
        }

        // durationToSquelchMs is not checked; zero or negative lets the next shouldSquelch call
        // unsquelch at once.
        if (maxTonePlaysInPeriod <= 0) {
            throw new IllegalArgumentException("maxTonePlaysInPeriod must be greater than 0");
        }

        // The queue is sized to maxTonePlaysInPeriod. Squelching starts once that many recorded
        // plays fall within the last PERIOD_LENGTH_MINUTES. Example with max 3: plays at 0s, 20s
        // and 50s squelch at 50s. Plays at 0s, 40s and 70s do not, since only two fall within the
        // minute at 70s.
        this.tonePlayedTimestamps = new EvictingQueue<>(maxTonePlaysInPeriod);
        this.maxTonePlaysInPeriod = maxTonePlaysInPeriod;
        this.durationToSquelchMs = durationToSquelchMs;
        this.timeServer = timeServer;
    }

    /**
     * Constructor.  Uses {@link DefaultTimeServer}
     * @param maxTonePlaysInPeriod  The maximum number of times the coaching tone can play in PERIOD_LENGTH_MINUTES before
     *                              squelching starts
     * @param durationToSquelchMs   The amount of time to squelch the coaching tone once there are too many tone plays in an allotted period of time
     */
    public CoachingToneSquelcher(int maxTonePlaysInPeriod, long durationToSquelchMs) {
        this(maxTonePlaysInPeriod, durationToSquelchMs, DefaultTimeServer.getInstance());
    }

    public boolean shouldSquelch() {
        log.debug("Squelched was: {}", squelch);
        long currentTimeStamp = timeServer.getCurrentTimeMillis();
        log.debug("currentTimeStamp={}", currentTimeStamp);
        if (squelch) {
            // Unsquelching happens only inside this call, never on a timer. It clears the play
            // history so earlier plays cannot trigger again at once. Example: squelched at 100000
            // with a duration of 30000, a call at 130000 unsquelches.
            if (currentTimeStamp - lastSquelchedTimestamp >= durationToSquelchMs) {
                log.info("Unsquelching...");
                squelch = false;
                tonePlayedTimestamps.reset();
            }
        }

        log.info("Squelched: {}", squelch);
        return squelch;
    }

    public void tonePlayed() {
        log.debug("Logging a tone was played...");
        long currentTimeStamp = timeServer.getCurrentTimeMillis();
        // Plays are recorded even while squelched. Another play over the limit moves
        // lastSquelchedTimestamp forward and extends the squelch.
        tonePlayedTimestamps.addValue(currentTimeStamp);
        final int tonePlaysInPeriod = tonePlaysInLastPeriod(currentTimeStamp);
        if (tonePlaysInPeriod >= maxTonePlaysInPeriod) {
            log.info("Too many tones played in period, squelching for {}ms", durationToSquelchMs);
            squelch = true;
            lastSquelchedTimestamp = currentTimeStamp;
            log.debug("Last squelched timestamp is {}", currentTimeStamp);
        }
    }

    public void reset() {
        tonePlayedTimestamps.reset();
        squelch = false;
        lastSquelchedTimestamp = 0;
    }

    public TimeServer getTimeServer() {
        return timeServer;
    }

    public long getDurationToSquelchMs() {
        return durationToSquelchMs;
    }

    public int getMaxTonePlaysInPeriod() {
        return maxTonePlaysInPeriod;
    }

    private int tonePlaysInLastPeriod(long now) {
        // A play exactly one period old still counts, because the filter uses >=.
        final long earliestTimeToConsider = now - Duration.ofMinutes(PERIOD_LENGTH_MINUTES).toMillis();
        return (int) tonePlayedTimestamps.stream()
                .filter(timestamp -> timestamp >= earliestTimeToConsider)
                .count();
    }
}

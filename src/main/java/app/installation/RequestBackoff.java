/*
 * Decides whether a request may be sent after earlier failures. recordResponse counts failures and
 * sets a wall-clock deadline using getBackoffDuration. isRequestAllowed refuses requests until
 * that deadline has passed, and reset clears the count. Every method that touches the count or the
 * deadline is synchronized on the instance, so the two change together.
 */
package app.installation;

import app.codec.ByteCodec;

import app.utils.TimeUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class RequestBackoff {
    public static final long DEFAULT_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24);

    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);

    public final TimeUtils backoffPolicy;

    public int failureCount;
    public long backoffUntil;

    /**
     * Creates the shared ByteCodec singleton and then the TimeUtils singleton on first use, in
     * that order because TimeUtils is built from the codec, and keeps the TimeUtils instance.
     */
    public RequestBackoff() {
        if (ByteCodec.instance == null) {
            // Reading the pattern makes sure TimeUtils is initialised first
            Pattern pattern = TimeUtils.PATTERN;
            ByteCodec.instance = new ByteCodec(19);
        }
        ByteCodec compatApi = ByteCodec.instance;
        if (TimeUtils.instance == null) {
            TimeUtils.instance = new TimeUtils(compatApi);
        }
        this.backoffPolicy = TimeUtils.instance;
    }

    public final synchronized boolean isRequestAllowed() {
        // With no recorded failures the deadline is ignored, even though reset leaves an old
        // deadline in place.
        if (this.failureCount != 0) {
            this.backoffPolicy.clock.getClass();
            if (System.currentTimeMillis() <= this.backoffUntil) {
                return false;
            }
        }
        return true;
    }

    public final synchronized void reset() {
        this.failureCount = 0;
    }

    public final synchronized void recordResponse(int status) {
        // 2xx codes, 401 and 404 clear the failure count instead of starting a backoff.
        if ((status >= 200 && status < 300) || status == 401 || status == 404) {
            reset();
            return;
        }
        this.failureCount++;
        long backoffDuration = getBackoffDuration(status);
        this.backoffPolicy.clock.getClass();
        this.backoffUntil = System.currentTimeMillis() + backoffDuration;
    }

    public final synchronized long getBackoffDuration(int status) {
        boolean shouldBackoff = false;
        // Only 429 and 5xx use the exponential delay; every other failing status waits the full
        // 24-hour default.
        if (status == 429 || (status >= 500 && status < 600)) {
            shouldBackoff = true;
        }
        if (!shouldBackoff) {
            return DEFAULT_BACKOFF_MILLIS;
        }

        // Exponential backoff with random jitter
        double exponential = Math.pow(2.0, this.failureCount);
        this.backoffPolicy.getClass();
        long jitter = (long) (Math.random() * 1000.0);
        double backoff = exponential + jitter;
        return (long) Math.min(backoff, MAX_BACKOFF_MILLIS);
    }
}

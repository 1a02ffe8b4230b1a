/*
 * Contract for writing crash events with their times, exposing the session id, and flushing.
 */
package app.crashlytics;

public interface CrashReportWriter {
    public void flush();
    public String getSessionId();
    public void writeEvent(long eventTime, String eventName);
}

/*
 * Thread-safe store of custom crash attributes, capped at 64 keys, with keys and values trimmed
 * and cut to maxValueLength. Every method that reads or writes the map is synchronized on the
 * instance. Once the store is full, new keys are dropped, while existing keys can still be
 * updated.
 */
package app.crashlytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CustomAttributeStore {
    public final HashMap attributes = new HashMap();
    public final int maxEntries;
    public final int maxValueLength;

    public CustomAttributeStore(int maxValueLength) {
        this.maxEntries = 64;
        this.maxValueLength = maxValueLength;
    }

    /**
     * Null passes through unchanged. Example: with maxLength 5, "  abcdefg " is trimmed to
     * "abcdefg" and then cut to "abcde".
     */
    public static String truncate(int maxLength, String value) {
        if (value != null) {
            value = value.trim();
            if (value.length() > maxLength) {
                value = value.substring(0, maxLength);
            }
        }
        return value;
    }

    public final synchronized Map getAttributes() {
        // Returns a read-only snapshot, so later changes to the store do not show through.
        return Collections.unmodifiableMap(new HashMap(this.attributes));
    }

    public final synchronized boolean setVersionControlInfo(String info) {
        String key = truncate(this.maxValueLength, "com.crashlytics.version-control-info");
        // A full store refuses a new key but still allows replacing an existing one.
        if (this.attributes.size() >= this.maxEntries && !this.attributes.containsKey(key)) {
            return false;
        }
        String value = truncate(this.maxValueLength, info);
        String existing = (String) this.attributes.get(key);
        // Returns false without writing when the truncated value equals the stored one, including
        // when both are null.
        if (existing == null ? value == null : existing.equals(value)) {
            return false;
        }
        this.attributes.put(key, value);
        return true;
    }

    public final synchronized void putAttributes(Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            // A null key throws after earlier entries of the same map have already been stored,
            // and nothing is rolled back.
            if (key == null) {
                throw new IllegalArgumentException("Custom attribute key must not be null.");
            }
            String truncatedKey = truncate(this.maxValueLength, key);
            if (this.attributes.size() >= this.maxEntries && !this.attributes.containsKey(truncatedKey)) {
                // When the store is full, new keys are skipped silently, with no exception and no
                // return value.
                continue;
            }
            String value = (String) entry.getValue();
            // A null value is stored as an empty string.
            this.attributes.put(truncatedKey, value == null ? "" : truncate(this.maxValueLength, value));
        }
    }
}

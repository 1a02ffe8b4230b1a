/*
 * Singleton that returns SystemInfo.readVersion() on every call and never stores the value.
 */
package device;

import platform.SystemInfo;

public final class SystemVersionProvider {
    public static final SystemVersionProvider INSTANCE = new SystemVersionProvider();

    public final int getSdkVersion() {
        return SystemInfo.readVersion();
    }
}

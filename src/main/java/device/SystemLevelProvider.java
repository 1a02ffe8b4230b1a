/*
 * Singleton that returns SystemInfo.readLevel() fresh on every call, with nothing cached.
 */
package device;

import platform.SystemInfo;

public final class SystemLevelProvider {
    public static final SystemLevelProvider INSTANCE = new SystemLevelProvider();

    public final int getSdkLevel() {
        return SystemInfo.readLevel();
    }
}

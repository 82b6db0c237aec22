/*
 * Static helpers: a null check that returns its argument, null-tolerant equality, and a test for
 * running in the package-named process.
 */
package common.compat.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; a null and a non-null are not.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * True in the app's own process, the one named after its package.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            // Only the entry for this pid is compared; a process named like "pkg:vpn" gives false,
            // as does finding no matching entry.
            if (process.pid == Process.myPid()) {
                return context.getPackageName().equals(process.processName);
            }
        }
        return false;
    }
}

package common.compat.util;

import android.app.Application;
import android.content.Context;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * True in the app's own process, the one named after its package.
     */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}

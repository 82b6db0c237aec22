package app.vpnsdk;

import android.util.Log;

import app.config.Storage;
import com.google.gson.Gson;

/**
 * Writes the SDK's log lines to the platform log.
 */
public class LogDelegate {
    public LogDelegate(Gson gson, Storage storage) {
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Logs the throwable's message together with its stack trace.
     */
    public void error(String tag, Throwable e) {
        Log.e(tag, e.getMessage(), e);
    }
}

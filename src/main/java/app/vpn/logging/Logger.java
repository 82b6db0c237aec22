package app.vpn.logging;

import android.util.Log;

import app.vpnsdk.LogDelegate;

import java.util.Locale;

/**
 * Tagged logger of the SDK; every line goes through the shared delegate, at or above the level.
 */
public class Logger {
    /**
     * Replaced by the SDK client once it starts; usable before that.
     */
    public static LogDelegate delegate = new LogDelegate(null, null);
    /**
     * Compared with the android.util.Log levels. At the default INFO, debug lines are dropped and
     * errors pass.
     */
    public static int level = Log.INFO;

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        if (level <= Log.DEBUG) {
            delegate.debug(tag, message);
        }
    }

    public void debug(String format, Object... args) {
        // The text is formatted before the level check, even when the line is then dropped.
        // ENGLISH keeps number formatting the same on every device.
        debug(String.format(Locale.ENGLISH, format, args));
    }

    public void error(Throwable e) {
        if (level <= Log.ERROR) {
            delegate.error(tag, e);
        }
    }
}

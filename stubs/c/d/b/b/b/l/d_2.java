// Stand-in for the ads SDK (Google Mobile Ads is not rebuilt here).
package c.d.b.b.b.l;

import android.util.Log;

import java.util.Locale;

public class d_2 {
    private static final String TAG = "Ads";

    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** A byte count for people to read: "0 B", "1.5 KB", "2.3 MB"; si steps by 1000, else by 1024. */
    public static String a(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        double value = bytes;
        int exp = 0;
        while (value >= unit) {
            value /= unit;
            exp++;
        }
        return String.format(Locale.US, "%.1f %cB", value, (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1));
    }
}

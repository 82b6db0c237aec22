package app.context;

import android.content.Context;

/**
 * Holds the application context for parts that read resources.
 */
public class ContextHolder {
    /**
     * Must be the application context, since this holder is shared by parts that outlive a single
     * screen.
     */
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

package app.analytics.params;

import android.content.Context;
import android.os.Bundle;

/**
 * Adds parameters to an analytics event before it is reported.
 */
public abstract class ExtraParamsProvider {

    /**
     * Implementations add to values in place; nothing is returned.
     */
    public abstract void addParams(Context context, Bundle values);
}

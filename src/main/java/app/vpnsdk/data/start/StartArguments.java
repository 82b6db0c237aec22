package app.vpnsdk.data.start;

import android.os.Bundle;

/**
 * What a session starts with: its name (the start reason) and the extras that carry its config,
 * credentials and client.
 */
public class StartArguments {
    /**
     * Both fields are final, but the Bundle itself can still be changed.
     */
    public final String name;
    public final Bundle extras;

    public StartArguments(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }
}

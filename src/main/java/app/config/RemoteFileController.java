/*
 * Its constructor takes these parts but keeps none of them.
 */
package app.config;

import android.content.Context;

public class RemoteFileController {

    public RemoteFileController(Context context, RemoteFileStrategy strategy, Scheduler scheduler, SessionManager sessionManager) {
    }
}

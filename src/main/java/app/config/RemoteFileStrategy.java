/*
 * Its constructor takes the connection, state storage, scheduler, session manager and executor,
 * and stores none of them.
 */
package app.config;

import java.util.concurrent.Executor;

public class RemoteFileStrategy {

    public RemoteFileStrategy(RemoteFileServiceConnection connection, RemoteFileStateStorage stateStorage,
                              Scheduler scheduler, SessionManager sessionManager, Executor executor) {
    }
}

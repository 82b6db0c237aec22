/*
 * Continuation that copies the outcome of a ConnectionStatus task into the ResultSource: the error
 * when the task is faulted, otherwise its result, and it returns null.
 */
package app.vpn.control;

import app.config.ResultSource;
import app.vpn.data.ConnectionStatus;
import bolts.Continuation;
import bolts.Task;

public class StatusForwarder implements Continuation<ConnectionStatus, Void> {
    public final ResultSource<ConnectionStatus> result;

    public StatusForwarder(ResultSource<ConnectionStatus> result) {
        this.result = result;
    }

    @Override
    public Void then(Task<ConnectionStatus> task) {
        if (task.isFaulted()) {
            result.setError(task.getError());
        } else {
            result.setResult(task.getResult());
        }
        return null;
    }
}

/*
 * Continuation that copies a VpnState task's outcome into the ResultSource, as the error when the
 * task is faulted and as the result otherwise; it returns null.
 */
package app.vpn.control;

import app.config.ResultSource;
import app.vpn.data.VpnState;
import bolts.Continuation;
import bolts.Task;

public class StateForwarder implements Continuation<VpnState, Void> {
    public final ResultSource<VpnState> result;

    public StateForwarder(ResultSource<VpnState> result) {
        this.result = result;
    }

    @Override
    public Void then(Task<VpnState> task) {
        if (task.isFaulted()) {
            result.setError(task.getError());
        } else {
            result.setResult(task.getResult());
        }
        return null;
    }
}

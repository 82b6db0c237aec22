/*
 * Continuation that passes the outcome of a tunnel task into a ResultSource: a fault becomes its
 * error, and a success becomes Locations built from the tunnel's country.
 */
package app.vpn.control;

import app.config.ResultSource;
import app.vpn.data.session.Locations;
import app.vpnsdk.data.CountryInfo;
import bolts.Continuation;
import bolts.Task;

import standin.VpnTunnel;

/**
 * Answers with the country of the servers the service is connected to.
 */
public class LocationsForwarder implements Continuation<VpnTunnel, Void> {
    public final ResultSource<Locations> result;

    public LocationsForwarder(ResultSource<Locations> result) {
        this.result = result;
    }

    @Override
    public Void then(Task<VpnTunnel> task) {
        if (task.isFaulted()) {
            result.setError(task.getError());
        } else {
            // A null country gives Locations whose current is null, with no CountryInfo created.
            String country = task.getResult().country;
            result.setResult(new Locations(country == null ? null : new CountryInfo(country)));
        }
        return null;
    }
}

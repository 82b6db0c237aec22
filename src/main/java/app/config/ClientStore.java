package app.config;

import bolts.Task;

import com.anchorfree.partner.api.ClientInfo;

import java.util.List;

/**
 * The clients (carriers) that the SDK works for.
 */
public interface ClientStore {

    /**
     * SessionManager answers with a one-element list of its own client.
     */
    Task<List<ClientInfo>> getClients();
}

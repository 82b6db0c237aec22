package app.config;

import app.vpn.logging.Logger;

import java.util.List;

/**
 * Simple interface to retrive cnl for target carrier
 */
public interface ConfigRepository {

    Logger LOG = new Logger("CnlRepository");

    List<Cnl> loadCnl(
            String carrierId
    );

}

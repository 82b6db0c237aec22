/*
 * Merges each wrapped repository's cnl list for one carrier into a single new list.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Combines the cnl lists of several repositories.
 */
public class CompositeConfigRepository implements ConfigRepository {
    public final List<ConfigRepository> sources;

    public CompositeConfigRepository(List<ConfigRepository> sources) {
        this.sources = sources;
    }

    @Override
    public List<Cnl> loadCnl(String carrierId) {
        List<Cnl> cnls = new ArrayList<>();
        // Entries keep the order of sources and duplicates are kept; with no sources the result is
        // an empty list.
        for(ConfigRepository repository : sources) {
            cnls.addAll(
                    repository.loadCnl(carrierId)
            );
        }
        return cnls;
    }
}

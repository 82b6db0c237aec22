/*
 * Reads a carrier's cnl list as JSON text from Storage and parses it with Gson.
 */
package app.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a locally stored cnl list for a carrier from storage.
 */
public class LocalCnlRepository implements ConfigRepository {

    public final Gson gson;
    public final Storage storage;

    public LocalCnlRepository(Gson gson, Storage storage) {
        this.gson = gson;
        this.storage = storage;
    }

    @Override
    public List<Cnl> loadCnl(String carrierId) {
        // The carrier id is appended straight to the fixed prefix, and a key that is not present
        // reads as empty text.
        String json = storage.getString("data:cnl:config:local" + carrierId, "");

        List<Cnl> r = gson.fromJson(
                json,
                new TypeToken<List<Cnl>>() {
                }.getType());
        // Gson returns null for empty input, so a carrier with nothing stored gets an empty list
        // instead of null.
        if (r == null) {
            r = new ArrayList<>();
        }

        return r;
    }

}

/*
 * Holds the Gson instance that Backend parses answers with and serialises client info with.
 */
package app.api.parser;

import com.google.gson.Gson;

/**
 * Parses backend answers.
 */
public class ResponseParser {
    public final Gson gson;

    public ResponseParser(Gson gson) {
        this.gson = gson;
    }
}

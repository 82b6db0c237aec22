/*
 * Implements Initializer by building a LocalCnlRepository from the given Gson and Storage; it also
 * holds a static single-thread executor.
 */
package app.config;

import com.google.gson.Gson;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BackgroundInitializer implements Initializer {

    private final static Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public BackgroundInitializer(Gson gson, Storage storage, String key, Scheduler scheduler) {
        new LocalCnlRepository(gson, storage);
    }
}

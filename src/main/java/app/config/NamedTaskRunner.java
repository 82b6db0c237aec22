package app.config;

import bolts.Task;

import java.util.concurrent.Callable;

/**
 * Runs a task on a thread of its own, named after it.
 */
public class NamedTaskRunner {

    public static <T> Task<T> run(String name, Callable<T> callable) {
        // Every call starts a new thread; name "load" gives "task:load".
        return Task.call(callable, command -> new Thread(command, "task:" + name).start());
    }
}

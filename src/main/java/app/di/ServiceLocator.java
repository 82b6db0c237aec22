/*
 * Lazily creates one shared locator that maps a class to a Binding holding either a ready instance
 * or a factory. The public bindings map is filled from outside. resolve prefers the bound
 * instance, otherwise casts the factory to RemoteConfigLoaderFactory and calls create with the
 * given bundle. get wraps resolve and throws instead of returning null.
 */
package app.di;

import android.os.Bundle;

import app.config.RemoteConfigLoaderFactory;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {
    public static ServiceLocator instance;
    public final Map<Class, Binding> bindings = new HashMap<>();

    /**
     * The method is synchronized on the class, so concurrent first calls create only one locator.
     */
    public synchronized static ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    /**
     * Returns null when the class has no binding or the binding has neither an instance nor a
     * factory.
     */
    public <T> T resolve(Class<T> clazz, Bundle bundle) {
        Binding binding = bindings.get(clazz);

        //noinspection unchecked
        if (binding != null) {
            if (binding.instance != null) {
                return (T) binding.instance;
            } else if (binding.factory != null) {
                return (T) ((RemoteConfigLoaderFactory) binding.factory).create(bundle);
            }
        }

        return null;
    }

    public <T> T get(Class<T> clazz) {
        // A null bundle is passed, so any factory reached through get receives null arguments.
        T result = resolve(clazz, null);
        if (result == null) {
            throw new IllegalArgumentException("Cannot find instance/factory for "
                    + clazz.getCanonicalName());
        }
        return result;
    }



    public static class Binding {
        /**
         * Either field may be null; resolve checks instance first, so a binding with both yields
         * the instance.
         */
        public final Object instance;
        public final Factory factory;

        public Binding(Object instance, Factory factory) {
            this.instance = instance;
            this.factory = factory;
        }
    }

    public interface Factory<T> {
        T create(Bundle args);
    }
}

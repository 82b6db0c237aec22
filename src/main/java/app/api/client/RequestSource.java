/*
 * Empty marker type; the callables in this package cast it to DefaultRequestSource.
 */
package app.api.client;

public interface RequestSource {
}

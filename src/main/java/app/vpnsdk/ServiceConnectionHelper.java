/*
 * Empty class with no members; its instances are only passed along, as to ServiceFactory's
 * constructor.
 */
package app.vpnsdk;

public class ServiceConnectionHelper {
}

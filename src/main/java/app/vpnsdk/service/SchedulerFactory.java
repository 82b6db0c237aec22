/*
 * Empty class with no members; ServiceFactory takes an instance but ignores it.
 */
package app.vpnsdk.service;

public class SchedulerFactory {
}

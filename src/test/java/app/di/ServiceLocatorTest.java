/*
 * Checks that ServiceLocator.get throws IllegalArgumentException for a class that was never bound,
 * instead of returning anything.
 */
package app.di;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ServiceLocatorTest {

    @Test
    public void getThrowsForAnUnboundClass() {
        ServiceLocator locator = new ServiceLocator();
        assertThrows(IllegalArgumentException.class, () -> locator.get(StringBuilder.class));
    }
}

package app.di;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ServiceLocatorTest {

    @Test
    public void getThrowsForAnUnboundClassAndReturnsABoundInstance() {
        ServiceLocator locator = new ServiceLocator();
        assertThrows(IllegalArgumentException.class, () -> locator.get(StringBuilder.class));

        StringBuilder bound = new StringBuilder();
        locator.bindings.put(StringBuilder.class, new ServiceLocator.Binding(bound, null));
        assertSame(bound, locator.get(StringBuilder.class));
    }
}

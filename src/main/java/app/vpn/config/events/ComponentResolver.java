/*
 * Single shared resolver that loads the class a ComponentRef names and calls its public
 * no-argument constructor.
 */
package app.vpn.config.events;

/**
 * Creates the component that a ref names, through its public no-argument constructor.
 */
public final class ComponentResolver {
    public static final ComponentResolver INSTANCE = new ComponentResolver();

    private ComponentResolver() {
    }

    @SuppressWarnings("unchecked")
    public <T> T resolve(ComponentRef ref) throws ConfigException {
        if (ref == null) {
            throw new ConfigException("No component named");
        }
        try {
            return (T) Class.forName(ref.className).getConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new ConfigException("Cannot create " + ref.className, e);
        }
    }
}

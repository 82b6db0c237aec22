package app.vpn.config.events;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Names the class of a config component; two refs are equal when they name the same class.
 */
public class ComponentRef {

    /**
     * Read from and written to the JSON key "class".
     */
    @SerializedName("class")
    public String className;

    @Override
    public boolean equals(Object o) {
        // Two refs with a null className are equal.
        return o instanceof ComponentRef && Objects.equals(className, ((ComponentRef) o).className);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(className);
    }
}

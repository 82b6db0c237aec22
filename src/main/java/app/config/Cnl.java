package app.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of a carrier's cnl list: a named set of domains.
 */
public class Cnl {

    @SerializedName("name")
    public String name;

    /**
     * Null when the JSON entry has no domains key.
     */
    @SerializedName("domains")
    public List<String> domains;
}

package c.b.i.t4;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A traffic rule: the domains that bypass the VPN.
 */
public class a_2 {

    @SerializedName("domains")
    public final List<String> domains;

    public a_2(List<String> domains) {
        this.domains = domains;
    }

    public static class c_2 {

        public static c_2 a() {
            return new c_2();
        }

        public a_2 a(List<String> domains) {
            return new a_2(new ArrayList<>(domains));
        }
    }
}

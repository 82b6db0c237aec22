// Stand-in for the ads SDK (Google Mobile Ads is not rebuilt here).
package c.d.b.b.a;

/** Video options. */
public class l {
    public l(a_2 builder, Object unused) {
    }

    public static class a_2 {
        /** Start muted. */
        public boolean a = true;
    }
}

// Stand-in for the ads SDK (Google Mobile Ads is not rebuilt here).
package c.d.b.b.a.n;

import c.d.b.b.a.l;

/** Native ad options. */
public class c_2 {
    public static class a_2 {
        public void a(l videoOptions) {
        }

        public c_2 a() {
            return new c_2();
        }
    }
}

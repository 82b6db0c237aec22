// Stand-in for the ads SDK (Google Mobile Ads is not rebuilt here).
package c.d.b.b.f.a;

import c.d.b.b.a.n.c_2;

public class w0 {
    public w0(c_2 options) {
    }
}

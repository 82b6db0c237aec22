// Stand-in for the ads SDK (Google Mobile Ads is not rebuilt here).
package c.d.b.a.a;

/** Native template style. */
public class a_2 {
}

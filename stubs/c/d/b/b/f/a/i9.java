// Stand-in for the ads SDK (Google Mobile Ads is not rebuilt here).
package c.d.b.b.f.a;

/** Mediation adapter creator. */
public class i9 {
}

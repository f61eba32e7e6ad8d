// Stand-in for the ad SDK: an adapter creator handed to the ads manager. Carries nothing.
package c.b.b.a.e.a;

public class fb {
}

// Stand-in for the ad SDK: an initialization status. Carries nothing.
package c.b.b.a.a.x;

public class b_2 {
}

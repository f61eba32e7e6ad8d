// Stand-in for the ad SDK: an ad listener; callers override a(), the "closed" callback. Never called by the stand-in.
package c.b.b.a.a;

public class c_2 {

    /** Called when the ad is closed. */
    public void a() {
    }
}

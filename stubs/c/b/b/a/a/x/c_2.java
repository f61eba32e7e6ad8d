// Stand-in for the ad SDK: a listener told when initialization completes.
package c.b.b.a.a.x;

public interface c_2 {

    void a(b_2 status);
}

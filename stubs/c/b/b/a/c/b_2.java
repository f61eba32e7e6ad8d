// Stand-in for the ad SDK: a wrapper handing an object to the ads manager. Keeps nothing.
package c.b.b.a.c;

public class b_2<T> {

    public b_2(T object) {
    }
}

// Stand-in for the ad SDK: a feature flag with its default value.
package c.b.b.a.e.a;

public class p<T> {

    final T a;

    public p(T defaultValue) {
        a = defaultValue;
    }
}

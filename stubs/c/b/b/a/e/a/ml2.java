// Stand-in for the ad SDK: the client singleton whose flag reader answers each flag's default.
package c.b.b.a.e.a;

public class ml2 {

    public static final ml2 j = new ml2();

    public final Flags f = new Flags();

    private ml2() {
    }

    /** Reads feature flags. */
    public static class Flags {

        public <T> T a(p<T> flag) {
            return flag.a;
        }
    }
}

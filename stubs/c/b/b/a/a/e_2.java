// Stand-in for the ad SDK: an ad request, built by its builder a_2. Carries nothing.
package c.b.b.a.a;

public class e_2 {

    private e_2() {
    }

    /** Builder for an ad request. */
    public static class a_2 {

        /** Builds the request. */
        public e_2 a() {
            return new e_2();
        }
    }
}

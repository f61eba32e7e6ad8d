// Stand-in for the ad SDK: a request configuration parcel handed to the ads manager. Keeps nothing.
package c.b.b.a.e.a;

import c.b.b.a.a.p;

public class f_2 {

    public f_2(p configuration) {
    }
}

// Stand-in for the ad SDK: a request configuration; -1 means a field is unset.
package c.b.b.a.a;

public class p {

    public int a = -1;
    public int b = -1;
}

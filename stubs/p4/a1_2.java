// Stand-in for the Firebase measurement app request (not served).
package p4;

public class a1_2 {
    public String s;
    public String t;
}

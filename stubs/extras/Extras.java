// Stand-in for the lifecycle ViewModel creation extras (not in the served lifecycle 2.3.1).
package extras;

public class Extras {
    public static final Extras empty = new Extras();

}

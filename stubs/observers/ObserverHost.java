// Stand-in for the library class that takes the holder's observer (an obfuscated name in androidx.fragment.app that is no class of the served fragment library).
package observers;

public abstract class ObserverHost {
    public abstract void s(Object observer);
}

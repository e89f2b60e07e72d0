// Stand-in for the androidx.loader LoaderManager view model (package-private in the served loader 1.0.0).
package loader;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class LoaderViewModel extends ViewModel {
    public static final ViewModelProvider.Factory factory = new ViewModelProvider.NewInstanceFactory();

    public final Loaders loaders = new Loaders();

    // The loaders by id, as parallel arrays of size entries.
    public static class Loaders {
        public int size;
        public int[] keys = new int[0];
        public Object[] values = new Object[0];
    }
}

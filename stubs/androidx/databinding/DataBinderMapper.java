// Stand-in for the data binding mapper (data binding is not served); only the members the app calls.
package androidx.databinding;

import java.util.List;

public abstract class DataBinderMapper {
    public abstract List<DataBinderMapper> collectDependencies();
}

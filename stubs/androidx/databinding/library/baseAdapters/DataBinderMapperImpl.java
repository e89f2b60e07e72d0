// Stand-in for the data binding base adapters mapper (data binding is not served).
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;
import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }
}

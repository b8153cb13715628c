package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * What the data binding compiler would write: the mapper that DataBindingUtil creates, holding the
 * app's mapper. Its two helpers give the app's mapper ViewDataBinding's protected mapping calls.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ps.virtualcall.DataBinderMapperImpl());
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }
}

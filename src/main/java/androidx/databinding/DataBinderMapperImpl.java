/*
 * Gives DataBindingUtil the binding for a layout id. Only menu_app gets one, a MenuAppBinding
 * built over the inflated root view. Every other lookup (any other layout, a layout with several
 * roots, a tag or a BR id) answers null or 0.
 */
package androidx.databinding;

import android.view.View;

import renlelix.allsocialmedia.videodinestudio.R;
import renlelix.allsocialmedia.videodinestudio.databinding.MenuAppBinding;

/**
 * Written in place of the data binding compiler, which would generate it: DataBindingUtil looks it
 * up to bind a layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout that is not bound here gets null rather than an exception.
        if (layoutId == R.layout.menu_app) {
            return new MenuAppBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views never get a binding.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}

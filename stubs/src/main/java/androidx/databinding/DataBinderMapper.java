// Stand-in for androidx.databinding:databinding-runtime's DataBinderMapper (the runtime is not served by the registry).
package androidx.databinding;

import android.view.View;

/**
 * Maps a layout to the binding class made for it. The build generates the app's subclass
 * (com.renrovio.selldo.DataBinderMapperImpl) from the binding layouts and classes.
 */
public abstract class DataBinderMapper {

    /**
     * Returns a new binding for the root view of layoutId, or null if layoutId has no binding class.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * Returns the layout id for a root tag of the form "layout/name_0", or 0 if it is unknown.
     */
    public abstract int getLayoutId(String tag);
}

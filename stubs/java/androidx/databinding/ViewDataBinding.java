// Stand-in for androidx.databinding.ViewDataBinding (artifact androidx.databinding:databinding-runtime,
// not served). Only what the generated classes of this app use: the root view and the IncludedLayouts type.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Base of data-binding classes: holds the root view of the bound layout.
 */
public abstract class ViewDataBinding implements ViewBinding {

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /**
     * Describes the layouts included by a bound layout; generated classes keep null when there are
     * none.
     */
    public static class IncludedLayouts {
    }
}

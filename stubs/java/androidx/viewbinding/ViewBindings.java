// Stand-in for androidx.viewbinding.ViewBindings (artifact androidx.databinding:viewbinding, not served).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Lookup used by the generated binding classes.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Returns the view with the given id among the descendants of rootView (rootView itself is not
     * matched), or null when there is none or rootView is not a ViewGroup.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}

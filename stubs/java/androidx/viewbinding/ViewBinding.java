// Stand-in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding, not served).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Implemented by every generated binding class: gives the root view of the inflated layout.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}

// Stand-in for androidx.databinding.DataBindingComponent (artifact androidx.databinding:databinding-runtime,
// not served).
package androidx.databinding;

/**
 * Holder of binding adapters passed to the mappers; this app declares none, so it has no members.
 */
public interface DataBindingComponent {
}

// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent (the runtime is not served by the registry).
package androidx.databinding;

/**
 * Holder of binding-adapter instances handed to bindings. The app defines no instance adapters, so
 * it declares nothing; it is only passed through.
 */
public interface DataBindingComponent {
}

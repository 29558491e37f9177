package androidx.databinding;

/**
 * The data binding compiler's component interface; this app's bindings use no binding adapters
 * that need one.
 */
public interface DataBindingComponent {
}

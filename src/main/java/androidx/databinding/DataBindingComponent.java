package androidx.databinding;

/**
 * Written in place of the data binding compiler, which would generate it: this app's layouts use
 * no binding adapters, so it holds nothing.
 */
public interface DataBindingComponent {
}

package android.databinding;

// What the data-binding compiler generates for this app: it has no binding adapters, so nothing to supply.
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The binding component the data-binding compiler generates for the app. The app declares no
 * instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The app's binding component (normally generated): it would hand out the instances of non-static
 * binding adapters, and the app's layouts use none.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The component DataBindingUtil hands to every binding (normally written by the Android build).
 * The app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}

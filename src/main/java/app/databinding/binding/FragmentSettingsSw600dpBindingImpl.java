package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw600dp/fragment_settings: the views and bindings are those of the default layout.
 */
public class FragmentSettingsSw600dpBindingImpl extends FragmentSettingsBindingImpl {

    /**
     * All views and bindings come from the default settings binding, which this variant only
     * extends.
     */
    public FragmentSettingsSw600dpBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

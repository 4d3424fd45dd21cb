package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-large/fragment_settings_reminder: the views and bindings are those of the default layout.
 */
public class FragmentSettingsReminderLargeBindingImpl extends FragmentSettingsReminderBindingImpl {

    /**
     * Every view and binding is inherited from the default reminder binding. Only the layout
     * qualifier differs.
     */
    public FragmentSettingsReminderLargeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

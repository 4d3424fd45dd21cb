package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-large/activity_changed_pass: the views and bindings are those of the default layout.
 */
public class ActivityChangedPassLargeBindingImpl extends ActivityChangedPassBindingImpl {

    /**
     * Uses the same slot map and bindings as the default layout's binding.
     */
    public ActivityChangedPassLargeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

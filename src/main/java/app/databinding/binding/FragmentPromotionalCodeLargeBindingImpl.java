package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-large/fragment_promotional_code: the views and bindings are those of the default layout.
 */
public class FragmentPromotionalCodeLargeBindingImpl extends FragmentPromotionalCodeBindingImpl {

    /**
     * Forwards to the default binding; variable id 1 and the viewModel flags behave the same here.
     */
    public FragmentPromotionalCodeLargeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

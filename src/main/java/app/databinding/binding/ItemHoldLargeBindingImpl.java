package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-large/item_hold: the views and bindings are those of the default layout.
 */
public class ItemHoldLargeBindingImpl extends ItemHoldBindingImpl {

    /**
     * Same views and slots as the default layout, so construction is passed straight through.
     */
    public ItemHoldLargeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

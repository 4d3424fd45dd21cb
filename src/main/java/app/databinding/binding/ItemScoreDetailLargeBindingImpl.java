package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-large/item_score_detail: the views and bindings are those of the default layout.
 */
public class ItemScoreDetailLargeBindingImpl extends ItemScoreDetailBindingImpl {

    /**
     * Same views and slots as the default layout, so construction is passed straight through.
     */
    public ItemScoreDetailLargeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-large/gamification_ranking_items: the views and bindings are those of the default layout.
 */
public class GamificationRankingItemsLargeBindingImpl extends GamificationRankingItemsBindingImpl {

    /**
     * The large layout reuses the default ranking item binding, with all seven views and the same
     * view model.
     */
    public GamificationRankingItemsLargeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

/*
 * Binds one gamification_ranking_items row to a RankingItemViewModel. inflate creates the binding,
 * setViewModel (implemented in a subclass) supplies the data, and getViewModel reads the stored
 * field back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

import velvitro.reader_kotlin.ui.gamification.viewmodels.RankingItemViewModel;

public abstract class RankingItemBinding extends ViewDataBinding {

    @Bindable
    protected RankingItemViewModel viewModel;

    protected RankingItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * This method is abstract, so each concrete binding decides how the value is stored and when
     * the views are refreshed.
     */
    public abstract void setViewModel(@Nullable RankingItemViewModel viewModel);

    @Nullable
    public RankingItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static RankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.gamification_ranking_items, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

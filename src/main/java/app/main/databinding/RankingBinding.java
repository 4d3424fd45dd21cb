/*
 * An abstract data binding for the ranking fragment layout. It exposes its RecyclerView and a
 * bindable RankingViewModel that a concrete subclass stores and binds in setViewModel. inflate
 * builds that subclass through inflateInternal with the default DataBindingComponent, attaching to
 * the given parent only when attachToRoot is true.
 */
package app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

import velvitro.reader_kotlin.ui.gamification.viewmodels.RankingViewModel;

public abstract class RankingBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected RankingViewModel viewModel;

    protected RankingBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable RankingViewModel viewModel);

    @Nullable
    public RankingViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static RankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout resource here is fragment_ranking. With attachToRoot false, the caller
        // returns or adds getRoot() itself.
        return inflateInternal(inflater, R.layout.fragment_ranking, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

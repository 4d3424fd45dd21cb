/*
 * Binds the fragment_badges layout to a BadgesViewModel and exposes a RecyclerView plus separate
 * empty and loading views. The constructor fixes the three view references once, setViewModel is
 * implemented by the concrete subclass, and getViewModel returns the protected field. inflate
 * takes the fragment's container so the view receives proper layout parameters.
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

import velvitro.reader_kotlin.ui.gamification.viewmodels.BadgesViewModel;

public abstract class FragmentBadgesBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyView;

    @NonNull
    public final android.widget.ProgressBar loadingView;

    @Bindable
    protected BadgesViewModel viewModel;

    /**
     * The three views are stored exactly as passed; localFieldCount goes straight to
     * ViewDataBinding, which sizes its tracking of observable local fields from it.
     */
    protected FragmentBadgesBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.appcompat.widget.AppCompatTextView emptyView, @NonNull android.widget.ProgressBar loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    public abstract void setViewModel(@Nullable BadgesViewModel viewModel);

    /**
     * Returns the protected field as it is, null until a view model has been stored there.
     */
    @Nullable
    public BadgesViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For a fragment view the container is usually passed with attachToRoot false, since the
        // fragment system adds the view itself.
        return inflateInternal(inflater, R.layout.fragment_badges, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

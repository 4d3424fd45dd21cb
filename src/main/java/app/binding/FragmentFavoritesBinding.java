/*
 * Holds typed references to the favorites fragment layout, including a nested binding for its
 * included layout, and a slot for the favorites view model. inflate can attach the inflated tree
 * to a supplied parent; it goes through the default binding component and casts the result to this
 * type. Storing the view model and rebinding are left to the subclass's setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

import velvitro.reader_kotlin.ui.favorites.viewmodels.FavoritesViewModel;

public abstract class FragmentFavoritesBinding extends ViewDataBinding {

    /**
     * Read by the subclass when it binds; null until setViewModel assigns a model.
     */
    protected FavoritesViewModel viewModel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Child binding for the included layout, so that layout's views are reached through this
     * object.
     */
    @NonNull
    public final IncludedLayoutBinding includedLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    @NonNull
    public final velvitro.reader.utils.widgets.NotTouchableLoadingView loadingView;
    @NonNull
    public final velvitro.reader_kotlin.ui.commons.recordlistview.view.RecyclerRecordsView recordsView;

    abstract public void setViewModel(@Nullable FavoritesViewModel viewModel);

    /**
     * localFieldCount is the number of observable slots the base class tracks for this layout.
     */
    protected FragmentFavoritesBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull androidx.appcompat.widget.AppCompatButton button, @NonNull androidx.constraintlayout.widget.ConstraintLayout container,
              @NonNull velvitro.reader.utils.widgets.NotTouchableLoadingView loadingView, @NonNull velvitro.reader_kotlin.ui.commons.recordlistview.view.RecyclerRecordsView recordsView, @NonNull
              androidx.appcompat.widget.AppCompatTextView headerText, @NonNull androidx.appcompat.widget.AppCompatTextView secondaryText, @NonNull IncludedLayoutBinding includedLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
        this.loadingView = loadingView;
        this.recordsView = recordsView;
        this.headerText = headerText;
        this.includedLayout = includedLayout;
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFavoritesBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id inflates to a subclass of this binding.
        return ((FragmentFavoritesBinding)inflateInternal(inflater, R.layout.fragment_favorites, root, attachToRoot, component));
    }
}

/*
 * Binds the item_badges_group layout to an ItemBadgeGroupViewModel and exposes its RecyclerView
 * and category label. setViewModel is left to the concrete subclass, while getViewModel returns
 * the protected field. The fields are filled once in the constructor, and inflate can place the
 * group inside a parent container.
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

import velvitro.reader_kotlin.ui.gamification.viewmodels.ItemBadgeGroupViewModel;

public abstract class BadgeGroupBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView categoryText;

    @Bindable
    protected ItemBadgeGroupViewModel viewModel;

    /**
     * Only recyclerView and categoryText are kept as fields; the other arguments go no further
     * than this call, and localFieldCount goes straight to ViewDataBinding.
     */
    protected BadgeGroupBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.constraintlayout.widget.Guideline guidelineStart, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.appcompat.widget.AppCompatTextView categoryText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.categoryText = categoryText;
    }

    public abstract void setViewModel(@Nullable ItemBadgeGroupViewModel viewModel);

    /**
     * Gives back the protected field unchanged, which is null until a view model has been stored
     * in it.
     */
    @Nullable
    public ItemBadgeGroupViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BadgeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned view itself.
        return inflateInternal(inflater, R.layout.item_badges_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

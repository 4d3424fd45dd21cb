/*
 * Binds the item_badge layout to an ItemBadgeViewModel and exposes its separator view. The
 * concrete subclass implements setViewModel, while getViewModel reads back the protected viewModel
 * field. inflate takes a parent, so the view can be built inside a list or other container.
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

import velvitro.reader_kotlin.ui.gamification.viewmodels.ItemBadgeViewModel;

public abstract class BadgeBinding extends ViewDataBinding {

    @NonNull
    public final View separator;

    @Bindable
    protected ItemBadgeViewModel viewModel;

    /**
     * separator is stored as passed and is the only child view this binding exposes.
     */
    protected BadgeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull View separator) {
        super(bindingComponent, root, localFieldCount);
        this.separator = separator;
    }

    public abstract void setViewModel(@Nullable ItemBadgeViewModel viewModel);

    /**
     * Returns the field as it stands, which is null until a subclass or same-package code assigns
     * it.
     */
    @Nullable
    public ItemBadgeViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters; when attachToRoot is true the view is also added to
        // root, otherwise the caller adds it later.
        return inflateInternal(inflater, R.layout.item_badge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

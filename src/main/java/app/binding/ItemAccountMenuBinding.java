/*
 * Binds one item_account_menu row to a UserAccountMenuOptionViewModel. A caller inflates it, then
 * supplies the view model through setViewModel, which a subclass implements.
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

import velvitro.reader_kotlin.ui.user.viewmodels.UserAccountMenuOptionViewModel;

public abstract class ItemAccountMenuBinding extends ViewDataBinding {

    @Bindable
    protected UserAccountMenuOptionViewModel viewModel;

    protected ItemAccountMenuBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable UserAccountMenuOptionViewModel viewModel);

    @Nullable
    public UserAccountMenuOptionViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemAccountMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_account_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Binds one item_invitations entry to an InvitationItemViewModel and exposes its two image views
 * so a caller can reach them directly. Inflate first, then pass the view model to setViewModel;
 * getViewModel only reads back the stored field.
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

import velvitro.reader_kotlin.ui.user.viewmodels.InvitationItemViewModel;

public abstract class ItemInvitationsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView forwardButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView removeButton;

    /**
     * Protected, so only a subclass writes it. It stays null until that happens.
     */
    @Bindable
    protected InvitationItemViewModel viewModel;

    /**
     * The two image views arrive positionally after localFieldCount. Both have the same type, so
     * swapping them would compile but store each view in the other's field.
     */
    protected ItemInvitationsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.appcompat.widget.AppCompatImageView forwardButton, @NonNull androidx.appcompat.widget.AppCompatImageView removeButton) {
        super(bindingComponent, root, localFieldCount);
        this.forwardButton = forwardButton;
        this.removeButton = removeButton;
    }

    public abstract void setViewModel(@Nullable InvitationItemViewModel viewModel);

    @Nullable
    public InvitationItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemInvitationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.item_invitations, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

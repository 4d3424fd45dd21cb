/*
 * Holds typed references to the root, icon and title of one item in the bottom lists dialog, plus
 * a view-model slot. It inflates that layout, optionally attached to a parent, through the default
 * binding component. Binding the model is left to the subclass's setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

import velvitro.reader_kotlin.ui.commons.viewmodel.ItemCustomBottomListsDialogViewModel;

public abstract class ItemCustomBottomListsDialogBinding extends ViewDataBinding {

    /**
     * Null until the subclass stores a model in setViewModel.
     */
    protected ItemCustomBottomListsDialogViewModel viewModel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    abstract public void setViewModel(@Nullable ItemCustomBottomListsDialogViewModel viewModel);

    /**
     * Views arrive already located in the inflated hierarchy; localFieldCount sets how many
     * observable slots the base class tracks.
     */
    protected ItemCustomBottomListsDialogBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull androidx.appcompat.widget.AppCompatImageView iconImage, @NonNull
              androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemCustomBottomListsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCustomBottomListsDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id inflates to a subclass of this binding.
        return ((ItemCustomBottomListsDialogBinding)inflateInternal(inflater, R.layout.item_custom_bottom_lists_dialog, root, attachToRoot, component));
    }
}

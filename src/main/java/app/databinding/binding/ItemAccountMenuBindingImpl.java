/*
 * Shows one account menu option: its title as plain text and its icon from a LiveData of resource
 * ids held by the UserAccountMenuOptionViewModel. The title is bound when the model is set or
 * everything is invalidated, while the icon LiveData is registered as observed field 0, so a new
 * value calls onFieldChange, sets bit 0x4 and brings another pass that refreshes just the icon.
 */
package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ItemAccountMenuBinding;
import velvitro.reader_kotlin.ui.user.viewmodels.UserAccountMenuOptionViewModel;

public class ItemAccountMenuBindingImpl extends ItemAccountMenuBinding {

    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView title;
    private long mDirtyFlags = -1L;

    public ItemAccountMenuBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemAccountMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the icon LiveData registered in executeBindings.
        super(bindingComponent, root, 1);
        this.icon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.title = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        root.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setViewModel((UserAccountMenuOptionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UserAccountMenuOptionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed LiveData rebinds on a value change (fieldId 0).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserAccountMenuOptionViewModel viewModel = this.viewModel;
        // Mask 0x3 leaves out the LiveData bit: flags of 0x4 alone give 0x4 & 0x3 = 0, so the
        // title is left as it is when only the icon changes.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            app.ui.binding.BindingAdaptersKt.bindText(this.title, viewModel.getTitle());
        }
        // Mask 0x7 includes every bit, so the icon is refreshed on any pass, even with a null
        // model.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelIcon = viewModel != null ? viewModel.getIcon() : null;
            // Registering on each pass moves the observer to the current model's LiveData; with a
            // null model the slot gets null and the icon is bound with null.
            updateLiveDataRegistration(0, viewModelIcon);
            app.ui.binding.BindingAdaptersKt.bindImageResourceId(this.icon, viewModelIcon != null ? viewModelIcon.getValue() : null);
        }
    }
}

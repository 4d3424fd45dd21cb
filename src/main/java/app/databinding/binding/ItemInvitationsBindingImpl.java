/*
 * Binds an invitation row, made of an email field inside a text-input layout and two image
 * buttons, to a nullable InvitationItemViewModel. Data flows both ways: executeBindings pushes the
 * model's email, hint, error, read-only state and button visibility into the views, and a text
 * watcher sends typed text back through setEmail. Dirty bit 0x1 marks a new view model and 0x2
 * marks a full rebind; either bit triggers the model-to-view step, but only 0x2 installs the
 * watcher.
 */
package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ItemInvitationsBinding;
import velvitro.reader_kotlin.ui.user.viewmodels.InvitationItemViewModel;

public class ItemInvitationsBindingImpl extends ItemInvitationsBinding {

    @NonNull
    private final com.google.android.material.textfield.TextInputLayout emailInput;
    @NonNull
    private androidx.appcompat.widget.AppCompatEditText emailEdit;
    /**
     * Runs on each text change from the watcher: it reads the field's current text and hands it to
     * the model, and drops the text when no model is set.
     */
    private final InverseBindingListener emailEditAttrChanged = () -> {
        if (viewModel != null) viewModel.setEmail(TextViewBindingAdapter.getTextString(this.emailEdit));
    };
    private long mDirtyFlags = -1L;

    public ItemInvitationsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots and no id map, so mapBindings finds the views by their binding tags; slots 1
        // to 4 are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemInvitationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image views in slots 3 and 4 go to the base class, which holds them as the button
        // fields used in executeBindings.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]);
        this.emailInput = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.emailEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        root.setTag(null);
        this.emailInput.setTag(null);
        this.emailEdit.setTag(null);
        this.forwardButton.setTag(null);
        this.removeButton.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass installs the text watcher.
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
            setViewModel((InvitationItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable InvitationItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvitationItemViewModel viewModel = this.viewModel;
        // The model step runs for either bit; with a null model the views keep whatever they
        // showed. For example, after setViewModel on a fresh binding the flags are 0x3, so this
        // block and the watcher step both run.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // The text first: the read-only switch sets the field's text again, which the watcher hands to the model.
            TextViewBindingAdapter.setText(this.emailEdit, viewModel.getEmail());
            app.ui.binding.BindingAdaptersKt.bindHint(this.emailInput, viewModel.getPromptEmail());
            app.ui.binding.BindingAdaptersKt.bindInputError(this.emailInput, viewModel.getEmailError());
            app.ui.binding.BindingAdaptersKt.bindReadOnly(this.emailEdit, viewModel.getEmailReadOnly());
            app.ui.binding.BindingAdaptersKt.bindVisibility(this.forwardButton, viewModel.getVisibilityForward());
            app.ui.binding.BindingAdaptersKt.bindVisibility(this.removeButton, viewModel.getVisibilityRemove());
        }
        // On the first pass the text is already set above before this watcher is attached, so that
        // initial text is not sent back through setEmail. A later setViewModel sets only 0x1 and
        // keeps the watcher already in place.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailEditAttrChanged);
        }
    }
}

/*
 * Binds the password recovery fragment: it wires the send button to a click callback that reads
 * the identifier field and passes its text to the recover-pass view model. The listener is
 * installed on a full refresh (bit 0x2) and reads the view model when the click happens, so a
 * later setViewModel (bit 0x1) takes effect without rebinding the button. No fields are observed;
 * the dirty bits only record a pending full refresh or a new view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickCallback;

import es.velvitro.librarium.R;

import velvitro.reader_kotlin.ui.recoverPass.viewmodels.RecoverPassViewModel;

public class FragmentRecoverPassBinding extends RecoverPassBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 7 are views without expressions; slot 0 is the root and slot 1 the send button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageRecoverPass, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.txtRecoverPass, 4);
        sViewsWithIds.put(R.id.txtIdentifier, 5);
        sViewsWithIds.put(R.id.editIdentifier, 6);
        sViewsWithIds.put(R.id.loading_view, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One listener object reused for the button, built once in the constructor with source id 1.
     */
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public FragmentRecoverPassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 covers slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentRecoverPassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (velvitro.reader.utils.widgets.ButtonView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (velvitro.reader.utils.widgets.NotTouchableLoadingView) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Clears the tags on the bound button and root once they have been mapped.
        this.sendButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and executeBindings sets the listener only when this
            // bit is present.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setViewModel((RecoverPassViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RecoverPassViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Only records the change; executeBindings does not act on 0x1, because onClick reads
            // the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x2 is 0, so the listener
        // is not set again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.sendButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // editIdentifier != null
        boolean editTextJavaLangObjectNull = false;



        // Read at click time rather than at bind time, so the most recently set model receives the
        // request.
        RecoverPassViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model, the click is dropped.
        if (viewModelJavaLangObjectNull) {




            editTextJavaLangObjectNull = (this.editIdentifier) != (null);
            if (editTextJavaLangObjectNull) {



                android.text.Editable editIdentifierJavaLangObjectNull = this.editIdentifier.getText();

                // getText can return null, and in that case nothing is sent.
                if (editIdentifierJavaLangObjectNull != null) {


                    this.editIdentifier.getText().toString();
                    // Sends the text exactly as typed, including empty text or spaces; nothing is
                    // trimmed or validated here.
                    viewModel.sendRecoverPass(this.editIdentifier.getText().toString());
                }
            }
        }
    }
}

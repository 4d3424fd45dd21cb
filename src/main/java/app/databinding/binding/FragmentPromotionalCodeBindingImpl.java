/*
 * Binds a layout of a button, an edit text, two text views, an image view and a TextInputLayout.
 * It has one variable, a ValidateCodeViewModel. Views are pulled from the root by id into slots 1
 * to 6 and passed to the base binding. The view model arrives through setViewModel or setVariable,
 * which mark it dirty and request a rebind. executeBindings then snapshots and clears the dirty
 * flags under the lock and reads the current view model.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import es.velvitro.librarium.R;

import app.binding.FragmentPromotionalCodeBinding;
import velvitro.reader_kotlin.ui.singup.viewmodels.ValidateCodeViewModel;

public class FragmentPromotionalCodeBindingImpl extends FragmentPromotionalCodeBinding {

    /**
     * Slots 1 to 6 correspond one-to-one, in order, to the view arguments of the base constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.submit_button, 1);
        sViewsWithIds.put(R.id.code_input, 2);
        sViewsWithIds.put(R.id.message_text, 3);
        sViewsWithIds.put(R.id.gift, 4);
        sViewsWithIds.put(R.id.introduce_code_text, 5);
        sViewsWithIds.put(R.id.input_container, 6);
    }

    /**
     * -1 until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentPromotionalCodeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 gives slots 0 to 6, one more than the largest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentPromotionalCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class the layout gives that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 means rebind everything, and bit 0x1 is reserved for a new view model, so the two
     * causes stay distinct in the flags.
     */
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
        // Id 1 is the only variable accepted. The value is cast to ValidateCodeViewModel, so
        // another type throws ClassCastException, while null passes the cast and clears the model.
        if (1 == variableId) {
            setViewModel((ValidateCodeViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the model, sets bit 0x1 under the lock, notifies listeners of property 1, then
     * schedules a rebind. Setting the same model twice still marks it dirty.
     */
    @Override
    public void setViewModel(@Nullable ValidateCodeViewModel viewModel) {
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

    /**
     * The method is not synchronized as a whole. It copies the flags and zeroes them in one locked
     * step, so a setViewModel racing with it sets a fresh bit that a later pass sees. Example: 0x3
     * is copied, the field becomes 0, and a later setViewModel makes it 0x1 again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ValidateCodeViewModel viewModel = this.viewModel;
    }
}

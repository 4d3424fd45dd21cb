/*
 * Data binding with no variables for the change-password layout. The constructor maps the views
 * listed in sViewsWithIds, passes them to the base class, marks the binding dirty and requests a
 * rebind. executeBindings only clears the dirty flag, so a field change or a variable never alters
 * any view.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import es.velvitro.librarium.R;

import app.binding.ActivityChangedPassBinding;

public class ActivityChangedPassBindingImpl extends ActivityChangedPassBinding {

    /**
     * Each number here is the index in the bindings array that the private constructor reads that
     * view from.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.old_password, 1);
        sViewsWithIds.put(R.id.new_password, 2);
        sViewsWithIds.put(R.id.repeat_password, 3);
        sViewsWithIds.put(R.id.change_button, 4);
    }

    /**
     * Non-zero from the start. invalidateAll in the constructor then sets it to 0x1, so a binding
     * is still pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangedPassBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityChangedPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]);
        // Clears the tag on the root before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (localFieldCount is 0), so no change asks for a
        // rebind.
        return false;
    }

    @Override
    protected synchronized void executeBindings() {
        mDirtyFlags = 0;
    }
}

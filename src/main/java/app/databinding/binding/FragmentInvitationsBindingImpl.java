/*
 * Binds a layout with a RecyclerView and a Button and no variables or observed fields. The public
 * constructor maps both views out of the root by id into a bindings array and passes them to the
 * base binding. It then tags the root and requests a full rebind. Each rebind after that only
 * clears the dirty flags.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import es.velvitro.librarium.R;

import app.binding.FragmentInvitationsBinding;

public class FragmentInvitationsBindingImpl extends FragmentInvitationsBinding {

    /**
     * recycler_view maps to slot 1 and send_button to slot 2; these slot numbers fix the casts in
     * the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.send_button, 2);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentInvitationsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 gives slots 0 to 2, one more than the largest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentInvitationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the base constructor's parameters. A view whose class differs
        // from RecyclerView or Button throws ClassCastException here.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.Button) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the flag write is locked; requestRebind runs after the lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    /**
     * Returns false for any id, as no variables are declared.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Holds the lock and zeroes the flags, so hasPendingBindings turns false.
     */
    @Override
    protected synchronized void executeBindings() {
        mDirtyFlags = 0;
    }
}

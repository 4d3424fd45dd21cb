/*
 * Holds the binding for a layout that has no variables or expressions: setVariable rejects every
 * id, onFieldChange reports no change, and executeBindings only clears the dirty flags. The
 * constructor marks everything dirty and requests a rebind, so hasPendingBindings stays true until
 * that first pass runs.
 */
package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.FragmentSettingsRecommendationsBinding;

public class FragmentSettingsRecommendationsBindingImpl extends FragmentSettingsRecommendationsBinding {

    /**
     * Begins at -1, but the constructor's invalidateAll sets it to 0x1; hasPendingBindings reads
     * any non-zero value as pending work.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsRecommendationsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected synchronized void executeBindings() {
        mDirtyFlags = 0;
    }
}

/*
 * Looks up six views of the settings screen by id and hands them to the base binding, which
 * exposes them as two switches, a container and three text views. No data is bound: setVariable
 * refuses every id and executeBindings only clears the dirty flags, so the class serves to find
 * the views once and keep them.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import es.velvitro.librarium.R;

import app.binding.FragmentSettingsScreenBinding;

public class FragmentSettingsScreenBindingImpl extends FragmentSettingsScreenBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slots 1 to 6 are then cast
     * in the private constructor, so a changed index here must match the cast there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.first_switch, 1);
        sViewsWithIds.put(R.id.second_switch, 2);
        sViewsWithIds.put(R.id.settings_container, 3);
        sViewsWithIds.put(R.id.first_title_switch, 4);
        sViewsWithIds.put(R.id.first_text_switch, 5);
        sViewsWithIds.put(R.id.second_title_switch, 6);
    }

    private long mDirtyFlags = -1L;

    public FragmentSettingsScreenBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are reserved: the six indices in the table plus slot 0, which the casts
        // below do not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSettingsScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.SwitchCompat) bindings[1]
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]);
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

/*
 * Binds an empty-state view that holds a title text, a message text and a call-to-action button.
 * It finds these three views by view id and hands them to the base class. The layout has no
 * variables, so after setup the binding only tracks a one-bit dirty flag that executeBindings
 * clears.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import es.velvitro.librarium.R;

import app.binding.ViewEmptyListsBinding;

public class ViewEmptyListsBindingImpl extends ViewEmptyListsBinding {

    /**
     * Maps the title, message and button ids to slots 1, 2 and 3 for mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.empty_title_text_view, 1);
        sViewsWithIds.put(R.id.empty_message_text_view, 2);
        sViewsWithIds.put(R.id.call_to_action_button, 3);
    }

    private long mDirtyFlags = -1L;

    public ViewEmptyListsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at slot 0 plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ViewEmptyListsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three children are cast in slot order and passed to the base class.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]);
        // Only the root's tag is cleared here; the children were located by id.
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

    /**
     * No variables are declared, so every id is rejected.
     */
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

/*
 * Binds the badges screen's view model to its RecyclerView. setViewModel stores the model and sets
 * dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings, when either bit is set and a
 * model exists, passes the model's adapter and item animator to the binding adapters. The empty
 * and loading views are only found by ID and never bound.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import es.velvitro.librarium.R;

import app.binding.FragmentBadgesBinding;
import velvitro.reader_kotlin.ui.gamification.viewmodels.BadgesViewModel;

public class FragmentBadgesBindingImpl extends FragmentBadgesBinding {

    /**
     * Only slots 2 and 3 come from view IDs; slot 1, the RecyclerView, is found through its
     * binding tag, which is why its tag is cleared after mapping.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
    }

    private long mDirtyFlags = -1L;

    public FragmentBadgesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentBadgesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.ProgressBar) bindings[3]);
        root.setTag(null);
        this.recyclerView.setTag(null);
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
            setViewModel((BadgesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BadgesViewModel viewModel) {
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
        BadgesViewModel viewModel = this.viewModel;
        // Mask 0x3 covers both bits: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 0x1, so
        // the adapter and animator are set. With a null model nothing is set, and the RecyclerView
        // keeps what it had.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            app.ui.binding.BindingAdaptersKt.bindAdapter(this.recyclerView, viewModel.getAdapter());
            app.ui.binding.BindingAdaptersKt.bindItemAnimator(this.recyclerView, viewModel.getCustomAnimator());
        }
    }
}

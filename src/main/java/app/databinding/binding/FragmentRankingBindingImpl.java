/*
 * Binds a layout whose single tagged RecyclerView receives an adapter from a RankingViewModel. The
 * constructor finds the view by its binding tag, clears that tag and requests a full rebind.
 * setViewModel marks the model dirty and schedules a rebind. executeBindings then passes
 * viewModel.getAdapter() to bindAdapter when either dirty bit is set and a model is present.
 */
package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.main.databinding.RankingBinding;
import velvitro.reader_kotlin.ui.gamification.viewmodels.RankingViewModel;

public class FragmentRankingBindingImpl extends RankingBinding {

    private long mDirtyFlags = -1L;

    public FragmentRankingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, slot 1 is filled from the view's binding tag; size 2 covers slots 0 and
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        root.setTag(null);
        // Clears the marker tag now that the view sits in slot 1.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind, kept apart from the model bit 0x1.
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
        // Only id 1 is accepted, and its value must be a RankingViewModel or null.
        if (1 == variableId) {
            setViewModel((RankingViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Sets 0x1 after storing the model, so the next executeBindings rebinds the adapter.
     */
    @Override
    public void setViewModel(@Nullable RankingViewModel viewModel) {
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
        RankingViewModel viewModel = this.viewModel;
        // The mask 0x3 covers both bits. After construction the flags are 0x2, and after a
        // setViewModel they are 0x1; either gives a non-zero result. A null model skips the call,
        // but the flags are still cleared, so the adapter is only rebound once a model is set
        // again.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            app.ui.binding.BindingAdaptersKt.bindAdapter(this.recyclerView, viewModel.getAdapter());
        }
    }
}

/*
 * Binds the favorites screen, which embeds an included layout. mapBindings fills seven slots, with
 * slot 0 the root container, slot 1 the included binding and slots 2 to 6 views found by ID. The
 * included binding is tied to this one for invalidation, pending checks, lifecycle owner and
 * execution, so each rebind pass here also runs its bindings. executeBindings only forwards the
 * pass to that included binding.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import es.velvitro.librarium.R;

import app.binding.FragmentFavoritesBinding;
import velvitro.reader_kotlin.ui.favorites.viewmodels.FavoritesViewModel;

public class FragmentFavoritesBindingImpl extends FragmentFavoritesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Declares one include under the view at slot 0, the root: the view_sleeping layout, whose
        // binding goes into slot 1.
        sIncludes.setIncludes(0, new String[] {"view_sleeping"}, new int[] {1}, new int[] {R.layout.view_sleeping});
        sViewsWithIds.put(R.id.button, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.records_view, 4);
        sViewsWithIds.put(R.id.header_text, 5);
        sViewsWithIds.put(R.id.secondary_text, 6);
    }

    private long mDirtyFlags = -1L;

    public FragmentFavoritesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentFavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (velvitro.reader.utils.widgets.NotTouchableLoadingView) bindings[3]
                , (velvitro.reader_kotlin.ui.commons.recordlistview.view.RecyclerRecordsView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (app.binding.IncludedLayoutBinding) bindings[1]);
        this.container.setTag(null);
        // Registers the included binding as contained in this one, so a rebind it requests is
        // passed up to this binding.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include too keeps both dirty, so the next pass redraws the included
        // layout as well.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True while this binding or its include still has work; for example, flags at 0 here with
        // a dirty include still return true.
        return this.includedLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setViewModel((FavoritesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FavoritesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down gives the included binding the same lifecycle as this one.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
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
        FavoritesViewModel viewModel = this.viewModel;
        // Runs the include's pending bindings within this pass, after this binding's own flags
        // were read and cleared.
        executeBindingsOn(this.includedLayout);
    }
}

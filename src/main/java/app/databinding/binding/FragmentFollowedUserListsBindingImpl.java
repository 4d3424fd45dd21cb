/*
 * Binds the followed-lists screen: the view model supplies adapters for two RecyclerViews and a
 * LiveData that sets the visibility of one of two copies of the included view_empty_lists layout.
 * setViewModel marks bit 0x1, invalidateAll bit 0x2, and a LiveData change bit 0x4.
 * executeBindings sets the adapters only for the first two bits and re-reads the visibility on
 * every pass. Both includes follow this binding's invalidation, pending checks, lifecycle owner
 * and execution.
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

import app.main.databinding.FragmentFollowedUserListsBinding;
import velvitro.reader_kotlin.ui.lists.viewmodels.FollowedUserListsViewModel;

public class FragmentFollowedUserListsBindingImpl extends FragmentFollowedUserListsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The same layout is included twice under the root, its bindings going to slots 1 and 2,
        // while slots 3 to 5 are found by ID.
        sIncludes.setIncludes(0, new String[] {"view_empty_lists", "view_empty_lists"}, new int[] {1, 2}, new int[] {R.layout.view_empty_lists, R.layout.view_empty_lists});
        sViewsWithIds.put(R.id.loading_spinner, 3);
        sViewsWithIds.put(R.id.followed_authors_recycler_view, 4);
        sViewsWithIds.put(R.id.followed_resources_recycler_view, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentFollowedUserListsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentFollowedUserListsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by the LiveData registered at local field id 0
        // in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (app.binding.ViewEmptyListsBinding) bindings[1]
                , (app.binding.ViewEmptyListsBinding) bindings[2]);
        root.setTag(null);
        setContainedBinding(this.emptyAuthorsStateLayout);
        setContainedBinding(this.emptyLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.emptyAuthorsStateLayout.invalidateAll();
        this.emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either include is dirty; the check stops at the first true.
        return this.emptyAuthorsStateLayout.hasPendingBindings() || this.emptyLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setViewModel((FollowedUserListsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FollowedUserListsViewModel viewModel) {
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
        // Setting the owner is what lets the registered LiveData be observed, and it is passed to
        // both includes as well.
        this.emptyAuthorsStateLayout.setLifecycleOwner(lifecycleOwner);
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The authors' empty state changed: rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FollowedUserListsViewModel viewModel = this.viewModel;
        // A LiveData change sets only 0x4, so 0x4 & 0x3 = 0 and the adapters are not set again;
        // after setViewModel or invalidateAll they are.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.followedResourcesRecyclerView.setAdapter(viewModel.getListsAdapter());
            this.followedAuthorsRecyclerView.setAdapter(viewModel.getAuthorsAdapter());
        }
        androidx.lifecycle.LiveData<java.lang.Integer> authorsEmptyVisibility = viewModel != null ? viewModel.getAuthorsEmptyVisibility() : null;
        // Registers on every pass so the observed LiveData follows the current model; with a null
        // model the argument is null and nothing stays registered at slot 0.
        updateLiveDataRegistration(0, authorsEmptyVisibility);
        // The boxed value is unboxed into setVisibility, so this step is skipped while the
        // LiveData holds no value, leaving the previous visibility.
        if (authorsEmptyVisibility != null && authorsEmptyVisibility.getValue() != null) {
            this.emptyAuthorsStateLayout.getRoot().setVisibility(authorsEmptyVisibility.getValue());
        }
        executeBindingsOn(this.emptyAuthorsStateLayout);
        executeBindingsOn(this.emptyLayout);
    }
}

/*
 * Binds a badge group item: it feeds the item view model's badge adapter to the list and shows the
 * category name from an observed LiveData of string resource ids. Bit 0x1 marks a LiveData
 * emission, 0x2 a new view model and 0x4 a full refresh. setViewModel and onFieldChange set bits
 * and request a rebind; executeBindings takes and clears them under the lock and refreshes only
 * what they cover.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

import velvitro.reader_kotlin.ui.gamification.viewmodels.ItemBadgeGroupViewModel;

public class ItemBadgeGroupBinding extends BadgeGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the start guideline lacks an expression and goes to slot 3; slots 1 and 2 are the
     * tagged text and list views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_start, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    public ItemBadgeGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBadgeGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the name-category LiveData.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.categoryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 equals 0x4, which passes both masks in executeBindings, so the adapter and the
            // text are both refreshed.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNameCategory((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNameCategory(androidx.lifecycle.LiveData<java.lang.Integer> NameCategory, int fieldId) {
        // LiveData changes arrive with field id 0; returning true schedules a rebind that reruns
        // only the text update.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setViewModel((ItemBadgeGroupViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ItemBadgeGroupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNameCategoryValue = 0;
        app.gamification.adapter.BadgeAdapter viewModelAdapter = null;
        ItemBadgeGroupViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelNameCategory = null;
                if (viewModel != null) {
                    // read viewModel.nameCategory
                    viewModelNameCategory = viewModel.getNameCategory();
                }
                // Replaces the slot 0 registration with the current view model's LiveData, so
                // emissions from a previous model no longer trigger rebinds.
                updateLiveDataRegistration(0, viewModelNameCategory);

                // read viewModel.nameCategory.getValue()
                viewModelNameCategoryValue = safeUnbox(viewModelNameCategory != null ? viewModelNameCategory.getValue() : null);
        }
        // Example: a category emission alone leaves 0x1, and 0x1 & 0x6 is 0, so the adapter is
        // kept and only the text below is set.
        if ((dirtyFlags & 0x6L) != 0) {

            app.ui.binding.BindingAdaptersKt.bindAdapter(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int overload of setText treats the value as a string resource id, so the
            // LiveData must hold resource ids rather than other numbers.
            this.categoryText.setText(viewModelNameCategoryValue);
        }
    }
}

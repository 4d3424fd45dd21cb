/*
 * Binds the score detail view model to the layout: it feeds the list's adapter, item animator and
 * divider, and shows the observed total text. Three dirty bits drive each pass: 0x1 when the total
 * LiveData emits, 0x2 when a view model is set, 0x4 for a full refresh. setViewModel and
 * onFieldChange set bits and request a rebind; executeBindings later takes and clears them under
 * the lock and updates only the views whose bits are set. The total LiveData is registered again
 * on each pass, so observation follows the current view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import es.velvitro.librarium.R;

import velvitro.reader.utils.widgets.NotTouchableLoadingView;
import velvitro.reader.utils.widgets.recyclerview.CustomItemAnimator;
import velvitro.reader_kotlin.ui.gamification.viewmodels.ScoreDetailsViewModel;

public class ActivityScoreDetailBindingImpl extends ActivityScoreDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without binding expressions to slots 3 to 13 of the bindings array; slots
     * 0 to 2 go to the tagged bound views (root, list and total text).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageClose, 3);
        sViewsWithIds.put(R.id.titleInfo, 4);
        sViewsWithIds.put(R.id.dateCurrentMonth, 5);
        sViewsWithIds.put(R.id.viewTop, 6);
        sViewsWithIds.put(R.id.txtConcept, 7);
        sViewsWithIds.put(R.id.txtValue, 8);
        sViewsWithIds.put(R.id.txtAmount, 9);
        sViewsWithIds.put(R.id.txtSubtotal, 10);
        sViewsWithIds.put(R.id.viewSeparateRv, 11);
        sViewsWithIds.put(R.id.contentTotal, 12);
        sViewsWithIds.put(R.id.loading_view, 13);
    }

    /**
     * Bit set of pending work; starts with every bit set and is narrowed to 0x4 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityScoreDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 14 covers slots 0 through 13 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityScoreDetailBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the total LiveData observed in executeBindings.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (NotTouchableLoadingView) bindings[13]
                , (RecyclerView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[8]
                , (View) bindings[11]
                , (View) bindings[6]
        );
        // Clears the layout tags that were used to locate these bound views once they have been
        // mapped.
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone passes every mask in executeBindings (0x7, 0x6
            // and 0x4), so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the total LiveData, is registered; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTotal((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTotal(LiveData<String> Total, int fieldId) {
        // LiveData emissions arrive with field id 0; returning true asks the base class to
        // schedule a rebind, which then refreshes just the total text.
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
        // Id 1 is this layout's view-model variable; returning false for other ids tells the
        // caller the variable is not used here.
        if (1 == variableId) {
            setViewModel((ScoreDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ScoreDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners on this binding that variable 1 changed, then schedules a
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so a change that lands during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScoreDetailsViewModel viewModel = this.viewModel;
        app.gamification.adapter.ScoreDetailAdapter viewModelAdapter = null;
        java.lang.String viewModelTotalGetValue = null;
        CustomItemAnimator viewModelCustomAnimator = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Adapter and animator are read only when the view model changed or a full refresh is
            // pending; a LiveData emission alone (0x1) skips them.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
                // read viewModel.customAnimator
                viewModelCustomAnimator = viewModel.getCustomAnimator();
            }

                androidx.lifecycle.LiveData<java.lang.String> viewModelTotal = null;
                if (viewModel != null) {
                    // read viewModel.total
                    viewModelTotal = viewModel.getTotal();
                }
                // Replaces the slot 0 registration with the current LiveData; a null value drops
                // the earlier one. LiveData is observed only once a lifecycle owner has been set
                // on the binding.
                updateLiveDataRegistration(0, viewModelTotal);

                // read viewModel.total.getValue()
                viewModelTotalGetValue = viewModelTotal != null ? viewModelTotal.getValue() : null;
        }

        // Example: setViewModel leaves 0x2, and 0x2 & 0x6 is nonzero, so adapter and animator are
        // rebound; a total emission leaves 0x1, which fails this test.
        if ((dirtyFlags & 0x6L) != 0) {

            app.ui.binding.BindingAdaptersKt.bindAdapter(this.recyclerView, viewModelAdapter);
            app.ui.binding.BindingAdaptersKt.bindItemAnimator(this.recyclerView, viewModelCustomAnimator);
        }
        // Only a full refresh (0x4) installs the divider, so it is applied once per invalidateAll
        // rather than on each view-model change.
        if ((dirtyFlags & 0x4L) != 0) {

            app.ui.binding.BindingAdaptersKt.bindItemDecoration(this.recyclerView, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.recyclerView.getContext(), R.drawable.line_divider));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit, since the total can change with either a new view model or
            // an emission from its LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelTotalGetValue);
        }
    }
}

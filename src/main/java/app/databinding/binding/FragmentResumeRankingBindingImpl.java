/*
 * Shows month and global ranking values from a ResumeRankingViewModel in two frame views, with a
 * ProgressBar alongside. The two frames are found by their binding tags and the progress bar by
 * id. Construction clears the frame tags and requests a full rebind. Setting the model marks it
 * dirty and schedules a rebind, and executeBindings then copies six values from the model into the
 * frames through binding adapter functions.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import es.velvitro.librarium.R;

import app.binding.ResumeRankingBinding;
import velvitro.reader_kotlin.ui.gamification.viewmodels.ResumeRankingViewModel;

public class FragmentResumeRankingBindingImpl extends ResumeRankingBinding {

    /**
     * Only the progress bar is found by id, at slot 3; slots 1 and 2 come from the frames' binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading, 3);
    }

    /**
     * Every bit set until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentResumeRankingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentResumeRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order: month frame, global frame, progress bar.
        super(bindingComponent, root, 0
                , (velvitro.reader.gamification.view.widget.RankingMonthFrame) bindings[1]
                , (velvitro.reader.gamification.view.widget.RankingGlobalFrame) bindings[2]
                , (android.widget.ProgressBar) bindings[3]);
        root.setTag(null);
        // Only the two tagged frames need their markers cleared, as the progress bar was matched
        // by id.
        this.monthRanking.setTag(null);
        this.globalRanking.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 requests a full rebind, and 0x1 marks a new model.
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
        // Id 1 is the only accepted variable and is cast to ResumeRankingViewModel.
        if (1 == variableId) {
            setViewModel((ResumeRankingViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the model, sets 0x1 under the lock, notifies property 1 and schedules a rebind. A
     * null model clears the field, and the next pass then skips all six adapter calls.
     */
    @Override
    public void setViewModel(@Nullable ResumeRankingViewModel viewModel) {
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

    /**
     * The flags are copied and zeroed in one locked step, so bits set by a concurrent setViewModel
     * survive for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResumeRankingViewModel viewModel = this.viewModel;
        // Either bit with a non-null model pushes all six values. There is no per-value dirty
        // tracking, so every value is re-read and re-applied on each pass. Example: flags 0x1 give
        // 0x1 & 0x3 = 0x1, and all six calls run.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // The month frame gets position, score and total users first; the global frame then
            // gets the general position, score and total users. Each value is read from the model
            // at this moment.
            app.ui.binding.BindingAdaptersKt.bindMonthPosition(this.monthRanking, viewModel.getMonthPositionMe());
            app.ui.binding.BindingAdaptersKt.bindMonthScore(this.monthRanking, viewModel.getMonthScore());
            app.ui.binding.BindingAdaptersKt.bindMonthTotalUsers(this.monthRanking, viewModel.getMonthTotalUsers());
            app.ui.binding.BindingAdaptersKt.bindGlobalPosition(this.globalRanking, viewModel.getGeneralPositionMe());
            app.ui.binding.BindingAdaptersKt.bindGlobalScore(this.globalRanking, viewModel.getGeneralScore());
            app.ui.binding.BindingAdaptersKt.bindGlobalTotalUsers(this.globalRanking, viewModel.getGeneralTotalUsers());
        }
    }
}

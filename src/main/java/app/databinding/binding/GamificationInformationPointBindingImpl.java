/*
 * Fills the points information screen from a PointsMoreInformationViewModel: a title, a subtitle
 * and four more text views, each set through bindTextOrHide. The close button is found by id and
 * passed to the base binding, while the six text views are private fields. Setting the model marks
 * bit 0x1 and invalidateAll marks bit 0x2; executeBindings copies and clears the flags under the
 * lock and writes all six texts when either bit is set and the model is not null. Model fields are
 * not observed, so later changes need a new setViewModel or invalidateAll.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import es.velvitro.librarium.R;

import app.reader.databinding.ActivityPointsMoreInformationBinding;
import velvitro.reader_kotlin.ui.gamification.viewmodels.PointsMoreInformationViewModel;

public class GamificationInformationPointBindingImpl extends ActivityPointsMoreInformationBinding {

    /**
     * Holds only the close button, at slot 7; slots 1 to 6 are read in the private constructor
     * without an entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button_close, 7);
    }

    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView subTitle;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView toBorrow;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView toComment;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView toConsume;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView toValue;
    private long mDirtyFlags = -1L;

    public GamificationInformationPointBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, of which 1 to 7 are cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private GamificationInformationPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]);
        this.title = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.subTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.toBorrow = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.toComment = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.toConsume = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.toValue = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        // Tags on the root and the six text views are reset to null once the views have been
        // found.
        root.setTag(null);
        this.title.setTag(null);
        this.subTitle.setTag(null);
        this.toBorrow.setTag(null);
        this.toComment.setTag(null);
        this.toConsume.setTag(null);
        this.toValue.setTag(null);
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
        // Only id 1 is handled; passing an object that is not a PointsMoreInformationViewModel
        // under that id throws ClassCastException.
        if (1 == variableId) {
            setViewModel((PointsMoreInformationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PointsMoreInformationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORing keeps a pending 0x2 from invalidateAll, so both reasons for rebinding survive
            // until executeBindings reads them.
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
        // Flags are taken and zeroed in one locked step, so a setViewModel that lands while the
        // views are being written sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PointsMoreInformationViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.title, viewModel.getTitle());
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.subTitle, viewModel.getSubTitle());
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.toBorrow, viewModel.getToBorrow());
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.toComment, viewModel.getToComment());
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.toConsume, viewModel.getToConsume());
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.toValue, viewModel.getToValue());
        }
    }
}

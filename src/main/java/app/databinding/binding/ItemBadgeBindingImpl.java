/*
 * Renders a badge item from an ItemBadgeViewModel: an icon passed to bindUrl, the title, the
 * description, a progress bar with its range and visibility, and a progress caption. Only the
 * separator view is found by id and handed to the base binding; the five bound views are private
 * fields. setViewModel sets bit 0x1 and invalidateAll sets 0x2, and executeBindings takes and
 * clears both under the lock, then writes every view if either is set and a model exists.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import es.velvitro.librarium.R;

import app.binding.BadgeBinding;
import velvitro.reader_kotlin.ui.gamification.viewmodels.ItemBadgeViewModel;

public class ItemBadgeBindingImpl extends BadgeBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The separator sits at slot 6; slots 1 to 5 are cast in the private constructor without
        // an entry here.
        sViewsWithIds.put(R.id.separator, 6);
    }

    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView description;
    @NonNull
    private final android.widget.ProgressBar progress;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView progressDesc;
    private long mDirtyFlags = -1L;

    public ItemBadgeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[6]);
        this.icon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.title = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.description = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.progress = (android.widget.ProgressBar) bindings[4];
        this.progressDesc = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        root.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        this.progress.setTag(null);
        this.progressDesc.setTag(null);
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
            // Id 1 is the only one accepted; a value of another type fails the cast.
            setViewModel((ItemBadgeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ItemBadgeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORing keeps a pending 0x2, so an invalidate followed by a new model yields 0x3 and
            // still one full pass.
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
        ItemBadgeViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Only the icon value is passed to bindUrl; the other nine arguments are null.
            app.ui.binding.BindingAdaptersKt.bindUrl(this.icon, null, viewModel.getIcon(), null, null, null, null, null, null, null);
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.title, viewModel.getTitle());
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.description, viewModel.getDescription());
            // The bar gets its progress and total range before bindVisibility runs on it, so the
            // visibility call is the last to touch the bar.
            app.ui.binding.BindingAdaptersKt.bindProgress(this.progress, viewModel.getProgress(), viewModel.getTotalRange());
            app.ui.binding.BindingAdaptersKt.bindVisibility(this.progress, viewModel.getVisibilityProgress());
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.progressDesc, viewModel.getProgressDesc());
        }
    }
}

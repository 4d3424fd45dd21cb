/*
 * Binds a score-detail row of four text views (title, value, amount and subtotal) to a nullable
 * ItemScoreDetailViewModel. The views are found by binding tag and kept here, because the base
 * class receives only the root. setViewModel or setVariable sets bit 0x1 and schedules a rebind,
 * and invalidateAll sets bit 0x2. executeBindings copies the model's four values into the views
 * whenever either bit is set and a model is present.
 */
package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.ScoreDetailBinding;
import velvitro.reader_kotlin.ui.gamification.viewmodels.ItemScoreDetailViewModel;

public class ItemScoreDetailBindingImpl extends ScoreDetailBinding {

    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView value;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView amount;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView subTotal;
    private long mDirtyFlags = -1L;

    public ItemScoreDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots with no id map: the four text views come from slots 1 to 4, located by their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemScoreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.value = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.amount = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.subTotal = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        // Each view's tag is cleared once mapBindings has found it.
        root.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        this.amount.setTag(null);
        this.subTotal.setTag(null);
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

    /**
     * Any other id yields false, meaning this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setViewModel((ItemScoreDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ItemScoreDetailViewModel viewModel) {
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
        ItemScoreDetailViewModel viewModel = this.viewModel;
        // With flags at 0x2 only (right after construction) and no model yet, nothing is written.
        // Once setViewModel supplies a model, the pass sees 0x3 and fills all four views. The
        // title goes through bindText and the other three through bindTextOrHide.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            app.ui.binding.BindingAdaptersKt.bindText(this.title, viewModel.getTitle());
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.value, viewModel.getValue());
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.amount, viewModel.getAmount());
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.subTotal, viewModel.getSubTotal());
        }
    }
}

/*
 * Draws one ranking row from a RankingItemViewModel: the card background colour, the position, a
 * medal, a picture or an abbreviated name, the full name and the points. All seven views are
 * private fields found through mapBindings without an id table, so the base binding receives no
 * views. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2; executeBindings reads and
 * clears both under the lock and, when either is set and a model exists, writes every view in one
 * pass. The model's values are read once per pass and are not observed.
 */
package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.RankingItemBinding;
import velvitro.reader_kotlin.ui.gamification.viewmodels.RankingItemViewModel;

public class GamificationRankingItemsBindingImpl extends RankingItemBinding {

    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView position;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView medal;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView picture;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView abbrevName;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView name;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView points;
    private long mDirtyFlags = -1L;

    public GamificationRankingItemsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, and every one is cast in the private constructor; no id table is
        // passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private GamificationRankingItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is cast to the CardView that later takes the background colour from bindBtnColor.
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.position = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.medal = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.picture = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.abbrevName = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.name = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.points = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.rootLayout.setTag(null);
        this.position.setTag(null);
        this.medal.setTag(null);
        this.picture.setTag(null);
        this.abbrevName.setTag(null);
        this.name.setTag(null);
        this.points.setTag(null);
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
            // Id 1 is the only accepted variable; its value must be a RankingItemViewModel or the
            // cast throws.
            setViewModel((RankingItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RankingItemViewModel viewModel) {
        this.viewModel = viewModel;
        // OR rather than assign: a pending invalidateAll bit 0x2 plus this 0x1 gives 0x3, which
        // the 0x3 mask in executeBindings still accepts.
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
        RankingItemViewModel viewModel = this.viewModel;
        // With a null model nothing is written, so the row keeps the values it last showed.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            app.ui.binding.BindingAdaptersKt.bindBtnColor(this.rootLayout, viewModel.getBackgroundColor());
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.position, viewModel.getPosition());
            app.ui.binding.BindingAdaptersKt.bindVisibility(this.medal, viewModel.getVisibilityMedal());
            // The picture gets the colour and URL first and then its visibility; abbrevName
            // likewise gets text before visibility, so the second call acts last on each view.
            app.ui.binding.BindingAdaptersKt.bindUrl(this.picture, viewModel.getColor(), viewModel.getPictureUrl(), null, null, true, null, null, null, null);
            app.ui.binding.BindingAdaptersKt.bindVisibility(this.picture, viewModel.getVisibilityPicture());
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.abbrevName, viewModel.getAbbrevName());
            app.ui.binding.BindingAdaptersKt.bindVisibility(this.abbrevName, viewModel.getVisibilityAbbrevName());
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.name, viewModel.getName());
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.points, viewModel.getPoints());
        }
    }
}

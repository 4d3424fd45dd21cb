/*
 * Declares the typed view references and the view-model slot for the score detail screen layout,
 * and inflates that layout into a concrete binding. A caller calls inflate, which inflates
 * R.layout.activity_score_detail with no parent through the default binding component and casts
 * the result. Storing the view model and marking bindings dirty is left to the concrete subclass's
 * setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

import velvitro.reader_kotlin.ui.gamification.viewmodels.ScoreDetailsViewModel;

public abstract class ActivityScoreDetailBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass's setViewModel and read back through getViewModel; null until a
     * view model is set.
     */
    protected ScoreDetailsViewModel viewModel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    @NonNull
    public final velvitro.reader.utils.widgets.NotTouchableLoadingView loadingView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalText;

    /**
     * Implementations store the model in the protected field and mark bindings dirty, so the next
     * rebind reads adapter, animator and total from it.
     */
    abstract public void setViewModel(@Nullable ScoreDetailsViewModel viewModel);

    @Nullable
    public ScoreDetailsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Views arrive already located in the inflated hierarchy; localFieldCount tells the base class
     * how many observable slots to reserve for change tracking.
     */
    protected ActivityScoreDetailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout headerLayout,
              @NonNull androidx.appcompat.widget.AppCompatTextView dateCurrentMonth, @NonNull androidx.appcompat.widget.AppCompatImageView closeButton, @NonNull
              velvitro.reader.utils.widgets.NotTouchableLoadingView loadingView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
              @NonNull androidx.appcompat.widget.AppCompatTextView titleInfo, @NonNull androidx.appcompat.widget.AppCompatTextView amountText, @NonNull
              androidx.appcompat.widget.AppCompatTextView conceptText, @NonNull androidx.appcompat.widget.AppCompatTextView subtotalText, @NonNull
              androidx.appcompat.widget.AppCompatTextView totalText, @NonNull androidx.appcompat.widget.AppCompatTextView valueText,
              @NonNull View viewSeparateRv, @NonNull View viewTop
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.closeButton = closeButton;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.totalText = totalText;
    }

    @NonNull
    public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the process-wide default component returned by
        // DataBindingUtil.getDefaultComponent, which may be null.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityScoreDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached (null, false), so no parent layout params are
        // applied; the cast holds because this layout id inflates to a subclass of this binding.
        return ((ActivityScoreDetailBinding)inflateInternal(inflater, R.layout.activity_score_detail, null, false, component));
    }
}

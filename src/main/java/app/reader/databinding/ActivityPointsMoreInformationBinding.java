/*
 * Data binding for the points information screen. inflate builds it from the
 * gamification_information_point layout, buttonClose gives the close image, and viewModel is the
 * bindable value the layout reads. setViewModel is abstract, so storing the view model and
 * notifying the layout is left to the concrete binding, while getViewModel returns whatever that
 * field holds, which may be null.
 */
package app.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

import velvitro.reader_kotlin.ui.gamification.viewmodels.PointsMoreInformationViewModel;

public abstract class ActivityPointsMoreInformationBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView buttonClose;

    @Bindable
    protected PointsMoreInformationViewModel viewModel;

    /**
     * The close button comes from the inflated root and is kept in a final field, so it stays the
     * same view for the binding's life.
     */
    protected ActivityPointsMoreInformationBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.appcompat.widget.AppCompatImageView buttonClose) {
        super(bindingComponent, root, localFieldCount);
        this.buttonClose = buttonClose;
    }

    public abstract void setViewModel(@Nullable PointsMoreInformationViewModel viewModel);

    @Nullable
    public PointsMoreInformationViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityPointsMoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed and attachToParent is false, so the caller must add the returned
        // root itself.
        return inflateInternal(inflater, R.layout.gamification_information_point, null, false, DataBindingUtil.getDefaultComponent());
    }
}

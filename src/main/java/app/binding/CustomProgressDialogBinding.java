/*
 * Exposes the message text view of the custom progress dialog layout and inflates that layout with
 * no parent through the default binding component; setting the view model is left to the concrete
 * subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

import velvitro.reader_kotlin.ui.custom.viewmodel.CustomProgressViewModel;

public abstract class CustomProgressDialogBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMessage;

    abstract public void setViewModel(@Nullable CustomProgressViewModel viewModel);

    /**
     * Views arrive already located in the inflated hierarchy; localFieldCount sets how many
     * observable slots the base class tracks.
     */
    protected CustomProgressDialogBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull ProgressBar progressBar, @NonNull androidx.appcompat.widget.AppCompatTextView tvMessage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomProgressDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Not attached to any parent, since none is supplied; the cast relies on this layout id
        // inflating to a subclass of this binding.
        return ((CustomProgressDialogBinding)inflateInternal(inflater, R.layout.layout_custom_progress_dialog, null, false, component));
    }
}

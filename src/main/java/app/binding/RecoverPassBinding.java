/*
 * Binds the activity_recover_pass screen to a RecoverPassViewModel and exposes two of its views,
 * sendButton and editIdentifier, as fields. Its inflate takes only an inflater and yields a view
 * with no parent, which the caller must place itself; setViewModel then supplies the data.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

import velvitro.reader_kotlin.ui.recoverPass.viewmodels.RecoverPassViewModel;

public abstract class RecoverPassBinding extends ViewDataBinding {

    /**
     * ButtonView from the app's widgets package, kept as a field so a caller can reach it without
     * a lookup.
     */
    @NonNull
    public final velvitro.reader.utils.widgets.ButtonView sendButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editIdentifier;

    @Bindable
    protected RecoverPassViewModel viewModel;

    /**
     * Seven views arrive after localFieldCount, but only sendButton and editIdentifier are stored.
     * container, imageRecoverPass, loadingView, txtIdentifier and txtRecoverPass are not kept here
     * and must be reached through the root view.
     */
    protected RecoverPassBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull velvitro.reader.utils.widgets.ButtonView sendButton, @NonNull androidx.constraintlayout.widget.ConstraintLayout container, @NonNull androidx.appcompat.widget.AppCompatEditText editIdentifier, @NonNull androidx.appcompat.widget.AppCompatImageView imageRecoverPass, @NonNull velvitro.reader.utils.widgets.NotTouchableLoadingView loadingView, @NonNull com.google.android.material.textfield.TextInputLayout txtIdentifier, @NonNull androidx.appcompat.widget.AppCompatTextView txtRecoverPass) {
        super(bindingComponent, root, localFieldCount);
        this.sendButton = sendButton;
        this.editIdentifier = editIdentifier;
    }

    public abstract void setViewModel(@Nullable RecoverPassViewModel viewModel);

    @Nullable
    public RecoverPassViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static RecoverPassBinding inflate(@NonNull LayoutInflater inflater) {
        // No root is supplied, so the XML root's layout parameters are not applied, and
        // attachToRoot is fixed to false.
        return inflateInternal(inflater, R.layout.activity_recover_pass, null, false, DataBindingUtil.getDefaultComponent());
    }
}

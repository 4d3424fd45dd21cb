/*
 * Exposes the submit button, code input and message text of the promotional code fragment layout,
 * plus a slot for the validate-code view model. inflate optionally attaches to a parent and goes
 * through the default binding component; the subclass supplies setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

import velvitro.reader_kotlin.ui.singup.viewmodels.ValidateCodeViewModel;

public abstract class FragmentPromotionalCodeBinding extends ViewDataBinding {

    /**
     * Null until the subclass's setViewModel stores a model.
     */
    protected ValidateCodeViewModel viewModel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText codeInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;

    abstract public void setViewModel(@Nullable ValidateCodeViewModel viewModel);

    /**
     * Views arrive already located in the inflated hierarchy; three of them are kept as public
     * fields.
     */
    protected FragmentPromotionalCodeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull androidx.appcompat.widget.AppCompatButton submitButton, @NonNull androidx.appcompat.widget.AppCompatEditText codeInput, @NonNull
              androidx.appcompat.widget.AppCompatTextView messageText, @NonNull ImageView gift, @NonNull androidx.appcompat.widget.AppCompatTextView introduceCodeText,
              @NonNull com.google.android.material.textfield.TextInputLayout inputContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.messageText = messageText;
    }

    @NonNull
    public static FragmentPromotionalCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPromotionalCodeBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is valid because this layout id inflates to a subclass of this binding.
        return ((FragmentPromotionalCodeBinding)inflateInternal(inflater, R.layout.fragment_promotional_code, root, attachToRoot, component));
    }
}

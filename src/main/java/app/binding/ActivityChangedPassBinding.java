/*
 * Gives the activity_changed_pass layout a typed binding that holds its three text fields and its
 * button, so a screen can read the passwords and wire the button without id lookups. inflate
 * builds the layout through ViewDataBinding.inflateInternal and returns the binding the registered
 * mapper creates for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

public abstract class ActivityChangedPassBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText oldPassword;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText newPassword;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText repeatPassword;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton changeButton;

    /**
     * The four views are stored exactly as passed, once, so each final field points at whatever
     * view the subclass found in root.
     */
    protected ActivityChangedPassBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.appcompat.widget.AppCompatEditText oldPassword, @NonNull androidx.appcompat.widget.AppCompatEditText newPassword, @NonNull androidx.appcompat.widget.AppCompatEditText repeatPassword, @NonNull androidx.appcompat.widget.AppCompatButton changeButton) {
        super(bindingComponent, root, localFieldCount);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.repeatPassword = repeatPassword;
        this.changeButton = changeButton;
    }

    @NonNull
    public static ActivityChangedPassBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached, and its own layout
        // parameters are not resolved against any parent.
        return inflateInternal(inflater, R.layout.activity_changed_pass, null, false, DataBindingUtil.getDefaultComponent());
    }
}

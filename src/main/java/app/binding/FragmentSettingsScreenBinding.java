/*
 * Holds typed references to the two switches and the container of the settings screen layout, and
 * inflates that layout through the default binding component. It declares no view-model variable,
 * so callers read or configure the switches directly through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

public abstract class FragmentSettingsScreenBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat firstSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat secondSwitch;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsContainer;

    /**
     * Views arrive already located in the inflated hierarchy; localFieldCount sets how many
     * observable slots the base class tracks.
     */
    protected FragmentSettingsScreenBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull androidx.appcompat.widget.SwitchCompat firstSwitch, @NonNull androidx.appcompat.widget.SwitchCompat secondSwitch, @NonNull
              androidx.constraintlayout.widget.ConstraintLayout settingsContainer, @NonNull androidx.appcompat.widget.AppCompatTextView firstTitleSwitch, @NonNull
              androidx.appcompat.widget.AppCompatTextView firstTextSwitch, @NonNull androidx.appcompat.widget.AppCompatTextView secondTitleSwitch
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.settingsContainer = settingsContainer;
    }

    @NonNull
    public static FragmentSettingsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsScreenBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout id inflates to a subclass of this binding.
        return ((FragmentSettingsScreenBinding)inflateInternal(inflater, R.layout.fragment_settings_screen, root, attachToRoot, component));
    }
}

package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.binding.FragmentRecoverPassBinding;

/**
 * Binding of layout/activity_recover_pass: the views and bindings are those of the default layout.
 */
public class ActivityRecoverPassBindingImpl extends FragmentRecoverPassBinding {

    /**
     * Takes everything from FragmentRecoverPassBinding's constructor. It declares no views,
     * variables or dirty state of its own.
     */
    public ActivityRecoverPassBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-large/fragment_user_account: the views and bindings are those of the default layout.
 */
public class FragmentUserAccountLargeBindingImpl extends FragmentUserAccountBindingImpl {

    /**
     * The layout-large variant reuses the whole default user account binding unchanged.
     */
    public FragmentUserAccountLargeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

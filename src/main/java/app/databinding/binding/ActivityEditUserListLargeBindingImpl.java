package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-large/activity_edit_user_list: the views and bindings are those of the default layout.
 */
public class ActivityEditUserListLargeBindingImpl extends ActivityEditUserListBindingImpl {

    /**
     * Adds nothing to ActivityEditUserListBindingImpl. Construction and all binding behaviour come
     * from the parent.
     */
    public ActivityEditUserListLargeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

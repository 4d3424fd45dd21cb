package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-large/activity_introduction_layout: the views and bindings are those of the default layout.
 */
public class ActivityIntroductionLayoutLargeBindingImpl extends ActivityIntroductionLayoutBindingImpl {

    public ActivityIntroductionLayoutLargeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Adds nothing to ActivityIntroductionLayoutBindingImpl. The same views and dirty flag are
        // used.
        super(bindingComponent, root);
    }
}

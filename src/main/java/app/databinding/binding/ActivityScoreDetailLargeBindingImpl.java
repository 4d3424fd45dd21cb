package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.binding.ActivityScoreDetailBindingImpl;

/**
 * Binding of layout-large/activity_score_detail: the views and bindings are those of the default layout.
 */
public class ActivityScoreDetailLargeBindingImpl extends ActivityScoreDetailBindingImpl {

    /**
     * Takes everything from ActivityScoreDetailBindingImpl. It declares no views, variables or
     * dirty state of its own.
     */
    public ActivityScoreDetailLargeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

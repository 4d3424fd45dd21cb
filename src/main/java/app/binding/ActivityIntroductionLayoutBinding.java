/*
 * Gives the activity_introduction_layout layout a typed binding with no child views or variables,
 * so callers only get the root and the behaviour inherited from ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

public abstract class ActivityIntroductionLayoutBinding extends ViewDataBinding {

    protected ActivityIntroductionLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ActivityIntroductionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the returned root is not attached to any view group; the default
        // component may be null if none was set.
        return inflateInternal(inflater, R.layout.activity_introduction_layout, null, false, DataBindingUtil.getDefaultComponent());
    }
}

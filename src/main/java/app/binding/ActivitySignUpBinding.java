/*
 * Gives the activity_sign_up layout a typed binding with no child views or variables; only the
 * root and inherited ViewDataBinding behaviour are available.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

public abstract class ActivitySignUpBinding extends ViewDataBinding {

    protected ActivitySignUpBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is built without a parent, so the caller decides where the detached root
        // goes, such as an activity's content view.
        return inflateInternal(inflater, R.layout.activity_sign_up, null, false, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Binds one notification_list_item_layout row, exposing no views or variables, so instances come
 * only from inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

public abstract class NotificationListItemLayoutBinding extends ViewDataBinding {

    protected NotificationListItemLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static NotificationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component passed here is whatever DataBindingUtil.setDefaultComponent last
        // registered, or null. Binding adapters that need a component instance depend on one
        // having been set.
        return inflateInternal(inflater, R.layout.notification_list_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * An abstract data binding for the edit-user-list activity layout. It holds fixed references to
 * the toolbar, list-name field container, public switch, bottom actions row and loading spinner,
 * plus a bindable EditUserListViewModel. A concrete subclass implements setViewModel and the
 * binding logic. The static inflate reaches that subclass through inflateInternal with the default
 * DataBindingComponent.
 */
package app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

import velvitro.reader_kotlin.ui.lists.viewmodels.EditUserListViewModel;

public abstract class ActivityEditUserListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar activityToolbar;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout listNameEdittextContainer;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat isPublicListSwitch;

    @NonNull
    public final android.widget.LinearLayout bottomActionsContainer;

    @NonNull
    public final android.widget.ProgressBar loadingSpinner;

    @Bindable
    protected EditUserListViewModel viewModel;

    protected ActivityEditUserListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.appcompat.widget.Toolbar activityToolbar, @NonNull com.google.android.material.textfield.TextInputLayout listNameEdittextContainer, @NonNull androidx.appcompat.widget.SwitchCompat isPublicListSwitch, @NonNull android.widget.LinearLayout bottomActionsContainer, @NonNull android.widget.ProgressBar loadingSpinner) {
        // localFieldCount tells the base class how many observable fields the subclass tracks, and
        // it sizes its field listeners from that number.
        super(bindingComponent, root, localFieldCount);
        this.activityToolbar = activityToolbar;
        this.listNameEdittextContainer = listNameEdittextContainer;
        this.isPublicListSwitch = isPublicListSwitch;
        this.bottomActionsContainer = bottomActionsContainer;
        this.loadingSpinner = loadingSpinner;
    }

    public abstract void setViewModel(@Nullable EditUserListViewModel viewModel);

    @Nullable
    public EditUserListViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityEditUserListBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and attachToRoot is false, so the caller must attach the root itself,
        // for example with setContentView(binding.getRoot()).
        return inflateInternal(inflater, R.layout.activity_edit_user_list, null, false, DataBindingUtil.getDefaultComponent());
    }
}

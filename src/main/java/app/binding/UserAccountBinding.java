/*
 * Binds the fragment_user_account layout to a UserAccountViewModel and exposes a RecyclerView plus
 * two progress indicators. The caller inflates it, hands the view model to setViewModel, and works
 * with the list and the indicators through the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

import velvitro.reader_kotlin.ui.user.viewmodels.UserAccountViewModel;

public abstract class UserAccountBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.ProgressBar progressView;

    /**
     * When driven through its show and hide methods, a ContentLoadingProgressBar waits a minimum
     * delay before appearing and stays visible for a minimum time once shown, unlike the plain
     * progressView above.
     */
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar loadingView;

    /**
     * Null until a subclass assigns it.
     */
    @Bindable
    protected UserAccountViewModel viewModel;

    /**
     * The three views have different types, so a misordered call does not compile.
     */
    protected UserAccountBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.ProgressBar progressView, @NonNull androidx.core.widget.ContentLoadingProgressBar loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.loadingView = loadingView;
    }

    public abstract void setViewModel(@Nullable UserAccountViewModel viewModel);

    @Nullable
    public UserAccountViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static UserAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_user_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * An abstract data binding for the followed-user-lists fragment layout. It exposes a loading
 * spinner, two RecyclerViews for followed authors and followed resources, and two bindings of the
 * included empty-list layout. It also carries a bindable FollowedUserListsViewModel that a
 * concrete subclass sets and binds. inflate builds the subclass through inflateInternal with the
 * default DataBindingComponent.
 */
package app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

import velvitro.reader_kotlin.ui.lists.viewmodels.FollowedUserListsViewModel;

public abstract class FragmentFollowedUserListsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ProgressBar loadingSpinner;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView followedAuthorsRecyclerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView followedResourcesRecyclerView;

    /**
     * An included layout with an id appears as its own binding object, not a view. These two
     * fields are separate bindings of the same ViewEmptyListsBinding layout.
     */
    @NonNull
    public final app.binding.ViewEmptyListsBinding emptyAuthorsStateLayout;

    @NonNull
    public final app.binding.ViewEmptyListsBinding emptyLayout;

    @Bindable
    protected FollowedUserListsViewModel viewModel;

    protected FragmentFollowedUserListsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull android.widget.ProgressBar loadingSpinner, @NonNull androidx.recyclerview.widget.RecyclerView followedAuthorsRecyclerView, @NonNull androidx.recyclerview.widget.RecyclerView followedResourcesRecyclerView, @NonNull app.binding.ViewEmptyListsBinding emptyAuthorsStateLayout, @NonNull app.binding.ViewEmptyListsBinding emptyLayout) {
        super(bindingComponent, root, localFieldCount);
        this.loadingSpinner = loadingSpinner;
        this.followedAuthorsRecyclerView = followedAuthorsRecyclerView;
        this.followedResourcesRecyclerView = followedResourcesRecyclerView;
        this.emptyAuthorsStateLayout = emptyAuthorsStateLayout;
        this.emptyLayout = emptyLayout;
    }

    public abstract void setViewModel(@Nullable FollowedUserListsViewModel viewModel);

    @Nullable
    public FollowedUserListsViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentFollowedUserListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the container lets layout params resolve against it. A fragment normally passes
        // false for attachToRoot and returns getRoot() from onCreateView, because the framework
        // attaches the view itself.
        return inflateInternal(inflater, R.layout.fragment_followed_user_lists, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

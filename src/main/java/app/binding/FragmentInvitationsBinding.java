/*
 * Gives the fragment_invitations layout a typed binding that exposes its RecyclerView and send
 * button, so a fragment can fill the list and handle the button without id lookups. The
 * constructor fixes both references once; inflate returns the binding the registered mapper
 * creates.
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

public abstract class FragmentInvitationsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.Button sendButton;

    /**
     * Both views are stored exactly as passed, and localFieldCount is handed on unchanged to
     * ViewDataBinding.
     */
    protected FragmentInvitationsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.Button sendButton) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.sendButton = sendButton;
    }

    @NonNull
    public static FragmentInvitationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters; the view joins root only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.fragment_invitations, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Binds the view_empty_lists layout and exposes its title text, message text and call-to-action
 * button as final fields. There is no bindable variable, so a caller fills the texts and handles
 * the button through these references.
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

public abstract class ViewEmptyListsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyTitleTextView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyMessageTextView;

    /**
     * The only AppCompatButton here; the other two fields are AppCompatTextView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton callToActionButton;

    /**
     * emptyTitleTextView and emptyMessageTextView have the same type. Passing them in swapped
     * order would compile and put title and message in each other's field.
     */
    protected ViewEmptyListsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.appcompat.widget.AppCompatTextView emptyTitleTextView, @NonNull androidx.appcompat.widget.AppCompatTextView emptyMessageTextView, @NonNull androidx.appcompat.widget.AppCompatButton callToActionButton) {
        super(bindingComponent, root, localFieldCount);
        this.emptyTitleTextView = emptyTitleTextView;
        this.emptyMessageTextView = emptyMessageTextView;
        this.callToActionButton = callToActionButton;
    }

    @NonNull
    public static ViewEmptyListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_empty_lists, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

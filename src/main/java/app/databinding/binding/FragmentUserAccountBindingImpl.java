/*
 * Binds a UserAccountViewModel to the account screen: the user name, the last login text and its
 * visibility, and the menu adapter of the RecyclerView. setViewModel stores the model, ORs bit 0x1
 * into the dirty flags and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock and, if either bit is set and a model is present,
 * pushes all four values through the BindingAdaptersKt helpers. Nothing inside the model is
 * observed, so its later changes show only after another setViewModel or invalidateAll.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import es.velvitro.librarium.R;

import app.binding.UserAccountBinding;
import velvitro.reader_kotlin.ui.user.viewmodels.UserAccountViewModel;

public class FragmentUserAccountBindingImpl extends UserAccountBinding {

    /**
     * Only slots 4 and 5 come from this id table; slots 1 to 3 are read in the private constructor
     * without an entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_view, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
    }

    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView userName;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView lastLogin;
    private long mDirtyFlags = -1L;

    public FragmentUserAccountBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentUserAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]);
        // The two text views stay private to this class, while the RecyclerView and both progress
        // views go to the base binding.
        this.userName = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.lastLogin = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        root.setTag(null);
        this.userName.setTag(null);
        this.lastLogin.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 is the only variable accepted; an object of another type under that id fails the
        // cast with a ClassCastException.
        if (1 == variableId) {
            setViewModel((UserAccountViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UserAccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps any pending bit: after invalidateAll (0x2) and then this call, the flags
            // read 0x3 until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserAccountViewModel viewModel = this.viewModel;
        // The 0x3 mask covers both the model bit and the full-rebind bit; with a null model the
        // views keep whatever was last bound.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.userName, viewModel.getUserName());
            app.ui.binding.BindingAdaptersKt.bindTextOrHide(this.lastLogin, viewModel.getLastLogin());
            app.ui.binding.BindingAdaptersKt.bindVisibility(this.lastLogin, viewModel.getVisibilityLastLogin());
            app.ui.binding.BindingAdaptersKt.bindAdapter(this.recyclerView, viewModel.getAdapterMenu());
        }
    }
}

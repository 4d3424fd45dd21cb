/*
 * Two-way data binding between the edit-user-list layout and an EditUserListViewModel. The
 * constructor maps twelve slots, keeps six views that the base class does not hold and wires four
 * buttons to view-model calls. setViewModel, invalidateAll and LiveData changes set bits in
 * mDirtyFlags, which executeBindings reads and clears. It then re-registers the LiveData, copies
 * name and description into the edit texts and shows the delete button only in edit mode. On a
 * full invalidation it also attaches text watchers that write typed text back into the view model.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import es.velvitro.librarium.R;

import app.main.databinding.ActivityEditUserListBinding;
import velvitro.reader_kotlin.ui.lists.viewmodels.EditUserListViewModel;

public class ActivityEditUserListBindingImpl extends ActivityEditUserListBinding {

    /**
     * Slots 1 to 5 are read as the base class's views; slots 6 to 11 are read into this class's
     * own fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_toolbar, 1);
        sViewsWithIds.put(R.id.list_name_edittext_container, 2);
        sViewsWithIds.put(R.id.is_public_list_switch, 3);
        sViewsWithIds.put(R.id.bottom_actions_container, 4);
        sViewsWithIds.put(R.id.loading_spinner, 5);
    }

    @NonNull
    private android.widget.EditText listName;
    @NonNull
    private android.widget.EditText listDescription;
    @NonNull
    private final android.widget.Button selectCoverButton;
    @NonNull
    private final android.widget.Button saveButton;
    @NonNull
    private final android.widget.Button cancelButton;
    @NonNull
    private final android.widget.Button deleteButton;
    /**
     * Runs when the name text changes and copies it into the view model's name LiveData. With no
     * view model, the text goes nowhere.
     */
    private final InverseBindingListener listNameAttrChanged = () -> {
        if (viewModel != null) viewModel.getName().setValue(TextViewBindingAdapter.getTextString(this.listName));
    };
    private final InverseBindingListener listDescriptionAttrChanged = () -> {
        if (viewModel != null) viewModel.getDescription().setValue(TextViewBindingAdapter.getTextString(this.listDescription));
    };
    /**
     * Bits: 0x1 means a view model was set, 0x2 a full invalidation (which also attaches the text
     * watchers) and 0x4 a change in an observed LiveData. The value starts non-zero, so the first
     * pass binds.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditUserListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityEditUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, which matches the three
        // updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (androidx.appcompat.widget.SwitchCompat) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[5]);
        this.listName = (android.widget.EditText) bindings[6];
        this.listDescription = (android.widget.EditText) bindings[7];
        this.selectCoverButton = (android.widget.Button) bindings[8];
        this.saveButton = (android.widget.Button) bindings[9];
        this.cancelButton = (android.widget.Button) bindings[10];
        this.deleteButton = (android.widget.Button) bindings[11];
        root.setTag(null);
        // Clears the tags on the six views read from slots 6 to 11.
        for (int i = 6; i < 12; i++) ((View) bindings[i]).setTag(null);
        this.selectCoverButton.setOnClickListener(v -> { if (viewModel != null) viewModel.onSelectCover(); });
        // Save passes the switch's checked state at the moment of the click, not a bound value.
        this.saveButton.setOnClickListener(v -> { if (viewModel != null) viewModel.onSave(isPublicListSwitch.isChecked()); });
        this.cancelButton.setOnClickListener(v -> { if (viewModel != null) viewModel.onCancel(); });
        this.deleteButton.setOnClickListener(v -> { if (viewModel != null) viewModel.onDelete(); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 instead of OR-ing it in drops the other bits. Because this bit is set,
            // the first executeBindings after the constructor attaches the text watchers.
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
        // Variable id 1 is the view model; any other id is refused with false.
        if (1 == variableId) {
            setViewModel((EditUserListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable EditUserListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 1 and asks for a rebind. The 0x1 bit set above lets
        // executeBindings copy isPublic into the switch.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An observed LiveData (name, description, edit mode, public) changed: rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads the flags and zeroes them under the lock. A change that arrives during binding
        // sets new bits and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditUserListViewModel viewModel = this.viewModel;
        MutableLiveData<String> name = viewModel != null ? viewModel.getName() : null;
        MutableLiveData<String> description = viewModel != null ? viewModel.getDescription() : null;
        androidx.lifecycle.LiveData<Boolean> editMode = viewModel != null ? viewModel.isEditMode() : null;
        // Each slot observes one LiveData, and a change to it reaches onFieldChange. With no view
        // model, null is passed for all three.
        updateLiveDataRegistration(0, name);
        updateLiveDataRegistration(1, description);
        updateLiveDataRegistration(2, editMode);
        // The text is set on every pass, whatever bit is set. TextViewBindingAdapter.setText
        // leaves the view alone when the text is unchanged, so text sent back through a watcher
        // does not reset the edit text.
        TextViewBindingAdapter.setText(this.listName, name != null ? name.getValue() : null);
        TextViewBindingAdapter.setText(this.listDescription, description != null ? description.getValue() : null);
        // A null or false edit mode hides the delete button.
        boolean isEditMode = editMode != null && Boolean.TRUE.equals(editMode.getValue());
        this.deleteButton.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        // Only a full invalidation (0x2) attaches the text watchers.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.listName, null, null, null, listNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.listDescription, null, null, null, listDescriptionAttrChanged);
        }
        // The switch follows isPublic only when bit 0x1 or 0x2 is pending, and isPublic is not one
        // of the three registered LiveData. For example, when only a LiveData changed, 0x4 & 0x3 =
        // 0, so the switch keeps its current state.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null && viewModel.isPublic().getValue() != null) {
            this.isPublicListSwitch.setChecked(viewModel.isPublic().getValue());
        }
    }
}

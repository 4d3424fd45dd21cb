/*
 * Binds a layout of one AppCompatImageView, one CircleUserLogoView and twenty-one
 * AppCompatTextView instances, none of them driven by variables or observed fields. The public
 * constructor pulls all 23 views out of the root by id into a bindings array. It passes them in
 * slot order to the base binding, then tags the root and requests a full rebind. Rebinding only
 * resets the dirty flags, since no expressions are bound.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import es.velvitro.librarium.R;

import app.binding.MoreBinding;

public class FragmentMoreBindingImpl extends MoreBinding {

    /**
     * Each id gets a distinct slot from 1 to 23; no id is given slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers fix the argument order in the private constructor: slot 1 is the only
        // image view, slot 2 the CircleUserLogoView, and slots 3 to 23 are text views. Adding an
        // id means giving it slot 24 and raising the array size passed to mapBindings to 25.
        sViewsWithIds.put(R.id.app_logo, 1);
        sViewsWithIds.put(R.id.circle_user_logo, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.notification_badge, 4);
        sViewsWithIds.put(R.id.account, 5);
        sViewsWithIds.put(R.id.settings, 6);
        sViewsWithIds.put(R.id.nav_bookclub, 7);
        sViewsWithIds.put(R.id.nav_challenges, 8);
        sViewsWithIds.put(R.id.nav_gamification, 9);
        sViewsWithIds.put(R.id.nav_help, 10);
        sViewsWithIds.put(R.id.nav_history, 11);
        sViewsWithIds.put(R.id.nav_hold, 12);
        sViewsWithIds.put(R.id.nav_info, 13);
        sViewsWithIds.put(R.id.nav_introduction, 14);
        sViewsWithIds.put(R.id.nav_lists, 15);
        sViewsWithIds.put(R.id.nav_on_boarding, 16);
        sViewsWithIds.put(R.id.nav_purchase_suggestion, 17);
        sViewsWithIds.put(R.id.nav_recommend, 18);
        sViewsWithIds.put(R.id.nav_recommended, 19);
        sViewsWithIds.put(R.id.nav_reminder, 20);
        sViewsWithIds.put(R.id.nav_statistics, 21);
        sViewsWithIds.put(R.id.nav_support, 22);
        sViewsWithIds.put(R.id.nav_visualization, 23);
    }

    /**
     * Every bit set until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMoreBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the largest slot, 23, so every mapped view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private FragmentMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the base constructor's parameter order, and each cast must
        // match the view class in the layout; a mismatch fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (velvitro.reader.utils.widgets.CircleUserLogoView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]);
        // Clears the plain tag on the root; setRootTag then stores this binding on the root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock covers only the flag write; requestRebind runs after it is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings zeroes the flags.
     */
    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    /**
     * Refuses every variable id, as none are declared.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Never reports a change, as no fields are observed (the 0 passed to the base constructor).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs with the lock held and only zeroes the flags, which ends the pending state.
     */
    @Override
    protected synchronized void executeBindings() {
        mDirtyFlags = 0;
    }
}

/*
 * Data binding for the rankings screen, built by inflate from the activity_ranking layout. It has
 * no bindable variable. It only gives typed, final access to the back button, subtitle, tab layout
 * and pager, and the screen wires these views up itself.
 */
package app.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

public abstract class ActivityRankingsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitle;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Each view argument is stored in its final field, and the first three arguments go to
     * ViewDataBinding unchanged.
     */
    protected ActivityRankingsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.appcompat.widget.AppCompatImageView backButton, @NonNull androidx.appcompat.widget.AppCompatTextView subtitle, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.subtitle = subtitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityRankingsBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached, with no parent, so the caller must set it as content or
        // add it to a container.
        return inflateInternal(inflater, R.layout.activity_ranking, null, false, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * An abstract data binding for a tabbed layout with no variables. It only exposes the TabLayout
 * and the ViewPager2 it contains, so the caller connects the tabs to the pager's pages. inflate
 * builds the concrete class through inflateInternal with the default DataBindingComponent.
 */
package app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.velvitro.librarium.R;

public abstract class GamificationTabsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected GamificationTabsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static GamificationTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The resource is fragment_gamification, which the class name does not follow, so look
        // under that name when changing the layout.
        return inflateInternal(inflater, R.layout.fragment_gamification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

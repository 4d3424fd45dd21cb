/*
 * Binds the fragment_more layout and hands out direct, typed references to its views: the appLogo
 * image view, a CircleUserLogoView, the userName and notificationBadge text views, account and
 * settings, and seventeen nav-prefixed text views. It has no bindable variable, so a caller
 * inflates it and then works with these fields itself. Every reference is final and assigned once
 * in the constructor, so the set of views is fixed for the binding's lifetime.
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

public abstract class MoreBinding extends ViewDataBinding {

    /**
     * The only AppCompatImageView among the fields; all the text fields are AppCompatTextView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appLogo;

    /**
     * Of type CircleUserLogoView, the only field that is not an AppCompat widget. This class only
     * stores the reference.
     */
    @NonNull
    public final velvitro.reader.utils.widgets.CircleUserLogoView circleUserLogo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userName;

    /**
     * This is a plain AppCompatTextView rather than a separate badge widget, so whatever it shows
     * has to be set as text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView notificationBadge;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView account;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView settings;

    /**
     * This is the first of seventeen nav-prefixed AppCompatTextView fields. They are declared in
     * alphabetical order and assigned in the same order by the constructor.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navBookclub;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navChallenges;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navGamification;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navHelp;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navHistory;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navHold;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navInfo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navIntroduction;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navLists;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navOnBoarding;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navPurchaseSuggestion;

    /**
     * navRecommend and navRecommended are separate views whose names differ only by a suffix, so
     * check which one is meant before wiring either.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navRecommend;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navRecommended;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navReminder;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navStatistics;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navSupport;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView navVisualization;

    /**
     * Twenty-three views follow localFieldCount, in the same order as the field declarations.
     * Apart from appLogo and circleUserLogo, all are AppCompatTextView, so two swapped text-view
     * arguments would compile and bind the wrong views without any error.
     */
    protected MoreBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.appcompat.widget.AppCompatImageView appLogo, @NonNull velvitro.reader.utils.widgets.CircleUserLogoView circleUserLogo, @NonNull androidx.appcompat.widget.AppCompatTextView userName, @NonNull androidx.appcompat.widget.AppCompatTextView notificationBadge, @NonNull androidx.appcompat.widget.AppCompatTextView account, @NonNull androidx.appcompat.widget.AppCompatTextView settings, @NonNull androidx.appcompat.widget.AppCompatTextView navBookclub, @NonNull androidx.appcompat.widget.AppCompatTextView navChallenges, @NonNull androidx.appcompat.widget.AppCompatTextView navGamification, @NonNull androidx.appcompat.widget.AppCompatTextView navHelp, @NonNull androidx.appcompat.widget.AppCompatTextView navHistory, @NonNull androidx.appcompat.widget.AppCompatTextView navHold, @NonNull androidx.appcompat.widget.AppCompatTextView navInfo, @NonNull androidx.appcompat.widget.AppCompatTextView navIntroduction, @NonNull androidx.appcompat.widget.AppCompatTextView navLists, @NonNull androidx.appcompat.widget.AppCompatTextView navOnBoarding, @NonNull androidx.appcompat.widget.AppCompatTextView navPurchaseSuggestion, @NonNull androidx.appcompat.widget.AppCompatTextView navRecommend, @NonNull androidx.appcompat.widget.AppCompatTextView navRecommended, @NonNull androidx.appcompat.widget.AppCompatTextView navReminder, @NonNull androidx.appcompat.widget.AppCompatTextView navStatistics, @NonNull androidx.appcompat.widget.AppCompatTextView navSupport, @NonNull androidx.appcompat.widget.AppCompatTextView navVisualization) {
        // The fields are assigned only after the ViewDataBinding constructor returns, so they are
        // still unset while the base class initialises.
        super(bindingComponent, root, localFieldCount);
        this.appLogo = appLogo;
        this.circleUserLogo = circleUserLogo;
        this.userName = userName;
        this.notificationBadge = notificationBadge;
        this.account = account;
        this.settings = settings;
        this.navBookclub = navBookclub;
        this.navChallenges = navChallenges;
        this.navGamification = navGamification;
        this.navHelp = navHelp;
        this.navHistory = navHistory;
        this.navHold = navHold;
        this.navInfo = navInfo;
        this.navIntroduction = navIntroduction;
        this.navLists = navLists;
        this.navOnBoarding = navOnBoarding;
        this.navPurchaseSuggestion = navPurchaseSuggestion;
        this.navRecommend = navRecommend;
        this.navRecommended = navRecommended;
        this.navReminder = navReminder;
        this.navStatistics = navStatistics;
        this.navSupport = navSupport;
        this.navVisualization = navVisualization;
    }

    @NonNull
    public static MoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout inflated here is fragment_more, whose name does not match the class name.
        return inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Binds the fragment_resume_ranking layout to a ResumeRankingViewModel and exposes a
 * RankingMonthFrame, a RankingGlobalFrame and a ProgressBar named loading. A caller inflates it,
 * passes the view model to setViewModel, and can address the two frames and the progress bar
 * directly.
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

import velvitro.reader_kotlin.ui.gamification.viewmodels.ResumeRankingViewModel;

public abstract class ResumeRankingBinding extends ViewDataBinding {

    @NonNull
    public final velvitro.reader.gamification.view.widget.RankingMonthFrame monthRanking;

    @NonNull
    public final velvitro.reader.gamification.view.widget.RankingGlobalFrame globalRanking;

    /**
     * A plain android.widget.ProgressBar, so showing and hiding it follows ordinary visibility
     * changes.
     */
    @NonNull
    public final android.widget.ProgressBar loading;

    /**
     * Null until a subclass assigns it; getViewModel returns it unchanged.
     */
    @Bindable
    protected ResumeRankingViewModel viewModel;

    /**
     * The three views have three distinct types, so passing them out of order fails to compile
     * rather than binding the wrong view.
     */
    protected ResumeRankingBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull velvitro.reader.gamification.view.widget.RankingMonthFrame monthRanking, @NonNull velvitro.reader.gamification.view.widget.RankingGlobalFrame globalRanking, @NonNull android.widget.ProgressBar loading) {
        super(bindingComponent, root, localFieldCount);
        this.monthRanking = monthRanking;
        this.globalRanking = globalRanking;
        this.loading = loading;
    }

    public abstract void setViewModel(@Nullable ResumeRankingViewModel viewModel);

    @Nullable
    public ResumeRankingViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ResumeRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_resume_ranking, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

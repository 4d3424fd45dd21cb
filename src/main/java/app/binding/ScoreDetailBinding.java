/*
 * Binds one item_score_detail entry to an ItemScoreDetailViewModel, which arrives through
 * setViewModel and is read back with getViewModel. No child views are exposed.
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

import velvitro.reader_kotlin.ui.gamification.viewmodels.ItemScoreDetailViewModel;

public abstract class ScoreDetailBinding extends ViewDataBinding {

    @Bindable
    protected ItemScoreDetailViewModel viewModel;

    protected ScoreDetailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable ItemScoreDetailViewModel viewModel);

    @Nullable
    public ItemScoreDetailViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ScoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned binding's view model is still null, so call setViewModel before expecting
        // bound values.
        return inflateInternal(inflater, R.layout.item_score_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Shows the patron's ranking card for the current month: the month name, position out of the total
 * number of users, score under a configurable label, and a description chosen from the
 * gamification settings. The constructor inflates the layout, binds its views, sets the month
 * name, fills the description and score label, and then adds the inflated tree as a child of this
 * frame. Callers push numbers through the three setters and attach click listeners to the ranking,
 * score-detail and more-information views. Settings and month name are read only during
 * construction.
 */
package velvitro.reader.gamification.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.velvitro.librarium.R;

import velvitro.reader.base.view.App;
import velvitro.reader.utils.ColorUtils;
import velvitro.reader.utils.PreferencesManager;

public class RankingMonthFrame extends FrameLayout {

    @BindView(R.id.txtDescriptionMonth)
    AppCompatTextView txtDescriptionMonth;
    @BindView(R.id.physicalConstraint)
    View physicalConstraint;
    @BindView(R.id.scoreMonthView)
    ConstraintLayout scoreMonthView;
    @BindView(R.id.viewSeparateMonth)
    View viewSeparateMonth;
    @BindView(R.id.currentMonth)
    AppCompatTextView currentMonth;
    @BindView(R.id.txtMoreInformationMonth)
    AppCompatTextView txtMoreInformationMonth;
    @BindView(R.id.buttonRankingMonth)
    AppCompatTextView buttonRankingMonth;
    @BindView(R.id.buttonPointMonth)
    AppCompatTextView buttonPointMonth;

    /**
     * Root of the inflated layout; the setters look their text views up in it on each call.
     */
    private View inflatedView;

    public RankingMonthFrame(Context context,
                             AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    /**
     * Ranking on gives the monthly ranking description whatever the score flag is, and both flags
     * off also gives it; only ranking off with score on gives the monthly score description, and
     * on tablets that case also anchors scoreMonthView's start to physicalConstraint. The
     * separator is hidden unless both flags are on and nothing here shows it again.
     */
    private void refreshDescription() {

        boolean isEnableRanking = PreferencesManager.getInstance().getConfiguration().getGamificationSettings().isRankingEnabled();
        boolean isEnableScore = PreferencesManager.getInstance().getConfiguration().getGamificationSettings().isScoreEnabled();


        if (isEnableRanking || !isEnableScore) {
            txtDescriptionMonth.setText(App.getLocalizedString(R.string.GAMIFICATION_MONTHLY_RANKING_DESCRIPTION));
        } else {
            txtDescriptionMonth.setText(App.getLocalizedString(R.string.GAMIFICATION_MONTHLY_SCORE_DESCRIPTION));
            if (ColorUtils.isTablet()) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) scoreMonthView.getLayoutParams();
                params.startToStart = physicalConstraint.getId();
                scoreMonthView.setLayoutParams(params);
            }
        }

        if (!isEnableRanking || !isEnableScore) {
            viewSeparateMonth.setVisibility(GONE);
        }

    }

    private void initView(Context context) {

        // Inflated without a parent so ButterKnife can bind against this tree before it is added;
        // the steps below use the bound fields and inflatedView, so binding must come first.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.frame_ranking_month_view, null, false);
        ButterKnife.bind(RankingMonthFrame.this, inflatedView);

        // Set once here, so a frame that stays alive across a month change keeps showing the
        // earlier month's name.
        currentMonth.setText(ColorUtils.getCurrentMonthName());
        refreshDescription();
        bindScoreLabel();
        addView(inflatedView);

    }

    private void bindScoreLabel() {
        String scoreLabel = PreferencesManager.getInstance().getConfiguration().getSettingValue("ranking", "scoreLabel");
        // An empty configured label falls back to the localized default text.
        if (scoreLabel.isEmpty())
            scoreLabel = App.getLocalizedString(R.string.GAMIFICATION_VELVITRO_LEARNING_SCORE);
        AppCompatTextView txtPoint = inflatedView.findViewById(R.id.txtMonthPoint);
        txtPoint.setText(scoreLabel);
    }

    public void setMonthCurrentPosition(int position) {

        AppCompatTextView currentPosition = inflatedView.findViewById(R.id.currentPositionMonth);
        currentPosition.setText(String.valueOf(position));
    }

    public void setMonthScore(int point) {
        AppCompatTextView currentPoint = inflatedView.findViewById(R.id.currentPointMonth);
        currentPoint.setText(String.valueOf(point));
    }

    public void setMonthTotalUsers(int total) {
        AppCompatTextView totalPoint = inflatedView.findViewById(R.id.positionMonthTotal);
        // Prefixes the total so it reads after the position, for example 85 becomes "/ 85".
        totalPoint.setText("/ " + String.valueOf(total));
    }

    public void setOnClickDetail(OnClickListener onClick) {
        buttonRankingMonth.setOnClickListener(onClick);
    }

    public void setOnClickMoreInformation(OnClickListener onClickMoreInformation) {
        txtMoreInformationMonth.setOnClickListener(onClickMoreInformation);
    }

    public void setOnClickScoreDetails(OnClickListener onClickScoreDetails) {
        buttonPointMonth.setOnClickListener(onClickScoreDetails);
    }
}

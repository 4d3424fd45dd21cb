/*
 * Shows the patron's global ranking card: position out of the total number of users, score under a
 * configurable label, and a description chosen from the gamification settings. The constructor
 * inflates the layout, binds its views, fills the score label and the description, and then adds
 * the inflated tree as a child of this frame. Callers push numbers through the three setters and
 * attach click listeners to the ranking, score-detail and more-information views. The settings are
 * read only during construction, so later changes do not reach an existing frame.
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

public class RankingGlobalFrame extends FrameLayout {

    @BindView(R.id.txtDescriptionGlobal)
    AppCompatTextView txtDescriptionGlobal;

    @BindView(R.id.viewSeparateGlobal)
    View viewSeparateGlobal;

    @BindView(R.id.scoreGlobalView)
    ConstraintLayout scoreGlobalView;

    @BindView(R.id.physicalConstraint)
    View physicalConstraint;

    @BindView(R.id.txtMoreInformationGlobal)
    AppCompatTextView txtMoreInformationGlobal;

    @BindView(R.id.buttonRankingGlobal)
    AppCompatTextView buttonRankingGlobal;

    @BindView(R.id.buttonPointGlobal)
    AppCompatTextView buttonPointGlobal;

    /**
     * Root of the inflated layout; the setters look their text views up in it on each call.
     */
    private View inflatedView;


    public RankingGlobalFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Ranking on gives the ranking description whatever the score flag is, and both flags off also
     * gives it; only ranking off with score on gives the score description, and on tablets that
     * case also anchors scoreGlobalView's start to physicalConstraint. The separator is hidden
     * unless both flags are on and nothing here shows it again.
     */
    private void refreshDescription() {

        boolean isEnableRanking = PreferencesManager.getInstance().getConfiguration().getGamificationSettings().isRankingEnabled();
        boolean isEnableScore = PreferencesManager.getInstance().getConfiguration().getGamificationSettings().isScoreEnabled();


        if (isEnableRanking || !isEnableScore) {
            txtDescriptionGlobal.setText(App.getLocalizedString(R.string.GAMIFICATION_GLOBAL_RANKING_DESCRIPTION));
        } else {
            txtDescriptionGlobal.setText(App.getLocalizedString(R.string.GAMIFICATION_GLOBAL_SCORE_DESCRIPTION));
            if (ColorUtils.isTablet()) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) scoreGlobalView.getLayoutParams();
                params.startToStart = physicalConstraint.getId();
                scoreGlobalView.setLayoutParams(params);
            }
        }

        if (!isEnableRanking || !isEnableScore) {
            viewSeparateGlobal.setVisibility(GONE);
        }
    }

    private void initView(Context context) {

        // Inflated without a parent so ButterKnife can bind against this tree before it is added;
        // the two fill steps below use those bound fields and inflatedView, so binding must come
        // first.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.frame_ranking_global_view, null, false);
        ButterKnife.bind(RankingGlobalFrame.this, inflatedView);
        bindScoreLabel();
        refreshDescription();
        addView(inflatedView);

    }

    private void bindScoreLabel() {
        String scoreLabel = PreferencesManager.getInstance().getConfiguration().getSettingValue("ranking", "scoreLabel");
        // An empty configured label falls back to the localized default text.
        if (scoreLabel.isEmpty())
            scoreLabel = App.getLocalizedString(R.string.GAMIFICATION_VELVITRO_LEARNING_SCORE);
        AppCompatTextView txtPoint = inflatedView.findViewById(R.id.txtGlobalPoint);
        txtPoint.setText(scoreLabel);
    }

    public void setGlobalCurrentPosition(int position) {

        AppCompatTextView currentPosition = inflatedView.findViewById(R.id.currentPositionGlobal);
        currentPosition.setText(String.valueOf(position));
    }

    public void setGlobalScore(int point) {
        AppCompatTextView currentPoint = inflatedView.findViewById(R.id.currentPointGlobal);
        currentPoint.setText(String.valueOf(point));
    }

    public void setGlobalTotalUsers(int total) {
        AppCompatTextView totalPoint = inflatedView.findViewById(R.id.positionGlobalTotal);
        // Prefixes the total so it reads after the position, for example 120 becomes "/ 120".
        totalPoint.setText("/ " + String.valueOf(total));
    }

    public void setOnClickDetail(OnClickListener onClick) {
        buttonRankingGlobal.setOnClickListener(onClick);
    }

    public void setOnClickMoreInformation(OnClickListener onClickMoreInformation) {
        txtMoreInformationGlobal.setOnClickListener(onClickMoreInformation);
    }

    public void setOnClickScoreDetails(OnClickListener onClickScoreDetails) {
        buttonPointGlobal.setOnClickListener(onClickScoreDetails);
    }
}

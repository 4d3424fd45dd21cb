/*
 * Fills the eight @BindView fields of a RankingMonthFrame from a view tree and clears them again
 * on unbind, holding the target only until then.
 */
package velvitro.reader.gamification.view.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.velvitro.librarium.R;

public class RankingMonthFrame_ViewBinding implements Unbinder {
  private RankingMonthFrame target;

  /**
   * Each lookup searches source by id; a missing view makes ButterKnife throw with the quoted
   * field description, so the monthly layout must contain all eight ids, including currentMonth.
   */
  public RankingMonthFrame_ViewBinding(RankingMonthFrame target, View source) {
    this.target = target;

    target.txtDescriptionMonth = Utils.findRequiredViewAsType(source, R.id.txtDescriptionMonth, "field 'txtDescriptionMonth'", AppCompatTextView.class);
    // Plain View fields use findRequiredView, which skips the type cast done for the text and
    // constraint fields.
    target.physicalConstraint = Utils.findRequiredView(source, R.id.physicalConstraint, "field 'physicalConstraint'");
    target.scoreMonthView = Utils.findRequiredViewAsType(source, R.id.scoreMonthView, "field 'scoreMonthView'", ConstraintLayout.class);
    target.viewSeparateMonth = Utils.findRequiredView(source, R.id.viewSeparateMonth, "field 'viewSeparateMonth'");
    target.currentMonth = Utils.findRequiredViewAsType(source, R.id.currentMonth, "field 'currentMonth'", AppCompatTextView.class);
    target.txtMoreInformationMonth = Utils.findRequiredViewAsType(source, R.id.txtMoreInformationMonth, "field 'txtMoreInformationMonth'", AppCompatTextView.class);
    target.buttonRankingMonth = Utils.findRequiredViewAsType(source, R.id.buttonRankingMonth, "field 'buttonRankingMonth'", AppCompatTextView.class);
    target.buttonPointMonth = Utils.findRequiredViewAsType(source, R.id.buttonPointMonth, "field 'buttonPointMonth'", AppCompatTextView.class);
  }

  /**
   * Drops the target reference first, then nulls each field so the frame stops holding its views;
   * a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    RankingMonthFrame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescriptionMonth = null;
    target.physicalConstraint = null;
    target.scoreMonthView = null;
    target.viewSeparateMonth = null;
    target.currentMonth = null;
    target.txtMoreInformationMonth = null;
    target.buttonRankingMonth = null;
    target.buttonPointMonth = null;
  }
}

/*
 * Fills the seven @BindView fields of a RankingGlobalFrame from a view tree and clears them again
 * on unbind, holding the target only until then.
 */
package velvitro.reader.gamification.view.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.velvitro.librarium.R;

public class RankingGlobalFrame_ViewBinding implements Unbinder {
  private RankingGlobalFrame target;

  /**
   * Each lookup searches source by id; a missing view makes ButterKnife throw with the quoted
   * field description, so the layout must contain all seven ids.
   */
  public RankingGlobalFrame_ViewBinding(RankingGlobalFrame target, View source) {
    this.target = target;

    target.txtDescriptionGlobal = Utils.findRequiredViewAsType(source, R.id.txtDescriptionGlobal, "field 'txtDescriptionGlobal'", AppCompatTextView.class);
    // Plain View fields use findRequiredView, which skips the type cast done for the text and
    // constraint fields.
    target.viewSeparateGlobal = Utils.findRequiredView(source, R.id.viewSeparateGlobal, "field 'viewSeparateGlobal'");
    target.scoreGlobalView = Utils.findRequiredViewAsType(source, R.id.scoreGlobalView, "field 'scoreGlobalView'", ConstraintLayout.class);
    target.physicalConstraint = Utils.findRequiredView(source, R.id.physicalConstraint, "field 'physicalConstraint'");
    target.txtMoreInformationGlobal = Utils.findRequiredViewAsType(source, R.id.txtMoreInformationGlobal, "field 'txtMoreInformationGlobal'", AppCompatTextView.class);
    target.buttonRankingGlobal = Utils.findRequiredViewAsType(source, R.id.buttonRankingGlobal, "field 'buttonRankingGlobal'", AppCompatTextView.class);
    target.buttonPointGlobal = Utils.findRequiredViewAsType(source, R.id.buttonPointGlobal, "field 'buttonPointGlobal'", AppCompatTextView.class);
  }

  /**
   * Drops the target reference first, then nulls each field so the frame stops holding its views;
   * a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    RankingGlobalFrame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescriptionGlobal = null;
    target.viewSeparateGlobal = null;
    target.scoreGlobalView = null;
    target.physicalConstraint = null;
    target.txtMoreInformationGlobal = null;
    target.buttonRankingGlobal = null;
    target.buttonPointGlobal = null;
  }
}

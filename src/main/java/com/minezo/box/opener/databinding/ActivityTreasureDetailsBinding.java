/*
 * Gives typed access to the seventeen views of activity_treasure_details: header, prize, progress,
 * the user's codes, lottery results, the ended notice and the participation list. inflate always
 * inflates without attaching and then calls bind, which looks each view up by id in a fixed order
 * and builds the binding only when all are found; the first missing one aborts with a
 * NullPointerException naming its resource. The binding only holds references and sets no text,
 * visibility, adapter or layout manager.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

/**
 * Binds activity_treasure_details: a LinearLayout root with the toolbar, the prize, the progress,
 * my codes, the lottery results, the ended notice and the participation list.
 */
public final class ActivityTreasureDetailsBinding implements ViewBinding {
  /**
   * Root passed to bind; it is cast to LinearLayout only after every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the androidx.appcompat Toolbar, not the framework one: a view of the other class under
   * this id makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Toolbar bar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvActivityTips;

  @NonNull
  public final ImageView ivTreasureDetails;

  @NonNull
  public final TextView tvPrizeName;

  @NonNull
  public final TextView tvPrizeTime;

  /**
   * The progress appears in three views, a caption, the bar and the bar's text; nothing here keeps
   * them in step, so whoever updates one must update the others.
   */
  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgressBar;

  /**
   * The code section is bound as three fields, container, count and list, and each is required
   * even if a screen never shows codes.
   */
  @NonNull
  public final ConstraintLayout clTreasureCode;

  @NonNull
  public final TextView tvTreasureCodeNum;

  @NonNull
  public final RecyclerView rvMyTreasureCode;

  /**
   * Two lottery-result containers of different classes, a ConstraintLayout and a LinearLayout, are
   * both required and bound on their own ids.
   */
  @NonNull
  public final ConstraintLayout clLotteryResults;

  @NonNull
  public final LinearLayout llLotteryResults;

  @NonNull
  public final RecyclerView rvLotteryResults;

  @NonNull
  public final LinearLayout llActivityEnds;

  /**
   * The third RecyclerView; like the others, it gets no adapter or layout manager from this class.
   */
  @NonNull
  public final RecyclerView rvUserParticipation;

  /**
   * Private, so bind is the only way to build one, and every view field it receives has been
   * found.
   */
  private ActivityTreasureDetailsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar bar,
      @NonNull ImageView ivBack, @NonNull TextView tvActivityTips,
      @NonNull ImageView ivTreasureDetails, @NonNull TextView tvPrizeName,
      @NonNull TextView tvPrizeTime, @NonNull TextView tvCurrentProgress,
      @NonNull ProgressBar progressBar, @NonNull TextView tvProgressBar,
      @NonNull ConstraintLayout clTreasureCode, @NonNull TextView tvTreasureCodeNum,
      @NonNull RecyclerView rvMyTreasureCode, @NonNull ConstraintLayout clLotteryResults,
      @NonNull LinearLayout llLotteryResults, @NonNull RecyclerView rvLotteryResults,
      @NonNull LinearLayout llActivityEnds, @NonNull RecyclerView rvUserParticipation) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivBack = ivBack;
    this.tvActivityTips = tvActivityTips;
    this.ivTreasureDetails = ivTreasureDetails;
    this.tvPrizeName = tvPrizeName;
    this.tvPrizeTime = tvPrizeTime;
    this.tvCurrentProgress = tvCurrentProgress;
    this.progressBar = progressBar;
    this.tvProgressBar = tvProgressBar;
    this.clTreasureCode = clTreasureCode;
    this.tvTreasureCodeNum = tvTreasureCodeNum;
    this.rvMyTreasureCode = rvMyTreasureCode;
    this.clLotteryResults = clLotteryResults;
    this.llLotteryResults = llLotteryResults;
    this.rvLotteryResults = rvLotteryResults;
    this.llActivityEnds = llActivityEnds;
    this.rvUserParticipation = rvUserParticipation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreasureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's XML layout params are not applied against one, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreasureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is always the layout root that bind needs;
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_treasure_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreasureDetailsBinding bind(@NonNull View rootView) {
    // The first view not found is named in the error below.
    int id;
    // Labelled block: every failed lookup breaks out to the error code below it, with id still
    // naming the view just searched; success returns from inside the block.
    missingId: {
      // The lookup order is the field order, so when several views are absent the error names the
      // earliest, e.g. bar before iv_back.
      id = R.id.bar;
      Toolbar bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_activity_tips;
      TextView tvActivityTips = rootView.findViewById(id);
      if (tvActivityTips == null) {
        break missingId;
      }

      id = R.id.iv_treasure_details;
      ImageView ivTreasureDetails = rootView.findViewById(id);
      if (ivTreasureDetails == null) {
        break missingId;
      }

      id = R.id.tv_prize_name;
      TextView tvPrizeName = rootView.findViewById(id);
      if (tvPrizeName == null) {
        break missingId;
      }

      id = R.id.tv_prize_time;
      TextView tvPrizeTime = rootView.findViewById(id);
      if (tvPrizeTime == null) {
        break missingId;
      }

      id = R.id.tv_current_progress;
      TextView tvCurrentProgress = rootView.findViewById(id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress_bar;
      TextView tvProgressBar = rootView.findViewById(id);
      if (tvProgressBar == null) {
        break missingId;
      }

      id = R.id.cl_treasure_code;
      ConstraintLayout clTreasureCode = rootView.findViewById(id);
      if (clTreasureCode == null) {
        break missingId;
      }

      id = R.id.tv_treasure_code_num;
      TextView tvTreasureCodeNum = rootView.findViewById(id);
      if (tvTreasureCodeNum == null) {
        break missingId;
      }

      // findViewById's generic result is cast at each assignment, so a view of the wrong class
      // under a matching id throws ClassCastException here.
      id = R.id.rv_my_treasure_code;
      RecyclerView rvMyTreasureCode = rootView.findViewById(id);
      if (rvMyTreasureCode == null) {
        break missingId;
      }

      id = R.id.cl_lottery_results;
      ConstraintLayout clLotteryResults = rootView.findViewById(id);
      if (clLotteryResults == null) {
        break missingId;
      }

      id = R.id.ll_lottery_results;
      LinearLayout llLotteryResults = rootView.findViewById(id);
      if (llLotteryResults == null) {
        break missingId;
      }

      id = R.id.rv_lottery_results;
      RecyclerView rvLotteryResults = rootView.findViewById(id);
      if (rvLotteryResults == null) {
        break missingId;
      }

      id = R.id.ll_activity_ends;
      LinearLayout llActivityEnds = rootView.findViewById(id);
      if (llActivityEnds == null) {
        break missingId;
      }

      id = R.id.rv_user_participation;
      RecyclerView rvUserParticipation = rootView.findViewById(id);
      if (rvUserParticipation == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views.
      return new ActivityTreasureDetailsBinding((LinearLayout) rootView, bar, ivBack,
          tvActivityTips, ivTreasureDetails, tvPrizeName, tvPrizeTime, tvCurrentProgress,
          progressBar, tvProgressBar, clTreasureCode, tvTreasureCodeNum, rvMyTreasureCode,
          clLotteryResults, llLotteryResults, rvLotteryResults, llActivityEnds,
          rvUserParticipation);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

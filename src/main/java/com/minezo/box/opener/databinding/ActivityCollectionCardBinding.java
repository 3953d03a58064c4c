/*
 * View binding for the collection-card layout. inflate builds the tree, and bind finds
 * twenty-eight child views by id, then stores them in final fields next to the LinearLayout root.
 * Every lookup must succeed: the first id that finds nothing stops bind with an exception naming
 * that id's resource. Callers keep the binding and reach views through its public fields instead
 * of searching again. A null root passed to bind fails with an NPE at its first findViewById call.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;
import com.minezo.box.opener.view.ReejiStrokeTextView;
import com.minezo.box.opener.view.StrokeTextView;
import com.minezo.box.opener.widget.RatioFrameLayout;

public final class ActivityCollectionCardBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout, so bind casts the view it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is assigned once in the constructor. It holds whatever view bind found under
   * the matching id.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivChange;

  @NonNull
  public final AppCompatImageView ivEndCard;

  @NonNull
  public final AppCompatImageView ivFragment;

  @NonNull
  public final AppCompatImageView ivOpenBox;

  @NonNull
  public final AppCompatImageView ivReceive;

  @NonNull
  public final ImageView ivSelectedBack;

  @NonNull
  public final AppCompatImageView ivShareApp;

  @NonNull
  public final AppCompatImageView ivSkin;

  @NonNull
  public final AppCompatImageView ivWatchVideo;

  @NonNull
  public final LinearLayout llBenefitsSelected;

  @NonNull
  public final LinearLayout llCompleteTasks;

  /**
   * Typed as a project view class, so a layout that puts a different class under this id fails the
   * cast in bind.
   */
  @NonNull
  public final RatioFrameLayout ratioFrameLayout;

  @NonNull
  public final RelativeLayout rlBenefitsUnSelected;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvFragments;

  @NonNull
  public final RecyclerView rvWelfare;

  /**
   * For typed locals, findViewById casts its result to the declared type. A view of another class
   * under the tv_complete_task, tv_schedule or tv_welfare_title id therefore raises
   * ClassCastException, not a null result.
   */
  @NonNull
  public final ReejiStrokeTextView tvCompleteTask;

  @NonNull
  public final AppCompatTextView tvCurrentReward;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final StrokeTextView tvSchedule;

  @NonNull
  public final AppCompatTextView tvSeconds;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvWatch;

  @NonNull
  public final ReejiStrokeTextView tvWelfareTitle;

  /**
   * Private, so instances come only from bind. Arguments are positional, so swapping two of the
   * same type would compile yet wire views to the wrong fields.
   */
  private ActivityCollectionCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivChange,
      @NonNull AppCompatImageView ivEndCard, @NonNull AppCompatImageView ivFragment,
      @NonNull AppCompatImageView ivOpenBox, @NonNull AppCompatImageView ivReceive,
      @NonNull ImageView ivSelectedBack, @NonNull AppCompatImageView ivShareApp,
      @NonNull AppCompatImageView ivSkin, @NonNull AppCompatImageView ivWatchVideo,
      @NonNull LinearLayout llBenefitsSelected, @NonNull LinearLayout llCompleteTasks,
      @NonNull RatioFrameLayout ratioFrameLayout, @NonNull RelativeLayout rlBenefitsUnSelected,
      @NonNull RelativeLayout rlHead, @NonNull RecyclerView rvFragments,
      @NonNull RecyclerView rvWelfare, @NonNull ReejiStrokeTextView tvCompleteTask,
      @NonNull AppCompatTextView tvCurrentReward, @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvMinute,
      @NonNull StrokeTextView tvSchedule, @NonNull AppCompatTextView tvSeconds,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvWatch,
      @NonNull ReejiStrokeTextView tvWelfareTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivChange = ivChange;
    this.ivEndCard = ivEndCard;
    this.ivFragment = ivFragment;
    this.ivOpenBox = ivOpenBox;
    this.ivReceive = ivReceive;
    this.ivSelectedBack = ivSelectedBack;
    this.ivShareApp = ivShareApp;
    this.ivSkin = ivSkin;
    this.ivWatchVideo = ivWatchVideo;
    this.llBenefitsSelected = llBenefitsSelected;
    this.llCompleteTasks = llCompleteTasks;
    this.ratioFrameLayout = ratioFrameLayout;
    this.rlBenefitsUnSelected = rlBenefitsUnSelected;
    this.rlHead = rlHead;
    this.rvFragments = rvFragments;
    this.rvWelfare = rvWelfare;
    this.tvCompleteTask = tvCompleteTask;
    this.tvCurrentReward = tvCurrentReward;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSchedule = tvSchedule;
    this.tvSeconds = tvSeconds;
    this.tvShare = tvShare;
    this.tvWatch = tvWatch;
    this.tvWelfareTitle = tvWelfareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater derive layout params from it. The
    // view is added separately below.
    View root = inflater.inflate(R.layout.activity_collection_card, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionCardBinding bind(@NonNull View rootView) {
    // Holds the most recent id tried, so after a break it names the view that was missing.
    int id;
    // Labeled block: a failed lookup breaks past the return to the exception code below, and
    // reaching the return means all twenty-eight views were found.
    missingId: {
      // Setting id before each lookup is what keeps the error message accurate. For example, if
      // iv_back is found but iv_bg is absent, the break leaves id at R.id.iv_bg, and that name is
      // reported.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_change;
      AppCompatImageView ivChange = rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_end_card;
      AppCompatImageView ivEndCard = rootView.findViewById(id);
      if (ivEndCard == null) {
        break missingId;
      }

      id = R.id.iv_fragment;
      AppCompatImageView ivFragment = rootView.findViewById(id);
      if (ivFragment == null) {
        break missingId;
      }

      id = R.id.iv_open_box;
      AppCompatImageView ivOpenBox = rootView.findViewById(id);
      if (ivOpenBox == null) {
        break missingId;
      }

      id = R.id.iv_receive;
      AppCompatImageView ivReceive = rootView.findViewById(id);
      if (ivReceive == null) {
        break missingId;
      }

      // Looked up as a plain ImageView, like iv_back. An AppCompatImageView extends ImageView, so
      // either class under this id passes the cast.
      id = R.id.iv_selected_back;
      ImageView ivSelectedBack = rootView.findViewById(id);
      if (ivSelectedBack == null) {
        break missingId;
      }

      id = R.id.iv_share_app;
      AppCompatImageView ivShareApp = rootView.findViewById(id);
      if (ivShareApp == null) {
        break missingId;
      }

      id = R.id.iv_skin;
      AppCompatImageView ivSkin = rootView.findViewById(id);
      if (ivSkin == null) {
        break missingId;
      }

      id = R.id.iv_watch_video;
      AppCompatImageView ivWatchVideo = rootView.findViewById(id);
      if (ivWatchVideo == null) {
        break missingId;
      }

      id = R.id.ll_benefits_selected;
      LinearLayout llBenefitsSelected = rootView.findViewById(id);
      if (llBenefitsSelected == null) {
        break missingId;
      }

      id = R.id.ll_complete_tasks;
      LinearLayout llCompleteTasks = rootView.findViewById(id);
      if (llCompleteTasks == null) {
        break missingId;
      }

      // The resource id here is camel-cased, unlike the others, and is used exactly as it stands.
      id = R.id.ratioFrameLayout;
      RatioFrameLayout ratioFrameLayout = rootView.findViewById(id);
      if (ratioFrameLayout == null) {
        break missingId;
      }

      id = R.id.rl_benefits_un_selected;
      RelativeLayout rlBenefitsUnSelected = rootView.findViewById(id);
      if (rlBenefitsUnSelected == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      // Both RecyclerViews are only found here. No adapter or layout manager is set, so callers
      // must provide them before any items show.
      id = R.id.rv_fragments;
      RecyclerView rvFragments = rootView.findViewById(id);
      if (rvFragments == null) {
        break missingId;
      }

      id = R.id.rv_welfare;
      RecyclerView rvWelfare = rootView.findViewById(id);
      if (rvWelfare == null) {
        break missingId;
      }

      id = R.id.tv_complete_task;
      ReejiStrokeTextView tvCompleteTask = rootView.findViewById(id);
      if (tvCompleteTask == null) {
        break missingId;
      }

      id = R.id.tv_current_reward;
      AppCompatTextView tvCurrentReward = rootView.findViewById(id);
      if (tvCurrentReward == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      AppCompatTextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      AppCompatTextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      StrokeTextView tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      AppCompatTextView tvSeconds = rootView.findViewById(id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      AppCompatTextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.tv_welfare_title;
      ReejiStrokeTextView tvWelfareTitle = rootView.findViewById(id);
      if (tvWelfareTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type would be.
      return new ActivityCollectionCardBinding((LinearLayout) rootView, ivBack, ivBg, ivChange,
          ivEndCard, ivFragment, ivOpenBox, ivReceive, ivSelectedBack, ivShareApp, ivSkin,
          ivWatchVideo, llBenefitsSelected, llCompleteTasks, ratioFrameLayout,
          rlBenefitsUnSelected, rlHead, rvFragments, rvWelfare, tvCompleteTask, tvCurrentReward,
          tvDay, tvHour, tvMinute, tvSchedule, tvSeconds, tvShare, tvWatch, tvWelfareTitle);
    }
    // getResourceName turns the int id into its full resource name for the message. This String
    // shares the label's name, which compiles because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resource name, and
    // nothing partial is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

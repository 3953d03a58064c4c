/*
 * Binds the fragment_me layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_me, optionally adds it to a parent, and hands the root to bind. bind looks up
 * 34 child views by ID and passes them, with the root, to the private constructor. The resulting
 * object keeps those references in public final fields and returns the scroll container from
 * getRoot. A layout lacking any listed ID throws an exception, so callers never receive a partly
 * filled binding.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;
import com.minezo.box.opener.widget.RatioFrameLayout;

/**
 * One instance holds the views of one inflated tree. It can only be created through inflate or
 * bind, because the constructor is private.
 */
@SuppressWarnings("All")
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Set from the object passed to bind after it is cast to NestedScrollView. It is kept private
   * and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is final and assigned exactly once in the constructor. Each keeps
   * pointing at the same view for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final AppCompatImageView frontView;

  @NonNull
  public final AppCompatImageView ivCollectCard;

  @NonNull
  public final AppCompatImageView ivHeadImg;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSignIn;

  @NonNull
  public final AppCompatImageView ivSudoku;

  @NonNull
  public final AppCompatImageView ivToSignIn;

  @NonNull
  public final AppCompatImageView ivWatchVideo;

  @NonNull
  public final LinearLayout llExchangeRecord;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llIllustratedBookNew;

  @NonNull
  public final LinearLayout llInviteFriends;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final AppCompatImageView login;

  @NonNull
  public final RatioFrameLayout ratioFrameLayout;

  @NonNull
  public final RatioFrameLayout ratioFrameLayout1;

  @NonNull
  public final RatioFrameLayout ratioFrameLayout2;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Declared as RatioFrameLayout even though its neighbours with the same prefix are
   * RelativeLayout. The layout must put a RatioFrameLayout at rl_my_skin.
   */
  @NonNull
  public final RatioFrameLayout rlMySkin;

  @NonNull
  public final RelativeLayout rlSkin;

  @NonNull
  public final RelativeLayout rlWatchVideo;

  @NonNull
  public final ConstraintLayout smallMenu;

  @NonNull
  public final AppCompatTextView tvCollectCardTip;

  @NonNull
  public final AppCompatTextView tvCooling;

  @NonNull
  public final AppCompatTextView tvGold;

  @NonNull
  public final AppCompatTextView tvMeId;

  @NonNull
  public final AppCompatTextView tvMeName;

  @NonNull
  public final AppCompatTextView tvShareTip;

  @NonNull
  public final AppCompatTextView tvSudokuTip;

  @NonNull
  public final AppCompatTextView tvToSignInTip;

  @NonNull
  public final AppCompatTextView tvWatchVideoTip;

  /**
   * Private, so bind is the only path in, and bind calls it only after every lookup has returned
   * non-null. Arguments arrive in the same order as the field declarations.
   */
  private FragmentMeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView backView,
      @NonNull Toolbar bar, @NonNull AppCompatImageView frontView,
      @NonNull AppCompatImageView ivCollectCard, @NonNull AppCompatImageView ivHeadImg,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivSignIn,
      @NonNull AppCompatImageView ivSudoku, @NonNull AppCompatImageView ivToSignIn,
      @NonNull AppCompatImageView ivWatchVideo, @NonNull LinearLayout llExchangeRecord,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llIllustratedBookNew,
      @NonNull LinearLayout llInviteFriends, @NonNull LinearLayout llSystem,
      @NonNull AppCompatImageView login, @NonNull RatioFrameLayout ratioFrameLayout,
      @NonNull RatioFrameLayout ratioFrameLayout1, @NonNull RatioFrameLayout ratioFrameLayout2,
      @NonNull RelativeLayout relativeLayout2, @NonNull RatioFrameLayout rlMySkin,
      @NonNull RelativeLayout rlSkin, @NonNull RelativeLayout rlWatchVideo,
      @NonNull ConstraintLayout smallMenu, @NonNull AppCompatTextView tvCollectCardTip,
      @NonNull AppCompatTextView tvCooling, @NonNull AppCompatTextView tvGold,
      @NonNull AppCompatTextView tvMeId, @NonNull AppCompatTextView tvMeName,
      @NonNull AppCompatTextView tvShareTip, @NonNull AppCompatTextView tvSudokuTip,
      @NonNull AppCompatTextView tvToSignInTip, @NonNull AppCompatTextView tvWatchVideoTip) {
    // Stores the root first so that getRoot works regardless of which child views the caller uses.
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.backView = backView;
    this.bar = bar;
    this.frontView = frontView;
    this.ivCollectCard = ivCollectCard;
    this.ivHeadImg = ivHeadImg;
    this.ivShare = ivShare;
    this.ivSignIn = ivSignIn;
    this.ivSudoku = ivSudoku;
    this.ivToSignIn = ivToSignIn;
    this.ivWatchVideo = ivWatchVideo;
    this.llExchangeRecord = llExchangeRecord;
    this.llFeedback = llFeedback;
    this.llIllustratedBookNew = llIllustratedBookNew;
    this.llInviteFriends = llInviteFriends;
    this.llSystem = llSystem;
    this.login = login;
    this.ratioFrameLayout = ratioFrameLayout;
    this.ratioFrameLayout1 = ratioFrameLayout1;
    this.ratioFrameLayout2 = ratioFrameLayout2;
    this.relativeLayout2 = relativeLayout2;
    this.rlMySkin = rlMySkin;
    this.rlSkin = rlSkin;
    this.rlWatchVideo = rlWatchVideo;
    this.smallMenu = smallMenu;
    this.tvCollectCardTip = tvCollectCardTip;
    this.tvCooling = tvCooling;
    this.tvGold = tvGold;
    this.tvMeId = tvMeId;
    this.tvMeName = tvMeName;
    this.tvShareTip = tvShareTip;
    this.tvSudokuTip = tvSudokuTip;
    this.tvToSignInTip = tvToSignInTip;
    this.tvWatchVideoTip = tvWatchVideoTip;
  }

  /**
   * Returns the same NestedScrollView instance on every call. Fragments typically return it as
   * their content view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater does not build
   * layout params for the root from its layout_ attributes.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root rather than the parent. bind
    // needs that root, since it casts it to NestedScrollView. A non-null parent is still used to
    // generate layout params.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, so the root is added with the layout params produced from
      // parent. This happens before bind runs, so bind sees the same tree either way.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The caller must pass a view that is itself a NestedScrollView and whose subtree contains every
   * ID below. A missing ID ends in NullPointerException. A root of another type fails with
   * ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Any break leaves the block with id still holding the ID that failed. Control then skips the
    // return and reaches the error path below.
    missingId: {
      // id is reassigned before each lookup rather than after. That ordering is what lets the
      // error path name the exact view that was not found.
      id = R.id.appCompatImageView;
      // findViewById searches rootView and all its descendants. The generic result is cast to the
      // variable's type, so a view of the wrong class at this ID throws ClassCastException here
      // instead of returning null.
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of resource name. If several IDs are missing, only the
      // first is reported. For example, with both iv_share and tv_gold absent, the message names
      // iv_share.
      id = R.id.back_view;
      AppCompatImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bar;
      Toolbar bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.front_view;
      AppCompatImageView frontView = rootView.findViewById(id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.iv_collect_card;
      AppCompatImageView ivCollectCard = rootView.findViewById(id);
      if (ivCollectCard == null) {
        break missingId;
      }

      id = R.id.iv_head_img;
      AppCompatImageView ivHeadImg = rootView.findViewById(id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      AppCompatImageView ivSignIn = rootView.findViewById(id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.iv_sudoku;
      AppCompatImageView ivSudoku = rootView.findViewById(id);
      if (ivSudoku == null) {
        break missingId;
      }

      id = R.id.iv_to_sign_in;
      AppCompatImageView ivToSignIn = rootView.findViewById(id);
      if (ivToSignIn == null) {
        break missingId;
      }

      id = R.id.iv_watch_video;
      AppCompatImageView ivWatchVideo = rootView.findViewById(id);
      if (ivWatchVideo == null) {
        break missingId;
      }

      id = R.id.ll_exchange_record;
      LinearLayout llExchangeRecord = rootView.findViewById(id);
      if (llExchangeRecord == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_illustrated_book_new;
      LinearLayout llIllustratedBookNew = rootView.findViewById(id);
      if (llIllustratedBookNew == null) {
        break missingId;
      }

      id = R.id.ll_invite_friends;
      LinearLayout llInviteFriends = rootView.findViewById(id);
      if (llInviteFriends == null) {
        break missingId;
      }

      id = R.id.ll_system;
      LinearLayout llSystem = rootView.findViewById(id);
      if (llSystem == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatImageView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.ratioFrameLayout;
      RatioFrameLayout ratioFrameLayout = rootView.findViewById(id);
      if (ratioFrameLayout == null) {
        break missingId;
      }

      id = R.id.ratioFrameLayout1;
      RatioFrameLayout ratioFrameLayout1 = rootView.findViewById(id);
      if (ratioFrameLayout1 == null) {
        break missingId;
      }

      id = R.id.ratioFrameLayout2;
      RatioFrameLayout ratioFrameLayout2 = rootView.findViewById(id);
      if (ratioFrameLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // rl_my_skin is assigned to a RatioFrameLayout variable, so the view at that ID must be that
      // widget or a subclass of it.
      id = R.id.rl_my_skin;
      RatioFrameLayout rlMySkin = rootView.findViewById(id);
      if (rlMySkin == null) {
        break missingId;
      }

      id = R.id.rl_skin;
      RelativeLayout rlSkin = rootView.findViewById(id);
      if (rlSkin == null) {
        break missingId;
      }

      id = R.id.rl_watch_video;
      RelativeLayout rlWatchVideo = rootView.findViewById(id);
      if (rlWatchVideo == null) {
        break missingId;
      }

      id = R.id.small_menu;
      ConstraintLayout smallMenu = rootView.findViewById(id);
      if (smallMenu == null) {
        break missingId;
      }

      id = R.id.tv_collect_card_tip;
      AppCompatTextView tvCollectCardTip = rootView.findViewById(id);
      if (tvCollectCardTip == null) {
        break missingId;
      }

      id = R.id.tv_cooling;
      AppCompatTextView tvCooling = rootView.findViewById(id);
      if (tvCooling == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      AppCompatTextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_me_id;
      AppCompatTextView tvMeId = rootView.findViewById(id);
      if (tvMeId == null) {
        break missingId;
      }

      id = R.id.tv_me_name;
      AppCompatTextView tvMeName = rootView.findViewById(id);
      if (tvMeName == null) {
        break missingId;
      }

      id = R.id.tv_share_tip;
      AppCompatTextView tvShareTip = rootView.findViewById(id);
      if (tvShareTip == null) {
        break missingId;
      }

      id = R.id.tv_sudoku_tip;
      AppCompatTextView tvSudokuTip = rootView.findViewById(id);
      if (tvSudokuTip == null) {
        break missingId;
      }

      id = R.id.tv_to_sign_in_tip;
      AppCompatTextView tvToSignInTip = rootView.findViewById(id);
      if (tvToSignInTip == null) {
        break missingId;
      }

      id = R.id.tv_watch_video_tip;
      AppCompatTextView tvWatchVideoTip = rootView.findViewById(id);
      if (tvWatchVideoTip == null) {
        break missingId;
      }

      // The root cast happens only after all 34 lookups succeed. A missing child is therefore
      // reported before a wrong root type would be.
      return new FragmentMeBinding((NestedScrollView) rootView, appCompatImageView, backView, bar,
          frontView, ivCollectCard, ivHeadImg, ivShare, ivSignIn, ivSudoku, ivToSignIn,
          ivWatchVideo, llExchangeRecord, llFeedback, llIllustratedBookNew, llInviteFriends,
          llSystem, login, ratioFrameLayout, ratioFrameLayout1, ratioFrameLayout2, relativeLayout2,
          rlMySkin, rlSkin, rlWatchVideo, smallMenu, tvCollectCardTip, tvCooling, tvGold, tvMeId,
          tvMeName, tvShareTip, tvSudokuTip, tvToSignInTip, tvWatchVideoTip);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like id/tv_gold rather than a bare integer. This call is reached only from a break, so id is
    // always a real ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

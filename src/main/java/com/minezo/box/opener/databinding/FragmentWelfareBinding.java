/*
 * Holds typed references to the views of the fragment_welfare layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated tree straight to bind. bind looks
 * up twenty-one child views by ID and throws a NullPointerException naming the first one absent.
 * Otherwise it hands them, with the root, to the private constructor. The fields are final and set
 * once, so a binding stays tied to the single view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;
import com.minezo.box.opener.widget.SimpleMarqueeView;

public final class FragmentWelfareBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is always a LinearLayout, because bind casts the
   * root to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final ConstraintLayout clChoose;

  @NonNull
  public final ConstraintLayout clUnChoose;

  @NonNull
  public final AppCompatImageView frontView;

  @NonNull
  public final AppCompatImageView ivChange;

  @NonNull
  public final AppCompatImageView ivChoose;

  @NonNull
  public final AppCompatImageView ivHeadImg;

  @NonNull
  public final AppCompatImageView ivReplace;

  @NonNull
  public final AppCompatImageView ivUnlock;

  @NonNull
  public final LinearLayout llIllustratedBookNew;

  @NonNull
  public final LinearLayout llNeed;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final ConstraintLayout rlHead;

  @NonNull
  public final RelativeLayout rlSkin;

  @NonNull
  public final RecyclerView rvWelfare;

  @NonNull
  public final RecyclerView rvWelfareUnlock;

  /**
   * Two fields share the SimpleMarqueeView type and are told apart only by the IDs tv_marquee and
   * tv_marquee_again looked up in bind.
   */
  @NonNull
  public final SimpleMarqueeView tvMarquee;

  @NonNull
  public final SimpleMarqueeView tvMarqueeAgain;

  @NonNull
  public final AppCompatTextView tvNeedNumber;

  @NonNull
  public final AppCompatTextView tvSkinName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores references and changes no view state.
   */
  private FragmentWelfareBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backView, @NonNull Toolbar bar, @NonNull ConstraintLayout clChoose,
      @NonNull ConstraintLayout clUnChoose, @NonNull AppCompatImageView frontView,
      @NonNull AppCompatImageView ivChange, @NonNull AppCompatImageView ivChoose,
      @NonNull AppCompatImageView ivHeadImg, @NonNull AppCompatImageView ivReplace,
      @NonNull AppCompatImageView ivUnlock, @NonNull LinearLayout llIllustratedBookNew,
      @NonNull LinearLayout llNeed, @NonNull LinearLayout llSchedule,
      @NonNull ConstraintLayout rlHead, @NonNull RelativeLayout rlSkin,
      @NonNull RecyclerView rvWelfare, @NonNull RecyclerView rvWelfareUnlock,
      @NonNull SimpleMarqueeView tvMarquee, @NonNull SimpleMarqueeView tvMarqueeAgain,
      @NonNull AppCompatTextView tvNeedNumber, @NonNull AppCompatTextView tvSkinName) {
    this.rootView = rootView;
    this.backView = backView;
    this.bar = bar;
    this.clChoose = clChoose;
    this.clUnChoose = clUnChoose;
    this.frontView = frontView;
    this.ivChange = ivChange;
    this.ivChoose = ivChoose;
    this.ivHeadImg = ivHeadImg;
    this.ivReplace = ivReplace;
    this.ivUnlock = ivUnlock;
    this.llIllustratedBookNew = llIllustratedBookNew;
    this.llNeed = llNeed;
    this.llSchedule = llSchedule;
    this.rlHead = rlHead;
    this.rlSkin = rlSkin;
    this.rvWelfare = rvWelfare;
    this.rvWelfareUnlock = rvWelfareUnlock;
    this.tvMarquee = tvMarquee;
    this.tvMarqueeAgain = tvMarqueeAgain;
    this.tvNeedNumber = tvNeedNumber;
    this.tvSkinName = tvSkinName;
  }

  /**
   * Returns the same root passed to bind, narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the view stays detached, and the inflater ignores the root's layout_*
   * attributes because no container supplies LayoutParams.
   */
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater builds LayoutParams for the
    // parent's type but still returns the inflated root instead of the parent; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_welfare, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains every required ID with the expected types. The root
   * itself must be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentWelfareBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block knows which view was absent. For example, if tv_marquee cannot
    // be found, id equals R.id.tv_marquee at the break, the last three lookups are skipped, and
    // the exception names that entry.
    missingId: {
      id = R.id.back_view;
      // findViewById searches rootView and its descendants, so if an ID is duplicated in the
      // layout, only one of the copies is bound.
      AppCompatImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bar;
      Toolbar bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cl_choose;
      ConstraintLayout clChoose = rootView.findViewById(id);
      if (clChoose == null) {
        break missingId;
      }

      id = R.id.cl_un_choose;
      ConstraintLayout clUnChoose = rootView.findViewById(id);
      if (clUnChoose == null) {
        break missingId;
      }

      id = R.id.front_view;
      AppCompatImageView frontView = rootView.findViewById(id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.iv_change;
      AppCompatImageView ivChange = rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      AppCompatImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_head_img;
      AppCompatImageView ivHeadImg = rootView.findViewById(id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_replace;
      AppCompatImageView ivReplace = rootView.findViewById(id);
      if (ivReplace == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      AppCompatImageView ivUnlock = rootView.findViewById(id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.ll_illustrated_book_new;
      LinearLayout llIllustratedBookNew = rootView.findViewById(id);
      if (llIllustratedBookNew == null) {
        break missingId;
      }

      id = R.id.ll_need;
      LinearLayout llNeed = rootView.findViewById(id);
      if (llNeed == null) {
        break missingId;
      }

      id = R.id.ll_schedule;
      LinearLayout llSchedule = rootView.findViewById(id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.rl_head;
      ConstraintLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_skin;
      RelativeLayout rlSkin = rootView.findViewById(id);
      if (rlSkin == null) {
        break missingId;
      }

      id = R.id.rv_welfare;
      RecyclerView rvWelfare = rootView.findViewById(id);
      if (rvWelfare == null) {
        break missingId;
      }

      id = R.id.rv_welfare_unlock;
      RecyclerView rvWelfareUnlock = rootView.findViewById(id);
      if (rvWelfareUnlock == null) {
        break missingId;
      }

      id = R.id.tv_marquee;
      SimpleMarqueeView tvMarquee = rootView.findViewById(id);
      if (tvMarquee == null) {
        break missingId;
      }

      id = R.id.tv_marquee_again;
      SimpleMarqueeView tvMarqueeAgain = rootView.findViewById(id);
      if (tvMarqueeAgain == null) {
        break missingId;
      }

      id = R.id.tv_need_number;
      AppCompatTextView tvNeedNumber = rootView.findViewById(id);
      if (tvNeedNumber == null) {
        break missingId;
      }

      id = R.id.tv_skin_name;
      AppCompatTextView tvSkinName = rootView.findViewById(id);
      if (tvSkinName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. Arguments must follow the constructor's
      // parameter order, which the compiler checks by type alone, so swapping two views of the
      // same type, such as clChoose and clUnChoose, would still compile but fill the wrong fields.
      return new FragmentWelfareBinding((LinearLayout) rootView, backView, bar, clChoose,
          clUnChoose, frontView, ivChange, ivChoose, ivHeadImg, ivReplace, ivUnlock,
          llIllustratedBookNew, llNeed, llSchedule, rlHead, rlSkin, rvWelfare, rvWelfareUnlock,
          tvMarquee, tvMarqueeAgain, tvNeedNumber, tvSkinName);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name for a
    // readable message; it throws Resources.NotFoundException instead if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, and the caller receives the failure as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

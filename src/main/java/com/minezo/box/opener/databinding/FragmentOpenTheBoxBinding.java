/*
 * Binds the views of the fragment_open_the_box layout to typed final fields, so callers can reach
 * them without repeated lookups. There are two ways in: both inflate overloads inflate the layout
 * and end in bind, and bind can also take a root the caller already has. bind looks up every child
 * id under that root and calls the private constructor only once all of them are found. Every
 * instance therefore holds non-null references. Otherwise bind throws a NullPointerException
 * naming the first missing id. The root itself must be a LinearLayout, and getRoot returns it
 * unchanged.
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
import androidx.viewpager2.widget.ViewPager2;

import com.minezo.box.opener.R;
import com.minezo.box.opener.widget.AutoPollRecyclerView;
import com.minezo.box.opener.widget.SimpleMarqueeView;

/**
 * The constructor is private, so instances exist only through bind. A caller holding one can use
 * any field without a null check.
 */
public final class FragmentOpenTheBoxBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received: the top of the hierarchy in which every other field was
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor assigns each public field once, from a lookup in bind that was checked for
   * null, so no field is null after construction. The fields refer to views inside the root's
   * hierarchy rather than to copies.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final ConstraintLayout clCollectionCard;

  @NonNull
  public final ConstraintLayout clNinePalace;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final AppCompatImageView frontView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivOpenBoxLogo;

  @NonNull
  public final AppCompatImageView ivReset;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llCollectionCard;

  @NonNull
  public final LinearLayout llIllustratedBook;

  @NonNull
  public final LinearLayout llIllustratedBookNew;

  @NonNull
  public final LinearLayout llLotteryArea;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llNinePalace;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ConstraintLayout rlFreeOpenBox;

  @NonNull
  public final ConstraintLayout rlOpenBox;

  @NonNull
  public final RelativeLayout rlSkin;

  @NonNull
  public final AutoPollRecyclerView rvMarquee;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvFreeCooling;

  @NonNull
  public final AppCompatTextView tvGoldNum;

  @NonNull
  public final AppCompatTextView tvLuckyDrawCategory;

  @NonNull
  public final SimpleMarqueeView tvMarquee;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Does no checking of its own and only stores what bind passes in; its parameters follow the
   * same order as the lookups.
   */
  private FragmentOpenTheBoxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView backView,
      @NonNull Toolbar bar, @NonNull ConstraintLayout clCollectionCard,
      @NonNull ConstraintLayout clNinePalace, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout3, @NonNull AppCompatImageView frontView,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivOpenBoxLogo,
      @NonNull AppCompatImageView ivReset, @NonNull AppCompatImageView ivRight,
      @NonNull LinearLayout llCoin, @NonNull LinearLayout llCollectionCard,
      @NonNull LinearLayout llIllustratedBook, @NonNull LinearLayout llIllustratedBookNew,
      @NonNull LinearLayout llLotteryArea, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llNinePalace, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlContent,
      @NonNull ConstraintLayout rlFreeOpenBox, @NonNull ConstraintLayout rlOpenBox,
      @NonNull RelativeLayout rlSkin, @NonNull AutoPollRecyclerView rvMarquee,
      @NonNull AppCompatTextView tvCoin, @NonNull AppCompatTextView tvFreeCooling,
      @NonNull AppCompatTextView tvGoldNum, @NonNull AppCompatTextView tvLuckyDrawCategory,
      @NonNull SimpleMarqueeView tvMarquee, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.backView = backView;
    this.bar = bar;
    this.clCollectionCard = clCollectionCard;
    this.clNinePalace = clNinePalace;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.frontView = frontView;
    this.ivLeft = ivLeft;
    this.ivOpenBoxLogo = ivOpenBoxLogo;
    this.ivReset = ivReset;
    this.ivRight = ivRight;
    this.llCoin = llCoin;
    this.llCollectionCard = llCollectionCard;
    this.llIllustratedBook = llIllustratedBook;
    this.llIllustratedBookNew = llIllustratedBookNew;
    this.llLotteryArea = llLotteryArea;
    this.llMenu = llMenu;
    this.llNinePalace = llNinePalace;
    this.nestedScrollView = nestedScrollView;
    this.relativeLayout = relativeLayout;
    this.rlContent = rlContent;
    this.rlFreeOpenBox = rlFreeOpenBox;
    this.rlOpenBox = rlOpenBox;
    this.rlSkin = rlSkin;
    this.rvMarquee = rvMarquee;
    this.tvCoin = tvCoin;
    this.tvFreeCooling = tvFreeCooling;
    this.tvGoldNum = tvGoldNum;
    this.tvLuckyDrawCategory = tvLuckyDrawCategory;
    this.tvMarquee = tvMarquee;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same object that was passed to bind, already typed as LinearLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML have nothing to be resolved
   * against, and the view comes back unattached.
   */
  @NonNull
  public static FragmentOpenTheBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called, and a null parent fails there with a NullPointerException.
   */
  @NonNull
  public static FragmentOpenTheBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attachment. When a parent is
    // given, the inflater still builds layout params from it, and the returned view is the
    // layout's own root rather than the parent, which is what bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_open_the_box, parent, false);
    // Attachment is done by hand after inflation, so the view is added to parent as its last
    // child, carrying the params the inflater built.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout lacking any required id fails the same way as a
    // direct bind call.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. The root must itself be a
   * LinearLayout, because it is cast only at the end, after every lookup has succeeded.
   */
  @NonNull
  public static FragmentOpenTheBoxBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // Any failed lookup jumps out of this labelled block, past the constructor call, to the error
    // path, with id still holding the id that failed. The only normal exit from the block is the
    // return.
    missingId: {
      // id is reassigned before each lookup so that it names the view being searched for whenever
      // a break happens. For example, if back_view is absent, id holds R.id.back_view when the
      // break runs, and the message names that resource.
      id = R.id.appCompatImageView2;
      // findViewById is generic, so the cast happens on assignment. A view with this id but an
      // unrelated class throws ClassCastException here, not the missing-view error.
      AppCompatImageView appCompatImageView2 = rootView.findViewById(id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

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

      id = R.id.cl_collection_card;
      ConstraintLayout clCollectionCard = rootView.findViewById(id);
      if (clCollectionCard == null) {
        break missingId;
      }

      id = R.id.cl_nine_palace;
      ConstraintLayout clNinePalace = rootView.findViewById(id);
      if (clNinePalace == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.front_view;
      AppCompatImageView frontView = rootView.findViewById(id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_open_box_logo;
      AppCompatImageView ivOpenBoxLogo = rootView.findViewById(id);
      if (ivOpenBoxLogo == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      AppCompatImageView ivReset = rootView.findViewById(id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = rootView.findViewById(id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_collection_card;
      LinearLayout llCollectionCard = rootView.findViewById(id);
      if (llCollectionCard == null) {
        break missingId;
      }

      id = R.id.ll_illustrated_book;
      LinearLayout llIllustratedBook = rootView.findViewById(id);
      if (llIllustratedBook == null) {
        break missingId;
      }

      id = R.id.ll_illustrated_book_new;
      LinearLayout llIllustratedBookNew = rootView.findViewById(id);
      if (llIllustratedBookNew == null) {
        break missingId;
      }

      id = R.id.ll_lottery_area;
      LinearLayout llLotteryArea = rootView.findViewById(id);
      if (llLotteryArea == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_nine_palace;
      LinearLayout llNinePalace = rootView.findViewById(id);
      if (llNinePalace == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlFreeOpenBox;
      ConstraintLayout rlFreeOpenBox = rootView.findViewById(id);
      if (rlFreeOpenBox == null) {
        break missingId;
      }

      id = R.id.rlOpenBox;
      ConstraintLayout rlOpenBox = rootView.findViewById(id);
      if (rlOpenBox == null) {
        break missingId;
      }

      id = R.id.rl_skin;
      RelativeLayout rlSkin = rootView.findViewById(id);
      if (rlSkin == null) {
        break missingId;
      }

      // Custom widget types are checked the same way: the view under rv_marquee must be an
      // AutoPollRecyclerView or a subclass of it, or the assignment throws.
      id = R.id.rv_marquee;
      AutoPollRecyclerView rvMarquee = rootView.findViewById(id);
      if (rvMarquee == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      AppCompatTextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_free_cooling;
      AppCompatTextView tvFreeCooling = rootView.findViewById(id);
      if (tvFreeCooling == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      AppCompatTextView tvGoldNum = rootView.findViewById(id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_lucky_draw_category;
      AppCompatTextView tvLuckyDrawCategory = rootView.findViewById(id);
      if (tvLuckyDrawCategory == null) {
        break missingId;
      }

      id = R.id.tv_marquee;
      SimpleMarqueeView tvMarquee = rootView.findViewById(id);
      if (tvMarquee == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing. With both tv_coin
      // and viewPager absent, the error names tv_coin, because the break at its check comes first.
      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned a view. The cast throws
      // ClassCastException if the root passed in is not a LinearLayout, even when all children
      // were found.
      return new FragmentOpenTheBoxBinding((LinearLayout) rootView, appCompatImageView2, backView,
          bar, clCollectionCard, clNinePalace, constraintLayout, constraintLayout3, frontView,
          ivLeft, ivOpenBoxLogo, ivReset, ivRight, llCoin, llCollectionCard, llIllustratedBook,
          llIllustratedBookNew, llLotteryArea, llMenu, llNinePalace, nestedScrollView, relativeLayout,
          rlContent, rlFreeOpenBox, rlOpenBox, rlSkin, rvMarquee, tvCoin, tvFreeCooling, tvGoldNum,
          tvLuckyDrawCategory, tvMarquee, viewPager);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // shows which view is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

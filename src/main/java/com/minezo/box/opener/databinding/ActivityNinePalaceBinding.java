/*
 * Binds the activity_nine_palace layout: a LinearLayout root with eight required children. Among
 * them are a FrameLayout fl_ad_view, a LuckyLinearLayout and a SimpleMarqueeView from this app's
 * widget package. inflate creates and optionally attaches the views, then bind finds each id in
 * order. It constructs the binding only when all eight exist, and otherwise throws with the first
 * missing resource name. Holders of the binding reach the children through public final fields
 * that do not change after construction.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;
import com.minezo.box.opener.widget.LuckyLinearLayout;
import com.minezo.box.opener.widget.SimpleMarqueeView;

public final class ActivityNinePalaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final FrameLayout flAdView;

  @NonNull
  public final AppCompatImageView frontView;

  @NonNull
  public final AppCompatImageView ivFeeLottery;

  @NonNull
  public final LinearLayout llIllustratedBookNew;

  @NonNull
  public final LuckyLinearLayout llLucky;

  @NonNull
  public final RelativeLayout rlSkin;

  @NonNull
  public final SimpleMarqueeView tvMarqueeAgain;

  private ActivityNinePalaceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backView, @NonNull FrameLayout flAdView,
      @NonNull AppCompatImageView frontView, @NonNull AppCompatImageView ivFeeLottery,
      @NonNull LinearLayout llIllustratedBookNew, @NonNull LuckyLinearLayout llLucky,
      @NonNull RelativeLayout rlSkin, @NonNull SimpleMarqueeView tvMarqueeAgain) {
    this.rootView = rootView;
    this.backView = backView;
    this.flAdView = flAdView;
    this.frontView = frontView;
    this.ivFeeLottery = ivFeeLottery;
    this.llIllustratedBookNew = llIllustratedBookNew;
    this.llLucky = llLucky;
    this.rlSkin = rlSkin;
    this.tvMarqueeAgain = tvMarqueeAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNinePalaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNinePalaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attachToParent false yields layout params suited to it
    // while leaving the root detached; addView then attaches, and needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.activity_nine_palace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNinePalaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, and a missing id breaks out before the constructor runs. For
    // example, if fl_ad_view is absent, the message names fl_ad_view, and front_view and the later
    // ids are never searched.
    missingId: {
      id = R.id.back_view;
      AppCompatImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.fl_ad_view;
      FrameLayout flAdView = rootView.findViewById(id);
      if (flAdView == null) {
        break missingId;
      }

      id = R.id.front_view;
      AppCompatImageView frontView = rootView.findViewById(id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.iv_fee_lottery;
      AppCompatImageView ivFeeLottery = rootView.findViewById(id);
      if (ivFeeLottery == null) {
        break missingId;
      }

      id = R.id.ll_illustrated_book_new;
      LinearLayout llIllustratedBookNew = rootView.findViewById(id);
      if (llIllustratedBookNew == null) {
        break missingId;
      }

      id = R.id.ll_lucky;
      // ll_lucky and tv_marquee_again are looked up typed to this app's own widget classes. The
      // layout must declare those classes or subclasses under these ids, or a ClassCastException
      // is raised before the null check.
      LuckyLinearLayout llLucky = rootView.findViewById(id);
      if (llLucky == null) {
        break missingId;
      }

      id = R.id.rl_skin;
      RelativeLayout rlSkin = rootView.findViewById(id);
      if (rlSkin == null) {
        break missingId;
      }

      id = R.id.tv_marquee_again;
      SimpleMarqueeView tvMarqueeAgain = rootView.findViewById(id);
      if (tvMarqueeAgain == null) {
        break missingId;
      }

      return new ActivityNinePalaceBinding((LinearLayout) rootView, backView, flAdView, frontView,
          ivFeeLottery, llIllustratedBookNew, llLucky, rlSkin, tvMarqueeAgain);
    }
    // Only reached through a break, with id left at the first child not found. getResourceName
    // turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

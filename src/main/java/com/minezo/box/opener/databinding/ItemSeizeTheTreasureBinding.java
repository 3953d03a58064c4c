/*
 * Exposes the five child views of the item_seize_the_treasure layout, under a LinearLayout root:
 * an image, two RatioFrameLayouts and two StrokeTextViews. inflate builds the layout and passes
 * its root to bind, and bind may also be given a root built elsewhere. All five lookups must
 * succeed, in the order they are written, before the holder is constructed; otherwise a
 * NullPointerException names the first missing id.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;
import com.minezo.box.opener.view.StrokeTextView;
import com.minezo.box.opener.widget.RatioFrameLayout;

public final class ItemSeizeTheTreasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivImg;

  /**
   * Both RatioFrameLayout fields have the same type, so swapping their ids in bind would still
   * compile; only the id decides which field holds which view.
   */
  @NonNull
  public final RatioFrameLayout radioBg;

  @NonNull
  public final RatioFrameLayout ratioFrameLayout;

  @NonNull
  public final StrokeTextView tvPrize;

  @NonNull
  public final StrokeTextView tvTime;

  private ItemSeizeTheTreasureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivImg, @NonNull RatioFrameLayout radioBg,
      @NonNull RatioFrameLayout ratioFrameLayout, @NonNull StrokeTextView tvPrize,
      @NonNull StrokeTextView tvTime) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.radioBg = radioBg;
    this.ratioFrameLayout = ratioFrameLayout;
    this.tvPrize = tvPrize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeizeTheTreasureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeizeTheTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the add happens here rather than
    // inside the inflater.
    View root = inflater.inflate(R.layout.item_seize_the_treasure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeizeTheTreasureBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.iv_img;
      AppCompatImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.radioBg;
      RatioFrameLayout radioBg = rootView.findViewById(id);
      if (radioBg == null) {
        break missingId;
      }

      id = R.id.ratioFrameLayout;
      RatioFrameLayout ratioFrameLayout = rootView.findViewById(id);
      if (ratioFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      StrokeTextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      StrokeTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemSeizeTheTreasureBinding((LinearLayout) rootView, ivImg, radioBg, ratioFrameLayout,
          tvPrize, tvTime);
    }
    // Because id is reassigned before each lookup, it names the first absent child: if tv_prize is
    // missing, tv_time is never looked up and the message reports tv_prize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

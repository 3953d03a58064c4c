/*
 * Binds the views of the view_main_tab layout to typed final fields under a ConstraintLayout root.
 * It follows the same path as the other binding: each inflate overload inflates the layout without
 * attaching it, attaches it by hand if asked, and hands it to bind. bind looks up each child id in
 * turn and builds an instance only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. The root returned by getRoot is the exact view
 * given to bind.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

/**
 * The constructor is private, so bind is the only source of instances, and each field has been
 * checked for null before it is stored.
 */
public final class ViewMainTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final ImageView ivOpenTheBox;

  @NonNull
  public final ImageView ivSeizeTheTreasured;

  @NonNull
  public final ImageView ivWelfare;

  @NonNull
  public final LinearLayout layoutMe;

  @NonNull
  public final LinearLayout layoutOpenTheBox;

  @NonNull
  public final LinearLayout layoutSeizeTheTreasure;

  @NonNull
  public final LinearLayout layoutWelfare;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvOpenTheBox;

  @NonNull
  public final TextView tvSeizeTheTreasured;

  @NonNull
  public final TextView tvWelfare;

  private ViewMainTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMe,
      @NonNull ImageView ivOpenTheBox, @NonNull ImageView ivSeizeTheTreasured,
      @NonNull ImageView ivWelfare, @NonNull LinearLayout layoutMe,
      @NonNull LinearLayout layoutOpenTheBox, @NonNull LinearLayout layoutSeizeTheTreasure,
      @NonNull LinearLayout layoutWelfare, @NonNull TextView tvMe,
      @NonNull TextView tvOpenTheBox, @NonNull TextView tvSeizeTheTreasured,
      @NonNull TextView tvWelfare) {
    this.rootView = rootView;
    this.ivMe = ivMe;
    this.ivOpenTheBox = ivOpenTheBox;
    this.ivSeizeTheTreasured = ivSeizeTheTreasured;
    this.ivWelfare = ivWelfare;
    this.layoutMe = layoutMe;
    this.layoutOpenTheBox = layoutOpenTheBox;
    this.layoutSeizeTheTreasure = layoutSeizeTheTreasure;
    this.layoutWelfare = layoutWelfare;
    this.tvMe = tvMe;
    this.tvOpenTheBox = tvOpenTheBox;
    this.tvSeizeTheTreasured = tvSeizeTheTreasured;
    this.tvWelfare = tvWelfare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind casts, not
    // the parent. A non-null parent still supplies the layout params used for that root.
    View root = inflater.inflate(R.layout.view_main_tab, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTabBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    // id tracks the lookup in progress. A break from any check leaves the block with id naming the
    // view that was not found; for example, if tv_me is absent, the message names tv_me, not the
    // earlier ids.
    missingId: {
      id = R.id.iv_me;
      ImageView ivMe = rootView.findViewById(id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.iv_open_the_box;
      ImageView ivOpenTheBox = rootView.findViewById(id);
      if (ivOpenTheBox == null) {
        break missingId;
      }

      id = R.id.iv_seize_the_treasured;
      ImageView ivSeizeTheTreasured = rootView.findViewById(id);
      if (ivSeizeTheTreasured == null) {
        break missingId;
      }

      id = R.id.iv_welfare;
      ImageView ivWelfare = rootView.findViewById(id);
      if (ivWelfare == null) {
        break missingId;
      }

      id = R.id.layout_me;
      LinearLayout layoutMe = rootView.findViewById(id);
      if (layoutMe == null) {
        break missingId;
      }

      id = R.id.layout_open_the_box;
      LinearLayout layoutOpenTheBox = rootView.findViewById(id);
      if (layoutOpenTheBox == null) {
        break missingId;
      }

      id = R.id.layout_seize_the_treasure;
      LinearLayout layoutSeizeTheTreasure = rootView.findViewById(id);
      if (layoutSeizeTheTreasure == null) {
        break missingId;
      }

      id = R.id.layout_welfare;
      LinearLayout layoutWelfare = rootView.findViewById(id);
      if (layoutWelfare == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = rootView.findViewById(id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_open_the_box;
      TextView tvOpenTheBox = rootView.findViewById(id);
      if (tvOpenTheBox == null) {
        break missingId;
      }

      id = R.id.tv_seize_the_treasured;
      TextView tvSeizeTheTreasured = rootView.findViewById(id);
      if (tvSeizeTheTreasured == null) {
        break missingId;
      }

      id = R.id.tv_welfare;
      TextView tvWelfare = rootView.findViewById(id);
      if (tvWelfare == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ViewMainTabBinding((ConstraintLayout) rootView, ivMe, ivOpenTheBox,
          ivSeizeTheTreasured, ivWelfare, layoutMe, layoutOpenTheBox, layoutSeizeTheTreasure,
          layoutWelfare, tvMe, tvOpenTheBox, tvSeizeTheTreasured, tvWelfare);
    }
    // The resource name lets the exception message identify the missing view in readable form
    // rather than as a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

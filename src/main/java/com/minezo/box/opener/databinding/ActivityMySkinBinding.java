/*
 * Binds the activity_my_skin layout, holding its ConstraintLayout root and ten required children.
 * These are three image views, two LinearLayouts, two RadioGroups, a RelativeLayout, a
 * RecyclerView and a text view. inflate produces the views and passes the root to bind. bind
 * resolves each id in the order of the constructor's parameters and builds the object only when
 * all resolve. Ids such as back_view, front_view and rl_skin are also bound by other classes in
 * this package; each binding resolves them only within its own root.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class ActivityMySkinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final AppCompatImageView frontView;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final LinearLayout llBox;

  @NonNull
  public final LinearLayout llIllustratedBookNew;

  @NonNull
  public final RadioGroup rgBoxType;

  @NonNull
  public final RadioGroup rgIllustratedType;

  @NonNull
  public final RelativeLayout rlSkin;

  @NonNull
  public final RecyclerView rvIllustratedBook;

  @NonNull
  public final AppCompatTextView tvSchedule;

  private ActivityMySkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backView, @NonNull AppCompatImageView frontView,
      @NonNull AppCompatImageView ivTip, @NonNull LinearLayout llBox,
      @NonNull LinearLayout llIllustratedBookNew, @NonNull RadioGroup rgBoxType,
      @NonNull RadioGroup rgIllustratedType, @NonNull RelativeLayout rlSkin,
      @NonNull RecyclerView rvIllustratedBook, @NonNull AppCompatTextView tvSchedule) {
    this.rootView = rootView;
    this.backView = backView;
    this.frontView = frontView;
    this.ivTip = ivTip;
    this.llBox = llBox;
    this.llIllustratedBookNew = llIllustratedBookNew;
    this.rgBoxType = rgBoxType;
    this.rgIllustratedType = rgIllustratedType;
    this.rlSkin = rlSkin;
    this.rvIllustratedBook = rvIllustratedBook;
    this.tvSchedule = tvSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false gives the root layout params matching that
    // parent without adding it; addView below does the attaching and needs a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.activity_my_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySkinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, then breaks out of the block on null, which skips the
    // constructor. If rg_box_type is missing, the message names rg_box_type, and
    // rg_illustrated_type, rl_skin, rv_illustrated_book and tv_schedule are never searched.
    missingId: {
      id = R.id.back_view;
      AppCompatImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.front_view;
      AppCompatImageView frontView = rootView.findViewById(id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_box;
      LinearLayout llBox = rootView.findViewById(id);
      if (llBox == null) {
        break missingId;
      }

      id = R.id.ll_illustrated_book_new;
      LinearLayout llIllustratedBookNew = rootView.findViewById(id);
      if (llIllustratedBookNew == null) {
        break missingId;
      }

      id = R.id.rg_box_type;
      // rg_box_type and rg_illustrated_type are separate ids looked up independently; both must
      // exist as RadioGroups beneath the root.
      RadioGroup rgBoxType = rootView.findViewById(id);
      if (rgBoxType == null) {
        break missingId;
      }

      id = R.id.rg_illustrated_type;
      RadioGroup rgIllustratedType = rootView.findViewById(id);
      if (rgIllustratedType == null) {
        break missingId;
      }

      id = R.id.rl_skin;
      RelativeLayout rlSkin = rootView.findViewById(id);
      if (rlSkin == null) {
        break missingId;
      }

      id = R.id.rv_illustrated_book;
      RecyclerView rvIllustratedBook = rootView.findViewById(id);
      if (rvIllustratedBook == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      AppCompatTextView tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      return new ActivityMySkinBinding((ConstraintLayout) rootView, backView, frontView, ivTip,
          llBox, llIllustratedBookNew, rgBoxType, rgIllustratedType, rlSkin, rvIllustratedBook,
          tvSchedule);
    }
    // Reached only by a break, so id holds the first unresolved child. The resource name in the
    // message makes the failing id readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to nine children of the activity_illustrated_book layout plus its
 * ConstraintLayout root. inflate creates the views from the resource, optionally adds them to a
 * parent, and passes the root to bind. bind searches the root's tree for each id in a fixed order
 * and constructs the binding only if every one resolves. The fields are final and set once in the
 * private constructor, so a binding keeps pointing at the views it was built from; a fresh
 * inflation needs a new binding.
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

public final class ActivityIllustratedBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final AppCompatImageView frontView;

  @NonNull
  public final AppCompatImageView ivExchange;

  @NonNull
  public final LinearLayout llIllustratedBookNew;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RadioGroup rgIllustratedType;

  @NonNull
  public final RelativeLayout rlSkin;

  @NonNull
  public final RecyclerView rvIllustratedBook;

  @NonNull
  public final AppCompatTextView tvSchedule;

  private ActivityIllustratedBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backView, @NonNull AppCompatImageView frontView,
      @NonNull AppCompatImageView ivExchange, @NonNull LinearLayout llIllustratedBookNew,
      @NonNull LinearLayout llMenu, @NonNull RadioGroup rgIllustratedType,
      @NonNull RelativeLayout rlSkin, @NonNull RecyclerView rvIllustratedBook,
      @NonNull AppCompatTextView tvSchedule) {
    this.rootView = rootView;
    this.backView = backView;
    this.frontView = frontView;
    this.ivExchange = ivExchange;
    this.llIllustratedBookNew = llIllustratedBookNew;
    this.llMenu = llMenu;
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
  public static ActivityIllustratedBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIllustratedBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false makes the inflater build layout params suited to
    // that parent while leaving the root detached; the following addView does the attaching and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_illustrated_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIllustratedBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, and a break on the first missing id skips all later ones.
    // For example, a layout lacking both rl_skin and tv_schedule reports rl_skin, because id is
    // left at R.id.rl_skin when the block is exited.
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

      id = R.id.iv_exchange;
      AppCompatImageView ivExchange = rootView.findViewById(id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.ll_illustrated_book_new;
      LinearLayout llIllustratedBookNew = rootView.findViewById(id);
      if (llIllustratedBookNew == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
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
      // findViewById returns the type of the assignment target. A view with this id that is not a
      // RecyclerView therefore fails with ClassCastException here, rather than returning null and
      // reaching the check below.
      RecyclerView rvIllustratedBook = rootView.findViewById(id);
      if (rvIllustratedBook == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      AppCompatTextView tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      return new ActivityIllustratedBookBinding((ConstraintLayout) rootView, backView, frontView,
          ivExchange, llIllustratedBookNew, llMenu, rgIllustratedType, rlSkin, rvIllustratedBook,
          tvSchedule);
    }
    // Only reached through a break, when id names the first child that could not be found. The
    // resource name, not the integer id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

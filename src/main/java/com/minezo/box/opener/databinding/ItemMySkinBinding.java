/*
 * Holds typed references to the five views of the item_my_skin layout under a LinearLayout root.
 * Both inflate overloads end in bind, which resolves iv_img, iv_mantle, progressBar, rl_content
 * and tv_progress in that order and throws a NullPointerException naming the first one absent. The
 * IDs and view types match those ItemIllustratedBookBinding expects, so either binding succeeds on
 * a LinearLayout tree that holds them; only the layout each one inflates differs.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;
import com.minezo.box.opener.widget.RatioFrameLayout;

public final class ItemMySkinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatImageView ivMantle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatioFrameLayout rlContent;

  @NonNull
  public final AppCompatTextView tvProgress;

  private ItemMySkinBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivImg,
      @NonNull AppCompatImageView ivMantle, @NonNull ProgressBar progressBar,
      @NonNull RatioFrameLayout rlContent, @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivMantle = ivMantle;
    this.progressBar = progressBar;
    this.rlContent = rlContent;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and then bound;
    // attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.item_my_skin, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySkinBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // If progressBar is absent, the first two lookups succeed, the break leaves id at
    // R.id.progressBar, and the exception names that entry.
    missingId: {
      id = R.id.iv_img;
      AppCompatImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_mantle;
      AppCompatImageView ivMantle = rootView.findViewById(id);
      if (ivMantle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RatioFrameLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the tree's root is not a LinearLayout.
      return new ItemMySkinBinding((LinearLayout) rootView, ivImg, ivMantle, progressBar, rlContent,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

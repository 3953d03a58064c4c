/*
 * Connects the dialog_activity_tips layout to typed fields: two text views, a FrameLayout
 * container, a close image, a plain line view and a NestedScrollView under a ConstraintLayout
 * root. inflate builds the tree and hands its root to bind. bind looks up the six children in a
 * fixed order and builds the holder only when all are found. A missing one stops binding with an
 * exception naming it, so callers never get a holder with a null field.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class DialogActivityTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final FrameLayout flAdView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView tvHtml;

  private DialogActivityTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull FrameLayout flAdView,
      @NonNull AppCompatImageView ivClose, @NonNull View line,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView tvHtml) {
    // Only bind calls this private constructor, after every lookup succeeded, so each stored field
    // is non-null.
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.flAdView = flAdView;
    this.ivClose = ivClose;
    this.line = line;
    this.nestedScrollView = nestedScrollView;
    this.tvHtml = tvHtml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attaching happens below if requested,
    // and a true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_activity_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookups stop at the first null. Example: if only line is absent, appCompatTextView,
      // fl_ad_view and iv_close are found, id is left as R.id.line, and nestedScrollView and
      // tv_html are never searched.
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = rootView.findViewById(id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.fl_ad_view;
      FrameLayout flAdView = rootView.findViewById(id);
      if (flAdView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      // findViewById searches the root and its descendants and returns the first match, so if an
      // id appears more than once only one of those views is bound.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_html;
      AppCompatTextView tvHtml = rootView.findViewById(id);
      if (tvHtml == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another type throws
      // ClassCastException rather than the missing-view error.
      return new DialogActivityTipsBinding((ConstraintLayout) rootView, appCompatTextView, flAdView,
          ivClose, line, nestedScrollView, tvHtml);
    }
    // Only a break reaches this line, so id holds the failed lookup and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

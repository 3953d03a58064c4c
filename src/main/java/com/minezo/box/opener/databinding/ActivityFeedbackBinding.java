/*
 * Holds typed references to four children of the activity_feedback layout together with its
 * ConstraintLayout root. Either inflate overload leads to bind. bind looks up content_title,
 * et_content, img_title and iv_add_img in that order beneath the root and builds the object only
 * when all four are present. Otherwise it throws, naming the first absent id.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatTextView imgTitle;

  @NonNull
  public final AppCompatImageView ivAddImg;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contentTitle, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatTextView imgTitle, @NonNull AppCompatImageView ivAddImg) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.etContent = etContent;
    this.imgTitle = imgTitle;
    this.ivAddImg = ivAddImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // the addView call then attaches it, and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call. Since id still
    // holds that lookup's value, the message below names it; with et_content absent, img_title and
    // iv_add_img are never searched.
    missingId: {
      id = R.id.content_title;
      AppCompatTextView contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_title;
      AppCompatTextView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_img;
      AppCompatImageView ivAddImg = rootView.findViewById(id);
      if (ivAddImg == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, contentTitle, etContent,
          imgTitle, ivAddImg);
    }
    // getResourceName returns the full package:type/entry form, so the exception shows which
    // layout id was missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

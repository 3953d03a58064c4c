/*
 * Connects the dialog_agreement layout, whose root is a CardView, to typed fields. The fields are
 * two text views, two image views, a line view, a LinearLayout container and a NestedScrollView.
 * inflate builds the tree and hands its root to bind. bind finds the seven children in a set order
 * and creates the holder only when every one is present. A missing view stops binding with an
 * exception naming the first absent id, so the fields of a returned binding are never null.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final AppCompatImageView ivUnAgree;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llUiContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView tip;

  private DialogAgreementBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView ivAgree,
      @NonNull AppCompatImageView ivUnAgree, @NonNull View line,
      @NonNull LinearLayout llUiContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView tip) {
    // Only bind reaches this private constructor, and only after each lookup returned a view, so
    // none of these values is null.
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.ivAgree = ivAgree;
    this.ivUnAgree = ivUnAgree;
    this.line = line;
    this.llUiContainer = llUiContainer;
    this.nestedScrollView = nestedScrollView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachment off; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root that parent's layout params without
    // adding it; true for attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookups go in field order and break at the first null. Example: if only ll_ui_container is
      // absent, the first four are found, id is left as R.id.ll_ui_container, and nestedScrollView
      // and tip are never searched.
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = rootView.findViewById(id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      AppCompatImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_un_agree;
      AppCompatImageView ivUnAgree = rootView.findViewById(id);
      if (ivUnAgree == null) {
        break missingId;
      }

      id = R.id.line;
      // findViewById searches the root and its descendants and returns the first match, so a
      // repeated line id binds only one of those views.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_ui_container;
      LinearLayout llUiContainer = rootView.findViewById(id);
      if (llUiContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView; another root type throws
      // ClassCastException here.
      return new DialogAgreementBinding((CardView) rootView, appCompatTextView, ivAgree, ivUnAgree,
          line, llUiContainer, nestedScrollView, tip);
    }
    // Only the break leads here, so id names the failed lookup; getResourceName converts it to
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

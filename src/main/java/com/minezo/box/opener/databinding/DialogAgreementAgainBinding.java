/*
 * Connects the dialog_agreement_again layout, whose root is a CardView, to typed fields. The
 * fields are two text views, two image views, a line view, a LinearLayout container and a
 * NestedScrollView. inflate creates the tree and passes its root to bind. bind checks the seven
 * children in a fixed order and builds the holder only if all exist. Otherwise it throws with the
 * first missing id, so a returned binding never holds a null view.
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

public final class DialogAgreementAgainBinding implements ViewBinding {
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

  private DialogAgreementAgainBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView ivAgree,
      @NonNull AppCompatImageView ivUnAgree, @NonNull View line,
      @NonNull LinearLayout llUiContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView tip) {
    // Private and called only from bind after all seven lookups have passed, so every field stored
    // here is non-null.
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
  public static DialogAgreementAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root starts detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params while attachment stays optional;
    // attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_agreement_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementAgainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Checks run in field order and end at the first null. Example: if iv_un_agree and tip are
      // both absent, appCompatTextView and iv_agree are found, id is left as R.id.iv_un_agree, and
      // the message names only that one.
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
      // findViewById returns the first matching view in the tree, so with a repeated line id only
      // one of those views is bound.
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

      // The cast requires a CardView as the layout root; any other type fails here with
      // ClassCastException.
      return new DialogAgreementAgainBinding((CardView) rootView, appCompatTextView, ivAgree,
          ivUnAgree, line, llUiContainer, nestedScrollView, tip);
    }
    // Reached only by break, so id is the lookup that returned null; getResourceName renders it as
    // package:type/entry text in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

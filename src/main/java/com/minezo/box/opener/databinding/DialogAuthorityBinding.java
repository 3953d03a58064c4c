/*
 * Connects the dialog_authority layout, whose root is a CardView, to typed fields. The fields are
 * two text views, two image views, a line view, a LinearLayout container and a NestedScrollView.
 * inflate creates the view tree and passes its root to bind. bind looks up the seven children in a
 * fixed sequence and builds the holder only if all are present. Otherwise it throws with the first
 * missing id, so any binding it returns has no null field.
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

public final class DialogAuthorityBinding implements ViewBinding {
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

  private DialogAuthorityBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView ivAgree,
      @NonNull AppCompatImageView ivUnAgree, @NonNull View line,
      @NonNull LinearLayout llUiContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView tip) {
    // Called only from bind once every lookup has succeeded, so each field set here holds a real
    // view.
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
  public static DialogAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params at inflation; attaching follows below when
    // requested, and a true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. Example: if appCompatTextView is
      // absent, id stays R.id.appCompatTextView and none of the other six are searched, even if
      // some are also missing.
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
      // findViewById returns the first view in the tree with this id, so a duplicated line id
      // binds only one of those views.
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

      // The cast requires a CardView root; a layout with another top-level type fails with
      // ClassCastException.
      return new DialogAuthorityBinding((CardView) rootView, appCompatTextView, ivAgree, ivUnAgree,
          line, llUiContainer, nestedScrollView, tip);
    }
    // Reached only through break, so id is the lookup that returned null, and getResourceName
    // turns it into package:type/entry text for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

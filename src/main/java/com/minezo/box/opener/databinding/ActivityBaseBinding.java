/*
 * Holds typed references to the views of activity_base so callers need no lookups. inflate builds
 * the layout and hands it to bind, which finds each required view by id and builds the binding
 * only when all five are present; otherwise it throws, naming the first missing one. getRoot gives
 * back the view that bind was given.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

/**
 * Binds activity_base: a LinearLayout root with the header bar (layoutHeader, hidden by default) and
 * the ViewStub that BaseActivity fills with the screen layout.
 */
public final class ActivityBaseBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout only after all five lookups succeeded, so a root
   * of another class throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerAction;

  @NonNull
  public final ViewStub viewStub;

  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutHeader,
      @NonNull ImageView headerBack, @NonNull TextView headerTitle, @NonNull TextView headerAction,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.headerBack = headerBack;
    this.headerTitle = headerTitle;
    this.headerAction = headerAction;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against one, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching is asked, so inflate returns the layout's own
    // root rather than the parent; the attach is then done by addView.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // The first view not found is named in the error below.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was
    // missing; since the lookups run in this order, a layout lacking several views reports
    // layout_header first.
    missingId: {
      id = R.id.layout_header;
      RelativeLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.header_back;
      ImageView headerBack = rootView.findViewById(id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_action;
      TextView headerAction = rootView.findViewById(id);
      if (headerAction == null) {
        break missingId;
      }

      id = R.id.view_stub;
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      return new ActivityBaseBinding((LinearLayout) rootView, layoutHeader, headerBack, headerTitle,
          headerAction, viewStub);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

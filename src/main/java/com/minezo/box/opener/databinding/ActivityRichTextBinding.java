/*
 * Connects the activity_rich_text layout to typed fields. Each inflate overload builds the view
 * tree and passes its root to bind. bind finds the one required text view and stores it with the
 * root in a holder whose fields are final, so they cannot be reassigned. Callers show getRoot and
 * write into tvRichText.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class ActivityRichTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRichText;

  private ActivityRichTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRichText) {
    this.rootView = rootView;
    this.tvRichText = tvRichText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree gets no layout params from a container and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is done by hand below; passing
    // true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_rich_text;
      AppCompatTextView tvRichText = rootView.findViewById(id);
      if (tvRichText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityRichTextBinding((ConstraintLayout) rootView, tvRichText);
    }
    // Reached only through the break, so id still holds the lookup that returned null, and
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

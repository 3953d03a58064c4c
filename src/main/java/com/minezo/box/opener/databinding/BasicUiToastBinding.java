/*
 * Connects the basic_ui_toast layout, whose root is a RoundedShadowLayout, to a typed holder for
 * its message text view. inflate creates the tree and passes its root to bind. bind requires
 * basic_ui_toast_msg to exist and stores it with the root, or throws naming that id.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;
import com.minezo.box.opener.widget.effect.RoundedShadowLayout;

public final class BasicUiToastBinding implements ViewBinding {
  @NonNull
  private final RoundedShadowLayout rootView;

  @NonNull
  public final TextView basicUiToastMsg;

  private BasicUiToastBinding(@NonNull RoundedShadowLayout rootView,
      @NonNull TextView basicUiToastMsg) {
    this.rootView = rootView;
    this.basicUiToastMsg = basicUiToastMsg;
  }

  @Override
  @NonNull
  public RoundedShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicUiToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is left detached for the caller
    // to use.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicUiToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so a parent can supply layout params without the view being
    // added; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.basic_ui_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicUiToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.basic_ui_toast_msg;
      TextView basicUiToastMsg = rootView.findViewById(id);
      if (basicUiToastMsg == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RoundedShadowLayout; a different root
      // fails with ClassCastException.
      return new BasicUiToastBinding((RoundedShadowLayout) rootView, basicUiToastMsg);
    }
    // Only the break leads here, so id is basic_ui_toast_msg, the one lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

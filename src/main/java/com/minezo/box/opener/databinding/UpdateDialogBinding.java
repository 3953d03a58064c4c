/*
 * Binds the update_dialog layout, rooted at a CardView, to one ProgressBar and four
 * AppCompatTextView children. inflate hands the root to bind. bind looks up pb_update_progress and
 * then the four tv_update ids in a fixed order, stopping at the first absent one and throwing a
 * NullPointerException that names it. When all five are present, it returns an instance whose
 * final fields hold those references.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar pbUpdateProgress;

  @NonNull
  public final AppCompatTextView tvUpdateClose;

  @NonNull
  public final AppCompatTextView tvUpdateContent;

  @NonNull
  public final AppCompatTextView tvUpdateName;

  @NonNull
  public final AppCompatTextView tvUpdateUpdate;

  /**
   * Called only from bind with non-null views. Four adjacent parameters are AppCompatTextView, in
   * the order close, content, name, update, so swapping any two still compiles but wires the wrong
   * text view.
   */
  private UpdateDialogBinding(@NonNull CardView rootView, @NonNull ProgressBar pbUpdateProgress,
      @NonNull AppCompatTextView tvUpdateClose, @NonNull AppCompatTextView tvUpdateContent,
      @NonNull AppCompatTextView tvUpdateName, @NonNull AppCompatTextView tvUpdateUpdate) {
    this.rootView = rootView;
    this.pbUpdateProgress = pbUpdateProgress;
    this.tvUpdateClose = tvUpdateClose;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateName = tvUpdateName;
    this.tvUpdateUpdate = tvUpdateUpdate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent set to true needs a non-null parent,
    // because the root is added before bind runs.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A miss breaks out with id still set to the id just tried. For example, if the progress bar
    // and tv_update_close are found but tv_update_content is not, the message names
    // tv_update_content.
    missingId: {
      id = R.id.pb_update_progress;
      ProgressBar pbUpdateProgress = rootView.findViewById(id);
      if (pbUpdateProgress == null) {
        break missingId;
      }

      id = R.id.tv_update_close;
      AppCompatTextView tvUpdateClose = rootView.findViewById(id);
      if (tvUpdateClose == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      AppCompatTextView tvUpdateContent = rootView.findViewById(id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_name;
      AppCompatTextView tvUpdateName = rootView.findViewById(id);
      if (tvUpdateName == null) {
        break missingId;
      }

      id = R.id.tv_update_update;
      AppCompatTextView tvUpdateUpdate = rootView.findViewById(id);
      if (tvUpdateUpdate == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView, so a different root throws
      // ClassCastException even after all five lookups succeed.
      return new UpdateDialogBinding((CardView) rootView, pbUpdateProgress, tvUpdateClose,
          tvUpdateContent, tvUpdateName, tvUpdateUpdate);
    }
    // getResourceName gives the full package:type/entry name and throws
    // Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

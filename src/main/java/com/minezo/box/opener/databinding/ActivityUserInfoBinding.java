/*
 * Connects the activity_user_info layout to typed fields. The layout holds three image views,
 * three LinearLayout rows and two text views. inflate builds the tree from the layout and passes
 * its root to bind. bind looks up all eight views in a fixed order and builds the holder only when
 * every lookup succeeds. Otherwise it throws, naming the first missing id. The constructor is
 * private, so bind is the only way to get an instance, and each field is checked as non-null
 * before it is stored.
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
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeadImg;

  @NonNull
  public final AppCompatImageView ivLogout;

  @NonNull
  public final AppCompatImageView ivSignOut;

  @NonNull
  public final LinearLayout llHeadImg;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvNickName;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHeadImg, @NonNull AppCompatImageView ivLogout,
      @NonNull AppCompatImageView ivSignOut, @NonNull LinearLayout llHeadImg,
      @NonNull LinearLayout llId, @NonNull LinearLayout llNickname, @NonNull AppCompatTextView tvId,
      @NonNull AppCompatTextView tvNickName) {
    // Only bind calls this, after every lookup has returned a view, so no argument here is null.
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.ivLogout = ivLogout;
    this.ivSignOut = ivSignOut;
    this.llHeadImg = llHeadImg;
    this.llId = llId;
    this.llNickname = llNickname;
    this.tvId = tvId;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root the parent's layout params without
    // attaching it yet; attachment happens below only on request.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so true requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The eight lookups run in field order and stop at the first null. Example: if only ll_id is
      // absent, iv_head_img, iv_logout, iv_sign_out and ll_head_img are found, id is left as
      // R.id.ll_id, and tv_id and tv_nick_name are never searched.
      id = R.id.iv_head_img;
      AppCompatImageView ivHeadImg = rootView.findViewById(id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      AppCompatImageView ivLogout = rootView.findViewById(id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_sign_out;
      AppCompatImageView ivSignOut = rootView.findViewById(id);
      if (ivSignOut == null) {
        break missingId;
      }

      id = R.id.ll_head_img;
      LinearLayout llHeadImg = rootView.findViewById(id);
      if (llHeadImg == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayout llId = rootView.findViewById(id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityUserInfoBinding((LinearLayout) rootView, ivHeadImg, ivLogout, ivSignOut,
          llHeadImg, llId, llNickname, tvId, tvNickName);
    }
    // Reached only by a break, so getResourceName names the view whose lookup failed, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the version label and the three menu rows of activity_system_settings.
 * Both inflate overloads end in bind, which checks that all four views exist before building the
 * binding, and otherwise throws a NullPointerException with the resource name of the first absent
 * one.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

/**
 * Binds activity_system_settings: a LinearLayout root with the version label and three menu rows.
 */
public final class ActivitySystemSettingsBinding implements ViewBinding {
  /**
   * Root handed to bind; getRoot returns this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  private ActivitySystemSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVersionName, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llUserAgreement, @NonNull LinearLayout llPrivacyPolicy) {
    this.rootView = rootView;
    this.tvVersionName = tvVersionName;
    this.llAboutUs = llAboutUs;
    this.llUserAgreement = llUserAgreement;
    this.llPrivacyPolicy = llPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for a standalone screen: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is always the layout root, which bind expects;
    // attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_system_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingsBinding bind(@NonNull View rootView) {
    // The first view not found is named in the error below.
    int id;
    // The lookups run in field order and id is set before each one, so a break leaves id on the
    // first view not found, e.g. tv_version_name when every view is absent.
    missingId: {
      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = rootView.findViewById(id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      // The cast comes last, after all four views are found; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivitySystemSettingsBinding((LinearLayout) rootView, tvVersionName, llAboutUs,
          llUserAgreement, llPrivacyPolicy);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

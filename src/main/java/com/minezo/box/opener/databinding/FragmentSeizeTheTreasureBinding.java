/*
 * Binds the fragment_seize_the_treasure layout, a LinearLayout root containing a toolbar, a list
 * and a tip text. inflate inflates the layout and passes the root to bind. bind finds the three
 * children by ID and passes them to the private constructor.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class FragmentSeizeTheTreasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final RecyclerView rvSeizeTheTreasured;

  @NonNull
  public final AppCompatTextView tvActivityTips;

  /**
   * Only bind calls this, and only after all three lookups have returned non-null.
   */
  private FragmentSeizeTheTreasureBinding(@NonNull LinearLayout rootView, @NonNull Toolbar bar,
      @NonNull RecyclerView rvSeizeTheTreasured, @NonNull AppCompatTextView tvActivityTips) {
    this.rootView = rootView;
    this.bar = bar;
    this.rvSeizeTheTreasured = rvSeizeTheTreasured;
    this.tvActivityTips = tvActivityTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeizeTheTreasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeizeTheTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs for its
    // LinearLayout cast. If attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_seize_the_treasure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeizeTheTreasureBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order bar, rv_seize_the_treasured, tv_activity_tips. If several views are
    // absent, the earliest one in that order is named.
    missingId: {
      id = R.id.bar;
      Toolbar bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.rv_seize_the_treasured;
      RecyclerView rvSeizeTheTreasured = rootView.findViewById(id);
      if (rvSeizeTheTreasured == null) {
        break missingId;
      }

      id = R.id.tv_activity_tips;
      AppCompatTextView tvActivityTips = rootView.findViewById(id);
      if (tvActivityTips == null) {
        break missingId;
      }

      // The root cast happens after the child lookups, so passing a non-LinearLayout root only
      // fails here with ClassCastException.
      return new FragmentSeizeTheTreasureBinding((LinearLayout) rootView, bar, rvSeizeTheTreasured,
          tvActivityTips);
    }
    // Turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_main layout. It exposes the LinearLayout root, a RecyclerView under id
 * mNavigationView and a NoScrollViewPager under id mViewPager. Both inflate overloads end in bind,
 * which requires both children to be present beneath the root and otherwise throws, naming the
 * missing id.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;
import com.minezo.box.opener.adapter.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mNavigationView;

  @NonNull
  public final NoScrollViewPager mViewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mNavigationView, @NonNull NoScrollViewPager mViewPager) {
    this.rootView = rootView;
    this.mNavigationView = mNavigationView;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToParent false lets the inflater derive layout params from it;
    // the root is attached afterwards by addView, so a true flag with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mNavigationView;
      RecyclerView mNavigationView = rootView.findViewById(id);
      if (mNavigationView == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      // The lookup is typed to NoScrollViewPager, so the view with this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      NoScrollViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, mNavigationView, mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

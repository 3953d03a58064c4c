/*
 * Gives callers typed references to the children of the inflated layout_lucky view tree, so they
 * do not repeat lookups. Both inflate overloads lead to bind. bind searches the tree for thirty
 * required children: ten AppCompatImageView, ten RelativeLayout and ten StrokeTextView, each named
 * with an ordinal from first to tenth. It passes them to the private constructor. Either every
 * lookup succeeds and a binding is returned, or no binding is made and a NullPointerException
 * naming the missing id is thrown.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;
import com.minezo.box.opener.view.StrokeTextView;

/**
 * Holds the root ConstraintLayout and its thirty children in final fields. Instances can only be
 * created through bind, which passes a non-null value for every field, so the references describe
 * the tree as it was when bind ran.
 */
public final class LayoutLuckyBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is resolved from the id with the matching snake-case name, for example
   * ivEighth from R.id.iv_eighth and rlThird from R.id.rl_third.
   */
  @NonNull
  public final AppCompatImageView ivEighth;

  @NonNull
  public final AppCompatImageView ivFifth;

  @NonNull
  public final AppCompatImageView ivFirst;

  @NonNull
  public final AppCompatImageView ivFourth;

  @NonNull
  public final AppCompatImageView ivNinth;

  @NonNull
  public final AppCompatImageView ivSecond;

  @NonNull
  public final AppCompatImageView ivSeventh;

  @NonNull
  public final AppCompatImageView ivSixth;

  @NonNull
  public final AppCompatImageView ivTenth;

  @NonNull
  public final AppCompatImageView ivThird;

  @NonNull
  public final RelativeLayout rlEighth;

  @NonNull
  public final RelativeLayout rlFifth;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlFourth;

  @NonNull
  public final RelativeLayout rlNinth;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final RelativeLayout rlSeventh;

  @NonNull
  public final RelativeLayout rlSixth;

  @NonNull
  public final RelativeLayout rlTenth;

  @NonNull
  public final RelativeLayout rlThird;

  @NonNull
  public final StrokeTextView tvEighth;

  @NonNull
  public final StrokeTextView tvFifth;

  @NonNull
  public final StrokeTextView tvFirst;

  @NonNull
  public final StrokeTextView tvFourth;

  @NonNull
  public final StrokeTextView tvNinth;

  @NonNull
  public final StrokeTextView tvSecond;

  @NonNull
  public final StrokeTextView tvSeventh;

  @NonNull
  public final StrokeTextView tvSixth;

  @NonNull
  public final StrokeTextView tvTenth;

  @NonNull
  public final StrokeTextView tvThird;

  /**
   * Called only from bind, after all thirty lookups have returned non-null. Within each kind the
   * parameters are ordered alphabetically by ordinal name: eighth, fifth, first, fourth, ninth,
   * second, seventh, sixth, tenth, third. Ten parameters share each type, so swapping two of the
   * same kind still compiles but stores the wrong view in a field.
   */
  private LayoutLuckyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivEighth,
      @NonNull AppCompatImageView ivFifth, @NonNull AppCompatImageView ivFirst,
      @NonNull AppCompatImageView ivFourth, @NonNull AppCompatImageView ivNinth,
      @NonNull AppCompatImageView ivSecond, @NonNull AppCompatImageView ivSeventh,
      @NonNull AppCompatImageView ivSixth, @NonNull AppCompatImageView ivTenth,
      @NonNull AppCompatImageView ivThird, @NonNull RelativeLayout rlEighth,
      @NonNull RelativeLayout rlFifth, @NonNull RelativeLayout rlFirst, @NonNull RelativeLayout rlFourth,
      @NonNull RelativeLayout rlNinth, @NonNull RelativeLayout rlSecond,
      @NonNull RelativeLayout rlSeventh, @NonNull RelativeLayout rlSixth,
      @NonNull RelativeLayout rlTenth, @NonNull RelativeLayout rlThird,
      @NonNull StrokeTextView tvEighth, @NonNull StrokeTextView tvFifth,
      @NonNull StrokeTextView tvFirst, @NonNull StrokeTextView tvFourth,
      @NonNull StrokeTextView tvNinth, @NonNull StrokeTextView tvSecond,
      @NonNull StrokeTextView tvSeventh, @NonNull StrokeTextView tvSixth,
      @NonNull StrokeTextView tvTenth, @NonNull StrokeTextView tvThird) {
    this.rootView = rootView;
    this.ivEighth = ivEighth;
    this.ivFifth = ivFifth;
    this.ivFirst = ivFirst;
    this.ivFourth = ivFourth;
    this.ivNinth = ivNinth;
    this.ivSecond = ivSecond;
    this.ivSeventh = ivSeventh;
    this.ivSixth = ivSixth;
    this.ivTenth = ivTenth;
    this.ivThird = ivThird;
    this.rlEighth = rlEighth;
    this.rlFifth = rlFifth;
    this.rlFirst = rlFirst;
    this.rlFourth = rlFourth;
    this.rlNinth = rlNinth;
    this.rlSecond = rlSecond;
    this.rlSeventh = rlSeventh;
    this.rlSixth = rlSixth;
    this.rlTenth = rlTenth;
    this.rlThird = rlThird;
    this.tvEighth = tvEighth;
    this.tvFifth = tvFifth;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvNinth = tvNinth;
    this.tvSecond = tvSecond;
    this.tvSeventh = tvSeventh;
    this.tvSixth = tvSixth;
    this.tvTenth = tvTenth;
    this.tvThird = tvThird;
  }

  /**
   * Returns the same root object that bind received, so the caller can attach or display it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root element's layout attributes into layout
   * params. Use the three-argument form when the view will be placed in a known container.
   */
  @NonNull
  public static LayoutLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the parent is used only to build layout params from the XML,
   * and the inflater returns the layout's own root rather than the parent. bind can then cast that
   * root. Passing attachToParent as true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static LayoutLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lucky, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing id, the view
      // stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just searched. The
    // return inside the block runs only after all thirty lookups pass, so reaching the code after
    // the block always means a miss. For example, if everything from iv_eighth through rl_third is
    // found but tv_eighth is not, id equals R.id.tv_eighth at the throw.
    missingId: {
      // findViewById searches rootView and its descendants, so a required child can sit at any
      // depth under the root.
      id = R.id.iv_eighth;
      AppCompatImageView ivEighth = rootView.findViewById(id);
      if (ivEighth == null) {
        break missingId;
      }

      id = R.id.iv_fifth;
      AppCompatImageView ivFifth = rootView.findViewById(id);
      if (ivFifth == null) {
        break missingId;
      }

      id = R.id.iv_first;
      AppCompatImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_fourth;
      AppCompatImageView ivFourth = rootView.findViewById(id);
      if (ivFourth == null) {
        break missingId;
      }

      id = R.id.iv_ninth;
      AppCompatImageView ivNinth = rootView.findViewById(id);
      if (ivNinth == null) {
        break missingId;
      }

      id = R.id.iv_second;
      AppCompatImageView ivSecond = rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_seventh;
      AppCompatImageView ivSeventh = rootView.findViewById(id);
      if (ivSeventh == null) {
        break missingId;
      }

      id = R.id.iv_sixth;
      AppCompatImageView ivSixth = rootView.findViewById(id);
      if (ivSixth == null) {
        break missingId;
      }

      id = R.id.iv_tenth;
      AppCompatImageView ivTenth = rootView.findViewById(id);
      if (ivTenth == null) {
        break missingId;
      }

      id = R.id.iv_third;
      AppCompatImageView ivThird = rootView.findViewById(id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.rl_eighth;
      RelativeLayout rlEighth = rootView.findViewById(id);
      if (rlEighth == null) {
        break missingId;
      }

      id = R.id.rl_fifth;
      RelativeLayout rlFifth = rootView.findViewById(id);
      if (rlFifth == null) {
        break missingId;
      }

      id = R.id.rl_first;
      RelativeLayout rlFirst = rootView.findViewById(id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rl_fourth;
      RelativeLayout rlFourth = rootView.findViewById(id);
      if (rlFourth == null) {
        break missingId;
      }

      id = R.id.rl_ninth;
      RelativeLayout rlNinth = rootView.findViewById(id);
      if (rlNinth == null) {
        break missingId;
      }

      id = R.id.rl_second;
      RelativeLayout rlSecond = rootView.findViewById(id);
      if (rlSecond == null) {
        break missingId;
      }

      id = R.id.rl_seventh;
      RelativeLayout rlSeventh = rootView.findViewById(id);
      if (rlSeventh == null) {
        break missingId;
      }

      id = R.id.rl_sixth;
      RelativeLayout rlSixth = rootView.findViewById(id);
      if (rlSixth == null) {
        break missingId;
      }

      id = R.id.rl_tenth;
      RelativeLayout rlTenth = rootView.findViewById(id);
      if (rlTenth == null) {
        break missingId;
      }

      id = R.id.rl_third;
      RelativeLayout rlThird = rootView.findViewById(id);
      if (rlThird == null) {
        break missingId;
      }

      // The StrokeTextView lookups come last, so a layout missing both an image and a text view
      // reports the image id.
      id = R.id.tv_eighth;
      StrokeTextView tvEighth = rootView.findViewById(id);
      if (tvEighth == null) {
        break missingId;
      }

      id = R.id.tv_fifth;
      StrokeTextView tvFifth = rootView.findViewById(id);
      if (tvFifth == null) {
        break missingId;
      }

      id = R.id.tv_first;
      StrokeTextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_fourth;
      StrokeTextView tvFourth = rootView.findViewById(id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tv_ninth;
      StrokeTextView tvNinth = rootView.findViewById(id);
      if (tvNinth == null) {
        break missingId;
      }

      id = R.id.tv_second;
      StrokeTextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_seventh;
      StrokeTextView tvSeventh = rootView.findViewById(id);
      if (tvSeventh == null) {
        break missingId;
      }

      id = R.id.tv_sixth;
      StrokeTextView tvSixth = rootView.findViewById(id);
      if (tvSixth == null) {
        break missingId;
      }

      id = R.id.tv_tenth;
      StrokeTextView tvTenth = rootView.findViewById(id);
      if (tvTenth == null) {
        break missingId;
      }

      id = R.id.tv_third;
      StrokeTextView tvThird = rootView.findViewById(id);
      if (tvThird == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // makes bind fail with a ClassCastException, but only after every child lookup has
      // succeeded.
      return new LayoutLuckyBinding((ConstraintLayout) rootView, ivEighth, ivFifth, ivFirst,
          ivFourth, ivNinth, ivSecond, ivSeventh, ivSixth, ivTenth, ivThird, rlEighth, rlFifth,
          rlFirst, rlFourth, rlNinth, rlSecond, rlSeventh, rlSixth, rlTenth, rlThird, tvEighth,
          tvFifth, tvFirst, tvFourth, tvNinth, tvSecond, tvSeventh, tvSixth, tvTenth, tvThird);
    }
    // getResourceName returns the full package:type/entry form, so in the example above the
    // message ends in id/tv_eighth. It throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

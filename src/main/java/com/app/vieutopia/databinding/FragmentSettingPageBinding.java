/*
 * Turns the fragment_setting_page layout into an object holding typed references to its
 * ConstraintLayout root and nine named descendants. Both inflate overloads end in bind, which can
 * also wrap a view that is already inflated. bind looks each id up in a fixed order and builds the
 * object only when every lookup succeeds. The first id with no matching view stops the search and
 * is reported by resource name in a NullPointerException, so callers get either a fully populated
 * binding or none.
 */
package com.app.vieutopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.vieutopia.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so bind is the only way to get an instance, which is why every
 * public field can be marked non-null.
 */
public final class FragmentSettingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final ConstraintLayout followUsOnTwitterCl;

  @NonNull
  public final ConstraintLayout imageOfTheDayCl;

  @NonNull
  public final ImageView leftArrowIv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView onThisPhoneTv;

  @NonNull
  public final ConstraintLayout privacyAndPolicyCl;

  @NonNull
  public final MaterialCardView rencentsCv;

  @NonNull
  public final ConstraintLayout termsAndConditionsCl;

  private FragmentSettingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutTv, @NonNull ConstraintLayout followUsOnTwitterCl,
      @NonNull ConstraintLayout imageOfTheDayCl, @NonNull ImageView leftArrowIv,
      @NonNull TextView moreTv, @NonNull TextView onThisPhoneTv,
      @NonNull ConstraintLayout privacyAndPolicyCl, @NonNull MaterialCardView rencentsCv,
      @NonNull ConstraintLayout termsAndConditionsCl) {
    this.rootView = rootView;
    this.aboutTv = aboutTv;
    this.followUsOnTwitterCl = followUsOnTwitterCl;
    this.imageOfTheDayCl = imageOfTheDayCl;
    this.leftArrowIv = leftArrowIv;
    this.moreTv = moreTv;
    this.onThisPhoneTv = onThisPhoneTv;
    this.privacyAndPolicyCl = privacyAndPolicyCl;
    this.rencentsCv = rencentsCv;
    this.termsAndConditionsCl = termsAndConditionsCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so the returned view is always the layout's own
    // root rather than the parent; attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_setting_page, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed.
    // For example, if about_tv is found but follow_us_on_twitter_cl is not, the exception names
    // follow_us_on_twitter_cl and the later ids are never checked.
    missingId: {
      id = R.id.about_tv;
      // findChildViewById returns null when no descendant has the id; its generic result is cast
      // to the local's type, so a view of another class throws ClassCastException instead.
      TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.follow_us_on_twitter_cl;
      ConstraintLayout followUsOnTwitterCl = ViewBindings.findChildViewById(rootView, id);
      if (followUsOnTwitterCl == null) {
        break missingId;
      }

      id = R.id.image_of_the_day_cl;
      ConstraintLayout imageOfTheDayCl = ViewBindings.findChildViewById(rootView, id);
      if (imageOfTheDayCl == null) {
        break missingId;
      }

      id = R.id.left_arrow_iv;
      ImageView leftArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowIv == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.on_this_phone_tv;
      TextView onThisPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (onThisPhoneTv == null) {
        break missingId;
      }

      id = R.id.privacy_and_policy_cl;
      ConstraintLayout privacyAndPolicyCl = ViewBindings.findChildViewById(rootView, id);
      if (privacyAndPolicyCl == null) {
        break missingId;
      }

      id = R.id.rencents_cv;
      MaterialCardView rencentsCv = ViewBindings.findChildViewById(rootView, id);
      if (rencentsCv == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_cl;
      ConstraintLayout termsAndConditionsCl = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsCl == null) {
        break missingId;
      }

      return new FragmentSettingPageBinding((ConstraintLayout) rootView, aboutTv,
          followUsOnTwitterCl, imageOfTheDayCl, leftArrowIv, moreTv, onThisPhoneTv,
          privacyAndPolicyCl, rencentsCv, termsAndConditionsCl);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

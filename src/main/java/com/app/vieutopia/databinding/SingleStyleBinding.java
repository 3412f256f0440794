/*
 * Turns the single_style layout into an object with typed references to its ConstraintLayout root,
 * the style_cv MaterialCardView, the style_iv image and the style_name_tv text. Every inflate path
 * ends in bind, which looks up the three ids in order. It returns a binding only if all of them
 * resolve, and otherwise throws a NullPointerException naming the missing one.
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

public final class SingleStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView styleCv;

  @NonNull
  public final ImageView styleIv;

  @NonNull
  public final TextView styleNameTv;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private SingleStyleBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView styleCv,
      @NonNull ImageView styleIv, @NonNull TextView styleNameTv) {
    this.rootView = rootView;
    this.styleCv = styleCv;
    this.styleIv = styleIv;
    this.styleNameTv = styleNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching, so the root's layout attributes have no parent
    // to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With style_cv present and style_iv absent, id is R.id.style_iv when the block breaks, so the
    // exception names style_iv.
    missingId: {
      id = R.id.style_cv;
      MaterialCardView styleCv = ViewBindings.findChildViewById(rootView, id);
      if (styleCv == null) {
        break missingId;
      }

      id = R.id.style_iv;
      ImageView styleIv = ViewBindings.findChildViewById(rootView, id);
      if (styleIv == null) {
        break missingId;
      }

      id = R.id.style_name_tv;
      TextView styleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (styleNameTv == null) {
        break missingId;
      }

      return new SingleStyleBinding((ConstraintLayout) rootView, styleCv, styleIv, styleNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

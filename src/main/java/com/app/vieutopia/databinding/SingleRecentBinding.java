/*
 * Turns the single_recent layout into an object with typed references to its ConstraintLayout
 * root, the recent_image_iv image and the recent_image_title_tv text. inflate creates the views
 * and calls bind, which checks both ids in order and throws a NullPointerException naming the
 * first absent one.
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

public final class SingleRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView recentImageIv;

  @NonNull
  public final TextView recentImageTitleTv;

  private SingleRecentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView recentImageIv,
      @NonNull TextView recentImageTitleTv) {
    this.rootView = rootView;
    this.recentImageIv = recentImageIv;
    this.recentImageTitleTv = recentImageTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params during inflation. Passing false keeps
    // root as the inflated layout, and the view joins parent only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.single_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleRecentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If recent_image_iv is missing, the block ends at once and the message names it;
    // recent_image_title_tv is checked only after recent_image_iv is found.
    missingId: {
      id = R.id.recent_image_iv;
      ImageView recentImageIv = ViewBindings.findChildViewById(rootView, id);
      if (recentImageIv == null) {
        break missingId;
      }

      id = R.id.recent_image_title_tv;
      TextView recentImageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recentImageTitleTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout root has that type; any other root type
      // throws ClassCastException here.
      return new SingleRecentBinding((ConstraintLayout) rootView, recentImageIv,
          recentImageTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

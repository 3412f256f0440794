/*
 * Gives typed access to the views of the activity_main layout, whose root is a LinearLayout
 * holding a FragmentContainerView. Callers either inflate the layout through inflate, which then
 * calls bind, or pass an already inflated root straight to bind. Either way, bind checks that the
 * child view exists before building the immutable holder.
 */
package com.app.vieutopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.vieutopia.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMainLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMainLayout,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.activityMainLayout = activityMainLayout;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so layout parameters from a parent are not applied and the
    // view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes the parent but never attaches at this point, so the parent's layout
    // parameters are applied. Attaching is done separately below, and only when asked. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root itself is the activity layout, so rootView and activityMainLayout refer to the same
    // object. The cast throws ClassCastException when the root is not a LinearLayout.
    LinearLayout activityMainLayout = (LinearLayout) rootView;

    FragmentContainerView fragmentContainerView =
        ViewBindings.findChildViewById(rootView, R.id.fragment_container_view);
    // A missing container is reported by its resource name in a NullPointerException rather than
    // by its raw integer id.
    if (fragmentContainerView == null) {
      int missingId = R.id.fragment_container_view;
      String missingResourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    return new ActivityMainBinding((LinearLayout) rootView, activityMainLayout,
        fragmentContainerView);
  }
}

/*
 * Gives typed access to the three child views of the fragment_recents_page layout under a
 * ConstraintLayout root: a back arrow, a list and a title. inflate inflates the layout and
 * delegates to bind, or bind can take an existing root directly. bind resolves all three children
 * before constructing the holder, and the first one missing stops it with an exception naming that
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.vieutopia.R;

public final class FragmentRecentsPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftArrowIv;

  @NonNull
  public final RecyclerView recentsRv;

  @NonNull
  public final TextView recentsTv;

  private FragmentRecentsPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftArrowIv, @NonNull RecyclerView recentsRv,
      @NonNull TextView recentsTv) {
    this.rootView = rootView;
    this.leftArrowIv = leftArrowIv;
    this.recentsRv = recentsRv;
    this.recentsTv = recentsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned view is detached and has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent set to true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_recents_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentsPageBinding bind(@NonNull View rootView) {
    int id;
    // id always tracks the current lookup, so leaving this block early leaves it set to the
    // missing view's id.
    missingId: {
      id = R.id.left_arrow_iv;
      ImageView leftArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowIv == null) {
        break missingId;
      }

      id = R.id.recents_rv;
      RecyclerView recentsRv = ViewBindings.findChildViewById(rootView, id);
      if (recentsRv == null) {
        break missingId;
      }

      id = R.id.recents_tv;
      TextView recentsTv = ViewBindings.findChildViewById(rootView, id);
      if (recentsTv == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast; any other root type throws
      // ClassCastException.
      return new FragmentRecentsPageBinding((ConstraintLayout) rootView, leftArrowIv, recentsRv,
          recentsTv);
    }
    // Reached only after a break; the error names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the nine child views of the fragment_aigc_result_page layout under a
 * ConstraintLayout root, including the result image, its title, an actions row and navigation
 * icons. inflate inflates the layout and delegates to bind, and bind can also take an already
 * inflated root. bind checks each child in a fixed order and throws on the first one missing, so
 * every field of a returned holder is set.
 */
package com.app.vieutopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.vieutopia.R;

public final class FragmentAigcResultPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsLl;

  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final ImageView leftArrowIv;

  @NonNull
  public final ImageView resultIv;

  @NonNull
  public final ConstraintLayout resultOthersCl;

  @NonNull
  public final TextView resultTitleTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView supportByTv;

  /**
   * Only bind calls this constructor, once all nine lookups have succeeded.
   */
  private FragmentAigcResultPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsLl, @NonNull ImageView downloadIv, @NonNull ImageView homeIv,
      @NonNull ImageView leftArrowIv, @NonNull ImageView resultIv,
      @NonNull ConstraintLayout resultOthersCl, @NonNull TextView resultTitleTv,
      @NonNull ImageView shareIv, @NonNull TextView supportByTv) {
    this.rootView = rootView;
    this.actionsLl = actionsLl;
    this.downloadIv = downloadIv;
    this.homeIv = homeIv;
    this.leftArrowIv = leftArrowIv;
    this.resultIv = resultIv;
    this.resultOthersCl = resultOthersCl;
    this.resultTitleTv = resultTitleTv;
    this.shareIv = shareIv;
    this.supportByTv = supportByTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAigcResultPageBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAigcResultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; actual attaching waits for the flag
    // below. That flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_aigc_result_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAigcResultPageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when the block is left early it identifies the first
    // absent view.
    missingId: {
      id = R.id.actions_ll;
      LinearLayout actionsLl = ViewBindings.findChildViewById(rootView, id);
      if (actionsLl == null) {
        break missingId;
      }

      id = R.id.download_iv;
      ImageView downloadIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadIv == null) {
        break missingId;
      }

      id = R.id.home_iv;
      ImageView homeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.left_arrow_iv;
      ImageView leftArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowIv == null) {
        break missingId;
      }

      id = R.id.result_iv;
      ImageView resultIv = ViewBindings.findChildViewById(rootView, id);
      if (resultIv == null) {
        break missingId;
      }

      // This nested ConstraintLayout is looked up like any other child; only the root itself is
      // reached by casting.
      id = R.id.result_others_cl;
      ConstraintLayout resultOthersCl = ViewBindings.findChildViewById(rootView, id);
      if (resultOthersCl == null) {
        break missingId;
      }

      id = R.id.result_title_tv;
      TextView resultTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleTv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.support_by_tv;
      TextView supportByTv = ViewBindings.findChildViewById(rootView, id);
      if (supportByTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException after
      // the lookups succeed.
      return new FragmentAigcResultPageBinding((ConstraintLayout) rootView, actionsLl, downloadIv,
          homeIv, leftArrowIv, resultIv, resultOthersCl, resultTitleTv, shareIv, supportByTv);
    }
    // This is reached only by a break; the message carries the missing view's resource name, not
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

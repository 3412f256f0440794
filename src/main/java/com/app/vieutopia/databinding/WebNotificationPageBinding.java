/*
 * Turns the web_notification_page layout into an object holding its ConstraintLayout root plus
 * typed left_arrow_iv, page_title_tv and webview references. Either inflate overload inflates
 * without attaching, adds the root to the parent if asked, and passes it to bind. bind can also
 * wrap an existing view, and it fails with a NullPointerException naming the first of the three
 * ids it cannot find.
 */
package com.app.vieutopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.vieutopia.R;

public final class WebNotificationPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftArrowIv;

  @NonNull
  public final TextView pageTitleTv;

  @NonNull
  public final WebView webview;

  /**
   * Private, so a binding only exists once bind has found all three views.
   */
  private WebNotificationPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftArrowIv, @NonNull TextView pageTitleTv, @NonNull WebView webview) {
    this.rootView = rootView;
    this.leftArrowIv = leftArrowIv;
    this.pageTitleTv = pageTitleTv;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebNotificationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebNotificationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate, so root is always the layout's own root; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.web_notification_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebNotificationPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order left_arrow_iv, page_title_tv, webview. If page_title_tv is missing,
    // the block breaks holding that id and webview is not looked up.
    missingId: {
      id = R.id.left_arrow_iv;
      ImageView leftArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowIv == null) {
        break missingId;
      }

      id = R.id.page_title_tv;
      TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new WebNotificationPageBinding((ConstraintLayout) rootView, leftArrowIv, pageTitleTv,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

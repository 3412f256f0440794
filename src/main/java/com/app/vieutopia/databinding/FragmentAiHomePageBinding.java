/*
 * Gives typed access to the twelve child views of the fragment_ai_home_page layout under its
 * ConstraintLayout root, covering the prompt input, the style list and its icons, and the generate
 * button. Callers get an instance either from inflate, which inflates the layout and then
 * delegates to bind, or from bind on an existing root. bind looks up every id in a fixed order,
 * and the first one that is absent aborts the whole binding, so a holder never has a null field.
 */
package com.app.vieutopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.vieutopia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAiHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIconIv;

  @NonNull
  public final TextView enterPromptHintTv;

  @NonNull
  public final TextView enterPromptTitleTv;

  @NonNull
  public final Button generateAiBt;

  @NonNull
  public final ImageView menuTriggerIv;

  @NonNull
  public final TextInputEditText promptInputTiet;

  @NonNull
  public final TextInputLayout promptInputTil;

  @NonNull
  public final TextView seeAllTv;

  @NonNull
  public final TextView selectStyleTv;

  @NonNull
  public final ImageView selectedStyleIv;

  @NonNull
  public final ImageView stylesContainerIv;

  @NonNull
  public final RecyclerView stylesRv;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; the fields are final and
   * never reassigned.
   */
  private FragmentAiHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIconIv, @NonNull TextView enterPromptHintTv,
      @NonNull TextView enterPromptTitleTv, @NonNull Button generateAiBt,
      @NonNull ImageView menuTriggerIv, @NonNull TextInputEditText promptInputTiet,
      @NonNull TextInputLayout promptInputTil, @NonNull TextView seeAllTv,
      @NonNull TextView selectStyleTv, @NonNull ImageView selectedStyleIv,
      @NonNull ImageView stylesContainerIv, @NonNull RecyclerView stylesRv) {
    this.rootView = rootView;
    this.deleteIconIv = deleteIconIv;
    this.enterPromptHintTv = enterPromptHintTv;
    this.enterPromptTitleTv = enterPromptTitleTv;
    this.generateAiBt = generateAiBt;
    this.menuTriggerIv = menuTriggerIv;
    this.promptInputTiet = promptInputTiet;
    this.promptInputTil = promptInputTil;
    this.seeAllTv = seeAllTv;
    this.selectStyleTv = selectStyleTv;
    this.selectedStyleIv = selectedStyleIv;
    this.stylesContainerIv = stylesContainerIv;
    this.stylesRv = stylesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and carries no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply, but attaching is left to the next step.
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_ai_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiHomePageBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names exactly the view
    // that was missing.
    int id;
    // Any failed lookup leaves this labelled block early and skips the return, falling through to
    // the throw below. Earlier views found are simply discarded.
    missingId: {
      id = R.id.delete_icon_iv;
      ImageView deleteIconIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIconIv == null) {
        break missingId;
      }

      id = R.id.enter_prompt_hint_tv;
      TextView enterPromptHintTv = ViewBindings.findChildViewById(rootView, id);
      if (enterPromptHintTv == null) {
        break missingId;
      }

      id = R.id.enter_prompt_title_tv;
      TextView enterPromptTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (enterPromptTitleTv == null) {
        break missingId;
      }

      id = R.id.generate_ai_bt;
      Button generateAiBt = ViewBindings.findChildViewById(rootView, id);
      if (generateAiBt == null) {
        break missingId;
      }

      id = R.id.menu_trigger_iv;
      ImageView menuTriggerIv = ViewBindings.findChildViewById(rootView, id);
      if (menuTriggerIv == null) {
        break missingId;
      }

      // The text field and its surrounding layout are separate views with separate ids; both must
      // be present.
      id = R.id.prompt_input_tiet;
      TextInputEditText promptInputTiet = ViewBindings.findChildViewById(rootView, id);
      if (promptInputTiet == null) {
        break missingId;
      }

      id = R.id.prompt_input_til;
      TextInputLayout promptInputTil = ViewBindings.findChildViewById(rootView, id);
      if (promptInputTil == null) {
        break missingId;
      }

      id = R.id.see_all_tv;
      TextView seeAllTv = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTv == null) {
        break missingId;
      }

      id = R.id.select_style_tv;
      TextView selectStyleTv = ViewBindings.findChildViewById(rootView, id);
      if (selectStyleTv == null) {
        break missingId;
      }

      id = R.id.selected_style_iv;
      ImageView selectedStyleIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedStyleIv == null) {
        break missingId;
      }

      id = R.id.styles_container_iv;
      ImageView stylesContainerIv = ViewBindings.findChildViewById(rootView, id);
      if (stylesContainerIv == null) {
        break missingId;
      }

      // Being the last lookup, a missing list here is reported only after all eleven earlier views
      // have been found.
      id = R.id.styles_rv;
      RecyclerView stylesRv = ViewBindings.findChildViewById(rootView, id);
      if (stylesRv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise, though
      // only after every child lookup has passed.
      return new FragmentAiHomePageBinding((ConstraintLayout) rootView, deleteIconIv,
          enterPromptHintTv, enterPromptTitleTv, generateAiBt, menuTriggerIv, promptInputTiet,
          promptInputTil, seeAllTv, selectStyleTv, selectedStyleIv, stylesContainerIv, stylesRv);
    }
    // The resource name turns the integer id into a readable name for the error message; this is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the wn_pause layout into an object that holds its root plus ten named views, among them
 * three TextViews, a RecyclerView and nested ConstraintLayouts. inflate builds the view tree and
 * bind then looks for each child by id in a fixed order. mainMenuLayout is the root itself, so it
 * needs no search and cannot be missing. Any absent child ends bind with a NullPointerException
 * that names the missing id.
 */
package com.wn.worlddrift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wn.worlddrift.R;

public final class WnPauseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView afkSubText;

  @NonNull
  public final TextView afkText;

  @NonNull
  public final TextView clientVer;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ConstraintLayout mainMenuLayout;

  /**
   * Exposed directly so callers can attach their own adapter and layout manager; this class sets
   * neither.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View view2;

  @NonNull
  public final ConstraintLayout wnpauseExit;

  private WnPauseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView afkSubText,
      @NonNull TextView afkText, @NonNull TextView clientVer, @NonNull ConstraintLayout content,
      @NonNull ImageView imageView9, @NonNull LinearLayout linearLayout8,
      @NonNull ConstraintLayout mainMenuLayout, @NonNull RecyclerView recycler,
      @NonNull View view2, @NonNull ConstraintLayout wnpauseExit) {
    this.rootView = rootView;
    this.afkSubText = afkSubText;
    this.afkText = afkText;
    this.clientVer = clientVer;
    this.content = content;
    this.imageView9 = imageView9;
    this.linearLayout8 = linearLayout8;
    this.mainMenuLayout = mainMenuLayout;
    this.recycler = recycler;
    this.view2 = view2;
    this.wnpauseExit = wnpauseExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. Attaching is left to the next step so
    // that bind receives the layout's own root.
    View root = inflater.inflate(R.layout.wn_pause, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnPauseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, so on break id names the failed view. If afkSubText and
    // afkText are found but clientVer is not, the exception names clientVer and content onward is
    // skipped.
    missingId: {
      id = R.id.afkSubText;
      TextView afkSubText = ViewBindings.findChildViewById(rootView, id);
      if (afkSubText == null) {
        break missingId;
      }

      id = R.id.afkText;
      TextView afkText = ViewBindings.findChildViewById(rootView, id);
      if (afkText == null) {
        break missingId;
      }

      id = R.id.clientVer;
      TextView clientVer = ViewBindings.findChildViewById(rootView, id);
      if (clientVer == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView and never matches rootView itself. This
      // field names the layout's root, so it is taken by casting instead of being looked up, and
      // id is left unchanged.
      ConstraintLayout mainMenuLayout = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The resource name is wnpause_exit, with an underscore, while the field drops it in favour
      // of camel case.
      id = R.id.wnpause_exit;
      ConstraintLayout wnpauseExit = ViewBindings.findChildViewById(rootView, id);
      if (wnpauseExit == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field; both casts yield the same object as
      // mainMenuLayout.
      return new WnPauseBinding((ConstraintLayout) rootView, afkSubText, afkText, clientVer, content,
          imageView9, linearLayout8, mainMenuLayout, recycler, view2, wnpauseExit);
    }
    // Converts the last id tried into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

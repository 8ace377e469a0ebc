/*
 * Turns the wn_loadingscreen layout into an object that holds its root ConstraintLayout, four
 * plain views and a background image as final fields. inflate creates the view tree and passes it
 * to bind. bind looks for each child by id in a fixed order, and only when all five are found does
 * it call the private constructor. Otherwise it stops at the first gap and throws.
 */
package com.wn.worlddrift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wn.worlddrift.R;

public final class WnLoadingscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View view9;

  @NonNull
  public final View view92;

  @NonNull
  public final View view922;

  @NonNull
  public final View view99;

  @NonNull
  public final ImageView wnLoadingBackground;

  private WnLoadingscreenBinding(@NonNull ConstraintLayout rootView, @NonNull View view9,
      @NonNull View view92, @NonNull View view922, @NonNull View view99,
      @NonNull ImageView wnLoadingBackground) {
    this.rootView = rootView;
    this.view9 = view9;
    this.view92 = view92;
    this.view922 = view922;
    this.view99 = view99;
    this.wnLoadingBackground = wnLoadingBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnLoadingscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnLoadingscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the loading screen's root and not the
    // parent. Attaching, if asked for, happens afterwards by hand.
    View root = inflater.inflate(R.layout.wn_loadingscreen, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnLoadingscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw below, with id
    // still set to the lookup that came back null.
    missingId: {
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view92;
      View view92 = ViewBindings.findChildViewById(rootView, id);
      if (view92 == null) {
        break missingId;
      }

      id = R.id.view922;
      View view922 = ViewBindings.findChildViewById(rootView, id);
      if (view922 == null) {
        break missingId;
      }

      id = R.id.view99;
      View view99 = ViewBindings.findChildViewById(rootView, id);
      if (view99 == null) {
        break missingId;
      }

      id = R.id.wnLoadingBackground;
      ImageView wnLoadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (wnLoadingBackground == null) {
        break missingId;
      }

      // The cast on rootView assumes the layout's top element is a ConstraintLayout; any other
      // root type throws ClassCastException here.
      return new WnLoadingscreenBinding((ConstraintLayout) rootView, view9, view92, view922, view99,
          wnLoadingBackground);
    }
    // The id is resolved to its resource name only on this failure path, so successful binds never
    // pay for the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

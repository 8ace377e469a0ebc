/*
 * Binds the wn_frame_preview layout, whose ConstraintLayout root holds one required child,
 * wnCustomFrame. With only one lookup, bind checks it directly instead of using a labeled block,
 * and throws a NullPointerException naming the resource when it is absent.
 */
package com.wn.worlddrift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wn.worlddrift.R;

public final class WnFramePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View wnCustomFrame;

  private WnFramePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull View wnCustomFrame) {
    this.rootView = rootView;
    this.wnCustomFrame = wnCustomFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnFramePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnFramePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it afterwards only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wn_frame_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnFramePreviewBinding bind(@NonNull View rootView) {
    int id = R.id.wnCustomFrame;
    View wnCustomFrame = ViewBindings.findChildViewById(rootView, id);
    if (wnCustomFrame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Runs only after the child check passes. A root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new WnFramePreviewBinding((ConstraintLayout) rootView, wnCustomFrame);
  }
}

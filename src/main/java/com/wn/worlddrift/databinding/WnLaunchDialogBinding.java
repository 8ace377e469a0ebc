/*
 * Binds the wn_launch_dialog layout, exposing its blurred backdrop, message text and two text-view
 * buttons as final fields. The inflate overloads build the tree and pass its root to bind. bind
 * checks the four child ids in order and throws a NullPointerException naming the first one that
 * is absent. The root must be a ConstraintLayout because it serves both as the private root and as
 * wnLauncherDialog.
 */
package com.wn.worlddrift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wn.worlddrift.R;

import eightbitlab.com.blurview.BlurView;

public final class WnLaunchDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout wnLauncherDialog;

  /**
   * A BlurView from the blurview library; bind only finds it, so any blur setup is left to the
   * caller.
   */
  @NonNull
  public final BlurView wnLauncherDialogBlur;

  @NonNull
  public final TextView wnLauncherDialogBtn0;

  @NonNull
  public final TextView wnLauncherDialogBtn1;

  @NonNull
  public final TextView wnLauncherDialogText;

  private WnLaunchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout wnLauncherDialog, @NonNull BlurView wnLauncherDialogBlur,
      @NonNull TextView wnLauncherDialogBtn0, @NonNull TextView wnLauncherDialogBtn1,
      @NonNull TextView wnLauncherDialogText) {
    this.rootView = rootView;
    this.wnLauncherDialog = wnLauncherDialog;
    this.wnLauncherDialogBlur = wnLauncherDialogBlur;
    this.wnLauncherDialogBtn0 = wnLauncherDialogBtn0;
    this.wnLauncherDialogBtn1 = wnLauncherDialogBtn1;
    this.wnLauncherDialogText = wnLauncherDialogText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnLaunchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnLaunchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, when asked, is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.wn_launch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnLaunchDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named below.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another class fails with
      // ClassCastException before any id is checked.
      ConstraintLayout wnLauncherDialog = (ConstraintLayout) rootView;

      id = R.id.wnLauncherDialogBlur;
      BlurView wnLauncherDialogBlur = ViewBindings.findChildViewById(rootView, id);
      if (wnLauncherDialogBlur == null) {
        break missingId;
      }

      id = R.id.wnLauncherDialogBtn0;
      TextView wnLauncherDialogBtn0 = ViewBindings.findChildViewById(rootView, id);
      if (wnLauncherDialogBtn0 == null) {
        break missingId;
      }

      id = R.id.wnLauncherDialogBtn1;
      TextView wnLauncherDialogBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (wnLauncherDialogBtn1 == null) {
        break missingId;
      }

      id = R.id.wnLauncherDialogText;
      TextView wnLauncherDialogText = ViewBindings.findChildViewById(rootView, id);
      if (wnLauncherDialogText == null) {
        break missingId;
      }

      return new WnLaunchDialogBinding((ConstraintLayout) rootView, wnLauncherDialog,
          wnLauncherDialogBlur, wnLauncherDialogBtn0, wnLauncherDialogBtn1, wnLauncherDialogText);
    }
    // Reached only through a break, with id naming the missing view; its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the wn_launch_splash layout into an object that holds its root ConstraintLayout and seven
 * child views as final fields, so callers look each view up only once. Both inflate overloads end
 * in bind. bind looks for every required child by resource id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. An instance only comes from bind, so
 * every field is non-null once it exists.
 */
package com.wn.worlddrift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wn.worlddrift.R;

public final class WnLaunchSplashBinding implements ViewBinding {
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
  public final ImageView wnSplashBackground;

  @NonNull
  public final Button wnSplashRetryButton;

  @NonNull
  public final TextView wnSplashText;

  private WnLaunchSplashBinding(@NonNull ConstraintLayout rootView, @NonNull View view9,
      @NonNull View view92, @NonNull View view922, @NonNull View view99,
      @NonNull ImageView wnSplashBackground, @NonNull Button wnSplashRetryButton,
      @NonNull TextView wnSplashText) {
    this.rootView = rootView;
    this.view9 = view9;
    this.view92 = view92;
    this.view922 = view922;
    this.view99 = view99;
    this.wnSplashBackground = wnSplashBackground;
    this.wnSplashRetryButton = wnSplashRetryButton;
    this.wnSplashText = wnSplashText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WnLaunchSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnLaunchSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for building the root's layout params. Attaching stays false here
    // so that inflate returns the layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.wn_launch_splash, parent, false);
    // When this flag is true, parent must be non-null, because it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnLaunchSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the missing
    // view. If view9 and view92 exist but view922 does not, the message names view922 and the
    // later ids are never tried.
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

      id = R.id.wnSplashBackground;
      ImageView wnSplashBackground = ViewBindings.findChildViewById(rootView, id);
      if (wnSplashBackground == null) {
        break missingId;
      }

      id = R.id.wnSplashRetryButton;
      Button wnSplashRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (wnSplashRetryButton == null) {
        break missingId;
      }

      id = R.id.wnSplashText;
      TextView wnSplashText = ViewBindings.findChildViewById(rootView, id);
      if (wnSplashText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example a
      // root taken from some other layout.
      return new WnLaunchSplashBinding((ConstraintLayout) rootView, view9, view92, view922, view99,
          wnSplashBackground, wnSplashRetryButton, wnSplashText);
    }
    // getResourceName turns the numeric id back into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
